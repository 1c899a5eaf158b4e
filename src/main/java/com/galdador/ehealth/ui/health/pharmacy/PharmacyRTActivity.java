/*
 * Opens an online store page in a WebView and answers its photo upload requests with pictures from
 * the camera or gallery. The page URL carries the pharmacy user's login name, phone and name from
 * the intent's DrugUserInfo, the intent's token and a timestamp in seconds, all as query
 * parameters. When the page asks for a file, the chrome client stores the pending callback in
 * uploadMessageAboveL and androidMethod shows a camera/gallery/cancel dialog. Picked photos go
 * back to the page through GalleryCallback as file URIs. Every path that ends without a picture
 * (cancel, permission denial, returning through onRestart) passes null through
 * cancelFilePathCallback, so each callback is answered once and then cleared.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galdador.ehealth.R;
import com.galdador.ehealth.response.DrugUserInfo;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.io.File;
import java.util.List;

public class PharmacyRTActivity extends BaseActivity {

    private WebView webView;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending file chooser callback from onShowFileChooser. It is held until a photo result or a
     * null cancel answers it, and is set back to null after either.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.pharmacy_activity, "线上商城");

        webView = (WebView) findViewById(R.id.webView);

        // The launching intent must carry a DrugUserInfo extra, because its getters are called
        // below with no null check.
        final DrugUserInfo drugUserInfo = (DrugUserInfo) getIntent().getSerializableExtra("DrugUserInfo");

        String strToken = getIntent().getStringExtra("Token");

        // Whole seconds, not milliseconds: for example, 1234567 ms divided by 1000 gives "1234".
        String etimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String yftelphone = drugUserInfo.getYfTelphone();
        String yfUsusName = drugUserInfo.getYfName();
        String logingName = drugUserInfo.getYfLoginName();
        // Uri.encode percent-escapes each user value so a space, '&' or non-ASCII character can't
        // split the query; for example, "a&b" is sent as "a%26b".
        String url =
                "https://h5.yaoking.cn/pages/storenew/index?" +
                        "distributorid=2946" +
                        "&timestamp=" + etimestamp +
                        "&app_id=YOUR_APP_ID" +
                        "&yfloginName=" + Uri.encode(logingName) +
                        "&telphone=" + Uri.encode(yftelphone) +
                        "&yfUsusName=" + Uri.encode(yfUsusName) +
                        "&token=" + Uri.encode(strToken);
        WebSettings settings = webView.getSettings();
        // With overview mode, the page is laid out at its own viewport width and then scaled to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        //缩放操作
        settings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // WebBridge, so a script can call androidMethod directly.
        webView.addJavascriptInterface(PharmacyRTActivity.this, "WebBridge");
        //5.0以上混合内容采用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets this HTTPS page load some plain HTTP resources. The setter
            // exists only from API 21 onward, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            //Android 5.0+ 浏览器文件选择（拍照或相册）
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored before the dialog opens, so a later photo result or
                // cancel can answer it. Returning true tells the WebView that this code will
                // invoke the callback.
                uploadMessageAboveL = filePathCallback;
                androidMethod();
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this same WebView rather than an external browser, and
                // returning true marks the load as handled.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Shows a three-item dialog: index 0 takes a photo, 1 picks from the gallery, and 2 cancels.
     * Only the 0 and 1 paths can produce a result, and that result arrives later in
     * GalleryCallback.
     */
    @JavascriptInterface
    public void androidMethod() {
        // The page's script calls this on the WebView's bridge thread; the dialog needs the UI thread.
        runOnUiThread(() -> new AlertDialog.Builder(this).setTitle("选择图像")
                .setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // requestEach emits one result for the camera permission. A denial
                                // with or without a rationale differs only in the toast text, and
                                // both answer the pending callback with null so the page is not
                                // left waiting.
                                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                                    if (permission.granted) {
                                        // Request code 0. The captured photo comes back through
                                        // GalleryCallback.onHanlderSuccess.
                                        GalleryFinal.openCamera(0, new GalleryCallback());
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        showToast("访问相机权限被拒绝,无法拍照!");
                                        cancelFilePathCallback();
                                    } else {
                                        showToast("访问相机权限被拒绝,无法拍照!请在手机系统设置中允许相机权限。");
                                        cancelFilePathCallback();
                                    }
                                });

                                break;
                            case 1:
                                rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
                                    if (permission.granted) {
                                        // Multi-select gallery with request code 0 and at most 100
                                        // pictures. The selection arrives in GalleryCallback as
                                        // one list.
                                        GalleryFinal.openGalleryMuti(0, 100, new GalleryCallback());
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        showToast("存储空间权限被拒绝,无法打开相册!");
                                        cancelFilePathCallback();
                                    } else {
                                        showToast("存储空间权限被拒绝,无法打开相册!请在手机系统设置中允许存储空间权限。");
                                        cancelFilePathCallback();
                                    }
                                });

                                break;
                            case 2:
                                dialog.dismiss();
                                cancelFilePathCallback();
                                break;
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelFilePathCallback();
                    }
                })
                .show());
    }

    /**
     * Passes null to whichever callback is pending and clears it. A second call therefore does
     * nothing, and the next chooser request starts from an empty state.
     */
    final void cancelFilePathCallback() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    protected void onRestart() {
        // Back from a screen that covered this one, such as the camera or the gallery, with no
        // picture delivered. A permission prompt only pauses this screen and keeps the callback.
        super.onRestart();
        cancelFilePathCallback();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when there is no
        // earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Receives the selected or captured photos and hands them to the page as an array of file
     * URIs.
     */
    class GalleryCallback implements GalleryFinal.OnHanlderResultCallback {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            int size = resultList.size();
            Uri[] results = new Uri[size];
            for (int i = 0; i < size; i++) {
                PhotoInfo photo = resultList.get(i);
                results[i] = Uri.fromFile(new File(photo.getPhotoPath()));
            }

            // The chooser may have been opened from JavaScript without a pending file callback
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    }

}
