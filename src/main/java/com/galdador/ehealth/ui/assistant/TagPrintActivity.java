package com.galdador.ehealth.ui.assistant;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class TagPrintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
