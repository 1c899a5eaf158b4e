package com.galdador.ehealth.ui.health.web;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
