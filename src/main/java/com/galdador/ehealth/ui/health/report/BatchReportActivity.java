/*
 * Form for one case of an offline batch: the user types or picks insured, applicant, visit and
 * claim fields, and the case is saved together with batch data taken from the intent. Pickers are
 * small dialogs that write straight into their TextViews, and searchMember can fill several
 * insured fields at once from a batch member. After saving, a batch whose CREATE_COMMENT is 闪赔
 * continues to ScanInvoiceActivity for a result, while any other batch returns RESULT_OK
 * immediately. When the invoice step reports RESULT_OK, this screen passes it on and closes.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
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
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.PublicCode;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.batch.BatchQueryActivity;
import com.galdador.ehealth.ui.health.quickFund.ScanInvoiceActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下说明：批次的一个案件；闪赔批次的案件接着扫描发票
 */
public class BatchReportActivity extends BaseActivity {
    @BindView(R.id.edtMEME_NAME)
    EditTextWithDelete edtMEMENAME;
    @BindView(R.id.edtMEME_CERT_NO)
    EditTextWithDelete edtMEMECERTNO;
    @BindView(R.id.edtAPPLY_NAME)
    EditTextWithDelete edtAPPLYNAME;
    @BindView(R.id.edtAPPLY_CERT_NO)
    EditTextWithDelete edtAPPLYCERTNO;
    /**
     * These TextViews are filled by pickers rather than typed, and their text is read back on
     * submit.
     */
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
    /**
     * The phone number sent on submit is read from this edit text.
     */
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

    /** 随案件提交的批次信息 */
    private static final String[] BATCH_KEYS = {"CLBC_ID", "CLBC_KY", "COMP_ID", "COMP_NAME", "MNG_ID", "MNG_NAME", "CREATE_COMMENT"};
    /** 案件字段，前 9 项必填 */
    private static final String[] CASE_KEYS = {"REPORT_TYPE", "MEME_NAME", "CERT_TYPE_CODE", "MEME_CERT_ID", "MEME_SEX",
            "MEME_BIRTHDAY", "CASE_TYPE", "VISIT_FRM_DT", "APPL_AMT", "PHONE_NUM", "APPLY_NAME", "APPLY_CERT_NO", "APPLY_DT",
            "IMG_COUNT", "CLIV_COUNT"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_report, "线下说明");
        ButterKnife.bind(this);
    }

    /**
     * Shared picker helper: the chosen string becomes the view's text, and that text is what
     * submit reads.
     */
    private void choose(String title, String[] items, final TextView view) {
        DialogUtil.showSelectDialog(this, title, items, item -> view.setText(item));
    }

    @OnClick(R.id.llCaseType)
    public void getCaseType(View view) {
        choose("请选择就诊类型", new String[]{"门诊", "住院", "生育", "其他"}, txtCASETYPE);
    }

    @OnClick(R.id.llVisitDate)
    public void chooseVisitDate(View view) {
        // chooseDate writes the chosen date straight into txtVISITFRMDT.
        BatchQueryActivity.chooseDate(this, txtVISITFRMDT);
    }

    @OnClick(R.id.btnSearch)
    public void searchMember(View view) {
        // Searches the batch named by the CLBC_KY extra, using whatever name and ID number are
        // already typed, even if they are empty.
        AppApi.getInstance().searchBatchMember(new LoadingSubscriber<List<TMemberInfo>>(this) {
            @Override
            public void onNext(List<TMemberInfo> members) {
                // Picking a member fills name, ID number, sex, birthday and certificate type in
                // one step.
                DialogUtil.<TMemberInfo>showSelectDialog(BatchReportActivity.this, "请选择被保险人",
                        new UserAdapter(BatchReportActivity.this, members), member -> {
                            edtMEMENAME.setText(member.getMEME_NAME());
                            edtMEMECERTNO.setText(member.getMEME_CERT_ID_NUM());
                            txtMEME_SEX.setText(member.getMEME_SEX());
                            txtMEME_BIRTHDAY.setText(member.getMEME_BIRTHDAY());
                            txtCERT_TYPE_CODE.setText(member.getCERT_TYPE_CODE());
                        });
            }
        }, getIntent().getStringExtra("CLBC_KY"), edtMEMENAME.getText().toString(), edtMEMECERTNO.getText().toString());
    }

    @OnClick(R.id.llAPPLY_DT)
    public void getAPPLY_DT(View view) {
        BatchQueryActivity.chooseDate(this, txtAPPLY_DT);
    }

    @OnClick(R.id.llMEME_SEX)
    public void getMEME_SEX(View view) {
        choose("请选择性别", new String[]{"男", "女"}, txtMEME_SEX);
    }

    @OnClick(R.id.llMEME_BIRTHDAY)
    public void getMEME_BIRTHDAY(View view) {
        BatchQueryActivity.chooseDate(this, txtMEME_BIRTHDAY);
    }

    @OnClick(R.id.llReportType)
    public void getReportType(View view) {
        choose("请选择报案类型", new String[]{"首次报案", "补充材料"}, txtREPORT_TYPE);
    }

    @OnClick(R.id.llCERT_TYPE_CODE)
    public void getCERT_TYPE_CODE(View view) {
        // Loads the CERT_TYPE code list each time the row is tapped.
        AppApi.getInstance().getPublicCode(new LoadingSubscriber<List<PublicCode>>(this) {
            @Override
            public void onNext(List<PublicCode> codes) {
                // Only the SYSV_DESC descriptions are offered, so a type chosen here leaves the
                // description text in the field.
                String[] items = new String[codes.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = codes.get(i).getSYSV_DESC();
                }
                choose("请选择证件类型", items, txtCERT_TYPE_CODE);
            }
        }, "CERT_TYPE");
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // The order must match CASE_KEYS index by index, since fields[i] is stored under
        // CASE_KEYS[i].
        TextView[] fields = {txtREPORT_TYPE, edtMEMENAME, txtCERT_TYPE_CODE, edtMEMECERTNO, txtMEME_SEX, txtMEME_BIRTHDAY,
                txtCASETYPE, txtVISITFRMDT, etxtAPPLAMT, etxtPHONE_NUM, edtAPPLYNAME, edtAPPLYCERTNO, txtAPPLY_DT,
                etxtIMGCOUNT, etxtCLIVCOUNT};
        Map<String, String> caseInfo = new HashMap<>();
        for (int i = 0; i < fields.length; i++) {
            String value = fields[i].getText().toString().trim();
            // The first nine entries, from report type through claim amount, are required. For
            // example, an empty birthday at i = 5 toasts that view's hint and returns before
            // anything is sent, so each required view is expected to have a hint.
            if (i < 9 && value.isEmpty()) {
                showToast(fields[i].getHint().toString());
                return;
            }
            caseInfo.put(CASE_KEYS[i], value);
        }
        // Batch values are copied from intent extras under the same keys; a missing extra is
        // stored as null.
        for (String key : BATCH_KEYS) {
            caseInfo.put(key, getIntent().getStringExtra(key));
        }
        AppApi.getInstance().saveBatchReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo reportCase) {
                // Only 闪赔 batches go on to invoice scanning; all others end here with RESULT_OK.
                if (!"闪赔".equals(getIntent().getStringExtra("CREATE_COMMENT"))) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // Carries the saved case, CREATE_COMMENT, CLBC_ORI_CLAIM_CNT and the type marker
                // batch into the scan step, and waits for its result.
                Intent intent = new Intent(BatchReportActivity.this, ScanInvoiceActivity.class);
                intent.putExtra("TReportCaseInfo", reportCase);
                intent.putExtra("CREATE_COMMENT", getIntent().getStringExtra("CREATE_COMMENT"));
                intent.putExtra("CLBC_ORI_CLAIM_CNT", getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT"));
                intent.putExtra("type", "batch");
                startActivityForResult(intent, 0);
            }
        }, caseInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 闪赔发票录入完成后返回
        if (resultCode == RESULT_OK) {
            // Forwards success to this screen's caller and closes; any other result leaves the
            // form open.
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
