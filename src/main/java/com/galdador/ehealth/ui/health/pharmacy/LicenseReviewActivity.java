/*
 * Shows a license image passed in by the caller and, when the user taps submit, confirms a
 * pharmacy registration through one of two server calls chosen by the company ID held in
 * appContext. onCreate reads the phone number, password and user key from the launching Intent
 * into fields, and confirmAuth reads them later. On success it posts a PharmacyRegisterEvent and
 * opens RegisterReivewDescActivity with the server's message. Because this activity subscribes to
 * that event, the same post also finishes it.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.event.PharmacyRegisterEvent;
import com.galdador.ehealth.response.DrugStoreBaseResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.PharmacyRegisterResult;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.ImageLoadUtils;
import com.galdador.view.PhotoView.PhotoView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LicenseReviewActivity extends BaseActivity {
    @BindView(R.id.lincese)
    PhotoView license;
    private String phoneNum;
    private String password;
    /**
     * Read from the "yfUserky" extra, defaulting to 0 when absent; only the C000002 branch of
     * confirmAuth sends it.
     */
    private int yfUserky;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_lincense_review, "确认授权");
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy, since EventBus holds
        // subscribers until they are unregistered.
        EventBus.getDefault().register(this);
        phoneNum = getIntent().getStringExtra("YFZF_MEME_MOBILE_PHONE");
        password = getIntent().getStringExtra("Password");
        yfUserky = getIntent().getIntExtra("yfUserky", 0);

        // For these company IDs a null or empty password extra shows a notice whose confirm button
        // closes the screen. onCreate does not return here, so the image below still loads.
        if (("C000012_ZH".equals(appContext.getCompID()) || "C000050".equals(appContext.getCompID()))
                && TextUtils.isEmpty(password)) {
            DialogUtil.showNoticeDialog(this, "密码记录异常，请返回上一步重试", new DialogUtil.NoticeDialogListener() {
                @Override
                public void OnConfirm() {
                    finish();
                }
            });
        }
        String imagePath = getIntent().getStringExtra("imagePath");
        ImageLoadUtils.loadWithoutScale(this, imagePath, license);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.submit)
    public void confirmAuth(View view) {
        // Company C000002 uses a plain OkHttp callback keyed by yfUserky. Every other ID goes
        // through confirmRegister_FH with phone and password.
        if ("C000002".equals(appContext.getCompID())) {
            AppApi.getInstance().confirmRegister_RT(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.showNoticeDialog(LicenseReviewActivity.this, "激活失败，请重试或联系客服");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An OkHttp response body can be read only once, so the text is kept and
                    // parsed from this string.
                    String result = response.body().string();
                    DrugStoreBaseResponse<Void> parsed = null;
                    try {
                        parsed = JSON.parseObject(result, new TypeReference<DrugStoreBaseResponse<Void>>() {
                        });
                    } catch (JSONException e) {
                        // A body that is not JSON, such as a gateway's error page, is no response.
                    }
                    // Copied into a final local so the anonymous Runnables below can capture it.
                    final DrugStoreBaseResponse<Void> drugResponse = parsed;
                    // Success needs all three: a parsed object, isSuccess true, and code "0000". A
                    // body that failed to parse gives null, and a response with isSuccess true but
                    // another code also shows the failure notice.
                    if (drugResponse == null || !drugResponse.isSuccess() || !"0000".equals(drugResponse.getCode())) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                DialogUtil.showNoticeDialog(LicenseReviewActivity.this, "激活失败，请重试或联系客服");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // onRegistered uses the default thread mode, so this post calls it
                                // right here and finish() runs before startActivity. The
                                // description screen still opens.
                                EventBus.getDefault().post(new PharmacyRegisterEvent());
                                Intent intent = new Intent(LicenseReviewActivity.this, RegisterReivewDescActivity.class);

                                // The top-level server message is passed to the description screen
                                // under "comment".
                                intent.putExtra("comment", drugResponse.getMsg());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }, yfUserky);
        } else {
            // For C000012_FH the password field is cleared before the call and stays empty for any
            // later tap.
            if ("C000012_FH".equals(appContext.getCompID())) {
                password = "";
            }
            // Only onNext is overridden, so errors go to LoadingSubscriber's own onError.
            AppApi.getInstance().confirmRegister_FH(new LoadingSubscriber<PharmacyRegisterResult>(this) {
                @Override
                public void onNext(PharmacyRegisterResult pharmacyRegisterResult) {
                    EventBus.getDefault().post(new PharmacyRegisterEvent());
                    Intent intent = new Intent(LicenseReviewActivity.this, RegisterReivewDescActivity.class);

                    // In this branch the comment comes from getResult().getResultDesc(), not from
                    // a top-level message as in the C000002 branch.
                    intent.putExtra("comment", pharmacyRegisterResult.getResult().getResultDesc());
                    startActivity(intent);
                }
            }, phoneNum, password);
        }
    }

    /**
     * Finishes on any PharmacyRegisterEvent, including the one this activity posts itself after a
     * successful confirm.
     */
    @Subscribe
    public void onRegistered(PharmacyRegisterEvent pharmacyRegisterEvent) {
        finish();
    }
}
