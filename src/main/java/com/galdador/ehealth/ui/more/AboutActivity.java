package com.galdador.ehealth.ui.more;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
