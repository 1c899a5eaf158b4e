/*
 * Has no layout of its own: it opens the camera through GalleryFinal, decodes a QR code from the
 * first photo, and returns it as the QRCode extra with RESULT_OK. A photo with no readable code,
 * or a camera failure, shows a toast and finishes without setting a result, so the caller sees the
 * default cancel result.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.QRCodeUtils;

import java.util.List;

/**
 * 相机扫描二维码，以 "QRCode" 返回
 */
public class ScanKitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first photo is read; a null decode means no code was found in it.
                String qrCode = QRCodeUtils.decode(resultList.get(0).getPhotoPath());
                if (qrCode == null) {
                    showToast("未扫描到二维码");
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("QRCode", qrCode));
                }
                finish();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                showToast(errorMsg);
                finish();
            }
        });
    }
}
