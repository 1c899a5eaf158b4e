package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBank;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TUserReportConfigInfo;

import java.util.List;

/**
 * 添加收款账户：与报案收款信息相同的字段
 */
public class ReportAccountAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account, "添加收款账户");
        ReportAccountActivity.showFields(this, (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig"), false);
        findViewById(R.id.layAdd).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.etxtACCOUNT_NAME)).setText(getIntent().getStringExtra("MEME_NAME"));
        findViewById(R.id.layBank).setOnClickListener(v -> startActivityForResult(new Intent(this, BankActivity.class), 0));
        Button btnSave = (Button) findViewById(R.id.btnNext);
        btnSave.setText("保存");
        btnSave.setOnClickListener(v -> AppApi.getInstance().saveAccountConfig(new LoadingSubscriber<TUserReportConfigInfo>(this) {
            @Override
            public void onNext(TUserReportConfigInfo account) {
                showToast("保存成功");
                setResult(RESULT_OK);
                finish();
            }
        }, ReportAccountActivity.readAccount(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            ((TextView) findViewById(R.id.etxtBANK_NAME)).setText(((TBank) data.getSerializableExtra("bank")).getBANK_NAME());
        }
    }
}
