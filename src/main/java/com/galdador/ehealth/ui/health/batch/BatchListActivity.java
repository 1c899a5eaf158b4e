package com.galdador.ehealth.ui.health.batch;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class BatchListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
