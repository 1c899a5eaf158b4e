/*
 * Asks the server for the latest app version behind a loading dialog and compares its VERSION_CODE
 * with this build's. A higher code prompts the user, and accepting opens the download URL with
 * whatever app handles it. If the request fails, LoadingSubscriber toasts the error even when
 * showToast is false.
 */
package com.galdador.ehealth.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.model.TAppVersion;
import com.galdador.utils.DialogUtil;

/**
 * 检查更新：服务器上有更新的版本时提示下载
 */
public class UpdateManager {

    private final Activity activity;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param showToast 已是最新版本时是否提示
     */
    public void checkUpdate(boolean showToast) {
        AppApi.getInstance().getNewVersion(new LoadingSubscriber<TAppVersion>(activity) {
            @Override
            public void onNext(TAppVersion version) {
                // A null model counts as up to date. Only a strictly higher code prompts: for
                // build 12, server code 13 prompts and code 12 does not.
                if (version != null && version.getVERSION_CODE() > BuildConfig.VERSION_CODE) {
                    // DOWNLOAD_URL is appended to the API base URL with no separator added.
                    String url = AppContext.getInstance().getHttpUrl() + version.getDOWNLOAD_URL();
                    DialogUtil.showAlertDialog(activity, "发现新版本", "最新版本：" + version.getVERSION_NAME() + "，是否下载更新？",
                            new DialogUtil.AlertDialogListener() {
                                @Override
                                public void OnPositiveClick() {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }

                                @Override
                                public void OnNegativeClick() {
                                }
                            });
                } else if (showToast) {
                    Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
