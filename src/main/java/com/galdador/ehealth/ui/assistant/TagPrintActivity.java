/*
 * Shows a batch label built from intent extras (batch number, group name and a QR code of
 * "QrcodeText") and prints it. The QR bitmap is made once in onCreate; on print, the whole label
 * layout is rendered into a new bitmap at its current on-screen size and handed to PrintHelper, so
 * the printout matches the screen.
 */
package com.galdador.ehealth.ui.assistant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.print.PrintHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * 标签打印：批次号、团体名称和 "QrcodeText" 的二维码，打印交给系统打印服务
 */
public class TagPrintActivity extends BaseActivity {

    /**
     * Side length in pixels of the square QR bitmap; qrCode uses it for the matrix size, the pixel
     * array and the bitmap.
     */
    private static final int QR_SIZE = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_tag_print, "标签打印");
        // Final so the print click listener can reuse it in the job name.
        final String batchId = getIntent().getStringExtra("BatchID");
        ((TextView) findViewById(R.id.tvBatchID)).setText("批次号：" + batchId);
        ((TextView) findViewById(R.id.tvGroupName)).setText("团体名称：" + getIntent().getStringExtra("GroupName"));
        try {
            ((ImageView) findViewById(R.id.ivQrcode)).setImageBitmap(qrCode(getIntent().getStringExtra("QrcodeText")));
        } catch (WriterException e) {
            // On encoding failure the image stays empty, but the labels and the print button still
            // work.
            showToast("二维码生成失败");
        }
        findViewById(R.id.btnPrint).setOnClickListener(v -> {
            View tag = findViewById(R.id.layTag);
            // Uses the label's laid-out size, so the bitmap matches the on-screen label pixel for
            // pixel.
            Bitmap bitmap = Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), Bitmap.Config.ARGB_8888);
            tag.draw(new Canvas(bitmap));
            new PrintHelper(this).printBitmap("批次标签" + batchId, bitmap);
        });
    }

    private static Bitmap qrCode(String text) throws WriterException {
        // The UTF-8 hint lets non-ASCII text such as Chinese be encoded; the matrix comes back
        // QR_SIZE by QR_SIZE.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                // Row-major fill: module (x=5, y=2) goes to index 2*400+5 = 805, set modules black
                // and the rest white.
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
    }
}
