/*
 * Tests login, the forced change of a weak password, the main screen's module list and More tab
 * rows, and fingerprint login, and provides form helpers that AccountTest imports. fill types
 * pairs of id and text and then clicks the final id, returning the toast, so repeated calls build
 * on fields already typed. row switches to tab 1 before clicking and returns the screen started.
 * Several tests build a new LoginActivity with loginScreen to see the state the main screen left
 * behind.
 */
package com.galdador.ehealth.ui.user;

import static com.galdador.ehealth.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void submit(LoginActivity login, String userId, String pwd) {
        fill(login, R.id.txtUserID, userId, R.id.txtPwd, pwd, R.id.btnLogin);
    }

    /**
     * idsAndTexts must have odd length, pairs of view id and text followed by the id to click; the
     * loop stops before the last element, so fill(a, R.id.btnLogin) only clicks.
     */
    static String fill(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length - 1; i += 2) {
            type(activity, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
        click(activity, (Integer) idsAndTexts[idsAndTexts.length - 1]);
        return toast();
    }

    static Activity more(Activity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        return main;
    }

    static <T extends Activity> T row(Activity main, int id) {
        click(more(main), id);
        return next(main);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest alert's message after accepting it with the positive button.
     */
    private static String confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return message;
    }

    private static String change(Activity update, String userId, String pwd, String pwd2) {
        return fill(update, R.id.txtUserID, userId, R.id.txtPwd, pwd, R.id.txtPwd2, pwd2, R.id.btnNext);
    }

    @Test
    public void refusesBadLoginsAndAWeakPasswordIsChangedFirst() {
        startServer();
        LoginActivity login = loginScreen();
        // No password typed; the user id stays for the next call, which adds only the password.
        assertEquals("请输入密码！", fill(login, R.id.txtUserID, "zhangsan01", R.id.btnLogin));
        assertEquals("密码错误", fill(login, R.id.txtPwd, "Zhang9999", R.id.btnLogin));
        // The wrong password Zhang9999 stays typed, so only the unknown user id changes the
        // outcome.
        assertEquals("用户不存在", fill(login, R.id.txtUserID, "nobody01", R.id.btnLogin));
        // lisi123 is weak, so login leads to UpdateUserInfoActivity instead of the main screen.
        submit(login, "lisi0001", "lisi123");
        UpdateUserInfoActivity update = next(login);
        assertEquals("两次输入密码不一致！", change(update, "lisi2024", "Lisi2024", "Lisi2025"));
        assertTrue(change(update, "lisi2024", "lisi2024", "lisi2024").startsWith("密码必须包含大写字母"));
        assertEquals("用户名已被使用", change(update, "zhangsan01", "Lisi2024", "Lisi2024"));
        // The login screen's user id is untouched until the change succeeds and its result comes
        // back.
        assertEquals("lisi0001", text(login, R.id.txtUserID));
        assertEquals("修改成功", change(update, "lisi2024", "Lisi2024", "Lisi2024"));
        returnResult(login, update);
        assertEquals("lisi2024", text(login, R.id.txtUserID));
        submit(login, "lisi2024", "Lisi2024");
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void opensAModuleAndTheMoreTabRows() {
        Activity main = login();
        ListView modules = main.findViewById(R.id.lvModules);
        assertEquals(5, modules.getCount());
        modules.performItemClick(null, 1, 0);
        // getNextStartedActivity takes this intent off the queue, so the next row call finds the
        // row's own screen.
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("ReportListActivity"));
        assertEquals(AppContext.getInstance().getHttpUrl() + "Files/confer/C000015/C000015V2.html",
                shadowOf((WebView) row(main, R.id.rePrivacy).findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("示例公司\n版本：1.0.6", text(row(main, R.id.reAbout), R.id.txtContent));
        assertEquals(main.getString(R.string.help_text), text(row(main, R.id.reHelp), R.id.txtContent));
        assertEquals(2, ((ListView) row(main, R.id.reChat).findViewById(R.id.lvChat)).getCount());
        click(main, R.id.reUpdate);
        // The offer is 1.0.7 against the 1.0.6 shown in About; accepting starts an intent whose
        // data is the apk URL.
        assertEquals("最新版本：1.0.7，是否下载更新？", confirm());
        assertEquals(AppContext.getInstance().getHttpUrl() + "Files/apk/C000015/ehealth_1.0.7.apk",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(row(main, R.id.btnLogout) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Logging out clears the app config held by AppContext.
        assertNull(AppContext.getInstance().getAppConfig());
    }

    @Test
    public void turnsFingerprintLoginOnAndOff() {
        Activity main = login();
        // The shadows report fingerprint hardware, one enrolled fingerprint and a secure lock
        // screen before the toggle is pressed.
        ShadowFingerprintManager fingerprints = Shadow.extract(main.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(main.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        click(more(main), R.id.fingerPrint);
        assertEquals("使用指纹登录账户：zhangsan01 ?", confirm());

        LoginActivity login = loginScreen();
        click(login, R.id.btnFingerprint);
        ((ShadowFingerprintManager) Shadow.extract(login.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        settle();
        assertTrue(next(login) instanceof MainActivity);

        click(main, R.id.fingerPrint);
        assertEquals("指纹登录已开启，确定关闭 ？", confirm());
        // A newly built login screen hides the fingerprint button once the feature is off.
        assertEquals(View.GONE, loginScreen().findViewById(R.id.btnFingerprint).getVisibility());
    }

    @Test
    @Config(application = Companies.C000006_SH.class)
    public void c000006ShowsItsContactsAndIsUpToDate() {
        Activity main = login("userc000006sh", "Test1234");
        assertEquals(main.getString(R.string.relation_us), text(row(main, R.id.reUs), R.id.txtContent));
        click(main, R.id.reUpdate);
        // C000006_SH reports no newer version, so a toast appears instead of a dialog.
        assertEquals("当前已是最新版本", toast());
    }
}
