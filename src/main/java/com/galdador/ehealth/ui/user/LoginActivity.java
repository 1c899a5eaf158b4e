/*
 * Logs a user in by user ID and MD5 password, or by fingerprint using stored credentials, then
 * opens MainActivity. For a typed password, login() also checks whether it meets the password
 * rule; if it does not, a successful login keeps the config unsaved and sends the user to
 * UpdateUserInfoActivity. A RESULT_OK from there clears the password field. A sticky EventBus
 * String event brings a changed user ID back into the ID field.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.AppConfig;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private EditText txtUserID;
    private EditText txtPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees false during its own setup;
        // this screen must open without a session.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_login, "登录");
        txtUserID = (EditText) findViewById(R.id.txtUserID);
        txtPwd = (EditText) findViewById(R.id.txtPwd);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            String userId = txtUserID.getText().toString().trim();
            String pwd = txtPwd.getText().toString().trim();
            if (StringUtils.isEmpty(userId)) {
                showToast("请输入用户名！");
            } else if (StringUtils.isEmpty(pwd)) {
                showToast("请输入密码！");
            } else {
                // The rule is checked on the plain text here because only the hash is passed on.
                login(userId, MD5Utils.md5Encode(pwd), StringUtils.checkUserPassword(pwd));
            }
        });
        findViewById(R.id.txtRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        View btnFingerprint = findViewById(R.id.btnFingerprint);
        // The fingerprint button appears only when the stored login-by-fingerprint flag is on.
        btnFingerprint.setVisibility(appContext.getReference().getLoginByFigurePrint() ? View.VISIBLE : View.GONE);
        btnFingerprint.setOnClickListener(v -> loginByFingerprint());
        // Registered last because a pending sticky event is delivered at registration, and its
        // handler needs txtUserID already bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 变更用户名后带回的新用户名
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserIDChanged(String userId) {
        // Removing the sticky event stops the same ID from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(userId);
        txtUserID.setText(userId);
    }

    /**
     * The server is called even when pwdValid is false; only a successful reply reaches onNext,
     * which then either redirects with request code 0 or saves the config and moves on.
     */
    private void login(String userId, String md5Pwd, boolean pwdValid) {
        AppApi.getInstance().login(new LoadingSubscriber<AppConfig>(this) {
            @Override
            public void onNext(AppConfig appConfig) {
                if (!pwdValid) {// 密码不符合规则，先变更用户名和密码
                    showToast("密码过于简单，请修改用户名和密码");
                    Intent intent = new Intent(LoginActivity.this, UpdateUserInfoActivity.class);
                    intent.putExtra("TUserInfo", appConfig.getUserInfo());
                    startActivityForResult(intent, 0);
                    return;
                }
                // The config is saved before MainActivity starts, so the next screen finds the
                // logged-in user.
                appContext.setAppConfig(appConfig);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, userId, md5Pwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, clears the password and asks for the new
        // credentials; other results leave the fields as typed.
        if (resultCode == RESULT_OK) {
            txtPwd.setText("");
            showToast("请使用新的用户名和密码登录");
        }
    }

    private void loginByFingerprint() {
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        fingerprintManager.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The stored password is passed as given, not hashed again, and marked valid, so
                // fingerprint login never triggers the redirect for a weak password.
                login(appContext.getReference().getFigurePrintUserID(), appContext.getReference().getFigurePrintUserPWD(), true);
            }

            @Override
            public void onAuthenticationFailed() {
                // This fires for each finger that is read but not recognized while scanning goes
                // on, so it can toast more than once.
                showToast("指纹验证失败");
            }
        }, null);
    }
}
