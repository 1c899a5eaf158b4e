package com.galdador.ehealth.ui.upload;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class UploadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
