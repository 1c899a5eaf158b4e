package com.galdador.ehealth.ui.health.quickFund;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class FundDutyDialogActivity extends BaseActivity {
    @BindView(R.id.lstDutyInfos)
    ListView lstDutyInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_duty_dialog, "责任列表");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvTurnOffDuty)
    public void turnOffDuty(View view) {
    }
}
