package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.TestSupport.click;
import static com.galdador.ehealth.TestSupport.next;
import static com.galdador.ehealth.TestSupport.toast;
import static com.galdador.ehealth.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.model.TReportCaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** The report list, from MainActivity's module at that position, for a user whose password is Test1234. */
    static <T extends Activity> T list(String user, int module) {
        Activity main = user == null ? TestSupport.login() : TestSupport.login(user, "Test1234");
        return tap(main, R.id.lvModules, module);
    }

    static <T extends Activity> T tap(Activity a, int list, int position) {
        ((ListView) a.findViewById(list)).performItemClick(null, position, 0);
        TestSupport.settle();
        return next(a);
    }

    static ReportActivity create(String user) {
        ReportListActivity list = list(user, 1);
        click(list, R.id.btnAdd);
        return next(list);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    static void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
        TestSupport.settle();
    }

    /** Picks today plus days, or the given date, in the picker the row opens. */
    static void date(Activity a, int row, int days, int... ymd) {
        click(a, row);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(ymd.length > 0 ? ymd[0] : c.get(Calendar.YEAR), ymd.length > 0 ? ymd[1] : c.get(Calendar.MONTH), ymd.length > 0 ? ymd[2] : c.get(Calendar.DATE));
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    static void fill(Activity a, int caseType, int member) {
        click(a, R.id.CASE_TYPE);
        pick(caseType);
        click(a, R.id.btnSearch);
        pick(member);
        date(a, R.id.VISIT_FRM_DT, 0);
        type(a, R.id.etxtHPHP_NAME, "协和医院");
        type(a, R.id.etxtAPPL_AMT, "200");
    }

    /** 下一步: the case handed to the next screen, which must be of that class. */
    static TReportCaseInfo go(Activity report, Class<?> next) {
        click(report, R.id.btnNext);
        Intent intent = shadowOf(report).peekNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return (TReportCaseInfo) intent.getSerializableExtra("TReportCaseInfo");
    }

    @Test
    public void createsAReportThatTheListShowsAmongTheUnfinished() {
        ReportListActivity list = list(null, 1);
        click(list, R.id.btnAdd);
        ReportActivity report = next(list);
        fill(report, 1, 1);
        date(report, R.id.VISIT_TO_DT, 0);
        type(report, R.id.etxtPHONE_NUM, "13800138000");
        TReportCaseInfo saved = go(report, ReportAccountActivity.class);
        assertEquals("子女", shadowOf(report).peekNextStartedActivity().getStringExtra("Relation"));
        TestSupport.returnResult(list, report);
        assertEquals("张小明  住院\n" + saved.getVISIT_FRM_DT() + "  未完成", row(list.findViewById(R.id.list1), 2));
    }

    @Test
    public void updatesAnUnfinishedReportInPlace() {
        ReportListActivity list = list(null, 1);
        ReportActivity report = tap(list, R.id.list1, 0);
        assertEquals("张三", text(report, R.id.etxtMEME_NAME));
        type(report, R.id.etxtAPPL_AMT, "500");
        TReportCaseInfo saved = go(report, ReportAccountActivity.class);
        assertEquals("R1 500", saved.getREPT_KY() + " " + saved.getAPPL_AMT());
        TestSupport.returnResult(list, report);
        assertEquals(3, ((ListView) list.findViewById(R.id.list1)).getCount());
    }

    @Test
    public void readsAFinishedReportLockedAndShielded() {
        ReportActivity report = tap(list(null, 1), R.id.list1, 2);
        assertEquals("张** 138****8000", text(report, R.id.etxtMEME_NAME) + " " + text(report, R.id.etxtPHONE_NUM));
        assertFalse(report.findViewById(R.id.etxtAPPL_AMT).isEnabled());
        assertEquals("R3", go(report, ReportAccountActivity.class).getREPT_KY());
    }

    @Test
    public void checkInputRefusesPhoneRequiredFieldsAndDates() {
        ReportActivity report = create(null);
        String[] phones = {"", "1380013800", "13800138000"};
        String[] toasts = {"请输入手机号!", "请输入正确的手机号!", "请输入就诊人!"};
        for (int i = 0; i < 3; i++) {
            type(report, R.id.etxtPHONE_NUM, phones[i]);
            click(report, R.id.btnNext);
            assertEquals(toasts[i], toast());
        }
        fill(report, 1, 0);
        date(report, R.id.VISIT_TO_DT, -1);
        click(report, R.id.btnNext);
        assertEquals("开始时间不能大于结束时间!", toast());
        click(report, R.id.CASE_TYPE);
        pick(0);
        date(report, R.id.VISIT_FRM_DT, 1);
        click(report, R.id.btnNext);
        assertEquals("就诊日期不能晚于今天!", toast());
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    public void serverRefusesTypeAmountAndMemberAndNothingIsSaved() {
        ReportActivity report = tap(list(null, 1), R.id.list1, 1);
        String[] refusals = {"本公司不受理该就诊类型：生育", "申请金额须为大于0的数字", "申请金额不能超过5000元", "被保人不在您的家庭成员中"};
        String[] amounts = {"0", "0", "6000", "100"};
        for (int i = 0; i < 4; i++) {
            type(report, R.id.etxtAPPL_AMT, amounts[i]);
            click(report, R.id.btnNext);
            assertEquals(refusals[i], ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            if (i == 0) {
                click(report, R.id.CASE_TYPE);
                pick(0);
            }
        }
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    @Config(application = Companies.C000013.class)
    public void c000013UsesItsOwnCaseTypesAndNeedsTheCertNumber() {
        ReportActivity report = create("userc000013");
        click(report, R.id.CASE_TYPE);
        pick(1);
        assertEquals("疾病医疗", text(report, R.id.txtCASE_TYPE));
        type(report, R.id.etxtMEME_CERT_NO, "");
        click(report, R.id.btnNext);
        assertEquals("请输入身份证号!", toast());
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void fundCasesOfTheGroupCannotStartBefore2018() {
        ReportActivity report = create("userc000002");
        fill(report, 0, 0);
        date(report, R.id.VISIT_FRM_DT, 0, 2017, 11, 31);
        click(report, R.id.btnNext);
        assertEquals("基金案件就诊日期不能早于2018年01月01日!", toast());
    }

    @Test
    @Config(application = Companies.C000016.class)
    public void garrisonIsRequiredAndStoredAsCodesAndNames() {
        ReportActivity report = create("userc000016");
        fill(report, 0, 0);
        click(report, R.id.btnNext);
        assertEquals("请选择驻扎地", toast());
        for (int i = 0; i < 2; i++) {
            click(report, R.id.llGarrison);
            click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        }
        assertEquals("北京市-北京市-东城区", text(report, R.id.tvGarrison));
        assertEquals("11_北京市-1101_北京市-110101_东城区", go(report, ReportAccountActivity.class).getADDRESS());
    }

    @Test
    @Config(application = Companies.C000010_JH.class)
    public void policyIsChosenAfterTheMemberAndKeptInGroupName() {
        ReportActivity report = create("userc000010jh");
        click(report, R.id.PLPL_ID);
        assertEquals("请先选择就诊人", toast());
        fill(report, 0, 0);
        click(report, R.id.PLPL_ID);
        pick(1);
        assertEquals("P2025001", go(report, ReportAccountActivity.class).getGROUP_NAME());
    }

    @Test
    @Config(application = Companies.C000059.class)
    public void c000059OffersTwoCausesAndPassesTheMembersAge() {
        ReportActivity report = create("userc000059");
        report.findViewById(R.id.etxtDEDE_NAME).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        pick(0);
        click(report, R.id.btnSearch);
        pick(2);
        assertEquals("被保人证件号信息有误，请联系管理员。", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        fill(report, 0, 1);
        assertEquals("意外", go(report, ReportAccountActivity.class).getDEDE_NAME());
        assertEquals(10, shadowOf(report).peekNextStartedActivity().getIntExtra("Age", 0));
    }

    @Test
    @Config(application = Companies.C000006_SH.class)
    public void c000006ShGoesStraightToTheUpload() {
        ReportActivity report = create("userc000006sh");
        fill(report, 0, 0);
        go(report, UploadActivity.class);
    }

    @Test
    public void guideShowsTheQuickClaimSteps() {
        Activity fund = list(null, 2);
        shadowOf(fund).clickMenuItem(Menu.FIRST);
        Activity guard = next(fund);
        assertEquals(guard.getString(R.string.report_guide_fund), text(guard, R.id.textView));
    }
}
