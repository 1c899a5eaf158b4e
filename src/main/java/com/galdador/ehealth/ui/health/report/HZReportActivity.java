package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.galdador.view.EditTextWithDelete;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class HZReportActivity extends BaseActivity {
    @BindView(R.id.tvMEME_NAME)
    TextView tvMEME_NAME;
    @BindView(R.id.txtCASE_TYPE)
    TextView txtREPT_TYPE;
    @BindView(R.id.VISIT_TO_DT)
    LinearLayout layEnd;
    @BindView(R.id.txtVISIT_TO_DT)
    TextView txtEND_DT;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtSTART_DT;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.edtHPHP_NAME)
    EditTextWithDelete edtHPHP_NAME;
    @BindView(R.id.edtAPPL_AMT)
    EditTextWithDelete edtAPPL_AMT;
    @BindView(R.id.etxtDEDE_NAME)
    EditTextWithDelete txtDEDE_NAME;
    @BindView(R.id.tvCertNo)
    TextView tvCertNo;
    @BindView(R.id.rbEm)
    RadioButton rbEm;
    @BindView(R.id.rbEmIn)
    RadioButton rbEmIn;
    @BindView(R.id.rbOth)
    RadioButton rbOth;
    @BindView(R.id.edtMemeRelation)
    EditTextWithDelete edtMemeRelation;
    @BindView(R.id.CASE_TYPE)
    LinearLayout layType;
    @BindView(R.id.VISIT_FRM_DT)
    LinearLayout layStart;
    @BindView(R.id.etxtIMG_COUNT)
    EditTextWithDelete txtIMG_COUNT;
    @BindView(R.id.etxtCLIV_COUNT)
    EditTextWithDelete txtCLIV_COUNT;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete txtPhone_Num;
    @BindView(R.id.rbInsured)
    RadioButton rbInsured;
    @BindView(R.id.rbInsuredParent)
    RadioButton rbInsuredParent;
    @BindView(R.id.rbInsuredOth)
    RadioButton rbInsuredOth;
    @BindView(R.id.edtInsuredDesc)
    EditTextWithDelete edtInsuredDesc;
    @BindView(R.id.rbApply)
    RadioButton rbApply;
    @BindView(R.id.rbApplyParent)
    RadioButton rbApplyParent;
    @BindView(R.id.rbApplyOth)
    RadioButton rbApplyOth;
    @BindView(R.id.edtApplyDesc)
    EditTextWithDelete edtApplyDesc;
    @BindView(R.id.rbBenefit)
    RadioButton rbBenefit;
    @BindView(R.id.rbBenefitParent)
    RadioButton rbBenefitParent;
    @BindView(R.id.rbBenefitOth)
    RadioButton rbBenefitOth;
    @BindView(R.id.edtBenefitDesc)
    EditTextWithDelete edtBenefitDesc;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rgBenefit)
    RadioGroup rgBenefit;
    @BindView(R.id.rgApply)
    RadioGroup rgApply;
    @BindView(R.id.rgInsured)
    RadioGroup rgInsured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_hz_report, "自助报案");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View view) {
    }

    @OnClick(R.id.btnSearch)
    public void queryMember(View view) {
    }

    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View view) {
    }

    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View view) {
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {
    }
}
