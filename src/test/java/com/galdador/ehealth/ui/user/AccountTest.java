/*
 * Exercises the account lifecycle on the stub server: three-step registration, password change and
 * deregistration. The step helpers type each screen's fields with LoginTest.fill, which clicks the
 * last id and returns the toast; after a step succeeds, next yields the following screen and
 * returnResult unwinds the chain back to step 1. The captcha is read from the Code singleton just
 * before it is typed, since clicking its image makes a new one.
 */
package com.galdador.ehealth.ui.user;

import static com.galdador.ehealth.TestSupport.*;
import static com.galdador.ehealth.ui.user.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.utils.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A certificate number that step 1 accepts, leading on to SecondActivity.
     */
    private static final String WANGWU = "440101199003033456";

    private static RegisterActivity step1(LoginActivity login, String cert, String name) {
        click(login, R.id.txtRegister);
        RegisterActivity step1 = next(login);
        fill(step1, R.id.txtVIPID, cert, R.id.txtName, name, R.id.btnNext);
        return step1;
    }

    private static String step2(Activity step2, String userId, String pwd2, String code) {
        // The first password is always Wang1234; only the confirmation varies, so a mismatch comes
        // through pwd2.
        return fill(step2, R.id.txtUID, userId, R.id.txtPwd, "Wang1234", R.id.txtPwd2, pwd2, R.id.txtChk, code, R.id.btnNext);
    }

    private static String step3(Activity step3, String phone) {
        return fill(step3, R.id.txtPhone, phone, R.id.txtEMail, "w@example.com", R.id.txtAddr, "示例街2号",
                R.id.txtZip, "100010", R.id.btnConfirm);
    }

    @Test
    public void registersInThreeStepsAndTheNewAccountLogsIn() {
        startServer();
        LoginActivity login = loginScreen();
        RegisterActivity step1 = step1(login, WANGWU, "王五");
        SecondActivity step2 = next(step1);
        step2(step2, "wangwu01", "Wang1234", Code.getInstance().getCode());
        ThirdActivity step3 = next(step2);
        step3(step3, "13512345678");
        returnResult(step2, step3);
        returnResult(step1, step2);
        // Returning from step 2 also finishes step 1, leaving the login screen on top.
        assertTrue(step1.isFinishing());
        submit(login, "wangwu01", "Wang1234");
        assertTrue(next(login) instanceof MainActivity);
        // The mobile number typed in step 3 is what the logged-in user profile carries.
        assertEquals("13512345678", AppContext.getInstance().getUserInfo().getUSUS_MOBILE_NO());
    }

    @Test
    public void eachRegistrationStepRefusesBadInput() {
        startServer();
        LoginActivity login = loginScreen();
        step1(login, "", "");
        assertEquals("请输入证件号！", toast());
        step1(login, "110101198001011234", "张三");
        // This certificate is already registered, so step 1 stops here.
        assertEquals("该被保险人已注册", toast());

        SecondActivity step2 = next(step1(login, WANGWU, "王五"));
        String code = Code.getInstance().getCode();
        assertEquals("两次输入密码不一致，请重试！", step2(step2, "wangwu01", "Wang1235", code));
        click(step2, R.id.imgChk);
        // The code was read before the image was clicked, so it no longer matches.
        assertEquals("验证码错误！", step2(step2, "wangwu01", "Wang1234", code));

        // zhangsan01 already exists, yet step 2 passes; the taken name is refused only at step 3,
        // after the phone check.
        step2(step2, "zhangsan01", "Wang1234", Code.getInstance().getCode());
        ThirdActivity step3 = next(step2);
        assertEquals("请输入手机号!", step3(step3, ""));
        assertEquals("用户名已被使用", step3(step3, "13512345678"));
    }

    @Test
    public void changesThePasswordAfterCheckingTheOldOne() {
        Activity change = row(login(), R.id.reChangePwd);
        // fill leaves earlier fields as typed: after the three calls the old password is Zhang1234
        // and both new fields are Zhang5678, each call fixing only what the previous refusal
        // named.
        assertEquals("原密码错误！", fill(change, R.id.txtOldPwd, "Zhang0000", R.id.txtPwd, "Zhang5678", R.id.btnConfirm));
        assertEquals("两次输入密码不一致！", fill(change, R.id.txtOldPwd, "Zhang1234", R.id.txtPwd2, "Zhang5679", R.id.btnConfirm));
        assertEquals("修改成功", fill(change, R.id.txtPwd2, "Zhang5678", R.id.btnConfirm));
        assertTrue(change.isFinishing());
        LoginActivity login = loginScreen();
        submit(login, "zhangsan01", "Zhang5678");
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void deregistersTheDrugstoreAccountFirstAfterTheCountdown() throws InterruptedException {
        StubServer server = startServer();
        JSONObject drugAccount = server.find("drugUsers", "USUS_KY", "U11");
        // An open order on the linked drugstore account U11 makes the first deregistration fail.
        drugAccount.put("OPEN_ORDERS", 1);
        LoginActivity login = loginScreen();
        submit(login, "userc000002", "Test1234");
        Activity main = next(login);
        LogoutActivity logout = row(main, R.id.reLogout);
        Button button = logout.findViewById(R.id.btnLogout);
        assertFalse(button.isEnabled());
        // Polls for up to 15 seconds of real time, 150 rounds of 100 ms, idling the main looper
        // each round so the countdown's queued updates run; it stops as soon as the button
        // enables.
        for (int i = 0; i < 150 && !button.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(button);
        assertEquals("注销异常，请重试或联系客服。", toast());
        assertNotNull(server.find("users", "USUS_ID", "userc000002"));

        drugAccount.put("OPEN_ORDERS", 0);
        click(button);
        // Idling one second lets the delayed steps after the successful deregistration run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(next(logout) instanceof LoginActivity);
        returnResult(main, logout);
        assertTrue(main.isFinishing());
        // fill with only the button id presses login with the fields typed earlier, and the
        // deleted user is now unknown.
        assertEquals("用户不存在", fill(login, R.id.btnLogin));
        assertTrue(next(step1(login, "320101198203034567", "赵六")) instanceof SecondActivity);
    }
}
