/*
 * Displays the outcome of an automatic claim calculation. onCreate reads a result list, a case
 * record and a comment string from the intent. It fills a list header with the insured person from
 * the first result and the bank and contact details from the case, then lists the results through
 * FundResultAdapter. The register button passes the case and comment on to InvoiceListActivity in
 * read mode.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

import java.util.List;

public class FundReportResultActivity extends BaseActivity {

    @BindView(R.id.lstFundClaims)
    ListView lstFundClaims;

    private TReportCaseInfo reportCaseInfo;

    /**
     * Held only to be forwarded unchanged to InvoiceListActivity.
     */
    private String CREATE_COMMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_report_result, "自动理算");
        ButterKnife.bind(this);
        // This is an unchecked cast, so the extra must be a serializable list of FundReportResult
        // or absent.
        List<FundReportResult> fundReportResults = (List<FundReportResult>) getIntent().getSerializableExtra("FundReportResults");
        reportCaseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_fund_result, lstFundClaims, false);
        TextView tvInsureName = (TextView) headerView.findViewById(R.id.tvInsureName);
        TextView tvInsureCertNo = (TextView) headerView.findViewById(R.id.tvInsureCertNo);
        TextView tvFundBankName = (TextView) headerView.findViewById(R.id.tvFundBankName);
        TextView tvFundAccountName = (TextView) headerView.findViewById(R.id.tvFundAccountName);
        TextView tvFundAccountNo = (TextView) headerView.findViewById(R.id.tvFundAccountNo);
        TextView tvFundCellphone = (TextView) headerView.findViewById(R.id.tvFundCellphone);
        // Without a case record, the bank and contact fields keep whatever the header layout sets.
        if (reportCaseInfo != null) {
            tvFundBankName.setText(reportCaseInfo.getBANK_NAME());
            tvFundAccountName.setText(reportCaseInfo.getACCOUNT_NAME());
            tvFundAccountNo.setText(reportCaseInfo.getACCOUNT_NO());
            tvFundCellphone.setText(reportCaseInfo.getPHONE_NUM());
        }
        // Name and certificate number come from the first result only. An absent or empty list
        // shows an error toast and leaves the list with no adapter and no header.
        if (fundReportResults != null && fundReportResults.size() > 0) {
            tvInsureName.setText(fundReportResults.get(0).getInsuredName());
            tvInsureCertNo.setText(fundReportResults.get(0).getInsuredCertId());
            FundResultAdapter adapter = new FundResultAdapter(this, fundReportResults);
            lstFundClaims.setAdapter(adapter);
            lstFundClaims.addHeaderView(headerView);
        } else {
            showToast("自动理算结果获取异常");
        }


    }

    @OnClick(R.id.btnReg)
    public void goInvoiceList(View view) {
        Intent intent = new Intent(FundReportResultActivity.this, InvoiceListActivity.class);
        // reportCaseInfo is passed as read from the intent and may be null.
        intent.putExtra("TReportCaseInfo", reportCaseInfo);
        //跳转类型为：详情
        intent.putExtra("type", "read");
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        startActivity(intent);
    }
}
