/*
 * Lets a user change the account ID and password of a TUserInfo passed in the intent. onCreate
 * binds the views and prefills the ID field. next checks the form in a fixed order and toasts only
 * the first failure. When every check passes, it sends the account key, the trimmed ID and the
 * encoded password through AppApi. A zero result code broadcasts the new ID, returns RESULT_OK and
 * closes the screen.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 变更用户账号密码
 */
public class UpdateUserInfoActivity extends BaseActivity {

	@BindView(R.id.txtUserID)
	EditTextWithDelete txtUserID;// 用户名
	@BindView(R.id.txtPwd)
	EditTextWithDelete txtPwd;// 新密码
	@BindView(R.id.txtPwd2)
	EditTextWithDelete txtPwd2;// 重复新密码

	private TUserInfo user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the base onCreate already sees false.
		requireLogin = false;
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_update_user_info, "用户信息设置");
		ButterKnife.bind(this);

		// Without this extra, user stays null and the ID field starts empty.
		if (getIntent().hasExtra("TUserInfo")) {
			user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");
			txtUserID.setText(user.getUSUS_ID());
		}
	}

	/**
	 * Only the first failing check is shown. For example, with matching passwords but the ID
	 * "abc12" (5 characters after trim), the ID toast appears and no request is sent.
	 */
	@OnClick(R.id.btnNext)
	public void next(View v) {
		if (StringUtils.isEmpty(txtPwd.getText().toString())) {
			showToast("请输入新密码！");
		} else if (txtUserID.getText().toString().trim().length() < 6) {
			showToast("用户名至少为6位字母数字组合！");
		} else if (StringUtils.isEmpty(txtPwd2.getText().toString())) {
			showToast("请再次输入新密码！");
		} else if (!txtPwd2.getText().toString().equals(txtPwd.getText().toString())) {
			showToast("两次输入密码不一致！");
		} else if (!StringUtils.checkUserPassword(txtPwd.getText().toString())) {
			showToast("密码必须包含大写字母、小写字母和数字，长度在8-16之间！");
		} else {
			AppApi.getInstance().changePasswordOrID(new LoadingSubscriber<ResultResponse>(this) {
				@Override
				public void onNext(ResultResponse httpResult) {
					Toast.makeText(UpdateUserInfoActivity.this, httpResult.getResult().getResultDesc(), Toast.LENGTH_SHORT).show();
					// Only result code 0 posts the ID and closes; any other code leaves the
					// server's message on screen and keeps the form open.
					if (httpResult.getResult().getResultCode() == 0) {
						// Posted sticky, so a subscriber that registers after this activity
						// finishes still receives the new ID.
						EventBus.getDefault().postSticky(txtUserID.getText().toString().trim());
						setResult(RESULT_OK);
						finish();
					}
				}
			}, user.getUSUS_KY(), txtUserID.getText().toString().trim(), MD5Utils.md5Encode(txtPwd.getText().toString().trim()));
		}
	}
}
