package com.galdador.ehealth.ui.user;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
