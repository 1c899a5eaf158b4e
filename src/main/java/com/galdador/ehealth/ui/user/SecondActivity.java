/*
 * Second registration step: the user picks a user name and a password, repeats the password and
 * types the captcha drawn from the shared Code instance. Once checkInput passes, it fills the
 * TUserInfo from RegisterActivity with the ID and the MD5-hashed password. It then either
 * registers directly (company "C000006_SH") or forwards the record to ThirdActivity for contact
 * details. A RESULT_OK from ThirdActivity is passed back to RegisterActivity, closing both
 * screens.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.Code;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

/**
 * 注册
 * 
 */
public class SecondActivity extends BaseActivity {
	@BindView(R.id.layTop)
	LinearLayout layTop;
	@BindView(R.id.txtUID)
	EditTextWithDelete txtUID;
	@BindView(R.id.txtPwd)
	EditTextWithDelete txtPwd;
	@BindView(R.id.btnDispPwd1)
	ImageButton btnDispPwd1;
	@BindView(R.id.txtPwd2)
	EditTextWithDelete txtPwd2;
	@BindView(R.id.btnDispPwd2)
	ImageButton btnDispPwd2;
	@BindView(R.id.txtChk)
	EditTextWithDelete txtChk;
	@BindView(R.id.imgChk)
	ImageView imgChk;
	@BindView(R.id.btnNext)
	Button btnNext;
	@BindView(R.id.tvPrompt)
	TextView tvPrompt;

	private TUserInfo user;
	/**
	 * True while the first password field shows plain text; flipped on each press of btnDispPwd1.
	 */
	private boolean isDispPwd1 = false;
	private boolean isDispPwd2 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requireLogin = false;
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_register2, "注册");
		ButterKnife.bind(this);
        // Called with null to show the first captcha image; tapping the image calls it again.
        // checkInput compares the typed text with Code.getInstance().getCode().
        changeCheckCode(null);
        if (getIntent().hasExtra("TUserInfo")) {
            user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");
        }

		if (appContext.getCompID().equals("C000006_SH")) {// 隐藏部分输入项
			LinearLayout lay1 = (LinearLayout) layTop.getChildAt(0);
			LinearLayout lay2 = (LinearLayout) layTop.getChildAt(1);
			lay1.getChildAt(3).setVisibility(View.GONE);
			lay1.getChildAt(4).setVisibility(View.GONE);
			lay2.getChildAt(2).setVisibility(View.GONE);
		}
		
		// 用户名固定为证件号码，不可修改
		if("C000016_HKWS".equals(appContext.getCompID())){
			txtUID.setText(user.getUSUS_CERT_NO());
			txtUID.setEnabled(false);
			tvPrompt.setText("密码必须为大于6位字母或数字组合,不能包含中文和特殊符号");
		}
	}

	// 注册
	@OnClick({ R.id.btnNext })
	protected void next(View v) {

		if (checkInput()) {
			// Only the MD5 hash of the password is put on the record, not the typed text.
			user.setUSUS_ID(txtUID.getText().toString());
			user.setUSUS_PWD(MD5Utils.md5Encode(txtPwd.getText().toString()));

			// Every company except "C000006_SH" goes through the contact-details step; that one
			// registers here and finishes with RESULT_OK.
			if(!appContext.getCompID().equals("C000006_SH")){
				Intent intent = new Intent(this, ThirdActivity.class);
				intent.putExtra("TUserInfo", user);
				startActivityForResult(intent, 0);
			}else {
				AppApi.getInstance().register(new LoadingSubscriber<TUserInfo>(this) {
					@Override
					public void onNext(TUserInfo t) {
						showLongToast("注册成功，请登录！");
						setResult(RESULT_OK);
						finish();
					}
				}, user);
			}
		}
	}

	@OnClick(R.id.btnDispPwd1)
	public void displayPassword1(View v) {
		ImageButton btn = (ImageButton) v;
		// When the text is hidden, HideReturnsTransformationMethod shows it in plain text;
		// otherwise PasswordTransformationMethod masks it again. The button image changes to
		// match.
		if (!isDispPwd1) {
			txtPwd.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			btn.setBackgroundResource(R.drawable.display_pwd_checked);
		} else {
			txtPwd.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			btn.setBackgroundResource(R.drawable.display_pwd_unchecked);
		}
		isDispPwd1 = !isDispPwd1;
		// Requests a redraw so the field shows its new transformation.
		txtPwd.postInvalidate();
	}

	@OnClick(R.id.btnDispPwd2)
	public void displayPassword2(View v) {
		ImageButton btn = (ImageButton) v;
		if (!isDispPwd2) {
			txtPwd2.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			btn.setBackgroundResource(R.drawable.display_pwd_checked);
		} else {
			txtPwd2.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			btn.setBackgroundResource(R.drawable.display_pwd_unchecked);
		}
		isDispPwd2 = !isDispPwd2;
		txtPwd2.postInvalidate();
	}

	/**
	 * Checks run in a fixed order, and only the first failure is reported by toast; true is
	 * returned only when all pass. Length checks use trimmed text, so " abc12 " counts as 5
	 * characters and is rejected.
	 */
	protected boolean checkInput() {
		if (StringUtils.isEmpty(txtUID.getText().toString())) {
			showToast("请输入用户名！");
		} else if (StringUtils.isEmpty(txtPwd.getText().toString())) {
			showToast("请输入密码！");
		} else if (StringUtils.isEmpty(txtPwd2.getText().toString())) {
			showToast("请再次输入密码！");
		} else if (!txtPwd.getText().toString()
				.equals(txtPwd2.getText().toString())) {
			showToast("两次输入密码不一致，请重试！");
		} else if (StringUtils.isEmpty(txtChk.getText().toString())) {
			showToast("请输入验证码！");
		} else if (!txtChk.getText().toString().toUpperCase()
				.equals(Code.getInstance().getCode().toUpperCase())) {
			showToast("验证码错误！");
		}else if (txtUID.getText().toString().trim().length() < 6) {
			showToast("用户名至少为6位字母数字组合！");
		}else if (txtPwd.getText().toString().trim().length() < 6) {
			showToast("密码至少为6位字母数字组合！");
		} else
			return true;
		return false;
	}

	@OnClick(R.id.imgChk)
	protected void changeCheckCode(View v) {
		imgChk.setImageBitmap(Code.getInstance().getBitmap());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Anything other than RESULT_OK leaves this step open so the user can edit and retry.
		switch (resultCode) {
		case RESULT_OK:
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}
}
