package com.galdador.ehealth.ui.health.pharmacy;

import static com.galdador.ehealth.ui.health.pharmacy.PharmacyTest.login;
import static com.galdador.ehealth.ui.health.pharmacy.PharmacyTest.module;
import static com.galdador.ehealth.ui.health.pharmacy.PharmacyTest.server;
import static com.galdador.ehealth.ui.health.pharmacy.PharmacyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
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

    /** 下一步 on LicenseActivity, then 确认授权: the result screen. */
    private static RegisterReivewDescActivity confirm(LicenseActivity license, String phone, String password) {
        TestSupport.type(license, R.id.etPhone, phone);
        TestSupport.type(license, R.id.etPassword, password);
        TestSupport.click(license, R.id.btnNext);
        LicenseReviewActivity review = TestSupport.next(license);
        TestSupport.click(review, R.id.submit);
        TestSupport.settleUntil(() -> shadowOf(review).peekNextStartedActivity() != null);
        return TestSupport.next(review);
    }

    @Test
    @Config(application = Companies.C000012_FH.class)
    public void fhActivationSavesTheStateAndOpensThePayScreen() {
        LicenseActivity license = module(login("userc000012fh", s -> { }));
        assertTrue(text(license, R.id.txtLicense).contains("本人钱七（证件号码：330101197904045678）"));
        assertEquals("13600136000", text(license, R.id.etPhone));
        assertEquals(View.GONE, license.findViewById(R.id.etPassword).getVisibility());
        TestSupport.click(license, R.id.btnNext);
        Intent next = shadowOf(license).peekNextStartedActivity();
        assertEquals("13600136000", next.getStringExtra("YFZF_MEME_MOBILE_PHONE"));
        assertTrue(new File(next.getStringExtra("imagePath")).length() > 0);

        RegisterReivewDescActivity desc = confirm(license, "13600136000", "");
        assertEquals("您的激活申请已经审核通过", text(desc, R.id.txtState));
        assertEquals("F", server.find("users", "USUS_KY", "U12").getString("YFZF_REGISTER_STATE"));
        assertEquals("F", ((AppContext) RuntimeEnvironment.getApplication()).getUser_2().getYFZF_REGISTER_STATE());
        assertTrue(license.isFinishing());
        TestSupport.click(desc, R.id.btnEdit);
        PharmacyPayActivity pay = TestSupport.next(desc);
        assertEquals("药房购药剩余保额(元):", text(pay, R.id.txtYueComment));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.PharmacyResetPwd).getVisibility());
        assertEquals("4800.00", text(pay, R.id.txtFund));
    }

    @Test
    @Config(application = Companies.C000012_ZH.class)
    public void refusalsShowTheReasonAndLeadBackToActivation() {
        LicenseActivity license = module(login("userc000012zh", s -> { }));
        TestSupport.type(license, R.id.etPhone, "0571-8800");
        TestSupport.click(license, R.id.btnNext);
        assertEquals("请输入正确的手机号", TestSupport.toast());
        TestSupport.type(license, R.id.etPhone, "13500135000");
        TestSupport.click(license, R.id.btnNext);
        assertEquals("请输入药房密码", TestSupport.toast());

        RegisterReivewDescActivity desc = confirm(license, "13912345678", "135790");
        assertEquals("失败原因：手机号与投保时预留的手机号不一致", text(desc, R.id.txtFailed));
        TestSupport.click(desc, R.id.btnRegist);
        desc = confirm(TestSupport.next(desc), "13500135000", "111111");
        assertEquals("失败原因：药房密码错误", text(desc, R.id.txtFailed));
        assertEquals("", server.find("users", "USUS_KY", "U13").getString("YFZF_REGISTER_STATE"));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void rtActivationRegistersTheDrugStoreUser() {
        PharmacyPayRTActivity rt = module(login("userc000002", s -> { }));
        LicenseActivity license = TestSupport.next(rt);
        assertEquals(101, license.getIntent().getIntExtra("yfUserky", 0));
        RegisterReivewDescActivity desc = confirm(license, "13700137000", "");
        assertEquals("您的激活申请已经审核通过", text(desc, R.id.txtState));
        assertTrue(server.find("drugUsers", "yfUserky", 101).getBooleanValue("registered"));
        TestSupport.click(desc, R.id.btnEdit);
        assertEquals("赵六  13700137000", text(TestSupport.next(desc), R.id.txtDrugUser));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void rtActivationOfAnUnknownDrugStoreUserFails() {
        PharmacyPayRTActivity rt = module(login("userc000002", s -> { }));
        LicenseActivity license = TestSupport.next(rt);
        server.list("drugUsers").clear();
        TestSupport.click(license, R.id.btnNext);
        LicenseReviewActivity review = TestSupport.next(license);
        TestSupport.click(review, R.id.submit);
        TestSupport.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("激活失败，请重试或联系客服", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
