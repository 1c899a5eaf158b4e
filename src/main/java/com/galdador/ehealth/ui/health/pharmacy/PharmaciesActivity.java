package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class PharmaciesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
