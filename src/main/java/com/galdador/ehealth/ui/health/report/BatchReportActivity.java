package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galdador.view.EditTextWithDelete;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class BatchReportActivity extends BaseActivity {
    @BindView(R.id.edtMEME_NAME)
    EditTextWithDelete edtMEMENAME;
    @BindView(R.id.edtMEME_CERT_NO)
    EditTextWithDelete edtMEMECERTNO;
    @BindView(R.id.edtAPPLY_NAME)
    EditTextWithDelete edtAPPLYNAME;
    @BindView(R.id.edtAPPLY_CERT_NO)
    EditTextWithDelete edtAPPLYCERTNO;
    @BindView(R.id.txtCASE_TYPE)
    TextView txtCASETYPE;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtVISITFRMDT;
    @BindView(R.id.etxtAPPL_AMT)
    EditTextWithDelete etxtAPPLAMT;
    @BindView(R.id.etxtIMG_COUNT)
    EditTextWithDelete etxtIMGCOUNT;
    @BindView(R.id.etxtCLIV_COUNT)
    EditTextWithDelete etxtCLIVCOUNT;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete etxtPHONE_NUM;
    @BindView(R.id.llCaseType)
    LinearLayout llCaseType;
    @BindView(R.id.llVisitDate)
    LinearLayout llVisitDate;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.llAPPLY_DT)
    LinearLayout llAPPLY_DT;
    @BindView(R.id.llMEME_SEX)
    LinearLayout llMEME_SEX;
    @BindView(R.id.llMEME_BIRTHDAY)
    LinearLayout llMEME_BIRTHDAY;
    @BindView(R.id.llReportType)
    LinearLayout llReportType;
    @BindView(R.id.txtAPPLY_DT)
    TextView txtAPPLY_DT;
    @BindView(R.id.txtMEME_BIRTHDAY)
    TextView txtMEME_BIRTHDAY;
    @BindView(R.id.txtMEME_SEX)
    TextView txtMEME_SEX;
    @BindView(R.id.txtREPORT_TYPE)
    TextView txtREPORT_TYPE;
    @BindView(R.id.txtPHONE_NUM)
    TextView txtPHONE_NUM;
    @BindView(R.id.llCERT_TYPE_CODE)
    LinearLayout llCERT_TYPE_CODE;
    @BindView(R.id.txtCERT_TYPE_CODE)
    TextView txtCERT_TYPE_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_report, "线下说明");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llCaseType)
    public void getCaseType(View view) {
    }

    @OnClick(R.id.llVisitDate)
    public void chooseVisitDate(View view) {
    }

    @OnClick(R.id.btnSearch)
    public void searchMember(View view) {
    }

    @OnClick(R.id.llAPPLY_DT)
    public void getAPPLY_DT(View view) {
    }

    @OnClick(R.id.llMEME_SEX)
    public void getMEME_SEX(View view) {
    }

    @OnClick(R.id.llMEME_BIRTHDAY)
    public void getMEME_BIRTHDAY(View view) {
    }

    @OnClick(R.id.llReportType)
    public void getReportType(View view) {
    }

    @OnClick(R.id.llCERT_TYPE_CODE)
    public void getCERT_TYPE_CODE(View view) {
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
    }
}
