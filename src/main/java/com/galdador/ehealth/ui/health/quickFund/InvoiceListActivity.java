/*
 * Shows the invoices of one report case and, unless type is read, lets the user add more or run
 * the quick-claim calculation. The calculation opens FundDutyDialogActivity for a result when
 * nothing matched, or FundReportResultActivity with the results otherwise. Both endings go through
 * closeFlow, which posts a sticky true on EventBus and finishes. onDestroy removes that sticky
 * event so it does not outlive this screen. The case, type and CREATE_COMMENT come from the intent
 * and are passed on unchanged.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TReportCaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪赔发票列表，"read" 时只查看
 */
public class InvoiceListActivity extends BaseActivity {
    /**
     * Bottom progress area shown while fundCalculate runs, in place of a loading dialog.
     */
    @BindView(R.id.layBottomProgress_sign)
    LinearLayout layBottomProgress_sign;
    @BindView(R.id.percent_sign)
    TextView percent_sign;
    @BindView(R.id.btnContinueInput)
    Button btnContinueInput;
    @BindView(R.id.btnFundNext)
    Button btnFundNext;

    private TReportCaseInfo reportCase;
    private String type;
    private String CREATE_COMMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice_list, "发票列表");
        ButterKnife.bind(this);
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        type = getIntent().getStringExtra("type");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        // Read-only mode hides both actions, leaving only the invoice list.
        if ("read".equals(type)) {
            btnContinueInput.setVisibility(View.GONE);
            btnFundNext.setVisibility(View.GONE);
        }
        final ListView lstInvoices = (ListView) findViewById(R.id.lstInvoices);
        AppApi.getInstance().getInvoiceList(new LoadingSubscriber<List<TInvoiceInfo>>(this) {
            @Override
            public void onNext(List<TInvoiceInfo> invoices) {
                List<String> rows = new ArrayList<>();
                for (TInvoiceInfo invoice : invoices) {
                    rows.add("发票代码：" + invoice.getINVOICE_CODE() + "  发票号码：" + invoice.getINVOICE_NO()
                            + "\n金额：" + invoice.getINVOICE_AMT() + "  开票日期：" + invoice.getINVOICE_DATE());
                }
                lstInvoices.setAdapter(new ArrayAdapter<>(InvoiceListActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        }, reportCase.getREPT_KY());
    }

    @OnClick(R.id.btnContinueInput)
    public void continueInput(View view) {
        // Passes the same case and flags on, so the next saved invoice belongs to this case.
        Intent intent = new Intent(this, ScanInvoiceActivity.class);
        intent.putExtra("TReportCaseInfo", reportCase);
        intent.putExtra("type", type);
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        startActivity(intent);
        // Finishing avoids stacking list screens; InvoiceActivity opens a new list after its save.
        finish();
    }

    @OnClick(R.id.btnFundNext)
    public void goFundNext(View view) {
        // Each run starts the label at 0% before the bar appears.
        percent_sign.setText("0%");
        layBottomProgress_sign.setVisibility(View.VISIBLE);
        AppApi.getInstance().fundCalculate(new LoadingSubscriber<List<FundReportResult>>(this) {
            @Override
            public void onStart() {// 显示底部进度，不用加载框
            }

            @Override
            public void onNext(List<FundReportResult> results) {
                if (results.isEmpty()) {// 没有符合的闪赔责任
                    // Request code 0; onActivityResult acts only on RESULT_OK, which the dialog
                    // returns after the case is turned off.
                    startActivityForResult(new Intent(InvoiceListActivity.this, FundDutyDialogActivity.class).putExtra("TReportCaseInfo", reportCase), 0);
                } else {
                    startActivity(new Intent(InvoiceListActivity.this, FundReportResultActivity.class).putExtra("TReportCaseInfo", reportCase)
                            .putExtra("FundReportResults", (Serializable) results).putExtra("CREATE_COMMENT", CREATE_COMMENT));
                    // Only this branch closes at once; the empty branch waits for the dialog's
                    // result.
                    closeFlow();
                }
            }

            @Override
            public void onCompleted() {
                // Hides the progress area after a normal finish; onError below does the same after
                // the base handling.
                layBottomProgress_sign.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layBottomProgress_sign.setVisibility(View.GONE);
            }
        }, reportCase.getREPT_KY());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as Back from the dialog, keeps this list open.
        if (resultCode == RESULT_OK) {// 报案已关闭
            closeFlow();
        }
    }

    private void closeFlow() {// 关闭发票扫描界面和本界面
        // Posted as a sticky Boolean, so a subscriber that registers after this call still
        // receives it until it is removed.
        EventBus.getDefault().postSticky(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 不留下会关闭下一个发票扫描界面的 true
        EventBus.getDefault().removeStickyEvent(Boolean.class);
    }
}
