/*
 * Records a self-service claim report for a member the user picks from the app's member list. The
 * screen covers visit details and the insured, applicant and payee relations. On next, checkInput
 * must return null before the form is copied into caseInfo and sent with saveReport. The server's
 * copy then replaces caseInfo. openAccount fetches the "自助理赔" field config and opens
 * ReportAccountActivity with request code 0. An OK result from that screen closes this one with
 * OK. caseInfo and relation are filled piece by piece: member fields when a member is chosen,
 * everything else when next is pressed.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.CaseType;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.TimeUtil;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;

/**
 * 报案（填写被保险人、就诊信息及被保险人、申请人、领款人的关系）
 */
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

    /**
     * Member key, name and certificate number are set here only when a member is chosen, and
     * nothing later re-reads them from the views. After a successful save, this object is swapped
     * for the server's copy, which openAccount then passes on.
     */
    private TReportCaseInfo caseInfo = new TReportCaseInfo();
    /**
     * Not saved into caseInfo. It only travels to the account screen as the "Relation" extra,
     * apart from the typed edtMemeRelation text.
     */
    private String relation;//所选被保人与主被保人的关系

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and title are set before ButterKnife.bind so the @BindView lookups can find
        // their views.
        setContent(R.layout.activity_hz_report, "自助报案");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View view) {
        pickDate(txtEND_DT);
    }

    @OnClick(R.id.btnSearch)
    public void queryMember(View view) {
        UserAdapter adapter = new UserAdapter(this, appContext.getMemebers());
        DialogUtil.showSelectDialog(this, "请选择被保险人", adapter, new DialogUtil.SelectDialogListener<TMemberInfo>() {
            @Override
            public void OnSelect(TMemberInfo item) {
                // The name and certificate shown here are what checkInput tests, so the member
                // fields in caseInfo are set whenever validation passes.
                tvMEME_NAME.setText(item.getMEME_NAME());
                tvCertNo.setText(item.getMEME_CERT_ID_NUM());
                caseInfo.setMEME_KY(item.getMEME_KY());
                caseInfo.setMEME_NAME(item.getMEME_NAME());
                caseInfo.setMEME_CERT_ID(item.getMEME_CERT_ID_NUM());
                relation = item.getMEME_RELATION_DESC();
            }
        });
    }

    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View view) {
        // A failed request falls back to the built-in types, and onCompleted has nothing to do.
        AppApi.getInstance().getCaseType(new Subscriber<List<CaseType>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showCaseTypes(null);
            }

            @Override
            public void onNext(List<CaseType> caseTypes) {
                showCaseTypes(caseTypes);
            }
        });
    }

    /**
     * 服务器没有就诊类型时用默认的；住院才填出院日期
     */
    private void showCaseTypes(List<CaseType> caseTypes) {
        // The built-in list is used for a null list (request failed) and for an empty list. A
        // server list of two types replaces it with exactly those two names, in server order.
        String[] types = new String[]{"门诊", "住院", "生育", "其他"};
        if (caseTypes != null && caseTypes.size() > 0) {
            types = new String[caseTypes.size()];
            for (int i = 0; i < caseTypes.size(); i++) {
                types[i] = caseTypes.get(i).getCASE_TYPE();
            }
        }
        DialogUtil.showSelectDialog(this, "请选择就诊类型", types, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                txtREPT_TYPE.setText(item);
                // Only 住院 shows the discharge-date row. Other types also clear its text, so a
                // stale date never reaches caseInfo or the start/end check in checkInput.
                layEnd.setVisibility("住院".equals(item) ? View.VISIBLE : View.GONE);
                if (!"住院".equals(item)) {
                    txtEND_DT.setText("");
                }
            }
        });
    }

    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View view) {
        pickDate(txtSTART_DT);
    }

    private void pickDate(final TextView textView) {
        DialogUtil.showDatePickerDialog(this, new DialogUtil.DatePickerDialogListener() {
            @Override
            public void OnSetDate(int year, int month, int day) {
                // Year, month and day are joined with hyphens and no padding, then passed through
                // TimeUtil.transformNoneZeroDate. checkInput compares the stored text as
                // yyyy-MM-dd.
                textView.setText(TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day));
            }
        });
    }

    /**
     * 检查通过后保存报案，再填收款账户
     */
    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        // Gets the first problem message, or null when everything is filled in.
        String message = checkInput();
        if (message != null) {
            showToast(message);
            return;
        }
        TUserInfo user = appContext.getUserInfo();
        // Every form value is read from the views at press time, so edits made after choosing a
        // member are included.
        caseInfo.setCASE_TYPE(txtREPT_TYPE.getText().toString());
        caseInfo.setVISIT_FRM_DT(txtSTART_DT.getText().toString());
        // This is an empty string for non-inpatient types, because showCaseTypes clears the field.
        caseInfo.setVISIT_TO_DT(txtEND_DT.getText().toString());
        caseInfo.setHPHP_NAME(edtHPHP_NAME.getText().toString());
        caseInfo.setAPPL_AMT(edtAPPL_AMT.getText().toString());
        caseInfo.setDEDE_NAME(txtDEDE_NAME.getText().toString());
        caseInfo.setIMG_COUNT(txtIMG_COUNT.getText().toString());
        caseInfo.setCLIV_COUNT(txtCLIV_COUNT.getText().toString());
        caseInfo.setAPPLY_PHONE(txtPhone_Num.getText().toString());
        caseInfo.setMEME_RELATION_DESC(edtMemeRelation.getText().toString());
        // checkInput has already made sure rg has a checked button, so the lookup finds a
        // RadioButton. Its label text becomes MEME_TYPE.
        caseInfo.setMEME_TYPE(((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString());
        caseInfo.setINSURED_RELATION(relationOf(rgInsured, rbInsuredOth, edtInsuredDesc));
        caseInfo.setAPPLY_RELATION(relationOf(rgApply, rbApplyOth, edtApplyDesc));
        caseInfo.setBENEFIT_RELATION(relationOf(rgBenefit, rbBenefitOth, edtBenefitDesc));
        // For example, a model string plus one space plus the Android version string.
        caseInfo.setPLATFORM(appContext.getModel() + " " + appContext.getAndroidVersion());
        // New reports start with this queue code and the description 未完成. ReportListActivity shows
        // that description in its rows.
        caseInfo.setQUEUE_CODE("Q1001");
        caseInfo.setQUEUE_DESC("未完成");
        caseInfo.setCOMP_ID(user.getCOMP_ID());
        caseInfo.setCOMP_NAME(user.getCOMP_NAME());
        caseInfo.setMNG_ID(user.getUSUS_MNG_ID());
        caseInfo.setMNG_NAME(user.getUSUS_MNG_NAME());
        // The creation time and creating user come from the device clock and the logged-in user,
        // not from the form.
        caseInfo.setREPT_CREATE_DT(TimeUtil.getDateTimeNow());
        caseInfo.setREPT_CREATE_USER(user.getUSUS_ID());
        // Only onNext is overridden. On success, caseInfo becomes the server's copy, so the
        // account screen gets whatever keys the server filled in.
        AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo saveCase) {
                caseInfo = saveCase;
                openAccount();
            }
        }, caseInfo);
    }

    /** 收款信息按自助理赔的字段配置填写 */
    private void openAccount() {
        // The field config for "自助理赔" decides which account rows the next screen shows and which
        // are required.
        AppApi.getInstance().getFieldConfig(new LoadingSubscriber<List<TFieldConfig>>(this) {
            @Override
            public void onNext(List<TFieldConfig> configs) {
                Intent intent = new Intent(HZReportActivity.this, ReportAccountActivity.class);
                // The keys match what ReportAccountActivity reads. No "Age" extra is sent, so that
                // screen forwards its default of 0.
                intent.putExtra("TReportCaseInfo", caseInfo);
                // The cast selects the Serializable overload of putExtra for the config list.
                intent.putExtra("TFieldConfig", (Serializable) configs);
                intent.putExtra("Type", "create");
                intent.putExtra("Relation", relation);
                // Request code 0. onActivityResult reacts only to RESULT_OK.
                startActivityForResult(intent, 0);
            }
        }, "自助理赔");
    }

    /**
     * 第一个未填项的提示，都填好时为 null
     */
    private String checkInput() {
        // views and names are parallel arrays, and their order decides which message appears
        // first. For example, with a type chosen but no start date, the result is "请选择就诊日期!".
        TextView[] views = {txtREPT_TYPE, txtSTART_DT, txtEND_DT, tvMEME_NAME, edtMemeRelation, txtDEDE_NAME,
                edtHPHP_NAME, edtAPPL_AMT, txtIMG_COUNT, txtCLIV_COUNT, txtPhone_Num};
        String[] names = {"请选择就诊类型", "请选择就诊日期", "请选择出院日期", "请选择被保险人", "请输入与员工关系", "请输入出险原因",
                "请输入就诊医院", "请输入申请金额", "请输入影像张数", "请输入发票张数", "请输入手机号"};
        for (int i = 0; i < views.length; i++) {
            // An empty discharge date is only an error while its row is visible, meaning the type
            // is 住院.
            if (TextUtils.isEmpty(views[i].getText()) && (views[i] != txtEND_DT || layEnd.getVisibility() == View.VISIBLE)) {
                return names[i] + "!";
            }
        }
        // -1 is what RadioGroup reports when no button is checked.
        if (rg.getCheckedRadioButtonId() == -1) {
            return "请选择被保险人身份!";
        }
        // groups, others, descs and who line up by index: insured, applicant, payee.
        RadioGroup[] groups = {rgInsured, rgApply, rgBenefit};
        RadioButton[] others = {rbInsuredOth, rbApplyOth, rbBenefitOth};
        EditTextWithDelete[] descs = {edtInsuredDesc, edtApplyDesc, edtBenefitDesc};
        String[] who = {"被保险人", "申请人", "领款人"};
        for (int i = 0; i < groups.length; i++) {
            // A group with nothing checked fails first. A group with "other" checked also needs
            // its description text.
            if (groups[i].getCheckedRadioButtonId() == -1) {
                return "请选择" + who[i] + "为谁!";
            } else if (others[i].isChecked() && TextUtils.isEmpty(descs[i].getText())) {
                return "请输入" + who[i] + "与被保险人的关系!";
            }
        }
        // 日期都是 yyyy-MM-dd，按文字比较即按日期比较
        String start = txtSTART_DT.getText().toString();
        String end = txtEND_DT.getText().toString();
        // The order check is skipped when there is no discharge date. Zero-padded text sorts the
        // same way as the dates it holds.
        if (!TextUtils.isEmpty(end) && start.compareTo(end) > 0) {
            return "开始时间不能大于结束时间!";
        }
        // Both dates are compared as text against TimeUtil.getDateNow(). An empty end date sorts
        // before any non-empty text, so it passes.
        if (start.compareTo(TimeUtil.getDateNow()) > 0 || end.compareTo(TimeUtil.getDateNow()) > 0) {
            return "就诊日期不能晚于今天!";
        }
        return null;
    }

    /**
     * 所选关系，选“其他”时为填写的说明
     */
    private String relationOf(RadioGroup group, RadioButton other, EditTextWithDelete desc) {
        // Precondition: some button in group is checked, which checkInput ensures before
        // onNextClicked calls this. "Other" returns the typed description instead of the button
        // label.
        if (other.isChecked()) {
            return desc.getText().toString();
        }
        return ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the account screen closes this screen and reports OK upward. Any
        // other result leaves the form open, and caseInfo still holds the saved copy for another
        // try.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
