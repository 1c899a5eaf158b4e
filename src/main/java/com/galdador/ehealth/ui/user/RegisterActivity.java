/*
 * Collects an ID-document number and a name as the first registration step, checks them with the
 * server and passes the returned user record to SecondActivity. Each later screen returns
 * RESULT_OK once registration finishes. onActivityResult here passes that result on and closes, so
 * the whole chain of screens unwinds back to the caller.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.txtVIPID)
    EditTextWithDelete txtVIPID;
    @BindView(R.id.txtName)
    EditTextWithDelete txtName;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class already sees during its own creation
        // that this screen may open without a login.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register, "注册");
        // Binding runs after setContent because the views it looks up exist only once the layout
        // is set.
        ButterKnife.bind(this);

        // For this company ID, hides the children at index 3 and 4 of the first row and the child
        // at index 2 of the second row; the indices depend on the layout's child order.
        if (appContext.getCompID().equals("C000006_SH")) {// 隐藏部分输入项
            LinearLayout lay1 = (LinearLayout) layTop.getChildAt(0);
            LinearLayout lay2 = (LinearLayout) layTop.getChildAt(1);
            lay1.getChildAt(3).setVisibility(View.GONE);
            lay1.getChildAt(4).setVisibility(View.GONE);
            lay2.getChildAt(2).setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnNext})
    public void next(View v) {
        // Emptiness is tested on the raw text, so whitespace-only input passes here, while
        // registerCheck sends the trimmed values.
        if (StringUtils.isEmpty(txtVIPID.getText().toString())) {
            showToast("请输入证件号！");
        } else if (StringUtils.isEmpty(txtName.getText().toString())) {
            showToast("请输入姓名！");
        } else {
            registerCheck();
        }
    }

    private void registerCheck() {
        // The name is passed before the document number. The returned TUserInfo travels to the
        // next step as a Serializable extra.
        AppApi.getInstance().registerCheck(new LoadingSubscriber<TUserInfo>(this) {
            @Override
            public void onNext(TUserInfo tUserInfo) {
                Intent intent = new Intent(RegisterActivity.this, SecondActivity.class);
                intent.putExtra("TUserInfo", tUserInfo);
                startActivityForResult(intent, 0);
            }
        }, txtName.getText().toString().trim(), txtVIPID.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the next step, keeps this screen
        // open for another attempt.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
