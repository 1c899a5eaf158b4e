/*
 * Shows the report guide text under the title 报案向导, choosing the string resource by the
 * "ReportType" extra: "FundReport" gets report_guide_fund and anything else, including no extra,
 * gets report_guide_self.
 */
package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 报案向导："FundReport" 为闪赔流程，其他为自助报案流程
 */
public class ReportGuardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.item_string, "报案向导");
        ((TextView) findViewById(R.id.textView)).setText("FundReport".equals(getIntent().getStringExtra("ReportType"))
                ? R.string.report_guide_fund : R.string.report_guide_self);
    }
}
