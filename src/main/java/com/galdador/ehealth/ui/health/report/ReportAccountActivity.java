package com.galdador.ehealth.ui.health.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TBank;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserReportConfigInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报案收款信息
 */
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

    /** 账户各行：控件为 "etxt" + 字段名，账户数据的键为其大写 */
    static final String[] FIELDS = {"BANK_NAME", "ACCOUNT_NO", "ACCOUNT_NAME", "PHONE_NUM", "ADDRESS", "ZIP_CODE", "BANK_SITE", "Email", "CARD_HOLDER_CERT_ID"};

    private TReportCaseInfo caseInfo;
    private List<TFieldConfig> configs;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account, "收款信息");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        type = getIntent().getStringExtra("Type");
        showFields(this, configs, "read".equals(type));
        fill(caseInfo.getACCOUNT());
        if ("read".equals(type)) {
            layAdd.setVisibility(View.GONE);
        } else {
            layBank.setOnClickListener(v -> startActivityForResult(new Intent(this, BankActivity.class), 1));
        }
    }

    /** 按字段配置显示各行（显示名、必填标记、提示），查看模式下锁定 */
    static void showFields(Activity activity, List<TFieldConfig> configs, boolean read) {
        for (TFieldConfig fig : configs == null ? new ArrayList<TFieldConfig>() : configs) {
            TextView label = (TextView) activity.findViewById(getId(activity, "tv" + fig.getFIELD_NAME()));
            TextView input = (TextView) activity.findViewById(getId(activity, "etxt" + fig.getFIELD_NAME()));
            if (label != null) {
                ((View) label.getParent()).setVisibility("Y".equals(fig.getIS_SHOW()) ? View.VISIBLE : View.GONE);
                label.setText(fig.getFIELD_DISP_NAME());
                activity.findViewById(getId(activity, "IMG" + fig.getFIELD_NAME())).setVisibility("Y".equals(fig.getIS_REQUIRED()) ? View.VISIBLE : View.GONE);
                input.setHint(read ? "" : (input instanceof EditText ? "请输入" : "请选择") + fig.getFIELD_DISP_NAME());
            }
        }
        for (String field : FIELDS) {
            activity.findViewById(getId(activity, "etxt" + field)).setEnabled(!read);
        }
    }

    private void fill(TUserReportConfigInfo account) {
        JSONObject values = (JSONObject) JSON.toJSON(account);
        for (int i = 0; account != null && i < FIELDS.length; i++) {
            ((TextView) findViewById(getId(this, "etxt" + FIELDS[i]))).setText(values.getString(FIELDS[i].toUpperCase()));
        }
    }

    static TUserReportConfigInfo readAccount(Activity activity) {
        JSONObject values = new JSONObject();
        for (String field : FIELDS) {
            values.put(field.toUpperCase(), ((TextView) activity.findViewById(getId(activity, "etxt" + field))).getText().toString().trim());
        }
        return values.toJavaObject(TUserReportConfigInfo.class);
    }

    static int getId(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @OnClick(R.id.reAccountInfo)
    public void SelectAccountInfo(View view) {
        if (!"read".equals(type)) {
            Intent intent = new Intent(this, ReportAccountListActivity.class);
            intent.putExtra("TFieldConfig", (Serializable) configs);
            intent.putExtra("MEME_NAME", caseInfo.getMEME_NAME());
            startActivityForResult(intent, 2);
        }
    }

    /** 必填项未填时提示；保存收款账户后，C000015 先填反洗钱资料，其他公司上传影像；查看模式直接下一步 */
    @OnClick(R.id.btnNext)
    public void goNext(View view) {
        if ("read".equals(type)) {
            openNext();
            return;
        }
        for (TFieldConfig fig : configs) {
            TextView input = (TextView) findViewById(getId(this, "etxt" + fig.getFIELD_NAME()));
            if (input != null && "Y".equals(fig.getIS_SHOW()) && "Y".equals(fig.getIS_REQUIRED()) && input.getText().toString().trim().isEmpty()) {
                showToast(input.getHint() + "!");
                return;
            }
        }
        AppApi.getInstance().saveReportAccount(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo saved) {
                caseInfo = saved;
                openNext();
            }
        }, caseInfo.getREPT_KY(), readAccount(this));
    }

    private void openNext() {
        Intent intent = new Intent(this, "C000015".equals(appContext.getCompID()) ? AntiMoneyLaunderingActivity.class : UploadActivity.class);
        intent.putExtra("UploadType", UploadType.ReportImage);
        intent.putExtra("TReportCaseInfo", caseInfo);
        intent.putExtra("operType", type);
        intent.putExtra("relation", getIntent().getStringExtra("Relation"));
        intent.putExtra("Age", getIntent().getIntExtra("Age", 0));
        startActivityForResult(intent, 0);
    }

    /** 0：下一步（RESULT_OK 时一并关闭），1：所选银行，2：所选已保存账户 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1 && data != null) {
            txtBANK_NAME.setText(((TBank) data.getSerializableExtra("bank")).getBANK_NAME());
        } else if (requestCode == 2 && data != null && data.hasExtra("TUserReportConfigInfo")) {
            fill((TUserReportConfigInfo) data.getSerializableExtra("TUserReportConfigInfo"));
        }
    }
}
