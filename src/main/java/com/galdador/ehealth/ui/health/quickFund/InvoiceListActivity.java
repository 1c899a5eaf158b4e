package com.galdador.ehealth.ui.health.quickFund;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.layBottomProgress_sign)
    LinearLayout layBottomProgress_sign;
    @BindView(R.id.percent_sign)
    TextView percent_sign;
    @BindView(R.id.btnContinueInput)
    Button btnContinueInput;
    @BindView(R.id.btnFundNext)
    Button btnFundNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice_list, "发票列表");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnContinueInput)
    public void continueInput(View view) {
    }

    @OnClick(R.id.btnFundNext)
    public void goFundNext(View view) {
    }
}
