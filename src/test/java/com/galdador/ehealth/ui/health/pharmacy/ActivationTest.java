/*
 * Drives pharmacy activation end to end with Robolectric against the stub server, reusing the
 * login, module and text helpers from PharmacyTest. A test picks an application class through
 * @Config, and that choice decides which activation form appears: phone only with the password
 * hidden, phone plus password, or the RT drug-store path that starts one screen earlier. confirm
 * is the shared path from the license screen through the review screen to the result screen. Each
 * test then checks what the server and the app context recorded, and where the result screen
 * leads.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import static com.galdador.ehealth.TestSupport.*;
import static com.galdador.ehealth.ui.health.pharmacy.PharmacyTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    /**
     * Types both fields even when the password field is hidden, then goes license, review, result,
     * and returns the result screen.
     */
    private static RegisterReivewDescActivity confirm(LicenseActivity license, String phone, String password) {
        type(license, R.id.etPhone, phone);
        type(license, R.id.etPassword, password);
        click(license, R.id.btnNext);
        LicenseReviewActivity review = next(license);
        // The review screen receives the path of a rendered image, and a length above zero shows
        // the file was actually written, not only named.
        assertTrue(new File(review.getIntent().getStringExtra("imagePath")).length() > 0);
        click(review, R.id.submit);
        // Submitting starts the result screen only after pending work has run, so without this
        // wait next(review) would find nothing started. peek leaves the intent in place for next
        // to take.
        settleUntil(() -> shadowOf(review).peekNextStartedActivity() != null);
        return next(review);
    }

    @Test
    @Config(application = Companies.C000012_FH.class)
    public void fhActivationSavesTheStateAndOpensThePayScreen() {
        Activity main = login("userc000012fh", s -> { });
        LicenseActivity license = module(main);
        assertTrue(text(license, R.id.txtLicense).contains("本人钱七（证件号码：330101197904045678）"));
        assertEquals("13600136000", text(license, R.id.etPhone));
        // The password field is GONE for this application, which is why confirm gets an empty
        // password.
        assertEquals(View.GONE, license.findViewById(R.id.etPassword).getVisibility());
        RegisterReivewDescActivity desc = confirm(license, "13600136000", "");
        assertEquals("您的激活申请已经审核通过", text(desc, R.id.txtState));
        // The approved state is checked in the server's users row and in the AppContext user info,
        // so both the request and the local update are covered.
        assertEquals("F", server.find("users", "USUS_KY", "U12").getString("YFZF_REGISTER_STATE"));
        assertEquals("F", ((AppContext) RuntimeEnvironment.getApplication()).getUserInfo().getYFZF_REGISTER_STATE());
        click(desc, R.id.btnEdit);
        PharmacyPayActivity pay = next(desc);
        assertEquals("药房购药剩余保额(元):", text(pay, R.id.txtYueComment));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.PharmacyResetPwd).getVisibility());
        assertEquals("4800.00", text(pay, R.id.txtFund));
        // Opening the module again now lands on the pay screen instead of the license screen, so
        // the saved state picks the route.
        assertEquals(PharmacyPayActivity.class, module(main).getClass());
    }

    @Test
    @Config(application = Companies.C000012_ZH.class)
    public void refusalsShowTheReasonAndLeadBackToActivation() {
        LicenseActivity license = module(login("userc000012zh", s -> { }));
        // Validation runs before any request: a number that is not a mobile number gives one
        // toast, and a valid number with no password gives another.
        type(license, R.id.etPhone, "0571-8800");
        click(license, R.id.btnNext);
        assertEquals("请输入正确的手机号", toast());
        type(license, R.id.etPhone, "13500135000");
        click(license, R.id.btnNext);
        assertEquals("请输入药房密码", toast());

        RegisterReivewDescActivity desc = confirm(license, "13912345678", "135790");
        assertEquals("失败原因：手机号与投保时预留的手机号不一致", text(desc, R.id.txtFailed));
        // btnRegist starts a new license screen, and confirm reuses it for the second attempt,
        // which gets its own refusal reason.
        click(desc, R.id.btnRegist);
        desc = confirm(next(desc), "13500135000", "111111");
        assertEquals("失败原因：药房密码错误", text(desc, R.id.txtFailed));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void rtActivationRegistersTheDrugStoreUser() {
        // For this application the module opens an intermediate screen, and the license screen is
        // one next further; its intent carries the drug-store user key 101.
        LicenseActivity license = next(module(login("userc000002", s -> { })));
        assertEquals(101, license.getIntent().getIntExtra("yfUserky", 0));
        RegisterReivewDescActivity desc = confirm(license, "13700137000", "");
        assertEquals("您的激活申请已经审核通过", text(desc, R.id.txtState));
        // Approval is recorded on the drugUsers row with the same key.
        assertTrue(server.find("drugUsers", "yfUserky", 101).getBooleanValue("registered"));
        click(desc, R.id.btnEdit);
        assertEquals("赵六  13700137000", text(next(desc), R.id.txtDrugUser));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void rtActivationOfAnUnknownDrugStoreUserFails() {
        LicenseActivity license = next(module(login("userc000002", s -> { })));
        // With drugUsers empty, the key sent on submit matches no row.
        server.list("drugUsers").clear();
        click(license, R.id.btnNext);
        LicenseReviewActivity review = next(license);
        click(review, R.id.submit);
        // A refusal here is shown as an AlertDialog, not as a result screen.
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("激活失败，请重试或联系客服", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // a gateway's error page instead of JSON: the stand-in's page for a call it does not know
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        server.on("confirmRegister_RT", null);
        click(review, R.id.submit);
        // The earlier dialog is kept so the wait ends only when a new dialog appears. The same
        // message shows that a reply that is not JSON is handled like a refusal.
        settleUntil(() -> ShadowDialog.getLatestDialog() != refused);
        assertEquals("激活失败，请重试或联系客服", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
