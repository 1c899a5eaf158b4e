/*
 * Lets the user supply a claim invoice in one of three ways: a live QR scan, decoding a QR code
 * from a camera or album photo, or manual entry. Each route opens InvoiceActivity with the case,
 * type, comment and original claim number that this screen received in its own intent. Every
 * started activity reports back to onActivityResult. There, any returned data is checked for a
 * QRCode extra, while a bare RESULT_OK closes this screen with RESULT_OK. A sticky Boolean true on
 * EventBus closes it the same way.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.QRCodeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票二维码扫描Activity
 */
public class ScanInvoiceActivity extends BaseActivity implements  EasyPermissions.PermissionCallbacks{
    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * These values are read from the starting intent in onCreate and copied unchanged into every
     * InvoiceActivity intent. Each is null if the caller left its extra out.
     */
    private TReportCaseInfo reportCase;
    private String type;
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT; //原案件号
    String path;//扫描二维码照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_scan_invoice, "发票扫描");
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Registering delivers any sticky Boolean
        // already posted, so a stale true would finish the screen at once.
        EventBus.getDefault().register(this);

        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");
        type = getIntent().getStringExtra("type");
    }

    /**
     * 打开扫描报案二维码
     */
    @OnClick(R.id.ivScanQRcode)
    public void goScan(View view) {
        Intent intent = new Intent(this, ScanKitActivity.class);
        // Every startActivityForResult here uses request code 0, so onActivityResult tells results
        // apart only by their data and resultCode.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnClickAndScan)
    public void goQRcodeScan(View view) {
        new AlertDialog.Builder(this)
                .setTitle("选择图像")
                .setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the item array: 0 opens the camera, 1 opens the
                        // album, and 2 (cancel) only dismisses the dialog.
                        if (which == 0) {
                            GalleryFinal.openCamera(0, photoCallback);
                        } else if (which == 1) {
                            GalleryFinal.openGalleryMuti(0, 1, photoCallback);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    // 拍照或相册的照片：识别其中的二维码
    private final GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used. Its path is stored and also passed on, so
            // InvoiceActivity receives the image along with the decoded text.
            path = resultList.get(0).getPhotoPath();
            toInvoiceActivity(QRCodeUtils.decode(path), path);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };

    @OnClick(R.id.tvManualInput)
    public void goInvoiceList(View view) {
        Intent intent = new Intent(this, InvoiceActivity.class);
        intent.putExtra("TReportCaseInfo", reportCase);
        intent.putExtra("type", type);
        // InputType tells InvoiceActivity which route was taken: "Manual" here, with no QRCode or
        // path extra, and "Scanned" from toInvoiceActivity.
        intent.putExtra("InputType", "Manual");
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
        startActivityForResult(intent, 0);
    }

    /**
     * 判断二维码信息
     */
    final void toInvoiceActivity(String qrCode, String path) {
        // TextUtils.isEmpty treats null and "" alike. A failed decode and a result without a
        // QRCode extra therefore both show the toast instead of opening InvoiceActivity.
        if(TextUtils.isEmpty(qrCode) == false) {
            Intent intent = new Intent(this, InvoiceActivity.class);
            intent.putExtra("QRCode", qrCode);
            intent.putExtra("TReportCaseInfo",reportCase);
            intent.putExtra("type", type);
            intent.putExtra("path",path);
            intent.putExtra("InputType", "Scanned");
            intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
            intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
            startActivityForResult(intent, 0);
        }else {
            showToast("未识别出信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Order matters: any returned intent is treated as a scan result, even under RESULT_OK, so
        // only a result with no data reaches the close branch. Example: data carrying QRCode "abc"
        // opens InvoiceActivity with path null, because no photo exists for a live scan.
        if(data != null) {
            String qrCode = data.getStringExtra("QRCode");
            toInvoiceActivity(qrCode, null);
        }
        else if(resultCode == RESULT_OK) { //保存报案成功。关闭本页面返回首页
            setResult(RESULT_OK); //设置返回录入简单理赔
            finish();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the scanner or from InvoiceActivity checks the
        // permissions again. It prompts only while one of the two is still missing.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {
        //将结果转发给辅助库
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * 获取二维码权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not just the Boolean. A later instance
        // therefore does not finish at once on a leftover true.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(Boolean eventObject) {
        if(eventObject) {
            setResult(RESULT_OK); //设置返回录入简单理赔
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
}
