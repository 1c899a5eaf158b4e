/*
 * Tests the claim report form for several company configurations and holds the shared helpers that
 * ReportAccountTest imports statically. Helpers log in, open the report list from the second
 * module row, create or tap a report, fill the common fields through dialogs and press Next; go
 * only peeks at the started intent, so callers can still take it with next. Validation shows
 * either a toast, read by refused, or a server refusal in a dialog, read by notice. Dialog helpers
 * always act on the latest dialog, so they must follow the click that opened it.
 */
package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.*;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.model.TReportCaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * A null user takes the default login of TestSupport; any other user logs in with Test1234.
     */
    static <T extends Activity> T list(String user) {
        return tap(user == null ? login() : login(user, "Test1234"), R.id.lvModules, 1);
    }

    static <T extends Activity> T tap(Activity a, int list, int position) {
        ((ListView) a.findViewById(list)).performItemClick(null, position, 0);
        // settle runs the work the click queued before the started activity is read.
        settle();
        return next(a);
    }

    static Activity create(String user) {
        Activity list = list(user);
        click(list, R.id.btnAdd);
        return next(list);
    }

    static void refused(Activity a, int button, String message) {
        click(a, button);
        assertEquals(message, toast());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String row(ListView list, int position) {
        // Builds the row view afresh with no recycled view, so the adapter's row must be a single
        // TextView for the cast.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    static String notice() {
        // Reads the message of the latest dialog, for refusals shown as dialogs rather than
        // toasts.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
        settle();
    }

    static void date(Activity a, int row, int days) {
        click(a, row);
        // Offsets count days from today: with today 2024-05-09, -1 gives 2024-05-08, passed as
        // updateDate(2024, 4, 8) because DatePicker months start at zero.
        LocalDate d = LocalDate.now().plusDays(days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // Pressing the real positive button runs the dialog's normal confirm path.
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    /**
     * Sets only what every company needs: case type and member by dialog position, a from-date of
     * today, a hospital and an amount of 200; phone and to-date are left to the caller.
     */
    static void fill(Activity a, int caseType, int member) {
        click(a, R.id.CASE_TYPE);
        pick(caseType);
        click(a, R.id.btnSearch);
        pick(member);
        date(a, R.id.VISIT_FRM_DT, 0);
        type(a, R.id.etxtHPHP_NAME, "医院");
        type(a, R.id.etxtAPPL_AMT, "200");
    }

    static TReportCaseInfo go(Activity report, Class<?> next) {
        click(report, R.id.btnNext);
        // peek leaves the intent queued, so a later next or peek still finds it.
        Intent intent = shadowOf(report).peekNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return (TReportCaseInfo) intent.getSerializableExtra("TReportCaseInfo");
    }

    @Test
    public void createChecksInputThenLists() {
        Activity list = list(null);
        click(list, R.id.btnAdd);
        Activity report = next(list);
        // The ten-digit phone is refused; the eleven-digit one passes, and the form then stops on
        // the missing member.
        String[] phones = {"1380013800", "13800138000"};
        String[] toasts = {"请输入正确的手机号!", "请输入就诊人!"};
        for (int i = 0; i < 2; i++) {
            type(report, R.id.etxtPHONE_NUM, phones[i]);
            refused(report, R.id.btnNext, toasts[i]);
        }
        fill(report, 1, 1);
        // A to-date of yesterday precedes the from-date of today set by fill.
        date(report, R.id.VISIT_TO_DT, -1);
        refused(report, R.id.btnNext, "开始时间不能大于结束时间!");
        click(report, R.id.CASE_TYPE);
        pick(0);
        date(report, R.id.VISIT_FRM_DT, 1);
        refused(report, R.id.btnNext, "就诊日期不能晚于今天!");
        date(report, R.id.VISIT_FRM_DT, 0);
        go(report, ReportAccountActivity.class);
        returnResult(list, report);
        // The default user already has two reports, so the new one is the third row, dated today.
        assertEquals("张小明  门诊\n" + LocalDate.now() + "  未完成", row(list.findViewById(R.id.list1), 2));
    }

    @Test
    public void serverRefusalsThenUpdate() {
        Activity list = list(null);
        Activity report = tap(list, R.id.list1, 1);
        // Every Next in the loop is refused by the server in a dialog; amounts and refusals pair
        // by index.
        String[] refusals = {"本公司不受理该就诊类型：生育", "申请金额须为大于0的数字", "申请金额不能超过5000元", "被保人不在您的家庭成员中"};
        String[] amounts = {"0", "0", "6000", "100"};
        for (int i = 0; i < 4; i++) {
            type(report, R.id.etxtAPPL_AMT, amounts[i]);
            click(report, R.id.btnNext);
            assertEquals(refusals[i], notice());
            // Only rounds 0 and 3 change the form: round 0 picks case type 0 to clear the 生育
            // refusal and round 3 picks member 0 to clear the family refusal.
            if (i % 3 == 0) {
                click(report, i == 0 ? R.id.CASE_TYPE : R.id.btnSearch);
                pick(0);
            }
        }
        // None of the refused attempts started an activity.
        assertNull(shadowOf(report).getNextStartedActivity());
        TReportCaseInfo saved = go(report, ReportAccountActivity.class);
        // Key R2 shows the existing report was updated rather than a new one created, and the
        // count below confirms no row was added.
        assertEquals("R2 张三 100", saved.getREPT_KY() + " " + saved.getMEME_NAME() + " " + saved.getAPPL_AMT());
        returnResult(list, report);
        assertEquals(2, ((ListView) list.findViewById(R.id.list1)).getCount());
    }

    @Test
    public void withoutFieldConfigsTheFormsStillGoOn() {
        Activity list = list(null);
        ((ListView) list.findViewById(R.id.list1)).performItemClick(null, 0, 0);
        settle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Dropping TFieldConfig from the captured intent opens the report with no field settings.
        intent.removeExtra("TFieldConfig");
        Activity report = open(ReportActivity.class, intent);
        assertEquals("请联系系统管理员配置字段需求！", toast());
        go(report, ReportAccountActivity.class);
        // next takes the account screen that go only peeked at, and that screen still enforces the
        // bank rule.
        refused(next(report), R.id.btnNext, "请填写开户银行");
    }

    @Test
    @Config(application = Companies.C000013.class)
    public void c000013TypesAndCertNumber() {
        Activity report = create("userc000013");
        click(report, R.id.CASE_TYPE);
        pick(1);
        assertEquals("疾病医疗", text(report, R.id.txtCASE_TYPE));
        type(report, R.id.etxtMEME_CERT_NO, "");
        refused(report, R.id.btnNext, "请输入身份证号!");
    }

    @Test
    @Config(application = Companies.C000016.class)
    public void garrison() {
        Activity report = create("userc000016");
        fill(report, 0, 0);
        refused(report, R.id.btnNext, "请选择驻扎地");
        click(report, R.id.llGarrison);
        // The region picker is a platform AlertDialog; confirming it untouched accepts the preset
        // region.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("北京市-北京市-东城区", text(report, R.id.tvGarrison));
        // The shown text joins names with '-', while ADDRESS stores each level as code_name.
        assertEquals("11_北京市-1101_北京市-110101_东城区", go(report, ReportAccountActivity.class).getADDRESS());
    }

    @Test
    @Config(application = Companies.C000010_JH.class)
    public void policyAfterMember() {
        Activity report = create("userc000010jh");
        click(report, R.id.PLPL_ID);
        // The policy list will not open until a member is picked.
        assertEquals("请先选择就诊人", toast());
        fill(report, 0, 0);
        click(report, R.id.PLPL_ID);
        pick(1);
        // The second policy's number is stored in GROUP_NAME.
        assertEquals("P2025001", go(report, ReportAccountActivity.class).getGROUP_NAME());
    }

    @Test
    public void fundCasesOfTwoGroupsStartIn2018() {
        Activity report = create("wangfang01");
        type(report, R.id.etxtPHONE_NUM, "13800138000");
        fill(report, 2, 0);
        // The offset is the negative day count from today to 2017-12-31, one day before the limit;
        // from 2024-05-09 it would be -2321.
        date(report, R.id.VISIT_FRM_DT, (int) LocalDate.now().until(LocalDate.of(2017, 12, 31), ChronoUnit.DAYS));
        refused(report, R.id.btnNext, "基金案件就诊日期不能早于2018年01月01日!");
    }

    @Test
    @Config(application = Companies.C000006_SH.class)
    public void c000006ShGoesStraightToUpload() {
        Activity report = create("userc000006sh");
        fill(report, 0, 0);
        // C000006_SH skips the account screen and starts upload directly.
        go(report, UploadActivity.class);
    }

    @Test
    @Config(application = Companies.C000018_BD.class)
    public void c000018BdAsksBeforeGoingOnWithoutPhone() {
        Activity report = create("userc000018bd");
        fill(report, 0, 0);
        click(report, R.id.btnNext);
        // Next first asks in a dialog; nothing starts until the negative answer goes on to the
        // account screen.
        assertNull(shadowOf(report).peekNextStartedActivity());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(ReportAccountActivity.class.getName(), shadowOf(report).peekNextStartedActivity().getComponent().getClassName());
    }
}
