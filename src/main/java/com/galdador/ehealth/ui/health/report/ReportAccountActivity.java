/*
 * Shows the payee-account form, whose rows are set up from a list of field configs. View ids are
 * looked up by name ("tv", "etxt" or "IMG" plus the field name). With no report in the intent, the
 * form saves a standalone account and finishes with OK. With Type "read", fields are disabled and
 * next only moves on. Otherwise, required visible fields are checked and the account is saved
 * against the report's REPT_KY. After that, openNext opens the anti-money-laundering or upload
 * screen. An OK result from that step closes this screen with OK as well.
 */
package com.galdador.ehealth.ui.health.report;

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

    /** 为空时是添加收款账户 */
    private TReportCaseInfo caseInfo;
    /**
     * May be null, in which case it is treated as an empty list wherever it is looped over.
     */
    private List<TFieldConfig> configs;
    /**
     * Only "read" is tested here. The value is also forwarded unchanged as "operType".
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContent because the title depends on whether a report was passed in.
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        setContent(R.layout.activity_report_account, caseInfo == null ? "添加收款账户" : "收款信息");
        ButterKnife.bind(this);
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        type = getIntent().getStringExtra("Type");
        boolean read = "read".equals(type);
        // A config whose label view isn't found is skipped completely, so its row keeps its layout
        // defaults.
        for (TFieldConfig fig : configs == null ? new ArrayList<TFieldConfig>() : configs) {
            TextView label = (TextView) findViewById(getId("tv" + fig.getFIELD_NAME()));
            TextView input = (TextView) findViewById(getId("etxt" + fig.getFIELD_NAME()));
            if (label != null) {
                ((View) label.getParent()).setVisibility("Y".equals(fig.getIS_SHOW()) ? View.VISIBLE : View.GONE);
                label.setText(fig.getFIELD_DISP_NAME());
                // The required marker is only looked up once the label exists, and it must exist
                // for every configured field.
                findViewById(getId("IMG" + fig.getFIELD_NAME())).setVisibility("Y".equals(fig.getIS_REQUIRED()) ? View.VISIBLE : View.GONE);
                // The hint doubles as goNext's validation message. A display name 开户名 on an
                // EditText gives the hint "请输入开户名" and the toast "请输入开户名!". Non-EditText rows use
                // "请选择".
                input.setHint(read ? "" : (input instanceof EditText ? "请输入" : "请选择") + fig.getFIELD_DISP_NAME());
                input.setEnabled(!read);
            }
        }
        if (caseInfo == null) {
            // Add mode: the account name starts as the passed "MEME_NAME" and the button reads 保存.
            txtACCOUNT_NAME.setText(getIntent().getStringExtra("MEME_NAME"));
            ((TextView) findViewById(R.id.btnNext)).setText("保存");
        } else {
            fill(caseInfo.getACCOUNT());
        }
        // Choosing a saved account is offered only while editing an attached report.
        layAdd.setVisibility(read || caseInfo == null ? View.GONE : View.VISIBLE);
        if (!read) {
            // Request code 1 opens the bank picker. Read mode never registers it.
            layBank.setOnClickListener(v -> startActivityForResult(new Intent(this, BankActivity.class), 1));
        }
    }

    private void fill(TUserReportConfigInfo account) {
        // fastjson turns the account into a JSONObject keyed by property name. A null account is
        // covered by the loop guard, which stops before values is used.
        JSONObject values = (JSONObject) JSON.toJSON(account);
        for (int i = 0; account != null && i < FIELDS.length; i++) {
            ((TextView) findViewById(getId("etxt" + FIELDS[i]))).setText(values.getString(FIELDS[i].toUpperCase()));
        }
    }

    private TUserReportConfigInfo readAccount() {
        // Every FIELDS view is read and trimmed, hidden rows included, before fastjson maps the
        // upper-cased keys onto TUserReportConfigInfo.
        JSONObject values = new JSONObject();
        for (String field : FIELDS) {
            values.put(field.toUpperCase(), ((TextView) findViewById(getId("etxt" + field))).getText().toString().trim());
        }
        return values.toJavaObject(TUserReportConfigInfo.class);
    }

    private int getId(String name) {
        // Returns 0 when no id has that name.
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @OnClick(R.id.reAccountInfo)
    public void SelectAccountInfo(View view) {
        // Request code 2 lets the user pick a saved account. This only works while editing a
        // report, not in read mode or add mode.
        if (caseInfo != null && !"read".equals(type)) {
            Intent intent = new Intent(this, ReportAccountListActivity.class);
            intent.putExtra("TFieldConfig", (Serializable) configs);
            intent.putExtra("MEME_NAME", caseInfo.getMEME_NAME());
            startActivityForResult(intent, 2);
        }
    }

    /** 保存后：C000015 填反洗钱资料，其他公司上传影像 */
    @OnClick(R.id.btnNext)
    public void goNext(View view) {
        if ("read".equals(type)) {
            openNext();
        } else if (caseInfo == null) {
            // Add mode needs no field validation. A successful save returns OK to the caller and
            // closes.
            AppApi.getInstance().saveAccountConfig(new LoadingSubscriber<TUserReportConfigInfo>(this) {
                @Override
                public void onNext(TUserReportConfigInfo account) {
                    setResult(RESULT_OK);
                    finish();
                }
            }, readAccount());
        } else {
            for (TFieldConfig fig : configs == null ? new ArrayList<TFieldConfig>() : configs) {
                TextView input = (TextView) findViewById(getId("etxt" + fig.getFIELD_NAME()));
                // Only fields that are both shown and required count. The first empty one stops
                // the save and shows its hint.
                if (input != null && "Y".equals(fig.getIS_SHOW()) && "Y".equals(fig.getIS_REQUIRED()) && input.getText().toString().trim().isEmpty()) {
                    showToast(input.getHint() + "!");
                    return;
                }
            }
            // The account is saved under the report's REPT_KY. The server's copy replaces caseInfo
            // before the next screen gets it.
            AppApi.getInstance().saveReportAccount(new LoadingSubscriber<TReportCaseInfo>(this) {
                @Override
                public void onNext(TReportCaseInfo saved) {
                    caseInfo = saved;
                    openNext();
                }
            }, caseInfo.getREPT_KY(), readAccount());
        }
    }

    private void openNext() {
        // Company C000015 goes to AntiMoneyLaunderingActivity and every other company goes to
        // UploadActivity. Both get the same extras.
        Intent intent = new Intent(this, "C000015".equals(appContext.getCompID()) ? AntiMoneyLaunderingActivity.class : UploadActivity.class);
        intent.putExtra("UploadType", UploadType.ReportImage);
        intent.putExtra("TReportCaseInfo", caseInfo);
        intent.putExtra("operType", type);
        intent.putExtra("relation", getIntent().getStringExtra("Relation"));
        // Relation and Age are passed through from this screen's own intent. Age is 0 when the
        // caller sent none.
        intent.putExtra("Age", getIntent().getIntExtra("Age", 0));
        startActivityForResult(intent, 0);
    }

    /** 0 下一步，1 银行，2 已保存账户 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the next step closes this screen too, so the whole report chain
        // unwinds.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1 && data != null) {
            // Only the picked bank's name is copied into the form.
            txtBANK_NAME.setText(((TBank) data.getSerializableExtra("bank")).getBANK_NAME());
        } else if (requestCode == 2 && data != null && data.hasExtra("TUserReportConfigInfo")) {
            // A saved account picked from the list overwrites every account field on the form.
            fill((TUserReportConfigInfo) data.getSerializableExtra("TUserReportConfigInfo"));
        }
    }
}
