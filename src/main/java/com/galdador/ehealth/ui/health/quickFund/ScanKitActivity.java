package com.galdador.ehealth.ui.health.quickFund;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class ScanKitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
