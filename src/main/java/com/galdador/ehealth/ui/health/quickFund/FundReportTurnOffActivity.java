/*
 * Shows why a quick-claim report was closed, using the review comment from the TReportCaseInfo
 * extra. It also lets the user open the case's invoices in read mode. The case and CREATE_COMMENT
 * extras are kept only to pass on to InvoiceListActivity.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

public class FundReportTurnOffActivity extends BaseActivity {
    @BindView(R.id.tvFundTurnOffDesc)
    TextView tvFundTurnOffDesc;
    private TReportCaseInfo caseInfo;

    private String CREATE_COMMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_report_turnoff, "关闭原因");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        // A missing case or empty review comment leaves the description text as the layout sets
        // it.
        if (caseInfo != null && !TextUtils.isEmpty(caseInfo.getREPT_REVIEW_COMMENT())) {
            tvFundTurnOffDesc.setText(caseInfo.getREPT_REVIEW_COMMENT());
        }


    }


    @OnClick(R.id.btnFundTurnOffInvoice)
    public void onViewClicked() {
        Intent intent = new Intent(this, InvoiceListActivity.class);
        intent.putExtra("TReportCaseInfo",caseInfo);
        intent.putExtra("CREATE_COMMENT",CREATE_COMMENT);
        // This sends the same read type that FundReportResultActivity uses when it opens
        // InvoiceListActivity.
        intent.putExtra("type","read");
        startActivity(intent);
    }
}
