/*
 * Final registration step: collects a phone number, email, address and zip code and validates each
 * in turn. It copies them into the TUserInfo received from SecondActivity and sends the completed
 * record to register. On success it shows a login prompt and returns RESULT_OK, which
 * SecondActivity and RegisterActivity pass back so all registration screens close.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

/** 
 * 注册第三步（联系方式）
 * 
 */
public class ThirdActivity extends BaseActivity {
    @BindView(R.id.txtPhone)
    EditTextWithDelete txtPhone;
    @BindView(R.id.txtEMail)
    EditTextWithDelete txtEMail;
    @BindView(R.id.txtAddr)
    EditTextWithDelete txtAddr;
    @BindView(R.id.txtZip)
    EditTextWithDelete txtZip;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Record passed in from SecondActivity, which has already set its user name and hashed
     * password.
     */
    private TUserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register3, "注册");

        ButterKnife.bind(this);

        user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");
    }

    /**
     * Each field is first checked for emptiness, then for format through StringUtils; the first
     * failure shows its toast and returns false.
     */
    protected boolean checkInput() {
        if (StringUtils.isEmpty(txtPhone.getText().toString())) {
            showToast("请输入手机号!");
        } else if (!StringUtils.isMobile(txtPhone.getText().toString())) {
            showToast("手机号格式错误!");
        } else if (StringUtils.isEmpty(txtEMail.getText().toString())) {
            showToast("请输入电子邮箱!");
        } else if (!StringUtils.isEmail(txtEMail.getText().toString())) {
            showToast("邮箱格式错误");
        } else if (StringUtils.isEmpty(txtAddr.getText().toString())) {
            showToast("请输入地址!");
        } else if (StringUtils.isEmpty(txtZip.getText().toString())) {
            showToast("请输入邮编!");
        } else if (!StringUtils.isZipCode(txtZip.getText().toString())) {
            showToast("邮编格式错误!");
        } else
            return true;
        return false;
    }

    // 提交注册
    @OnClick({R.id.btnConfirm})
    protected void confirmReg(View v) {
        // Nothing is written to the record when validation fails, so a retry starts from the same
        // data.
        if (!checkInput()) {
            return;
        }
        // The values are stored untrimmed, exactly as typed.
        user.setUSUS_MOBILE_NO(txtPhone.getText().toString());
        user.setUSUS_EMAIL(txtEMail.getText().toString());
        user.setUSUS_ADDR(txtAddr.getText().toString());
        user.setUSUS_ZIP(txtZip.getText().toString());

        // finish is reached only through onNext, so when no user comes back the screen stays open
        // with the entered values.
        AppApi.getInstance().register(new LoadingSubscriber<TUserInfo>(this) {

            @Override
            public void onNext(TUserInfo t) {
                showLongToast("注册成功，请登录!");
                setResult(RESULT_OK);
                finish();
            }

        }, user);
    }
}
