package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class TargetListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
