/*
 * Lists the quick-claim duties for the insured person of a report case passed in as the
 * TReportCaseInfo extra, and lets the user close that case. The case's MEME_KY selects the duties,
 * and its REPT_KY identifies the case to turn off. A successful turn-off returns RESULT_OK and
 * finishes, which InvoiceListActivity treats as the case being closed.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFundDutyInfo;
import com.galdador.model.TReportCaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 被保人的闪赔责任，可关闭报案
 */
public class FundDutyDialogActivity extends BaseActivity {
    @BindView(R.id.lstDutyInfos)
    ListView lstDutyInfos;

    /**
     * Read once in onCreate; both the duty request and the turn-off use it.
     */
    private TReportCaseInfo reportCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_duty_dialog, "责任列表");
        ButterKnife.bind(this);
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        AppApi.getInstance().getFundDuties(new LoadingSubscriber<List<TFundDutyInfo>>(this) {
            @Override
            public void onNext(List<TFundDutyInfo> duties) {
                List<String> rows = new ArrayList<>();
                for (TFundDutyInfo duty : duties) {
                    // One two-line row per duty: the name, then deductible, ratio and limit
                    // exactly as the server sent them.
                    rows.add(duty.getDUTY_NAME() + "\n免赔额：" + duty.getDEDUCTIBLE() + "  赔付比例：" + duty.getRATIO()
                            + "  限额：" + duty.getLIMIT_AMT());
                }
                lstDutyInfos.setAdapter(new ArrayAdapter<>(FundDutyDialogActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        }, reportCase.getMEME_KY());
    }

    @OnClick(R.id.tvTurnOffDuty)
    public void turnOffDuty(View view) {
        // Closes the case with a fixed reason saying no quick-claim duty matches; the returned
        // case is not used, only its arrival matters.
        AppApi.getInstance().turnOffFundReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo caseInfo) {
                setResult(RESULT_OK);
                finish();
            }
        }, reportCase.getREPT_KY(), "无符合的闪赔责任");
    }
}
