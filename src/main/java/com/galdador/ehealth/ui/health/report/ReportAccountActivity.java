package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class ReportAccountActivity extends BaseActivity {
    @BindView(R.id.layBank)
    LinearLayout layBank;
    @BindView(R.id.etxtBANK_NAME)
    TextView txtBANK_NAME;
    @BindView(R.id.etxtACCOUNT_NO)
    TextView txtACCOUNT_NO;
    @BindView(R.id.etxtACCOUNT_NAME)
    TextView txtACCOUNT_NAME;
    @BindView(R.id.etxtPHONE_NUM)
    TextView txtPHONE;
    @BindView(R.id.etxtADDRESS)
    TextView txtADDRESS;
    @BindView(R.id.etxtZIP_CODE)
    TextView txtZIP_CODE;
    @BindView(R.id.etxtBANK_SITE)
    TextView txtBANK_SITE;
    @BindView(R.id.etxtEmail)
    TextView txtEmail;
    @BindView(R.id.reAccountInfo)
    RelativeLayout reAccountInfo;
    @BindView(R.id.layInfo)
    LinearLayout layInfo;
    @BindView(R.id.layAdd)
    LinearLayout layAdd;
    @BindView(R.id.layout_mention)
    LinearLayout layout_mention;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.etxtCARD_HOLDER_CERT_ID)
    TextView txtCARD_HOLDER_CERT_ID;
    @BindView(R.id.CARD_HOLDER_CERT_ID)
    LinearLayout llCardHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account, "收款信息");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.reAccountInfo)
    public void SelectAccountInfo(View view) {
    }

    @OnClick(R.id.btnNext)
    public void goNext(View view) {
    }
}
