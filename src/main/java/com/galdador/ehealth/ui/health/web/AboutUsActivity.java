/*
 * Shows the pharmacy_about string under the title 客服电话, with no other behaviour.
 */
package com.galdador.ehealth.ui.health.web;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 药房直付客服电话与联系方式
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_text, "客服电话");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.pharmacy_about);
    }
}
