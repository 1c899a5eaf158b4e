/*
 * Tests the anti-money-laundering form of a report. @Before logs in one user against a fresh
 * StubServer, and open starts AntiMoneyLaunderingActivity with a report from the server and an
 * operType of create, update or read. The form's rows in parentLayout are LinearLayouts holding a
 * label TextView and an EditText. field finds a row by its label, and next clicks the last child.
 * On next the form validates: a refusal shows a toast and starts nothing, and success saves to the
 * server's amlValues and starts UploadActivity.
 */
package com.galdador.ehealth.ui.health.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.model.TReportCaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AntiMoneyLaunderingTest {

    /**
     * A fresh server for each test, seeded with reports and form values before open reads them.
     */
    private StubServer s;

    @Before
    public void login() {
        s = TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.type(login, R.id.txtUserID, "wangfang01");
        TestSupport.type(login, R.id.txtPwd, "Test1234");
        TestSupport.click(login, R.id.btnLogin);
        // Login's started activity is consumed and never created; each test opens the form
        // directly.
        shadowOf(login).getNextStartedActivity();// MainActivity
    }

    @Test
    public void fillsThroughPickersAndSavesBeforeUpload() {
        Activity a = open("RAML1", "create");
        assertEquals("110101198001011234", text(a, "就诊人证件号码"));
        TestSupport.click(field(a, "就诊人证件起始日期"));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2015, 2, 1) is 2015-03-01.
        date.updateDate(2015, 2, 1);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        pick(a, "就诊人证件截止日期", "长期有效");
        TestSupport.click(field(a, "就诊人国籍"));
        ItemsSelectDialogActivity select = TestSupport.next(a);
        // The search filters the picker list, and each query leaves exactly one entry.
        TestSupport.type(select, R.id.edtInput, "美国");
        TestSupport.click(select, R.id.ibSearch);
        assertEquals(1, select.lstItems.getCount());
        TestSupport.type(select, R.id.edtInput, "香港");
        TestSupport.click(select, R.id.ibSearch);
        assertEquals(1, select.lstItems.getCount());
        select.lstItems.performItemClick(null, 0, 0);
        // returnResult delivers the chosen nationality back to the form.
        TestSupport.returnResult(a, select);
        field(a, "就诊人职业").setText("职员");
        pick(a, "申请人与就诊人关系", "本人");
        pick(a, "领款人与就诊人关系", "本人");
        // Saving happens on next, before UploadActivity starts, which is why the stored value can
        // be checked right after.
        next(a);

        Intent upload = shadowOf(a).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("2015-03-01", s.data.getJSONObject("amlValues").getJSONObject("RAML1").getString("APPLY_CERT_END_DT"));
        // Reopening in update mode reads the saved values, and the beneficiary shows the picked
        // region as "中国香港".
        assertEquals("中国香港", text(open("RAML1", "update"), "领款人国籍"));
        shadowOf(a).receiveResult(upload, Activity.RESULT_OK, null);
        // An OK result from the upload screen finishes the form.
        assertTrue(a.isFinishing());
    }

    @Test
    public void selfFillsApplicantAndBeneficiaryFromVisitor() {
        Activity a = open("RAML1", "create");
        fillValid(a);
        // With the relationships set to self, the applicant and beneficiary fields are copied from
        // the visitor.
        assertEquals("张三", text(a, "申请人姓名"));
        assertEquals("职员", text(a, "领款人职业"));
    }

    @Test
    public void refusesMissingOverlongAndOutOfRangeValues() {
        Activity a = open("RAML1", "create");
        fillValid(a);
        // Each check restores the field afterwards, so only one value is wrong at a time.
        refuses(a, "就诊人职业", "", "就诊人职业未录入");
        refuses(a, "就诊人手机号", "138001380001", "就诊人手机号限11位");
        refuses(a, "就诊人证件起始日期", LocalDate.now().plusDays(1).toString(), "就诊人证件起始日期不能大于当前日期");
        // The second value is one day before the visitor's birth date.
        refuses(a, "就诊人证件起始日期", "1979-12-31", "就诊人证件起始日期不能早于就诊人出生日期");
        refuses(a, "就诊人证件截止日期", LocalDate.now().minusDays(1).toString(), "就诊人证件截止日期不能小于当前日期");
        refuses(a, "申请人手机号", "13900139000", "申请人手机号与就诊人手机号不一致");
        refuses(a, "领款人姓名", "李四", "领款人姓名与就诊人姓名不一致");
        refuses(a, "领款人国籍", "美国", "领款人国籍与就诊人国籍不一致");
        // Handing the report to another user makes the server refuse the save as a missing report.
        s.find("reports", "REPT_KY", "RAML1").put("USUS_KY", "U2");
        refuses(a, "领款人国籍", "中国", "报案不存在");
    }

    @Test
    public void readModeShowsSavedValuesLockedAndMovesOn() {
        Activity a = open("RAML2", "read");
        assertEquals("张小明", text(a, "就诊人姓名"));
        assertEquals("父母", text(a, "申请人与就诊人关系"));
        // In read mode the fields are locked, and next moves on while passing read along as
        // operType.
        assertFalse(field(a, "申请人姓名").isEnabled());
        next(a);
        assertEquals("read", shadowOf(a).getNextStartedActivity().getStringExtra("operType"));
    }

    private AntiMoneyLaunderingActivity open(String reptKy, String operType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntiMoneyLaunderingActivity.class);
        intent.putExtra("TReportCaseInfo", s.find("reports", "REPT_KY", reptKy).toJavaObject(TReportCaseInfo.class));
        intent.putExtra("operType", operType);
        return TestSupport.open(AntiMoneyLaunderingActivity.class, intent);
    }

    private static EditText field(Activity a, String name) {
        LinearLayout parent = a.findViewById(R.id.parentLayout);
        for (int i = 0; ; i++) {
            View row = parent.getChildAt(i);
            // Labels are matched by suffix, so any prefix before the name in a label still
            // matches.
            if (row instanceof LinearLayout && ((TextView) ((LinearLayout) row).getChildAt(0)).getText().toString().endsWith(name)) {
                return (EditText) ((LinearLayout) row).getChildAt(1);
            }
        }
    }

    private static String text(Activity a, String name) {
        return field(a, name).getText().toString();
    }

    private static void pick(Activity a, String name, String item) {
        TestSupport.click(field(a, name));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = 0;
        // Walks the adapter items until one equals the item, so the item must be in the list.
        while (!item.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        list.performItemClick(null, i, i);
        TestSupport.settle();
    }

    private static void next(Activity a) {
        LinearLayout parent = a.findViewById(R.id.parentLayout);
        // The last child of parentLayout is the next button.
        TestSupport.click(parent.getChildAt(parent.getChildCount() - 1));
    }

    private static void fillValid(Activity a) {
        // Values are set directly, skipping the pickers, except the two relationships, which must
        // go through their dialogs.
        field(a, "就诊人证件起始日期").setText("2015-03-01");
        field(a, "就诊人证件截止日期").setText("长期有效");
        field(a, "就诊人国籍").setText("中国");
        field(a, "就诊人职业").setText("职员");
        pick(a, "申请人与就诊人关系", "本人");
        pick(a, "领款人与就诊人关系", "本人");
    }

    private static void refuses(Activity a, String name, String value, String message) {
        // The old value is saved first so it can be put back once the refusal is checked.
        String before = field(a, name).getText().toString();
        field(a, name).setText(value);
        next(a);
        assertEquals(message, TestSupport.toast());
        // A refusal must start no screen, so nothing was saved and nothing moved on.
        assertNull(shadowOf(a).getNextStartedActivity());
        field(a, name).setText(before);
    }
}
