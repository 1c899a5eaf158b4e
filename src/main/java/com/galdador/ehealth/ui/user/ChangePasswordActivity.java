package com.galdador.ehealth.ui.user;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
