/*
 * Runs the self-service claim report form. onCreate reads a per-field display configuration and
 * the case being edited from the launching Intent, and init and initCaseInfo adapt the rows to the
 * company ID and to the mode string type ("read", "create" or "update"). Click handlers fill the
 * shared caseInfo through pickers and dialogs, and fielddic must be filled before the case-type
 * handlers consult it. On next, checkInput validates, checkedOut asks the server to approve the
 * values and save stores the case. The returned copy goes to ReportAccountActivity or, for one
 * company, UploadActivity, and a RESULT_OK from there is passed back and closes this screen.
 */
package com.galdador.ehealth.ui.health.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PolicyAdapter;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.Area;
import com.galdador.ehealth.response.CaseType;
import com.galdador.ehealth.response.City;
import com.galdador.ehealth.response.Province;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.StringUtils;
import com.galdador.utils.TimeUtil;
import com.galdador.view.EditTextWithDelete;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 自助报案
 */
public class ReportActivity extends BaseActivity {
    /**
     * ButterKnife-bound form views; the layout ids follow a naming scheme where a row is named
     * after a field's FIELD_NAME and its parts use the prefixes "tv", "IMG", "txt" and "etxt",
     * which onCreate and checkInput also resolve by name at runtime.
     */
    @BindView(R.id.txtCASE_TYPE)
    TextView txtREPT_TYPE;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtSTART_DT;
    @BindView(R.id.txtVISIT_TO_DT)
    TextView txtEND_DT;
    @BindView(R.id.etxtDEDE_NAME)
    EditTextWithDelete txtDEDE_NAME;
    @BindView(R.id.etxtAPPL_AMT)
    EditTextWithDelete txtAPPL_AMT;
    @BindView(R.id.etxtIMG_COUNT)
    EditTextWithDelete txtIMG_COUNT;
    @BindView(R.id.etxtCLIV_COUNT)
    EditTextWithDelete txtCLIV_COUNT;
    @BindView(R.id.etxtHPHP_NAME)
    EditTextWithDelete txtHPHP_NAME;
    @BindView(R.id.etxtMEME_NAME)
    EditTextWithDelete txtMEME_NAME;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.CASE_TYPE)
    LinearLayout layType;
    @BindView(R.id.VISIT_FRM_DT)
    LinearLayout layStart;
    @Nullable
    @BindView(R.id.VISIT_TO_DT)
    LinearLayout layEnd;
    @BindView(R.id.MEME_NAME)
    LinearLayout layName;
    @Nullable
    @BindView(R.id.MEME_CERT_NO)
    LinearLayout layoutMEME_CERT_NO;
    @BindView(R.id.etxtMEME_CERT_NO)
    EditTextWithDelete txtMEME_CERT_NO;
    @Nullable
    @BindView(R.id.layoutPhoneNum)
    LinearLayout layoutPhoneNum;
    @Nullable
    @BindView(R.id.PLPL_ID)
    LinearLayout layoutPLPL_ID;
    @BindView(R.id.txtPLPL_ID)
    TextView txtPLPL_ID;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete txtPhone_Num;
    @Nullable
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    //提醒
    @Nullable
    @BindView(R.id.layout_mention)
    LinearLayout layout_mention;
    //驻扎地
    @BindView(R.id.llGarrison)
    LinearLayout llGarrison;
    @BindView(R.id.tvGarrison)
    TextView tvGarrison;

    /**
     * Garrison picker data cached by getADDRESS after the first successful fetch; null until then,
     * so the first click always goes to the server.
     */
    private List<Province> provincesT;
    /**
     * Indexed in parallel with provincesT: citiesT.get(p) holds the cities of province p, and
     * areasT.get(p).get(c) holds the areas of city c in province p.
     */
    private ArrayList<ArrayList<City>> citiesT;
    private ArrayList<ArrayList<ArrayList<Area>>> areasT;

    /**
     * Age of the insured member picked in queryMember, parsed only for company C000059; it stays 0
     * until a valid age is parsed and is forwarded to the next screen as the "Age" extra.
     */
    private int age;

    /**
     * Builds the screen in a fixed order: addressFlag, then init (which sets type and guarantees a
     * non-null caseInfo), then the field configuration loop and checkCaseType, which rely on both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report, "自助报案");
        ButterKnife.bind(this);

        // Set up front so the caller receives RESULT_OK however this screen is left, including the
        // back button.
        setResult(RESULT_OK);

        // Must run before init, because init shows the garrison row and initCaseInfo formats the
        // stored address only when this flag is set.
        if ("C000016".equals(appContext.getCompID()) && "723149842".equals(appContext.getUserInfo().getGPGP_KY())) {
            addressFlag = true;
        }

        // init has to come first: the loop below calls type.equals(...) and checkCaseType reads
        // caseInfo, both of which init sets.
        init();
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        if (configs != null) {
            for (TFieldConfig fig : configs) {
                // Looks up the row whose resource id name equals the configured FIELD_NAME; a
                // config entry with no matching row yields null and is skipped for display but
                // still recorded in fielddic.
                LinearLayout layout = (LinearLayout) findViewById(getId(this, fig.getFIELD_NAME()));
                if (layout != null & fig.getIS_SHOW().equals("Y")) {
                    ImageView image = (ImageView) findViewById(getId(this, "IMG" + fig.getFIELD_NAME()));
                    TextView txt = (TextView) findViewById(getId(this, "tv" + fig.getFIELD_NAME()));
                    TextView txtcheck = (TextView) findViewById(getId(this, "txt" + fig.getFIELD_NAME()));
                    EditTextWithDelete txtedit = (EditTextWithDelete) findViewById(getId(this, "etxt" + fig.getFIELD_NAME()));
                    // For a shown field the layout must contain both a "tv"+FIELD_NAME label and
                    // an "IMG"+FIELD_NAME marker, because label and image are used without null
                    // checks.
                    txt.setText(fig.getFIELD_DISP_NAME());
                    // Hints are set only when the form is editable; in read mode the fields keep
                    // whatever hint the layout gives. C000014 gets specific wording for the two
                    // visit date pickers instead of the generic "please select" plus display name.
                    if (txtcheck != null && !type.equals("read")) {
                        if (txtcheck.getId() == R.id.txtVISIT_FRM_DT && appContext.getCompID().equals("C000014")) {
                            txtcheck.setHint("请选择就诊开始时间");
                        } else if (txtcheck.getId() == R.id.txtVISIT_TO_DT && appContext.getCompID().equals("C000014")) {
                            txtcheck.setHint("请选择就诊结束时间");
                        } else {
                            txtcheck.setHint("请选择" + fig.getFIELD_DISP_NAME());
                        }
                    }
                    if (txtedit != null && !type.equals("read")) {
                        txtedit.setHint("请输入" + fig.getFIELD_DISP_NAME());
                    }
                    // The IMG view is the required-field marker; checkInput enforces the same
                    // IS_REQUIRED flag when the row is visible.
                    if (fig.getIS_REQUIRED().equals("Y")) {
                        image.setVisibility(View.VISIBLE);
                    } else {
                        image.setVisibility(View.GONE);
                    }
                } else if (fig.getIS_SHOW().equals("N") && layout != null) {
                    layout.setVisibility(View.GONE);
                }
                // fielddic is keyed by FIELD_NAME, so a duplicated name keeps the last config; the
                // case-type handlers read the "VISIT_TO_DT" entry from it.
                fielddic.put(fig.getFIELD_NAME(), fig);
            }
            // Runs after fielddic is complete, because it looks up the "VISIT_TO_DT" config to
            // decide whether the end-date row is shown.
            checkCaseType();
        } else {
            // Without a configuration nothing is relabelled or hidden, fielddic stays empty and
            // checkInput's config loop iterates over an empty list.
            showToast("请联系系统管理员配置字段需求！");
        }

        // For C000006_SH whole table columns are hidden by child position, so reordering the
        // children of tableRow1 or tableRow2 in the layout changes which cells disappear.
        if (appContext.getCompID().equals("C000006_SH")) {
            TableRow tableRow1 = (TableRow) findViewById(R.id.tableRow1);
            tableRow1.getChildAt(2).setVisibility(View.GONE);
            tableRow1.getChildAt(3).setVisibility(View.GONE);

            TableRow tableRow2 = (TableRow) findViewById(R.id.tableRow2);
            tableRow2.getChildAt(1).setVisibility(View.GONE);
        }
    }


    /**
     * Reads the case and mode from the Intent, shows company-specific rows, then fills the form
     * through initCaseInfo.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        // Without a "TReportCaseInfo" extra caseInfo stays null here, and initCaseInfo then
        // creates an empty one.
        if (getIntent().getSerializableExtra("TReportCaseInfo") != null) {
            caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        }
        // The mode string may be null if the extra is missing; comparisons below put the literal
        // first, but onCreate and checkedOut call type.equals directly.
        type = getIntent().getStringExtra("Type");
        if ("read".equals(type) && ("C000023".equals(appContext.getCompID()) || "C000040".equals(appContext.getCompID()))) {
            layout_mention.setVisibility(View.VISIBLE);
        }
        if ("C000013".equals(appContext.getCompID())) {
            layoutMEME_CERT_NO.setVisibility(View.VISIBLE);
        }
        if ("C000015".equals(appContext.getCompID()) || "C000002".equals(appContext.getCompID()) || "C000040".equals(appContext.getCompID())) {
            layoutPhoneNum.setVisibility(View.VISIBLE);
        }
        if ("C000018_BD".equals(appContext.getCompID())) {
            layoutPhoneNum.setVisibility(View.VISIBLE);
            imgPhone.setVisibility(View.INVISIBLE);
        }
        // For C000059 the reason field becomes a two-option choice instead of free text; the
        // listener is installed only when the form is editable.
        if ("C000059".equals(appContext.getCompID()) && !"read".equals(type)) {
            //出险原因从两个选项中选择
            txtDEDE_NAME.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;
                    // Only the finger-up event opens the dialog, so a single tap shows it once
                    // rather than on both down and up.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        String[] reasons = new String[]{"意外", "疾病"};
                        DialogUtil.showSelectDialog(ReportActivity.this, "请选择出险原因", reasons, new DialogUtil.SelectDialogListener<String>() {
                            @Override
                            public void OnSelect(String item) {
                                caseInfo.setDEDE_NAME(item);
                                txtDEDE_NAME.setText(item);
                            }
                        });
                        // Returning true on release consumes the event, so the edit field does not
                        // also process that tap; other actions return false and reach the view as
                        // usual.
                        result = true;
                    }
                    return result;
                }
            });
        }
        // For C000010_JH the policy row is shown; getPLPL_ID fills it and stores the choice in
        // caseInfo.
        if ("C000010_JH".equals(appContext.getCompID())) {
            layoutPLPL_ID.setVisibility(View.VISIBLE);
        }

        // The garrison row is shown only when onCreate set addressFlag; checkInput then makes a
        // garrison choice mandatory.
        if (addressFlag) {
            llGarrison.setVisibility(View.VISIBLE);
        }

        initCaseInfo();
    }

    /**
     * Resolves a view id from its resource entry name at runtime; getIdentifier returns 0 when no
     * id of that name exists in this package, so callers treat the looked-up view as missing.
     */
    public int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Copies an existing case into the views, or creates a fresh caseInfo for a new report; after
     * this method caseInfo is never null, which the click handlers rely on.
     */
    public void initCaseInfo() {
        if (caseInfo != null) {
            txtREPT_TYPE.setText(caseInfo.getCASE_TYPE());
            txtSTART_DT.setText(caseInfo.getVISIT_FRM_DT());
            txtEND_DT.setText(caseInfo.getVISIT_TO_DT());
            txtDEDE_NAME.setText(caseInfo.getDEDE_NAME());
            txtAPPL_AMT.setText(caseInfo.getAPPL_AMT());
            txtIMG_COUNT.setText(caseInfo.getIMG_COUNT());
            txtCLIV_COUNT.setText(caseInfo.getCLIV_COUNT());
            txtHPHP_NAME.setText(caseInfo.getHPHP_NAME());
            // The member name and, below, the phone are shown through BaseActivity helpers that
            // take the mode, so what appears can depend on type; the stored values in caseInfo are
            // not changed here.
            txtMEME_NAME.setText(getShieldedName(type, caseInfo.getMEME_NAME()));
            if ("C000015".equals(appContext.getCompID()) || "C000002".equals(appContext.getCompID()) || "C000040".equals(appContext.getCompID())) {
                txtPhone_Num.setText(getShieldedPhone(type, caseInfo.getAPPLY_PHONE()));
            }
            if ("C000013".equals(appContext.getCompID()) && !TextUtils.isEmpty(caseInfo.getMEME_CERT_ID())) {
                txtMEME_CERT_NO.setText(caseInfo.getMEME_CERT_ID());
            }
            if ("C000010_JH".equals(appContext.getCompID()) && !TextUtils.isEmpty(caseInfo.getGROUP_NAME())) {
                txtPLPL_ID.setText(caseInfo.getGROUP_NAME());
            }
            // ADDRESS keeps the raw "code_name-code_name-code_name" string from the garrison
            // picker; only the names are shown via formatArmyAddress.
            if (addressFlag && !TextUtils.isEmpty(caseInfo.getADDRESS())) {
                tvGarrison.setText(formatArmyAddress(caseInfo.getADDRESS()));
            }
        } else {
            //创建报案时，带出默认身份证件号码
            caseInfo = new TReportCaseInfo();
            // A new case starts empty; for C000013 the user's own certificate number is prefilled,
            // and for C000002 the user's mobile number, so they need not retype them.
            if ("C000013".equals(appContext.getCompID()) && !TextUtils.isEmpty(appContext.getUserInfo().getUSUS_CERT_NO())) {
                txtMEME_CERT_NO.setText(appContext.getUserInfo().getUSUS_CERT_NO());
            }
            if ("C000002".equals(appContext.getCompID())) {
                txtPhone_Num.setText(appContext.getUserInfo().getUSUS_MOBILE_NO());
            }
        }

        // In read mode the pickers stop reacting to taps, text fields are disabled and the member
        // search button is removed, so the form only displays the stored case.
        if ("read".equals(type)) {
            layType.setClickable(false);
            layStart.setClickable(false);
            layEnd.setClickable(false);
            txtREPT_TYPE.setTextColor(getResources().getColor(R.color.gray));
            txtSTART_DT.setTextColor(getResources().getColor(R.color.gray));
            txtEND_DT.setTextColor(getResources().getColor(R.color.gray));
            txtMEME_NAME.setEnabled(false);
            txtDEDE_NAME.setEnabled(false);
            txtAPPL_AMT.setEnabled(false);
            txtIMG_COUNT.setEnabled(false);
            txtCLIV_COUNT.setEnabled(false);
            txtHPHP_NAME.setEnabled(false);
            btnSearch.setVisibility(View.GONE);
            if ("C000015".equals(appContext.getCompID()) || "C000002".equals(appContext.getCompID()) || "C000040".equals(appContext.getCompID())) {
                txtPhone_Num.setEnabled(false);
            }
            if ("C000013".equals(appContext.getCompID())) {
                txtMEME_CERT_NO.setEnabled(false);
            }
            if (addressFlag && !TextUtils.isEmpty(caseInfo.getADDRESS())) {
                llGarrison.setClickable(false);
                tvGarrison.setTextColor(getResources().getColor(R.color.gray));
            }
        }

        // The end-date row is shown for C000014 or for an inpatient ("住院") case; checkCaseType may
        // later hide it again according to the field configuration.
        if ("C000014".equals(appContext.getCompID()) || (caseInfo != null && caseInfo.getCASE_TYPE() != null && "住院".equals(caseInfo.getCASE_TYPE()))) {
            layEnd.setVisibility(View.VISIBLE);
        }

        // For these companies the member name cannot be typed and its delete button is hidden, so
        // the name can only come from the member picker behind btnSearch.
        if ("C000010_JH".equals(appContext.getCompID()) || "C000013".equals(appContext.getCompID()) ||
                "C000014".equals(appContext.getCompID()) ||
                "C000015".equals(appContext.getCompID()) ||
                "C000016_HKWS".equals(appContext.getCompID()) ||
                "C000018".equals(appContext.getCompID()) ||
                "C000018_BD".equals(appContext.getCompID()) ||
                "C000023".equals(appContext.getCompID()) ||
                "C000040".equals(appContext.getCompID()) ||
                "C000059".equals(appContext.getCompID()) ||
                "C000060".equals(appContext.getCompID())) {
            txtMEME_NAME.setEnabled(false);
            txtMEME_NAME.setDeleteVisibile(false);
        }

        // Keeps the keyboard from opening automatically when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Turns a stored garrison string into its display form by keeping only the name parts, e.g.
     * "11_A-1101_B-110101_C" becomes "A-B-C".
     */
    private String formatArmyAddress(String address) {
        String result = "";
        // Empty input or input without any underscore yields "", so tvGarrison shows nothing for
        // an address not produced by the picker.
        if (TextUtils.isEmpty(address) || !address.contains("_")) return result;
        // Unifying both separators lets one split produce alternating code and name tokens:
        // "11_A-1101_B-110101_C" splits into 11, A, 1101, B, 110101, C.
        String tempStr = address.replace("-", "_");
        StringBuilder sb = new StringBuilder();
        String[] area = tempStr.split("_");
        for (int i = 0; i < area.length; i++) {
            // Odd indices hold the names. Placeholder levels with empty code and text, as in
            // "11_A-_-_", become "11_A___"; split drops the trailing empty tokens, leaving just 11
            // and A, so the result is "A".
            if ((i + 1) % 2 == 0) {
                sb.append(area[i]).append("-");
            }
        }
        // Removes the single trailing "-" appended after the last name, e.g. "A-B-C-" becomes
        // "A-B-C".
        result = sb.toString().substring(0, sb.length() - 1);
        return result;
    }

    private boolean checkMember(String name) {
        boolean result = false;
        for (TMemberInfo info : appContext.getMemebers()) {
            if (info.getMEME_NAME().equals(name)) {
                result = true;
                caseInfo.setMEME_KY(info.getMEME_KY());
                caseInfo.setMEME_NAME(info.getMEME_NAME());
                caseInfo.setMEME_CERT_ID(info.getMEME_CERT_ID_NUM());
                break;
            }
        }
        return result;
    }

    /**
     * Field configuration by FIELD_NAME, filled in onCreate; the case-type handlers and
     * checkCaseType read its "VISIT_TO_DT" entry.
     */
    HashMap<String, TFieldConfig> fielddic = new HashMap<>();

    /**
     * Runs the checks in order and stops at the first failure with a toast and false; true means
     * checkedOut may submit. Only visible, configured fields are checked against their required
     * flags.
     */
    public boolean checkInput() {
        if ("C000015".equals(appContext.getCompID()) || "C000002".equals(appContext.getCompID()) || "C000040".equals(appContext.getCompID())) {
            String phoneNum = txtPhone_Num.getText().toString();
            // Phone numbers for these companies must be exactly 11 characters; "13800000000"
            // passes, while an empty field and a 10-digit entry each get their own message.
            if (phoneNum.length() == 0) {
                showToast("请输入手机号!");
                return false;
            } else if (phoneNum.length() != 11) {
                showToast("请输入正确的手机号!");
                return false;
            }
        }

        // For C000018_BD users with manager ID GH00001 an empty phone is allowed only after
        // confirmation in a dialog.
        if ("C000018_BD".equals(appContext.getCompID()) && "GH00001".equals(appContext.getUserInfo().getUSUS_MNG_ID())) {
            String phoneNum = txtPhone_Num.getText().toString();
            if (phoneNum.length() == 0) {
                DialogUtil.showAlertDialog(this, "提示", "请您提供正确的手机号，如无手机号或手机号有误，您无法收到结案提示短信。确认是否填写？", new DialogUtil.AlertDialogListener() {
                    @Override
                    public void OnPositiveClick() {

                    }

                    @Override
                    public void OnNegativeClick() {
                        // The negative button submits through checkedOut directly, without running
                        // the later checks in this method.
                        checkedOut();
                    }
                });
                // Returns false even while the dialog is open, so goNext does not call checkedOut
                // a second time; submission then depends only on the dialog answer.
                return false;
            } else if (phoneNum.length() != 11) {
                showToast("请输入正确的手机号!");
                return false;
            }
        }
        if ("C000013".equals(appContext.getCompID())) {
            String certNo = txtMEME_CERT_NO.getText().toString();
            if (certNo.length() == 0) {
                showToast("请输入身份证号!");
                return false;
            }
        }
        // A null configuration is treated as an empty list, so without configs only the fixed
        // company checks below apply.
        for (TFieldConfig fig : configs == null ? new ArrayList<TFieldConfig>() : configs) {
            LinearLayout layout = (LinearLayout) findViewById(getId(this, fig.getFIELD_NAME()));
            // Hidden rows are skipped, which is why hiding the end-date row in the case-type
            // handlers also removes its required check.
            if (layout != null & fig.getIS_SHOW().equals("Y") && layout.getVisibility() == View.VISIBLE) {
                TextView txtcheck = (TextView) findViewById(getId(this, "txt" + fig.getFIELD_NAME()));
                EditTextWithDelete txtedit = (EditTextWithDelete) findViewById(getId(this, "etxt" + fig.getFIELD_NAME()));
                // Picker fields ("txt" prefix) get a "please select" message and text inputs
                // ("etxt" prefix) a "please enter" message; a row has at most one of the two
                // reported, picker first.
                if (txtcheck != null && StringUtils.isEmpty(txtcheck.getText().toString()) && fig.getIS_REQUIRED().equals("Y")) {
                    if (txtcheck.getId() == R.id.txtVISIT_FRM_DT && appContext.getCompID().equals("C000014")) {
                        showToast("请选择就诊开始时间!");
                    } else if (txtcheck.getId() == R.id.txtVISIT_TO_DT && appContext.getCompID().equals("C000014")) {
                        showToast("请选择就诊结束时间!");
                    } else {
                        showToast("请选择" + fig.getFIELD_DISP_NAME() + "!");
                    }
                    return false;
                } else if (txtedit != null && StringUtils.isEmpty(txtedit.getText().toString()) && fig.getIS_REQUIRED().equals("Y")) {
                    showToast("请输入" + fig.getFIELD_DISP_NAME() + "!");
                    return false;
                }
            }
        }

        // For these two group keys a fund ("基金") case may not start before 2018-01-01.
        if ("47457".equals(appContext.getUserInfo().getGPGP_KY()) || "8807255".equals(appContext.getUserInfo().getGPGP_KY())) {
            // Compares date strings lexicographically, which matches date order only for
            // zero-padded yyyy-MM-dd text: "2017-12-31" sorts before "2018-01-01", so compareTo is
            // positive and the case is rejected.
            if ("基金".equals(caseInfo.getCASE_TYPE()) && "2018-01-01".compareTo(txtSTART_DT.getText().toString()) > 0) {
                showToast("基金案件就诊日期不能早于2018年01月01日!");
                return false;
            }
        }

        // Date rules apply only once a start date is set: start must not be after end (checked
        // only when end is filled) and start must not be after today.
        if (!TextUtils.isEmpty(txtSTART_DT.getText())) {
            try {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // Parsed to epoch milliseconds in the device time zone; equal start and end dates
                // give equal values and pass.
                if (!TextUtils.isEmpty(txtSTART_DT.getText()) && !TextUtils.isEmpty(txtEND_DT.getText())) {
                    long timeStart = df.parse(txtSTART_DT.getText().toString()).getTime();
                    long timeEnd = df.parse(txtEND_DT.getText().toString()).getTime();
                    if (timeStart > timeEnd) {
                        showToast("开始时间不能大于结束时间!");
                        return false;
                    }
                }
                // Today's date from TimeUtil is parsed with the same pattern, so a visit dated
                // today compares equal and is accepted.
                String currentDate = TimeUtil.getDateNow();
                long timeDate = df.parse(currentDate).getTime();
                long timeStart = df.parse(txtSTART_DT.getText().toString()).getTime();
                if (timeStart > timeDate) {
                    showToast("就诊日期不能晚于今天!");
                    return false;
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }

        // With the garrison row shown, a garrison must be chosen before submission.
        if (addressFlag) {
            if (TextUtils.isEmpty(tvGarrison.getText())) {
                showToast("请选择驻扎地");
                return false;
            }
        }
        return true;
    }

    /**
     * Opens a three-level province, city and area picker for the garrison; the first click loads
     * the data from the server, later clicks reuse the cached lists.
     */
    @OnClick(R.id.llGarrison)
    public void getADDRESS(View v) {
        // The cache is used only when all three lists are non-empty, which holds after any
        // successful load because each province gets at least one city and each city one area.
        if (provincesT != null && provincesT.size() > 0 && citiesT != null && citiesT.size() > 0 && areasT != null && areasT.size() > 0) {
            //选项选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(ReportActivity.this, new OnOptionsSelectListener() {
                // Builds "code_name-code_name-code_name" from the three selected indices; the raw
                // string goes into caseInfo's ADDRESS and the names-only form is shown.
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = provincesT.get(options1).getProCode() + "_" + provincesT.get(options1).getPickerViewText() +
                            "-" + citiesT.get(options1).get(options2).getCityCode() + "_" + citiesT.get(options1).get(options2).getPickerViewText() +
                            "-" + areasT.get(options1).get(options2).get(options3).getAreaCode() + "_" + areasT.get(options1).get(options2).get(options3).getPickerViewText();

                    tvGarrison.setText(formatArmyAddress(tx));
                    caseInfo.setADDRESS(tx);
                }
            }).setTitleText("驻扎地选择").build();
            pvOptions.setPicker(provincesT, citiesT, areasT);//三级选择器
            pvOptions.show();
        } else {
            // Fetches the garrison tree; the LoadingSubscriber is created with this activity as
            // its context.
            AppApi.getInstance().getGarrisonInfo(new LoadingSubscriber<List<Province>>(ReportActivity.this) {
                @Override
                public void onNext(final List<Province> provinces) {
                    // An empty or null answer shows an error toast and leaves the cache unset, so
                    // the next click fetches again.
                    if (provinces != null && provinces.size() > 0) {
                        final ArrayList<ArrayList<City>> cities = new ArrayList<>();
                        final ArrayList<ArrayList<ArrayList<Area>>> areas = new ArrayList<>();
                        ArrayList<City> cityList;
                        ArrayList<Area> area;
                        ArrayList<ArrayList<Area>> areaList;

                        // Flattens each province's nested city and area lists into the parallel
                        // lists the picker needs, keeping province, city and area indices aligned.
                        for (int i = 0; i < provinces.size(); i++) {//遍历省份
                            cityList = new ArrayList<>();//该省的城市列表（第二级）
                            areaList = new ArrayList<>();

                            if (provinces.get(i).getCityList() != null && provinces.get(i).getCityList().size() > 0) {
                                for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                                    City city = provinces.get(i).getCityList().get(j);
                                    cityList.add(city);//添加城市

                                    // Copies the city's area list so that adding a placeholder
                                    // below does not change the City object itself.
                                    area = new ArrayList<>(provinces.get(i).getCityList().get(j).getAreaList());

                                    // A city with no areas gets one placeholder area with empty
                                    // code and text, so the third column never has an empty list
                                    // and areas.get(p).get(c).get(0) always exists.
                                    if (area.size() == 0) {
                                        Area temp = new Area();
                                        temp.setAreaCode("");
                                        temp.setAreaDesc("");
                                        area.add(temp);
                                    }
                                    areaList.add(area);
                                }
                            } else {
                                // A province without cities gets one placeholder city holding one
                                // placeholder area, keeping index 0 valid in the second and third
                                // columns; formatArmyAddress drops these empty parts from the
                                // display.
                                City city = new City();
                                city.setCityCode("");
                                city.setCityDesc("");

                                ArrayList<Area> aList = new ArrayList<>();
                                Area area1 = new Area();
                                area1.setAreaCode("");
                                area1.setAreaDesc("");
                                aList.add(area1);
                                city.setAreaList(aList);

                                areaList.add(aList);

                                cityList.add(city);
                            }
                            /**添加城市数据*/
                            cities.add(cityList);
                            /**添加地区数据*/
                            areas.add(areaList);
                        }
                        //选项选择器
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(ReportActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String tx = provinces.get(options1).getProCode() + "_" + provinces.get(options1).getPickerViewText() +
                                        "-" + cities.get(options1).get(options2).getCityCode() + "_" + cities.get(options1).get(options2).getPickerViewText() +
                                        "-" + areas.get(options1).get(options2).get(options3).getAreaCode() + "_" + areas.get(options1).get(options2).get(options3).getPickerViewText();

                                tvGarrison.setText(formatArmyAddress(tx));
                                caseInfo.setADDRESS(tx);
                            }
                        }).setTitleText("驻扎地选择").build();
                        pvOptions.setPicker(provinces, cities, areas);//三级选择器
                        pvOptions.show();

                        // The lists are cached only after the picker has been built from a
                        // non-empty answer, so later clicks skip the network call.
                        provincesT = provinces;
                        citiesT = cities;
                        areasT = areas;
                    } else {
                        showToast("驻扎地获取异常，请重试或联系客服");
                    }
                }
            });
        }
    }

    /**
     * Loads the selectable case types from the server and shows them in a selection dialog; the
     * choice updates caseInfo and decides whether the end-date row is shown.
     */
    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View v) {
        // A plain Subscriber: a failed request is not reported to the user but falls back to a
        // hard-coded list chosen by company ID.
        AppApi.getInstance().getCaseType(new Subscriber<List<CaseType>>() {
            @Override
            public void onCompleted() {

            }

            // On failure the options come from the same per-company table used for an empty server
            // answer, so the dialog still opens offline.
            @Override
            public void onError(Throwable e) {
                String[] tempTypes;
                if (appContext.getCompID().equals("C000021")) {
                    tempTypes = new String[]{"门诊", "住院", "生育", "津贴", "其他"};
                } else if (appContext.getCompID().equals("C000012_ZH") || appContext.getCompID().equals("C000012_FH") || appContext.getCompID().equals("C000050")) {
                    tempTypes = new String[]{"门诊", "住院", "生育", "药房购药", "其他"};
                } else if (appContext.getCompID().equals("C000013")) {
                    tempTypes = new String[]{"意外医疗", "疾病医疗"};
                } else if (appContext.getCompID().equals("C000006_SH")) {
                    tempTypes = new String[]{"门诊", "住院", "生育"};
                } else if (appContext.getCompID().equals("C000040")) {
                    tempTypes = new String[]{"门诊", "住院", "生育", "津贴", "基金", "其他"};
                } else if (appContext.getCompID().equals("C000015")) {
                    tempTypes = new String[]{"门诊", "住院", "生育", "基金", "其他"};
                } else if (appContext.getCompID().equals("C000059")) {
                    tempTypes = new String[]{"门诊", "住院", "门急诊+住院"};
                } else if (appContext.getCompID().equals("C000018_BD")) {
                    // C000018_BD narrows the list further by the user's group key or manager ID;
                    // users matching none of them can pick only outpatient ("门诊").
                    if ("4".equals(appContext.getUserInfo().getGPGP_KY()) || "662604357".equals(appContext.getUserInfo().getGPGP_KY())) {
                        tempTypes = new String[]{"门诊", "住院", "生育"};
                    } else if ("697691708".equals(appContext.getUserInfo().getGPGP_KY()) || "543".equals(appContext.getUserInfo().getGPGP_KY()) || "681740842".equals(appContext.getUserInfo().getGPGP_KY())) {
                        tempTypes = new String[]{"门诊", "住院"};
                    } else if ("GH00001".equals(appContext.getUserInfo().getUSUS_MNG_ID())) {
                        tempTypes = new String[]{"门诊", "外购药"};
                    } else {
                        tempTypes = new String[]{"门诊"};
                    }
                } else if (appContext.getCompID().equals("C000016_HKWS")) {
                    tempTypes = new String[]{"门诊"};
                } else if (appContext.getCompID().equals("C000002")) {
                    tempTypes = new String[]{"基金"};
                } else {
                    tempTypes = new String[]{"门诊", "住院", "生育", "其他"};
                }
                // The selection handler here repeats the one in onNext so that both paths update
                // the form the same way.
                DialogUtil.showSelectDialog(ReportActivity.this, "请选择就诊类型", tempTypes, new DialogUtil.SelectDialogListener<String>() {
                    @Override
                    public void OnSelect(String item) {
                        txtREPT_TYPE.setText(item);
                        caseInfo.setCASE_TYPE(item);
                        // For C000014 the end-date row follows only the field configuration,
                        // whatever type was picked.
                        if (appContext.getCompID().equals("C000014")) {
                            if (fielddic.get("VISIT_TO_DT").getIS_SHOW().equals("Y")) {
                                layEnd.setVisibility(View.VISIBLE);
                            } else {
                                // Hiding the row also clears the end date in both the view and
                                // caseInfo; checkInput compares start and end whenever the end
                                // text is non-empty, so a stale hidden end date could otherwise
                                // fail validation or be submitted.
                                layEnd.setVisibility(View.GONE);
                                txtEND_DT.setText("");
                                caseInfo.setVISIT_TO_DT("");
                            }
                        } else if ("C000040".equals(appContext.getCompID())) {
                            if ((item.equals("住院") || item.equals("津贴")) && fielddic.get("VISIT_TO_DT").getIS_SHOW().equals("Y")) {
                                layEnd.setVisibility(View.VISIBLE);
                            } else {
                                layEnd.setVisibility(View.GONE);
                                txtEND_DT.setText("");
                                caseInfo.setVISIT_TO_DT("");
                            }
                        } else if ("C000018_BD".equals(appContext.getCompID())) {
                            // For C000018_BD picking externally bought medicine ("外购药") shows a
                            // notice; this branch leaves the end-date row as it was.
                            if ("外购药".equals(item)) {
                                DialogUtil.showNoticeDialog(ReportActivity.this, "您本次申请外购药保单责任，理赔后会相应扣减外购药账户额度，后期不允许追回！");
                            }
                        } else {
                            if (item.equals("住院") && fielddic.get("VISIT_TO_DT").getIS_SHOW().equals("Y")) {
                                layEnd.setVisibility(View.VISIBLE);
                            } else {
                                layEnd.setVisibility(View.GONE);
                                txtEND_DT.setText("");
                                caseInfo.setVISIT_TO_DT("");
                            }
                        }
                    }
                });
            }

            // Server case types are used when the list has entries; otherwise the per-company
            // fallback table applies.
            @Override
            public void onNext(List<CaseType> caseTypes) {
                String[] tempTypes;
                // Each server entry contributes its CASE_TYPE text, in the order returned, e.g.
                // two entries give a two-option dialog.
                if (caseTypes != null && caseTypes.size() > 0) {
                    tempTypes = new String[caseTypes.size()];
                    for (int i = 0; i < caseTypes.size(); i++) {
                        tempTypes[i] = caseTypes.get(i).getCASE_TYPE();
                    }
                } else {
                    if (appContext.getCompID().equals("C000021")) {
                        tempTypes = new String[]{"门诊", "住院", "生育", "津贴", "其他"};
                    } else if (appContext.getCompID().equals("C000012_ZH") || appContext.getCompID().equals("C000012_FH") || appContext.getCompID().equals("C000050")) {
                        tempTypes = new String[]{"门诊", "住院", "生育", "药房购药", "其他"};
                    } else if (appContext.getCompID().equals("C000013")) {
                        tempTypes = new String[]{"意外医疗", "疾病医疗"};
                    } else if (appContext.getCompID().equals("C000006_SH")) {
                        tempTypes = new String[]{"门诊", "住院", "生育"};
                    } else if (appContext.getCompID().equals("C000040")) {
                        tempTypes = new String[]{"门诊", "住院", "生育", "津贴", "基金", "其他"};
                    } else if (appContext.getCompID().equals("C000015")) {
                        tempTypes = new String[]{"门诊", "住院", "生育", "基金", "其他"};
                    } else if (appContext.getCompID().equals("C000059")) {
                        tempTypes = new String[]{"门诊", "住院", "门急诊+住院"};
                    } else if (appContext.getCompID().equals("C000018_BD")) {
                        if ("4".equals(appContext.getUserInfo().getGPGP_KY()) || "662604357".equals(appContext.getUserInfo().getGPGP_KY())) {
                            tempTypes = new String[]{"门诊", "住院", "生育"};
                        } else if ("697691708".equals(appContext.getUserInfo().getGPGP_KY()) || "543".equals(appContext.getUserInfo().getGPGP_KY()) || "681740842".equals(appContext.getUserInfo().getGPGP_KY())) {
                            tempTypes = new String[]{"门诊", "住院"};
                        } else if ("GH00001".equals(appContext.getUserInfo().getUSUS_MNG_ID())) {
                            tempTypes = new String[]{"门诊", "外购药"};
                        } else {
                            tempTypes = new String[]{"门诊"};
                        }
                    } else if (appContext.getCompID().equals("C000016_HKWS")) {
                        tempTypes = new String[]{"门诊"};
                    } else if (appContext.getCompID().equals("C000002")) {
                        tempTypes = new String[]{"基金"};
                    } else {
                        tempTypes = new String[]{"门诊", "住院", "生育", "其他"};
                    }
                }
                // Same end-date rules as in onError: C000014 by configuration only, C000040 for
                // inpatient or allowance ("津贴"), other companies except C000018_BD for inpatient
                // only.
                DialogUtil.showSelectDialog(ReportActivity.this, "请选择就诊类型", tempTypes, new DialogUtil.SelectDialogListener<String>() {
                    @Override
                    public void OnSelect(String item) {
                        txtREPT_TYPE.setText(item);
                        caseInfo.setCASE_TYPE(item);
                        if (appContext.getCompID().equals("C000014")) {
                            if (fielddic.get("VISIT_TO_DT").getIS_SHOW().equals("Y")) {
                                layEnd.setVisibility(View.VISIBLE);
                            } else {
                                layEnd.setVisibility(View.GONE);
                                txtEND_DT.setText("");
                                caseInfo.setVISIT_TO_DT("");
                            }
                        } else if ("C000040".equals(appContext.getCompID())) {
                            if ((item.equals("住院") || item.equals("津贴")) && fielddic.get("VISIT_TO_DT").getIS_SHOW().equals("Y")) {
                                layEnd.setVisibility(View.VISIBLE);
                            } else {
                                layEnd.setVisibility(View.GONE);
                                txtEND_DT.setText("");
                                caseInfo.setVISIT_TO_DT("");
                            }
                        } else if ("C000018_BD".equals(appContext.getCompID())) {
                            if ("外购药".equals(item)) {
                                DialogUtil.showNoticeDialog(ReportActivity.this, "您本次申请外购药保单责任，理赔后会相应扣减外购药账户额度，后期不允许追回！");
                            }
                        } else {
                            if (item.equals("住院") && fielddic.get("VISIT_TO_DT").getIS_SHOW().equals("Y")) {
                                layEnd.setVisibility(View.VISIBLE);
                            } else {
                                layEnd.setVisibility(View.GONE);
                                txtEND_DT.setText("");
                                caseInfo.setVISIT_TO_DT("");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Applies the end-date visibility rules to the case loaded at startup, restoring a stored end
     * date when the row stays visible and clearing it when hidden; it needs fielddic to contain
     * "VISIT_TO_DT".
     */
    private void checkCaseType() {
        if ("C000014".equals(appContext.getCompID())) {
            if ("Y".equals(fielddic.get("VISIT_TO_DT").getIS_SHOW())) {
                layEnd.setVisibility(View.VISIBLE);
                // Only a non-empty stored end date is written back, so an empty value does not
                // overwrite the view.
                if (!TextUtils.isEmpty(caseInfo.getVISIT_TO_DT())) {
                    txtEND_DT.setText(caseInfo.getVISIT_TO_DT());
                }
            } else {
                layEnd.setVisibility(View.GONE);
                txtEND_DT.setText("");
                caseInfo.setVISIT_TO_DT("");
            }
        } else if ("C000040".equals(appContext.getCompID())) {
            if (("住院".equals(caseInfo.getCASE_TYPE()) || "津贴".equals(caseInfo.getCASE_TYPE())) && "Y".equals(fielddic.get("VISIT_TO_DT").getIS_SHOW())) {
                layEnd.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(caseInfo.getVISIT_TO_DT())) {
                    txtEND_DT.setText(caseInfo.getVISIT_TO_DT());
                }
            } else {
                layEnd.setVisibility(View.GONE);
                txtEND_DT.setText("");
                caseInfo.setVISIT_TO_DT("");
            }
        } else {
            if ("住院".equals(caseInfo.getCASE_TYPE()) && "Y".equals(fielddic.get("VISIT_TO_DT").getIS_SHOW())) {
                layEnd.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(caseInfo.getVISIT_TO_DT())) {
                    txtEND_DT.setText(caseInfo.getVISIT_TO_DT());
                }
            } else {
                layEnd.setVisibility(View.GONE);
                txtEND_DT.setText("");
                caseInfo.setVISIT_TO_DT("");
            }
        }
    }

    /**
     * Lets the user pick the insured member from appContext's member list and copies that member's
     * key, name, certificate ID and relation into caseInfo.
     */
    @OnClick(R.id.btnSearch)
    public void queryMember(View view) {
        UserAdapter adapter = new UserAdapter(appContext, appContext.getMemebers());
        DialogUtil.showSelectDialog(this, "请选择被保人", adapter, new DialogUtil.SelectDialogListener<TMemberInfo>() {
            @Override
            public void OnSelect(TMemberInfo item) {
                // The view shows the name through getShieldedName while caseInfo keeps the
                // member's full stored name.
                txtMEME_NAME.setText(getShieldedName(type, item.getMEME_NAME()));
                caseInfo.setMEME_KY(item.getMEME_KY());
                caseInfo.setMEME_NAME(item.getMEME_NAME());
                caseInfo.setMEME_CERT_ID(item.getMEME_CERT_ID_NUM());
                if ("C000013".equals(appContext.getCompID()) && !TextUtils.isEmpty(item.getMEME_CERT_ID_NUM())) {
                    txtMEME_CERT_NO.setText(item.getMEME_CERT_ID_NUM());
                }
                // Only C000059 uses the member's age; a missing or non-numeric AGE shows a notice
                // and leaves age at its previous value.
                String memberAge = item.getAGE();
                if ("C000059".equals(appContext.getCompID())) {
                    if (TextUtils.isEmpty(memberAge)) {
                        DialogUtil.showNoticeDialog(ReportActivity.this, "被保人证件号信息有误，请联系管理员。");
                    } else {
                        try {
                            age = Integer.parseInt(memberAge);
                        } catch (NumberFormatException e) {
                            DialogUtil.showNoticeDialog(ReportActivity.this, "被保人证件号信息有误，请联系管理员。");
                        }
                    }
                }

                // The relation description is stored on the case as well; getRelation separately
                // looks it up again by name when moving to the next screen.
                caseInfo.setMEME_RELATION_DESC(item.getMEME_RELATION_DESC());
            }
        });
    }

    /**
     * The case being edited, shared by all handlers; initCaseInfo ensures it is non-null once init
     * has run.
     */
    private TReportCaseInfo caseInfo = null;
    /**
     * Mode from the Intent's "Type" extra; "read" makes the form display-only, while checkedOut
     * saves only for "create" or "update".
     */
    private String type = null;
    /**
     * Field configuration from the Intent; null when the caller passed none, and forwarded
     * unchanged to ReportAccountActivity.
     */
    private List<TFieldConfig> configs = null;

    /**
     * Picks the visit start date; the picked value is written to the view and to caseInfo together
     * so both stay in step.
     */
    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View v) {
        DialogUtil.showDatePickerDialog(this, new DialogUtil.DatePickerDialogListener() {
            @Override
            public void OnSetDate(int year, int month, int day) {
                // The date is assembled as year-month-day and normalised by
                // TimeUtil.transformNoneZeroDate before use, so checkInput parses it with the
                // yyyy-MM-dd pattern.
                String date = TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day);
                txtSTART_DT.setText(date);
                caseInfo.setVISIT_FRM_DT(date);
            }
        });
    }

    /**
     * Lets the user choose one of the selected member's policies; a member must be chosen first
     * because the request is made with that member's key.
     */
    @OnClick(R.id.PLPL_ID)
    public void getPLPL_ID(View v) {
        // Without a member key the request cannot be made, so the user is asked to pick the member
        // first and nothing is sent.
        if (caseInfo == null || TextUtils.isEmpty(caseInfo.getMEME_KY())) {
            showToast("请先选择就诊人");
            return;
        }
        // Requests the policies belonging to caseInfo's MEME_KY and lists them in a selection
        // dialog built on PolicyAdapter.
        AppApi.getInstance().getPolicyInfo(new LoadingSubscriber<List<TPolicyInfo>>(this) {
            @Override
            public void onNext(List<TPolicyInfo> tPolicyInfos) {
                PolicyAdapter adapter = new PolicyAdapter(ReportActivity.this, tPolicyInfos);
                DialogUtil.showSelectDialog(ReportActivity.this, "请选择保单", adapter, new DialogUtil.SelectDialogListener<TPolicyInfo>() {
                    @Override
                    public void OnSelect(TPolicyInfo tPolicyInfo) {
                        txtPLPL_ID.setText(tPolicyInfo.getPLPL_ID());
                        // The chosen policy's PLPL_ID is stored in GROUP_NAME, which is the value
                        // initCaseInfo later reads back into txtPLPL_ID.
                        caseInfo.setGROUP_NAME(tPolicyInfo.getPLPL_ID());
                    }
                });
            }
        }, caseInfo.getMEME_KY());
    }

    /**
     * Picks the visit end date, formatted and stored the same way as the start date.
     */
    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View v) {
        DialogUtil.showDatePickerDialog(this, new DialogUtil.DatePickerDialogListener() {
            @Override
            public void OnSetDate(int year, int month, int day) {
                // Normalised by the same TimeUtil call so checkInput can compare start and end
                // with one date pattern.
                String date = TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day);
                txtEND_DT.setText(date);
                caseInfo.setVISIT_TO_DT(date);
            }
        });
    }

    /**
     * Asks the server whether the case type, amount and member name are acceptable before saving;
     * a non-zero result code stops the flow and shows the server's description.
     */
    private void checkedOut() {
        AppApi.getInstance().reportConfigCheck(new LoadingSubscriber<ResultResponse>(this) {
            @Override
            public void onNext(ResultResponse httpResult) {
                // Result code 0 means accepted; any other code displays the returned description
                // in a notice and nothing is saved.
                if (httpResult.getResult().getResultCode() != 0) {
                    DialogUtil.showNoticeDialog(ReportActivity.this, httpResult.getResult().getResultDesc());
                } else {
                    // Only after acceptance are the typed values copied into caseInfo, so a
                    // rejected check leaves the case as it was.
                    TUserInfo user = appContext.getUserInfo();
                    caseInfo.setAPPL_AMT(txtAPPL_AMT.getText().toString());
                    caseInfo.setDEDE_NAME(txtDEDE_NAME.getText().toString());
                    caseInfo.setPLATFORM(appContext.getModel() + " " + appContext.getAndroidVersion());
                    // A newly submitted or updated case is given queue code Q1001 with the
                    // "unfinished" description ("未完成").
                    caseInfo.setQUEUE_CODE("Q1001");
                    caseInfo.setQUEUE_DESC("未完成");
                    caseInfo.setIMG_COUNT(txtIMG_COUNT.getText().toString());
                    caseInfo.setCLIV_COUNT(txtCLIV_COUNT.getText().toString());
                    caseInfo.setHPHP_NAME(txtHPHP_NAME.getText().toString());
                    caseInfo.setMEME_NAME(txtMEME_NAME.getText().toString());

                    //电话信息
                    if ("C000015".equals(appContext.getCompID()) || "C000002".equals(appContext.getCompID()) || "C000040".equals(appContext.getCompID())) {
                        caseInfo.setAPPLY_PHONE(txtPhone_Num.getText().toString());
                    }

                    // Creation additionally stamps company, manager, creation time and creating
                    // user; update saves the case as edited, and any other mode saves nothing.
                    if (type.equals("create")) {
                        caseInfo.setCOMP_ID(user.getCOMP_ID());
                        caseInfo.setCOMP_NAME(user.getCOMP_NAME());
                        caseInfo.setMNG_ID(user.getUSUS_MNG_ID());
                        caseInfo.setMNG_NAME(user.getUSUS_MNG_NAME());
                        caseInfo.setREPT_CREATE_DT(TimeUtil.getDateTimeNow());
                        caseInfo.setREPT_CREATE_USER(user.getUSUS_ID());
                        save();
                    } else if (type.equals("update")) {
                        save();
                    }
                }
            }
        }, caseInfo.getCASE_TYPE(), txtAPPL_AMT.getText().toString(), txtMEME_NAME.getText().toString());
    }

    /**
     * Set in onCreate for one company and group key; turns on the garrison row, its display and
     * its required check.
     */
    private boolean addressFlag = false;

    /**
     * In edit modes validates and submits; in read mode skips saving and opens the next screen
     * directly with the unchanged case.
     */
    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // checkInput returns false on any failure, including the C000018_BD phone dialog, which
        // submits on its own through checkedOut.
        if (!"read".equals(type)) {
            if (checkInput()) {
                checkedOut();
            }
        } else {
            // The destination and extras match those used in save, so read mode and edit mode
            // reach the same next screen.
            Intent intent;
            if (appContext.getCompID().equals("C000006_SH")) {
                intent = new Intent(this, UploadActivity.class);
                intent.putExtra("TReportCaseInfo", caseInfo);
                intent.putExtra("operType", type);
                intent.putExtra("UploadType", UploadType.ReportImage);
            } else {
                intent = new Intent(this, ReportAccountActivity.class);
                intent.putExtra("TReportCaseInfo", caseInfo);
                intent.putExtra("TFieldConfig", (Serializable) configs);
                intent.putExtra("Type", type);
                intent.putExtra("Relation", getRelation(caseInfo.getMEME_NAME()));
                intent.putExtra("Age", age);
            }
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Sends caseInfo to the server and, on success, opens the next screen with the saved case;
     * request code 0 brings the result back to onActivityResult.
     */
    public void save() {
        AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(ReportActivity.this) {
            @Override
            public void onNext(TReportCaseInfo saveCase) {
                // The server's returned case replaces the local one, so the next screen receives
                // the saved record rather than the form values.
                caseInfo = saveCase;
                Intent intent;
                if (appContext.getCompID().equals("C000006_SH")) {
                    intent = new Intent(ReportActivity.this, UploadActivity.class);
                    intent.putExtra("TReportCaseInfo", caseInfo);
                    intent.putExtra("operType", type);
                    intent.putExtra("UploadType", UploadType.ReportImage);
                } else {
                    intent = new Intent(ReportActivity.this, ReportAccountActivity.class);
                    intent.putExtra("TReportCaseInfo", caseInfo);
                    intent.putExtra("TFieldConfig", (Serializable) configs);
                    intent.putExtra("Type", type);
                    intent.putExtra("Relation", getRelation(caseInfo.getMEME_NAME()));
                    intent.putExtra("Age", age);
                }
                startActivityForResult(intent, 0);
            }
        }, caseInfo);
    }


    /**
     * Finds the relation description of the member whose name matches; returns "" when the member
     * list is null or no name matches.
     */
    private String getRelation(String MEME_NAME) {
        String relation = "";
        if (appContext.getMemebers() != null) {
            for (TMemberInfo memberInfo : appContext.getMemebers()) {
                // The loop does not stop at a match, so with duplicate names the last matching
                // member's relation is returned.
                if (MEME_NAME.equals(memberInfo.getMEME_NAME())) {
                    relation = memberInfo.getMEME_RELATION_DESC();
                }
            }
        }
        return relation;
    }

    /**
     * When the next screen finishes with RESULT_OK, this screen reports RESULT_OK and closes too,
     * so a completed report unwinds the whole chain back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
