/*
 * Collects consent for pharmacy direct payment. It fills a consent text with the user's name, ID
 * number and today's date, and takes a phone number and, for two company ids, a pharmacy password.
 * Next renders the consent text to a PNG in app storage and passes it with the inputs to
 * LicenseReviewActivity. This screen stays open beneath that one and closes when a
 * PharmacyRegisterEvent arrives on EventBus.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.event.PharmacyRegisterEvent;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 药房直付激活：授权书、手机号（及药房密码），下一步保存授权书图片后确认授权
 */
public class LicenseActivity extends BaseActivity {

    private TextView txtLicense;
    private EditText etPhone;
    private EditText etPassword;
    private boolean needPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_license, "直付激活");
        // Registered here and unregistered in onDestroy, so the subscription lasts for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        TUserInfo user = appContext.getUserInfo();
        txtLicense = (TextView) findViewById(R.id.txtLicense);
        // The date uses a fixed pattern and Locale.CHINA, so it reads the same whatever the device
        // language.
        txtLicense.setText(getString(R.string.pharmacy_license, user.getUSUS_NAME(), user.getUSUS_CERT_NO(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPhone.setText(user.getUSUS_MOBILE_NO());
        etPassword = (EditText) findViewById(R.id.etPassword);
        // The password field shows, and is required, only for these two company ids.
        needPassword = "C000012_ZH".equals(appContext.getCompID()) || "C000050".equals(appContext.getCompID());
        etPassword.setVisibility(needPassword ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnNext).setOnClickListener(v -> next());
    }

    private void next() {
        // The phone is trimmed before the check; the password is used as typed.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (needPassword && StringUtils.isEmpty(password)) {
            showToast("请输入药房密码");
            return;
        }
        // 授权书存为图片，供确认页显示
        Bitmap bitmap = Bitmap.createBitmap(txtLicense.getWidth(), txtLicense.getHeight(), Bitmap.Config.ARGB_8888);
        txtLicense.draw(new Canvas(bitmap));
        // The file name is the same each time, so a later tap overwrites the earlier image.
        File file = new File(getFilesDir(), "license.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showToast("授权书保存失败");
            return;
        }
        Intent intent = new Intent(this, LicenseReviewActivity.class);
        intent.putExtra("YFZF_MEME_MOBILE_PHONE", phone);
        // Sent even when the field is hidden.
        intent.putExtra("Password", password);
        // Forwards the caller's key, or 0 when the extra is missing.
        intent.putExtra("yfUserky", getIntent().getIntExtra("yfUserky", 0));
        intent.putExtra("imagePath", file.getAbsolutePath());
        startActivity(intent);
    }

    @Subscribe
    public void onRegistered(PharmacyRegisterEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
