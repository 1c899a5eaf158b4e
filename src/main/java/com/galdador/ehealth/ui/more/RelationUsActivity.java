/*
 * Shows the "联系我们" page in the shared plain-text layout, filling txtContent from the relation_us
 * string resource, so contact text changes in resources only.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 联系我们
 */
public class RelationUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_more_text, "联系我们");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.relation_us);
    }
}
