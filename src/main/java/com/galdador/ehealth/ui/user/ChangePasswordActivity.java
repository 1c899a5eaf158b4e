/*
 * Changes the logged-in user's password after local checks. The click handler tests its inputs in
 * a fixed order and stops at the first failure with one toast. Only when all pass does it send the
 * user's USUS_KY, USUS_ID and the MD5 of the new password to changePasswordOrID. On result code 0
 * the hash held by the cached user is replaced, so the next change is checked against the new
 * password.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_change_password, "修改密码");
        final EditText txtOldPwd = (EditText) findViewById(R.id.txtOldPwd);
        final EditText txtPwd = (EditText) findViewById(R.id.txtPwd);
        final EditText txtPwd2 = (EditText) findViewById(R.id.txtPwd2);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The user is read at click time, so the check uses whatever config is current then.
            TUserInfo user = appContext.getUserInfo();
            String oldPwd = txtOldPwd.getText().toString().trim();
            String pwd = txtPwd.getText().toString().trim();
            if (StringUtils.isEmpty(oldPwd)) {
                showToast("请输入原密码！");
            } else if (!MD5Utils.md5Encode(oldPwd).equals(user.getUSUS_PWD())) {
                showToast("原密码错误！");
            } else if (StringUtils.isEmpty(pwd)) {
                showToast("请输入新密码！");
            } else if (!pwd.equals(txtPwd2.getText().toString().trim())) {
                showToast("两次输入密码不一致！");
            } else if (!StringUtils.checkUserPassword(pwd)) {
                showToast("密码必须包含大写字母、小写字母和数字，长度在8-16之间！");
            } else {
                AppApi.getInstance().changePasswordOrID(new LoadingSubscriber<ResultResponse>(this) {
                    @Override
                    public void onNext(ResultResponse response) {
                        // The server's description is shown for success and failure alike; only
                        // code 0 updates the hash and closes the screen.
                        showToast(response.getResult().getResultDesc());
                        if (response.getResult().getResultCode() == 0) {// 保存新密码，供下次修改时核对
                            user.setUSUS_PWD(MD5Utils.md5Encode(pwd));
                            // Hands the same config, now holding the edited user, back to
                            // setAppConfig, so whatever that setter keeps sees the new hash.
                            appContext.setAppConfig(appContext.getAppConfig());
                            finish();
                        }
                    }
                }, user.getUSUS_KY(), user.getUSUS_ID(), MD5Utils.md5Encode(pwd));
            }
        });
    }
}
