/*
 * Base screen for the app's activities. It caches the application object and an RxPermissions
 * helper, and sends users who are not logged in to LoginActivity. It also wraps each layout under
 * a shared title bar, and supplies toasts and masking of names and phone numbers for the "read"
 * mode. Subclasses call super.onCreate first, then setContent, then look up their own views.
 */
package com.galdador.ehealth.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 所有界面的基类：标题栏、登录检查、提示
 */
public class BaseActivity extends AppCompatActivity {

    protected AppContext appContext;
    /** 界面是否需要登录，在 super.onCreate 之前设为 false 即可不登录打开 */
    protected boolean requireLogin = true;
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getApplication();
        rxPermissions = new RxPermissions(this);
        // getUserInfo returning null counts as not logged in: the login screen is opened and this
        // screen closed.
        if (requireLogin && appContext.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * 在标题栏下显示界面
     */
    protected void setContent(int layoutResID, String title) {
        setContentView(R.layout.activity_base);
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        // Goes through goBack rather than finish, so subclasses that override goBack, such as
        // BatchListActivity, also control the title-bar back button.
        findViewById(R.id.imgBack).setOnClickListener(v -> goBack());
        ViewGroup content = (ViewGroup) findViewById(R.id.layContent);
        // attachToRoot true adds the inflated layout into layContent, so findViewById on this
        // activity reaches its views.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    protected void goBack() {
        finish();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 查看模式下隐藏姓名：只显示第一个字
     */
    protected String getShieldedName(String type, String name) {
        // Returned unchanged when type is anything but "read" (including null), or when the name
        // is null or empty.
        if (!"read".equals(type) || TextUtils.isEmpty(name)) {
            return name;
        }
        // Keeps the first char and stars the rest, so "ABCD" becomes "A***".
        StringBuilder builder = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * 查看模式下隐藏手机号中间四位
     */
    protected String getShieldedPhone(String type, String phone) {
        // Numbers shorter than 7 chars come back as they are, since substring(7) needs at least 7.
        if (!"read".equals(type) || TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three chars and everything from index 7: "13812345678" becomes
        // "138****5678", and a 7-char "1234567" becomes "123****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
