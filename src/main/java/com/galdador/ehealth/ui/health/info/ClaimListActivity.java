package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class ClaimListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
