/*
 * Takes search text from an input field and the province stored in the app context, and sends both
 * to AppApi.searchTarget when the search button is clicked. On a response with result code 0, the
 * returned list goes to TargetListActivity as a serializable extra. Any other response shows a
 * toast. The input field is bound in onCreate before any click can reach searchTarget.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TargetInfo;

import java.io.Serializable;
import java.util.List;

public class TargetIntroActivity extends BaseActivity {

    @BindView(R.id.edtTargetInput)
    EditText edtTargetInput;
    /**
     * Starts as an empty string, so the search receives "" rather than null when the app context
     * holds no province.
     */
    private String province = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_target_intro, "靶向治疗");
        ButterKnife.bind(this);
        // Only a non-empty stored province replaces the default.
        if (!TextUtils.isEmpty(appContext.getProvince())) {
            province = appContext.getProvince();
        }

        // Keeps the soft keyboard hidden when the screen first opens, even though the input field
        // is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏弹出的键盘
    }


    @OnClick(R.id.btnTargetSearch)
    public void searchTarget(View view) {

        AppApi.getInstance().searchTarget(new LoadingSubscriber<CommonResponse<List<TargetInfo>>>(this) {

            @Override
            public void onNext(CommonResponse<List<TargetInfo>> listCommonResponse) {

                // Result code 0 is the only success case; a null response or any other code shows
                // the 暂无信息 toast.
                if (listCommonResponse != null && listCommonResponse.getResult().getResultCode() == 0) {
                    List<TargetInfo> targetInfos = listCommonResponse.getModel();

                    Intent intent = new Intent(TargetIntroActivity.this, TargetListActivity.class);
                    // The cast relies on the list returned by getModel being a Serializable
                    // implementation; the receiving screen must read the same TargetInfos key.
                    intent.putExtra("TargetInfos", (Serializable) targetInfos);
                    startActivity(intent);
                } else {
                    showToast("暂无信息");
                }
            }
        }, edtTargetInput.getText().toString(), province);
    }
}
