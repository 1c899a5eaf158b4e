/*
 * Builds a claim form at runtime from field configurations the server returns for one report key,
 * then saves the answers and moves on to the image upload screen. Each configuration's tag code
 * picks what it becomes: a title, an orange tip, a free-text field, or a picker field whose value
 * comes from a code list, a search screen, a date picker or a long-term-or-date choice. Two maps
 * are shared: one links each column name to its widget, and one holds the values that will be
 * sent. When Next is tapped, every widget's text is copied into the value map, checkInput
 * validates it, and only after a successful save is the upload screen started. In read mode, Next
 * skips collecting, checking and saving and opens the upload screen directly.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.AntiMoneyLaunderingConfig;
import com.galdador.ehealth.response.AntiMoneyLaunderingResult;
import com.galdador.ehealth.response.PublicCode;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.TimeUtil;
import com.galdador.view.AntiMoneyLaunderingClickListener;
import com.galdador.view.AntiMoneyLaunderingConfigEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 反洗钱资料填写页
 */
public class AntiMoneyLaunderingActivity extends BaseActivity {
    /**
     * The search-code field whose search screen is open, kept so that onActivityResult knows which
     * field gets the chosen item.
     */
    private EditText currentEditText;
    /**
     * Read from the intent and only passed on to the upload screen after a successful save.
     */
    private boolean filterTag;
    /**
     * Read from the intent and, like filterTag, only forwarded to the upload screen on the save
     * path.
     */
    private String relation;
    /**
     * The report case passed in by the caller; its key drives both the fetch and the save, and its
     * name, phone, ID and account name fill matching text fields.
     */
    private TReportCaseInfo reportCase;
    /**
     * Defaults to 0 when the intent has no "Age" extra and is forwarded unchanged to the upload
     * screen.
     */
    private int age;
    /**
     * Column name to value, sent as the body of the save call; it is created only when operType is
     * not "read".
     */
    private HashMap<String, String> result;
    /**
     * The empty default is replaced by the intent extra, which may be null; every test is written
     * as "read".equals(operType), so a null simply means edit mode.
     */
    private String operType = "";

    /**
     * Reads the intent extras, then asks the server for the saved field values of this report and
     * builds all widgets inside the response callback, so the form stays empty until that call
     * succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_anti_money_laundering, "详细信息");
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.parentLayout);

        relation = getIntent().getStringExtra("relation");
        filterTag = getIntent().getBooleanExtra("FilterTag", false);
        operType = getIntent().getStringExtra("operType");
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");

        age = getIntent().getIntExtra("Age", 0);
        // The value map exists only for editing; it starts with the report key so the save request
        // always names the report it belongs to.
        if (!"read".equals(operType)) {
            result = new HashMap<>();
            result.put("REPT_KY", reportCase.getREPT_KY());
        }

        //获取报案已填的反洗钱资料
        AppApi.getInstance().getSavedAntiMoneyLaunderingConfig(new LoadingSubscriber<List<AntiMoneyLaunderingResult>>(this) {
            // Runs once with the saved fields, in server order, and turns each one into a view
            // appended to parentLayout; the order of the list is the order on screen.
            @Override
            public void onNext(List<AntiMoneyLaunderingResult> antiMoneyLaunderingResults) {
                // Every config is kept here, whatever its tag, so checkInput can later walk the
                // same list and apply the required-field rules.
                final List<AntiMoneyLaunderingConfig> configs = new ArrayList<>();
                // Only input widgets are registered, keyed by column name; if two configs share a
                // column name, the later widget replaces the earlier one and only its text is
                // saved.
                final Map<String, View> map = new HashMap<>();
                for (AntiMoneyLaunderingResult antiMoneyLaunderingResult : antiMoneyLaunderingResults) {
                    AntiMoneyLaunderingConfig config = antiMoneyLaunderingResult.getConfig();
                    configs.add(config);
                    String value = antiMoneyLaunderingResult.getValue();
                    // A tag code that matches no case adds nothing to the screen, but its config
                    // is still in configs, so if it is required it fails validation unless result
                    // already holds that column.
                    switch (config.getTAG_CODE()) {
                        // A title is plain 16sp text and is not put in map, so it never reaches
                        // the saved values.
                        case "TITLE":
                            TextView textView = new TextView(AntiMoneyLaunderingActivity.this);
                            textView.setText(config.getFIELD_DISP_NAME());
                            textView.setTextSize(16);
                            parentLayout.addView(textView);
                            break;
                        // A tip is smaller, centred and orange with 8px of bottom padding; like a
                        // title, it carries no value.
                        case "TIPS":
                            TextView tips = new TextView(AntiMoneyLaunderingActivity.this);
                            tips.setText(config.getFIELD_DISP_NAME());
                            tips.setTextSize(14);
                            tips.setGravity(Gravity.CENTER_HORIZONTAL);
                            tips.setPadding(0, 0, 0, 8);
                            tips.setTextColor(getResources().getColor(R.color.orange));
                            parentLayout.addView(tips);
                            break;
                        case "TEXT": {
                            // For these four columns the saved value is ignored and the field
                            // shows what the report case holds, so an old server value for the
                            // member's name, phone, ID or account name is replaced on screen.
                            if ("MEME_NAME".equals(config.getSQL_COLUMN_NAME())) {
                                value = reportCase.getMEME_NAME();
                            } else if ("VISIT_PHONE".equals(config.getSQL_COLUMN_NAME())) {
                                value = reportCase.getPHONE_NUM();
                            } else if ("MEME_CERT_ID".equals(config.getSQL_COLUMN_NAME())) {
                                value = reportCase.getMEME_CERT_ID();
                            } else if ("ACCOUNT_NAME".equals(config.getSQL_COLUMN_NAME())) {
                                value = reportCase.getACCOUNT_NAME();
                            }

                            // A field whose IS_ENABLED is "N" shows no hint; any other value,
                            // including null, gets a "请输入…" prompt.
                            String hint = "";
                            if (!"N".equals(config.getIS_ENABLED())) {
                                hint = "请输入" + config.getFIELD_DISP_NAME();
                            }
                            // A text field is editable only outside read mode and only when
                            // IS_ENABLED is exactly "Y"; the fifth argument is false here and true
                            // for every picker-style field below.
                            AntiMoneyLaunderingConfigEditText edt = new AntiMoneyLaunderingConfigEditText(
                                    AntiMoneyLaunderingActivity.this,
                                    null,
                                    0,
                                    !"read".equals(operType) && "Y".equals(config.getIS_ENABLED()),
                                    false,
                                    "Y".equals(config.getIS_REQUIRED()),
                                    config.getFIELD_DISP_NAME(),
                                    hint,
                                    value,
                                    null
                            );
                            edt.setOrientation(LinearLayout.HORIZONTAL);
                            //往主layout里添加自定义EditText
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    dipToPixels(50)
                            );
                            // Each input row fills the width and is 50dp tall, converted to pixels
                            // by dipToPixels.
                            parentLayout.addView(edt, params);
                            map.put(config.getSQL_COLUMN_NAME(), edt);
                            break;
                        }
                        // A code field loads its options from the server on every tap, using the
                        // config's SYSV_TYPE, so the list is never cached between taps.
                        case "CODE": {
                            AntiMoneyLaunderingConfigEditText edt = new AntiMoneyLaunderingConfigEditText(
                                    AntiMoneyLaunderingActivity.this,
                                    null,
                                    0,
                                    !"read".equals(operType),
                                    true,
                                    "Y".equals(config.getIS_REQUIRED()),
                                    config.getFIELD_DISP_NAME(),
                                    "请选择" + config.getFIELD_DISP_NAME(),
                                    value,
                                    new AntiMoneyLaunderingClickListener() {
                                        @Override
                                        public void editTextClick(final EditText editText) {
                                            AppApi.getInstance().getPublicCode(new LoadingSubscriber<List<PublicCode>>(AntiMoneyLaunderingActivity.this) {
                                                @Override
                                                public void onNext(List<PublicCode> publicCodes) {
                                                    // A null or empty list opens no dialog and only
                                                    // shows a toast naming the SYSV_TYPE.
                                                    if (publicCodes != null && publicCodes.size() > 0) {
                                                        // The dialog lists the SYSV_DESC texts, so the value
                                                        // stored for the field is the description the user
                                                        // picked, not a code.
                                                        String[] codes = new String[publicCodes.size()];
                                                        for (int i = 0; i < publicCodes.size(); i++) {
                                                            codes[i] = publicCodes.get(i).getSYSV_DESC();
                                                        }
                                                        DialogUtil.showSelectDialog(AntiMoneyLaunderingActivity.this, "请选择", codes, new DialogUtil.SelectDialogListener<String>() {
                                                            @Override
                                                            public void OnSelect(String item) {
                                                                editText.setText(item);
                                                                // The pick is written to result at once so
                                                                // updateAntiMoneyInfo can rely on it; the Next
                                                                // button later overwrites it with the field text,
                                                                // which holds the same string.
                                                                result.put(config.getSQL_COLUMN_NAME(), item);
                                                                // Only for this one company ID, and only when "本人"
                                                                // is picked, are the applicant or beneficiary fields
                                                                // copied from the visitor's data;
                                                                // updateAntiMoneyInfo acts only when the column is
                                                                // APPLY_RELATION or BENEFIT_RELATION.
                                                                if ("C000015".equals(appContext.getCompID()) && "本人".equals(item)) {
                                                                    updateAntiMoneyInfo(map, config.getSQL_COLUMN_NAME(), result);
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        showToast(config.getSYSV_TYPE() + "数据获取异常");
                                                    }
                                                }
                                            }, config.getSYSV_TYPE());
                                        }
                                    }
                            );
                            edt.setOrientation(LinearLayout.HORIZONTAL);
                            //往主layout里添加自定义EditText
                            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    dipToPixels(50)
                            );
                            parentLayout.addView(edt, viewParams);
                            map.put(config.getSQL_COLUMN_NAME(), edt);
                            break;
                        }
                        // A search-code field opens a separate selection screen instead of a
                        // dialog, passing the config's SYSV_TYPE.
                        case "SEARCHCODE": {
                            AntiMoneyLaunderingConfigEditText edt = new AntiMoneyLaunderingConfigEditText(
                                    AntiMoneyLaunderingActivity.this,
                                    null,
                                    0,
                                    !"read".equals(operType),
                                    true,
                                    "Y".equals(config.getIS_REQUIRED()),
                                    config.getFIELD_DISP_NAME(),
                                    "请选择" + config.getFIELD_DISP_NAME(),
                                    value,
                                    new AntiMoneyLaunderingClickListener() {
                                        @Override
                                        public void editTextClick(EditText editText) {
                                            // The field is stored before the screen starts because
                                            // the chosen item comes back later through
                                            // onActivityResult.
                                            currentEditText = editText;
                                            Intent intent = new Intent(AntiMoneyLaunderingActivity.this, ItemsSelectDialogActivity.class);
                                            intent.putExtra("SYSV_TYPE", config.getSYSV_TYPE());
                                            // Request code 1; the pick is recognised by result
                                            // code 9, not by this request code, and it sets only
                                            // the field text, which reaches result when Next is
                                            // tapped.
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                            );
                            edt.setOrientation(LinearLayout.HORIZONTAL);
                            //往主layout里添加自定义EditText
                            LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    dipToPixels(50)
                            );
                            parentLayout.addView(edt, codeParams);
                            map.put(config.getSQL_COLUMN_NAME(), edt);
                            break;
                        }
                        // A date field fills both the widget and result from the picker callback.
                        case "DATE": {
                            AntiMoneyLaunderingConfigEditText edt = new AntiMoneyLaunderingConfigEditText(
                                    AntiMoneyLaunderingActivity.this,
                                    null,
                                    0,
                                    !"read".equals(operType),
                                    true,
                                    "Y".equals(config.getIS_REQUIRED()),
                                    config.getFIELD_DISP_NAME(),
                                    "请选择" + config.getFIELD_DISP_NAME(),
                                    value,
                                    new AntiMoneyLaunderingClickListener() {
                                        @Override
                                        public void editTextClick(final EditText editText) {
                                            DialogUtil.showDatePickerDialog(AntiMoneyLaunderingActivity.this, new DialogUtil.DatePickerDialogListener() {
                                                @Override
                                                public void OnSetDate(int year, int monthOfYear, int dayOfMonth) {
                                                    // The date is built from the picker's raw year,
                                                    // month and day joined with "-" and then passed
                                                    // through TimeUtil before it is shown and stored.
                                                    String newDate = TimeUtil.transformNoneZeroDate(year + "-" + monthOfYear + "-" + dayOfMonth);
                                                    editText.setText(newDate);
                                                    result.put(config.getSQL_COLUMN_NAME(), newDate);
                                                }
                                            });
                                        }
                                    }
                            );
                            edt.setOrientation(LinearLayout.HORIZONTAL);
                            //往主layout里添加自定义EditText
                            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    dipToPixels(50)
                            );
                            parentLayout.addView(edt, dateParams);
                            map.put(config.getSQL_COLUMN_NAME(), edt);
                            break;
                        }
                        // A certificate end-date field first offers a choice between the long-term
                        // option and a specific date.
                        case "CERTENDDT": {
                            AntiMoneyLaunderingConfigEditText edt = new AntiMoneyLaunderingConfigEditText(
                                    AntiMoneyLaunderingActivity.this,
                                    null,
                                    0,
                                    !"read".equals(operType),
                                    true,
                                    "Y".equals(config.getIS_REQUIRED()),
                                    config.getFIELD_DISP_NAME(),
                                    "请选择" + config.getFIELD_DISP_NAME(),
                                    value,
                                    new AntiMoneyLaunderingClickListener() {
                                        @Override
                                        public void editTextClick(final EditText editText) {
                                            final String[] items = new String[]{"长期有效", "选择具体日期"};
                                            DialogUtil.showSelectDialog(AntiMoneyLaunderingActivity.this, "请选择", items, new DialogUtil.SelectDialogListener<String>() {
                                                @Override
                                                public void OnSelect(String item) {
                                                    // Picking the long-term option stores that fixed
                                                    // text as the value, so checkInput sees text rather
                                                    // than a date for this column.
                                                    if ("长期有效".equals(item)) {
                                                        editText.setText(item);
                                                        result.put(config.getSQL_COLUMN_NAME(), item);
                                                    } else {
                                                        // Otherwise the same date picker as the plain date
                                                        // field opens, and its result is formatted and
                                                        // stored the same way.
                                                        DialogUtil.showDatePickerDialog(AntiMoneyLaunderingActivity.this, new DialogUtil.DatePickerDialogListener() {
                                                            @Override
                                                            public void OnSetDate(int year, int monthOfYear, int dayOfMonth) {
                                                                String newDate = TimeUtil.transformNoneZeroDate(year + "-" + monthOfYear + "-" + dayOfMonth);
                                                                editText.setText(newDate);
                                                                result.put(config.getSQL_COLUMN_NAME(), newDate);
                                                            }
                                                        });
                                                    }
                                                }
                                            });

                                        }
                                    }
                            );
                            edt.setOrientation(LinearLayout.HORIZONTAL);
                            //往主layout里添加自定义EditText
                            LinearLayout.LayoutParams validityParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    dipToPixels(50)
                            );
                            parentLayout.addView(edt, validityParams);
                            map.put(config.getSQL_COLUMN_NAME(), edt);
                            break;
                        }
                    }

                }

                //添加下一步按钮
                Button btn = new Button(AntiMoneyLaunderingActivity.this);
                // The Next button is added last, below every generated field, so it appears only
                // after the configs have loaded.
                btn.setText("下一步");
                btn.setBackground(getResources().getDrawable(R.drawable.btn_green));
                btn.setTextColor(getResources().getColor(R.color.white));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In read mode nothing is validated or saved; the upload screen opens with
                        // the case, mode, image type and age, without relation or FilterTag.
                        if ("read".equals(operType)) {
                            Intent intent = new Intent(AntiMoneyLaunderingActivity.this, UploadActivity.class);
                            intent.putExtra("TReportCaseInfo", reportCase);
                            intent.putExtra("operType", operType);
                            intent.putExtra("UploadType", UploadType.ReportImage);
                            intent.putExtra("Age", age);
                            startActivityForResult(intent, 0);
                        } else {
                            // Every registered widget's current text is copied into result, so the
                            // visible text is what gets saved, even for fields filled from the
                            // search screen or changed after a pick.
                            Iterator<Map.Entry<String, View>> its = map.entrySet().iterator();
                            while (its.hasNext()) {
                                Map.Entry<String, View> mapEntry = its.next();
                                if (mapEntry.getValue() != null) {
                                    result.put(mapEntry.getKey(), ((AntiMoneyLaunderingConfigEditText) mapEntry.getValue()).getText());
                                }
                            }
                            // If any rule fails, checkInput has already shown a toast and nothing
                            // is sent.
                            if (checkInput(configs, result, map)) {
                                //保存信息
                                AppApi.getInstance().saveScheduleReport(new LoadingSubscriber<YDReportCaseInfo>(AntiMoneyLaunderingActivity.this) {
                                    @Override
                                    public void onNext(YDReportCaseInfo ydReportCaseInfo) {
                                        // A null reply counts as a failed save: the user gets a
                                        // retry toast and stays on this form.
                                        if (ydReportCaseInfo != null) {
                                            Intent intent = new Intent(AntiMoneyLaunderingActivity.this, UploadActivity.class);
                                            intent.putExtra("TReportCaseInfo", reportCase);
                                            intent.putExtra("operType", operType);
                                            intent.putExtra("UploadType", UploadType.ReportImage);
                                            intent.putExtra("relation", relation);
                                            intent.putExtra("FilterTag", filterTag);
                                            intent.putExtra("Age", age);
                                            // Request code 0; when the upload screen returns
                                            // RESULT_OK, onActivityResult passes it up and closes
                                            // this screen.
                                            startActivityForResult(intent, 0);
                                        } else {
                                            showToast("信息保存异常，请重试");
                                        }
                                    }
                                }, result);
                            }

                        }
                    }
                });
                // Added after the loop so it sits below the last field.
                parentLayout.addView(btn);

            }
        }, reportCase.getREPT_KY());


    }

    //更新反洗钱信息
    private void updateAntiMoneyInfo(Map<String, View> map, String SQL_COLUMN_NAME, HashMap<String, String> result) {
        // Looks up the visitor's five source fields by column name; the casts assume map holds the
        // custom field type, which holds for every widget onCreate registers.
        AntiMoneyLaunderingConfigEditText edtVISIT_PHONE = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_PHONE");
        AntiMoneyLaunderingConfigEditText edtVISIT_CERT_LAST = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_CERT_LAST");
        AntiMoneyLaunderingConfigEditText edtVISIT_CERT_END_DT = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_CERT_END_DT");
        AntiMoneyLaunderingConfigEditText edtVISIT_NATION = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_NATION");
        AntiMoneyLaunderingConfigEditText edtVISIT_CAREER = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_CAREER");

        // The visitor values are read from the widgets, not from result, so the copied values are
        // what is on screen at the moment of the pick.
        String VISIT_PHONE = edtVISIT_PHONE.getText();
        String VISIT_CERT_LAST = edtVISIT_CERT_LAST.getText();
        String VISIT_CERT_END_DT = edtVISIT_CERT_END_DT.getText();
        String VISIT_NATION = edtVISIT_NATION.getText();
        String VISIT_CAREER = edtVISIT_CAREER.getText();

        // When the applicant's relation is set to "本人", the applicant's name and ID come from the
        // report case, and the certificate dates and phone come from the visitor fields.
        if ("APPLY_RELATION".equals(SQL_COLUMN_NAME)) {
            AntiMoneyLaunderingConfigEditText edtAPPLY_NAME_SC = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_NAME_SC");
            AntiMoneyLaunderingConfigEditText edtAPPLY_CERT_ID_SC = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_CERT_ID_SC");
            AntiMoneyLaunderingConfigEditText edtAPPLY_CERT_END_DT = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_CERT_END_DT");
            AntiMoneyLaunderingConfigEditText edtAPPLY_CERT_LAST = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_CERT_LAST");
            AntiMoneyLaunderingConfigEditText edtAPPLY_PHONE_SC = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_PHONE_SC");


            // The widgets and result are both updated, so the copied values show on screen and
            // will also match the texts collected when Next is tapped.
            edtAPPLY_NAME_SC.setText(reportCase.getMEME_NAME());
            edtAPPLY_CERT_ID_SC.setText(reportCase.getMEME_CERT_ID());
            edtAPPLY_CERT_END_DT.setText(VISIT_CERT_END_DT);
            edtAPPLY_CERT_LAST.setText(VISIT_CERT_LAST);
            edtAPPLY_PHONE_SC.setText(VISIT_PHONE);

            // Writing to result here keeps it in step with the widgets even before the Next button
            // copies every text again.
            result.put("APPLY_NAME_SC", reportCase.getMEME_NAME());
            result.put("APPLY_CERT_ID_SC", reportCase.getMEME_CERT_ID());
            result.put("APPLY_CERT_END_DT", VISIT_CERT_END_DT);
            result.put("APPLY_CERT_LAST", VISIT_CERT_LAST);
            result.put("APPLY_PHONE_SC", VISIT_PHONE);

        } else if ("BENEFIT_RELATION".equals(SQL_COLUMN_NAME)) {
            // For the beneficiary, the ID comes from the report case, and the certificate dates,
            // career and nation come from the visitor fields; no name field is filled in this
            // branch.
            AntiMoneyLaunderingConfigEditText edtBENEFIT_CERT_ID = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CERT_ID");
            AntiMoneyLaunderingConfigEditText edtBENEFIT_CERT_END_DT = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CERT_END_DT");
            AntiMoneyLaunderingConfigEditText edtBENEFIT_CERT_LAST = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CERT_LAST");
            AntiMoneyLaunderingConfigEditText edtBENEFIT_CAREER = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CAREER");
            AntiMoneyLaunderingConfigEditText edtBENEFIT_NATION = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_NATION");

            edtBENEFIT_CERT_ID.setText(reportCase.getMEME_CERT_ID());
            edtBENEFIT_CERT_END_DT.setText(VISIT_CERT_END_DT);
            edtBENEFIT_CERT_LAST.setText(VISIT_CERT_LAST);
            edtBENEFIT_CAREER.setText(VISIT_CAREER);
            edtBENEFIT_NATION.setText(VISIT_NATION);

            // The same five values go into result so the save carries them even though the widgets
            // were set in code.
            result.put("BENEFIT_CERT_ID", reportCase.getMEME_CERT_ID());
            result.put("BENEFIT_CERT_END_DT", VISIT_CERT_END_DT);
            result.put("BENEFIT_CERT_LAST", VISIT_CERT_LAST);
            result.put("BENEFIT_CAREER", VISIT_CAREER);
            result.put("BENEFIT_NATION", VISIT_NATION);
        }
    }

    /**
     * Handles both the upload screen's result and the search screen's pick; it decides by
     * resultCode alone and ignores requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from any child screen is passed to this screen's caller and this screen
        // closes, so a finished upload also ends the form.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == 9 && data != null) {
            // Result code 9 with data means the search screen returned a choice; its "Item" extra
            // becomes the text of the field that opened it.
            currentEditText.setText(data.getStringExtra("Item"));
        }
        // The superclass is still called after the local handling, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Walks the configs in screen order and returns false at the first broken rule after showing a
     * toast for it, so the user sees one message at a time; every check below runs only for
     * configs whose IS_REQUIRED is "Y".
     */
    private boolean checkInput(List<AntiMoneyLaunderingConfig> configs, HashMap<String, String> result, Map<String, View> map) {
        for (AntiMoneyLaunderingConfig config : configs) {
            // Optional fields are skipped completely, including the phone length and the "本人"
            // consistency checks, because those checks are placed inside this block.
            if ("Y".equals(config.getIS_REQUIRED())) {
                // A required column absent from result fails here; for columns with a widget this
                // cannot happen, because Next has just copied every widget into result.
                if (!result.containsKey(config.getSQL_COLUMN_NAME())) {
                    showToast(config.getFIELD_DISP_NAME() + "未录入");
                    return false;
                } else if (TextUtils.isEmpty(result.get(config.getSQL_COLUMN_NAME()))) {
                    showToast(config.getFIELD_DISP_NAME() + "未录入");
                    return false;
                }

                // 特定公司的定制校验
                if("C000015".equals(appContext.getCompID())){
                    // Runs only for this company ID: the three _LAST columns hold certificate end
                    // dates and are compared as strings against TimeUtil's current date.
                    if ("VISIT_CERT_LAST".equals(config.getSQL_COLUMN_NAME())
                            || "APPLY_CERT_LAST".equals(config.getSQL_COLUMN_NAME())
                            || "BENEFIT_CERT_LAST".equals(config.getSQL_COLUMN_NAME())) {
                        // 证件终止日期不能小于当前日期
                        String selectDate = result.get(config.getSQL_COLUMN_NAME());
                        String currentDate = TimeUtil.getDateNow();
                        // The comparison is lexicographic on strings, so an expiry before today is
                        // rejected and one of today passes. The fixed text 长期有效 sorts after
                        // any date that starts with a digit, so it always passes this check.
                        if(selectDate.compareTo(currentDate) < 0){
                            showToast(config.getFIELD_DISP_NAME() + "不能小于当前日期");
                            return false;
                        }
                    }
                    // The three _END_DT columns hold certificate start dates, as the toasts call
                    // them 始期; a start date after today fails first, then the birth-date check
                    // below.
                    if ("VISIT_CERT_END_DT".equals(config.getSQL_COLUMN_NAME())
                            || "APPLY_CERT_END_DT".equals(config.getSQL_COLUMN_NAME())
                            || "BENEFIT_CERT_END_DT".equals(config.getSQL_COLUMN_NAME())) {
                        // 证件开始日期不能大于当前日期；不能小于相应的人员信息的出生日期
                        String selectDate = result.get(config.getSQL_COLUMN_NAME());
                        String currentDate = TimeUtil.getDateNow();
                        // A string comparison, so it gives date order only when both strings share
                        // the same zero-padded format; for example "2030-01-01" sorts after
                        // "2025-06-01" and fails.
                        if(selectDate.compareTo(currentDate) > 0){
                            showToast(config.getFIELD_DISP_NAME() + "不能大于当前日期");
                            return false;
                        }

                        // Each start-date column is compared with the birth date taken from a
                        // different ID: the visitor's from the report case, the applicant's and
                        // beneficiary's from the values entered.
                        switch (config.getSQL_COLUMN_NAME()){
                            case "VISIT_CERT_END_DT":
                                // 就诊人的出生日期在证件号码中
                                if(!TextUtils.isEmpty(reportCase.getMEME_CERT_ID())
                                        && reportCase.getMEME_CERT_ID().length() == 18){
                                    // Characters 6 to 13 of an 18-character ID are taken as a
                                    // yyyyMMdd birth date; a start date of "2010-05-01" becomes
                                    // "20100501", which is not before "19900312", so it passes.
                                    String memeBirth = reportCase.getMEME_CERT_ID().substring(6, 14);
                                    if(selectDate.replace("-","").compareTo(memeBirth) < 0){
                                        showToast(config.getFIELD_DISP_NAME() + "不能早于就诊人出生日期");
                                        return false;
                                    }
                                }
                                break;
                            case "APPLY_CERT_END_DT":
                                // 申请人的出生日期在证件号码中
                                String applyCertID = result.get("APPLY_CERT_ID_SC");
                                // The applicant's ID is read from result, which Next filled from
                                // the widget; the birth check is skipped when its length is not
                                // 18.
                                if(applyCertID.length() == 18){
                                    String memeBirth = applyCertID.substring(6, 14);
                                    if(selectDate.replace("-","").compareTo(memeBirth) < 0){
                                        showToast(config.getFIELD_DISP_NAME() + "不能早于就申请人出生日期");
                                        return false;
                                    }
                                }
                                break;
                            case "BENEFIT_CERT_END_DT":
                                // 领款人的出生日期在证件号码中
                                String benifitCertID = result.get("BENEFIT_CERT_ID");
                                // The same check for the beneficiary, with the ID taken from the
                                // BENEFIT_CERT_ID value; a length other than 18 skips the
                                // comparison.
                                if(benifitCertID.length() == 18){
                                    String memeBirth = benifitCertID.substring(6, 14);
                                    if(selectDate.replace("-","").compareTo(memeBirth) < 0){
                                        showToast(config.getFIELD_DISP_NAME() + "不能早于领款人出生日期");
                                        return false;
                                    }
                                }
                                break;
                        }
                    }
                }


                // A required phone longer than 11 characters fails; exactly 11 passes, and shorter
                // numbers are not rejected here.
                if ("APPLY_PHONE_SC".equals(config.getSQL_COLUMN_NAME()) ||
                        "VISIT_PHONE".equals(config.getSQL_COLUMN_NAME())) {
                    String phoneNum = result.get(config.getSQL_COLUMN_NAME());
                    if (phoneNum.length() > 11) {
                        showToast(config.getFIELD_DISP_NAME() + "限11位");
                        return false;
                    }
                }
                // These visitor lookups run again for every required config, so every rule below
                // compares against the texts on screen at the time of the check.
                AntiMoneyLaunderingConfigEditText edtVISIT_PHONE = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_PHONE");
                AntiMoneyLaunderingConfigEditText edtVISIT_CERT_LAST = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_CERT_LAST");
                AntiMoneyLaunderingConfigEditText edtVISIT_CERT_END_DT = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_CERT_END_DT");
                AntiMoneyLaunderingConfigEditText edtVISIT_NATION = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_NATION");
                AntiMoneyLaunderingConfigEditText edtVISIT_CAREER = (AntiMoneyLaunderingConfigEditText) map.get("VISIT_CAREER");

                String VISIT_PHONE = edtVISIT_PHONE.getText();
                String VISIT_CERT_LAST = edtVISIT_CERT_LAST.getText();
                String VISIT_CERT_END_DT = edtVISIT_CERT_END_DT.getText();
                String VISIT_NATION = edtVISIT_NATION.getText();
                String VISIT_CAREER = edtVISIT_CAREER.getText();

                // The applicant's relation is read from its widget, but the block below runs only
                // while the loop is on the APPLY_RELATION config itself.
                AntiMoneyLaunderingConfigEditText edtAPPLY_RELATION = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_RELATION");
                String APPLY_RELATION = edtAPPLY_RELATION.getText();
                // With relation "本人", each applicant value must be non-empty and exactly equal to
                // its visitor or report-case counterpart; the first mismatch stops the check with
                // its own toast.
                if ("APPLY_RELATION".equals(config.getSQL_COLUMN_NAME()) && "本人".equals(APPLY_RELATION)) {
                    AntiMoneyLaunderingConfigEditText edtAPPLY_NAME_SC = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_NAME_SC");
                    AntiMoneyLaunderingConfigEditText edtAPPLY_CERT_ID_SC = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_CERT_ID_SC");
                    AntiMoneyLaunderingConfigEditText edtAPPLY_CERT_END_DT = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_CERT_END_DT");
                    AntiMoneyLaunderingConfigEditText edtAPPLY_CERT_LAST = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_CERT_LAST");
                    AntiMoneyLaunderingConfigEditText edtAPPLY_PHONE_SC = (AntiMoneyLaunderingConfigEditText) map.get("APPLY_PHONE_SC");

                    String APPLY_NAME_SC = edtAPPLY_NAME_SC.getText();
                    String APPLY_CERT_ID_SC = edtAPPLY_CERT_ID_SC.getText();
                    String APPLY_CERT_END_DT = edtAPPLY_CERT_END_DT.getText();
                    String APPLY_CERT_LAST = edtAPPLY_CERT_LAST.getText();
                    String APPLY_PHONE_SC = edtAPPLY_PHONE_SC.getText();

                    // The applicant's name and ID are compared with the report case, while dates
                    // and phone are compared with the visitor widgets, the same sources
                    // updateAntiMoneyInfo copies from.
                    if (TextUtils.isEmpty(APPLY_NAME_SC) || !APPLY_NAME_SC.equals(reportCase.getMEME_NAME())) {
                        showToast("申请人姓名与就诊人姓名不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(APPLY_CERT_ID_SC) || !APPLY_CERT_ID_SC.equals(reportCase.getMEME_CERT_ID())) {
                        showToast("申请人证件号与就诊人证件号不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(APPLY_CERT_END_DT) || !APPLY_CERT_END_DT.equals(VISIT_CERT_END_DT)) {
                        showToast("申请人证件始期与就诊人证件始期不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(APPLY_CERT_LAST) || !APPLY_CERT_LAST.equals(VISIT_CERT_LAST)) {
                        showToast("申请人证件止期与就诊人证件止期不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(APPLY_PHONE_SC) || !APPLY_PHONE_SC.equals(VISIT_PHONE)) {
                        showToast("申请人手机号与就诊人手机号不一致");
                        return false;
                    }
                }

                // As with the applicant, the beneficiary block runs only when the loop reaches the
                // BENEFIT_RELATION config and its text is "本人".
                AntiMoneyLaunderingConfigEditText edtBENEFIT_RELATION = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_RELATION");
                String BENEFIT_RELATION = edtBENEFIT_RELATION.getText();
                // When the beneficiary relation reads 本人, the beneficiary's name, ID, dates,
                // career and nation must equal the visitor's. The name is read from the
                // ACCOUNT_NAME field (the payee account name).
                if ("BENEFIT_RELATION".equals(config.getSQL_COLUMN_NAME()) && "本人".equals(BENEFIT_RELATION)) {
                    AntiMoneyLaunderingConfigEditText edtBENEFIT_CERT_ID = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CERT_ID");
                    AntiMoneyLaunderingConfigEditText edtBENEFIT_CERT_END_DT = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CERT_END_DT");
                    AntiMoneyLaunderingConfigEditText edtBENEFIT_CERT_LAST = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CERT_LAST");
                    AntiMoneyLaunderingConfigEditText edtBENEFIT_CAREER = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_CAREER");
                    AntiMoneyLaunderingConfigEditText edtBENEFIT_NATION = (AntiMoneyLaunderingConfigEditText) map.get("BENEFIT_NATION");
                    AntiMoneyLaunderingConfigEditText edtACCOUNT_NAME = (AntiMoneyLaunderingConfigEditText) map.get("ACCOUNT_NAME");

                    String BENEFIT_CERT_ID = edtBENEFIT_CERT_ID.getText();
                    String BENEFIT_CERT_END_DT = edtBENEFIT_CERT_END_DT.getText();
                    String BENEFIT_CERT_LAST = edtBENEFIT_CERT_LAST.getText();
                    String BENEFIT_CAREER = edtBENEFIT_CAREER.getText();
                    String BENEFIT_NATION = edtBENEFIT_NATION.getText();
                    String ACCOUNT_NAME = edtACCOUNT_NAME.getText();

                    if (TextUtils.isEmpty(ACCOUNT_NAME) || !ACCOUNT_NAME.equals(reportCase.getMEME_NAME())) {
                        showToast("领款人姓名与就诊人姓名不一致");
                        return false;
                    }
                    // The ID must equal the report case's; the certificate dates, career and
                    // nation must equal the visitor fields' texts, and empty counts as a mismatch.
                    if (TextUtils.isEmpty(BENEFIT_CERT_ID) || !BENEFIT_CERT_ID.equals(reportCase.getMEME_CERT_ID())) {
                        showToast("领款人证件号与就诊人证件号不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(BENEFIT_CERT_END_DT) || !BENEFIT_CERT_END_DT.equals(VISIT_CERT_END_DT)) {
                        showToast("领款人证件始期与就诊人证件始期不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(BENEFIT_CERT_LAST) || !BENEFIT_CERT_LAST.equals(VISIT_CERT_LAST)) {
                        showToast("领款人证件止期与就诊人证件止期不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(BENEFIT_CAREER) || !BENEFIT_CAREER.equals(VISIT_CAREER)) {
                        showToast("领款人职业与就诊人职业不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(BENEFIT_NATION) || !BENEFIT_NATION.equals(VISIT_NATION)) {
                        showToast("领款人国籍与就诊人国籍不一致");
                        return false;
                    }
                }

            }
        }

        // Reached only when no required config broke a rule, including the case of an empty config
        // list.
        return true;
    }

    /**
     * Converts a dp size to pixels with the screen's display metrics; for 50dp at a density of 2.0
     * the result is 100 pixels.
     */
    private int dipToPixels(int dip) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
        // The cast drops the fraction, so 50dp at a density of 1.33 gives 66.5, which becomes 66
        // pixels.
        return (int) px;
    }
}
