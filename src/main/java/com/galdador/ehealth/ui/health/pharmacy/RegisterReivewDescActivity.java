/*
 * Shows the outcome of a direct-pay activation review, read from the intent's "comment" extra. A
 * comment containing 成功 counts as approval: the register button is hidden, the edit button is
 * relabelled, and the user's YFZF_REGISTER_STATE becomes "F" in memory and in the cached config.
 * Any other comment is shown as the failure reason. The edit button then opens a payment screen
 * chosen by company ID and the stored state or the comment, and the register button restarts the
 * license flow.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppConfig;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.CacheUtils;

public class RegisterReivewDescActivity extends BaseActivity {

    /**
     * Optional bindings: they stay null if the layout lacks these views.
     */
    @Nullable
    @BindView(R.id.txtReason)
    TextView txtReason;
    @Nullable
    @BindView(R.id.txtAddition)
    TextView txtAddition;
    @BindView(R.id.btnRegist)
    Button btnRegist;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtFailed)
    TextView txtFailed;
    private String comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 直付激活
        setContent(R.layout.activity_register_reivew_desc, "直付激活");
        ButterKnife.bind(this);

        // The extra must be present, since contains is called on it with no null check.
        comment = getIntent().getStringExtra("comment");
        if (comment.contains("成功")){

            btnRegist.setVisibility(View.GONE);
            txtState.setText("您的激活申请已经审核通过");
            txtFailed.setText("点击下方查看功能按钮进入药房直付功能");
            btnEdit.setText("查看功能");

            AppConfig appConfig = appContext.getAppConfig();
            // The state is changed in memory first, then the cache entry is deleted and saved
            // again so the stored copy matches. goNext later reads this "F".
            appConfig.getUserInfo().setYFZF_REGISTER_STATE("F");
            CacheUtils.deleteObject(getApplicationContext(), "CACHE_USER_INFO");
            CacheUtils.saveObject(getApplicationContext(), appConfig, "CACHE_USER_INFO");
        }else {

            txtState.setText("您此次激活失败");
            txtFailed.setText("失败原因：" + comment);
        }



    }

    @OnClick(R.id.btnEdit)
    public void goNext(View view) {
        // The two checks are independent, and each can start its own screen. finish runs whatever
        // they decide.
        if ("F".equals(appContext.getUserInfo().getYFZF_REGISTER_STATE())) {
            if ("C000050".equals(appContext.getCompID()) || "C000012_ZH".equals(appContext.getCompID()) || "C000012_FH".equals(appContext.getCompID())){
                Intent intent = new Intent(this, PharmacyPayActivity.class);
                startActivity(intent);
            }
        }

        if ("C000002".equals(appContext.getCompID())){
            // The isEmpty guard keeps a missing comment from reaching contains.
            if (!TextUtils.isEmpty(comment) && comment.contains("成功")){
                Intent intent = new Intent(this, PharmacyPayRTActivity.class);
                startActivity(intent);
            }
        }

        // The review screen always closes, even when no next screen was opened.
        finish();
    }

    @OnClick(R.id.btnRegist)
    public void goRegist(View view) {
        Intent intent = new Intent(this, LicenseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

}
