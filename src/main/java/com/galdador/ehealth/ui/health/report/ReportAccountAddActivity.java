package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class ReportAccountAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
