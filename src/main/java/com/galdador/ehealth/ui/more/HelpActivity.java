/*
 * Shows the "使用帮助" page in the shared plain-text layout, filling txtContent from the help_text
 * string resource, so the help wording changes in resources, not code.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 使用帮助
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_more_text, "使用帮助");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.help_text);
    }
}
