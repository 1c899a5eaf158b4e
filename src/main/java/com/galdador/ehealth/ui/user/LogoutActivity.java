/*
 * Shows a logout confirmation screen whose confirm button label counts down from 10, once a
 * second, using a Timer whose task hops onto the UI thread. Pressing confirm runs logout(). For
 * company ID "C000002" it first logs out the drug-store user and continues only when that call
 * returns code "0000". A successful user logout (result code 0) opens LoginActivity after a
 * one-second pause, sets result code 9 and closes this screen. Cancel simply finishes.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.DrugStoreBaseResponse;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注销用户
 * 
 */
public class LogoutActivity extends BaseActivity {
	private Button btnLogout;
	/**
	 * Countdown in seconds; ReadTimerTask lowers it on each tick and stops once it has reached 1.
	 */
	private int time = 10;// 多少秒后出发注销
	/**
	 * Created in onCreate and cancelled either when the count ends or in onDestroy, so the task
	 * stops updating views of a destroyed activity.
	 */
	private Timer timer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_logout, "注销用户");

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		TextView tvLogoutText3 = (TextView) findViewById(R.id.tvLogoutText3);
		// 部分终端显示专用提示
		if ("C000012_FH".equals(appContext.getCompID()) || "C000012_ZH".equals(appContext.getCompID()) || "C000050".equals(appContext.getCompID())) {
			tvLogoutText3.setVisibility(View.VISIBLE);
		} else {
			tvLogoutText3.setVisibility(View.GONE);
		}
		btnLogout = (Button) findViewById(R.id.btnLogout);
		btnLogout.setText("仍要注销(" + time + ")");

		timer = new Timer();
		// First tick after one second, then every second. With time at 10, ticks 1 to 9 show 9
		// down to 1, and the tenth tick shows the label without a count.
		timer.schedule(new ReadTimerTask(), 1000, 1000);// 每秒执行一次

		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btnLogout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("C000002".equals(appContext.getCompID())) {// 先注销药店用户
					AppApi.getInstance().logoutDrugUser(new LoadingSubscriber<DrugStoreBaseResponse<Void>>(LogoutActivity.this) {

						@Override
						public void onNext(DrugStoreBaseResponse<Void> t) {
							// A null response and any code other than "0000" both leave the user
							// logged in and only show the retry message.
							if(t != null && "0000".equals(t.getCode())){
								logout();
							}else{
								showToast("注销异常，请重试或联系客服。");
							}
						}
						
					});
				}else{
					logout();
				}
				
			}
			
		});

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	private void logout() {
		// userLogout is given the key and the ID of the user info currently held by appContext.
		AppApi.getInstance().userLogout(new LoadingSubscriber<HttpResult>(this) {

			@Override
			public void onNext(HttpResult httpResult) {
				if (httpResult != null && httpResult.getResultCode() == 0) {
					Toast.makeText(LogoutActivity.this, "注销用户成功", Toast.LENGTH_LONG)
							.show();
					// The one-second delay lets the success toast appear before the screen closes;
					// the caller then receives result code 9.
					new Handler().postDelayed(() -> {
						Intent intent = new Intent(LogoutActivity.this, LoginActivity.class);
						startActivity(intent);
						setResult(9);
						finish();
					}, 1000);
				} else
					Toast.makeText(LogoutActivity.this, "注销用户异常，请联系管理员",
							Toast.LENGTH_LONG).show();
			}
		}, appContext.getUserInfo().getUSUS_KY(), appContext.getUserInfo().getUSUS_ID());
	}

	class ReadTimerTask extends TimerTask {
		@Override
		public void run() {
			// Timer runs its tasks on a background thread, and Android views may only be changed
			// on the UI thread.
			LogoutActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Tested before decrementing, so the label never shows "(0)"; at 1 the count
					// stops, the button is enabled and the timer is cancelled.
					if (time == 1) {
						btnLogout.setText("仍要注销");
						btnLogout.setEnabled(true);
						timer.cancel();
					} else {
						time--;
						btnLogout.setText("仍要注销(" + time + ")");
					}
				}
			});
		}
	}
}
