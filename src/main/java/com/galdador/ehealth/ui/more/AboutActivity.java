/*
 * Shows a fixed "关于我们" page whose text is the app name, a line break, then the build's
 * VERSION_NAME taken from BuildConfig at build time.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 关于：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_more_text, "关于我们");
        ((TextView) findViewById(R.id.txtContent)).setText(getString(R.string.app_name) + "\n版本：" + BuildConfig.VERSION_NAME);
    }
}
