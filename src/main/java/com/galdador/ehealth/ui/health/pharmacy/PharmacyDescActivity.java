/*
 * Static screen that shows the pharmacy_desc string resource in the activity_text layout's
 * txtContent view under a fixed title.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 药房直付说明
 */
public class PharmacyDescActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_text, "药房直付说明");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.pharmacy_desc);
    }
}
