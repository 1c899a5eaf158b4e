/*
 * Covers the payee account step that follows a report, and the upload step after it, reusing the
 * navigation helpers of ReportTest and TestSupport. form presses Next and returns whatever screen
 * it started, with the caller choosing the type; bank runs the bank search screen and hands its
 * result back to the calling form with returnResult. Each test walks forward through started
 * activities and then back through returned results, so the screen at the start of the chain shows
 * the outcome.
 */
package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.TestSupport.*;
import static com.galdador.ehealth.ui.health.report.ReportTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ListView;

import com.galdador.ehealth.*;
import com.galdador.model.TReportCaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReportAccountTest {

    static <T extends Activity> T form(Activity report) {
        click(report, R.id.btnNext);
        return next(report);
    }

    /**
     * Asserts how many banks match before taking the first, so an empty search also checks the
     * full list size.
     */
    static void bank(Activity form, String search, int count) {
        click(form, R.id.layBank);
        BankActivity bank = next(form);
        type(bank, R.id.bankName, search);
        click(bank, R.id.btnSearch);
        ListView banks = bank.findViewById(R.id.bankList);
        assertEquals(count, banks.getCount());
        banks.performItemClick(null, 0, 0);
        returnResult(form, bank);
    }

    @Test
    public void payeeFromSavedAccount() {
        // No user given, so the default login opens the first report of the list.
        Activity form = form(tap(list(null), R.id.list1, 0));
        click(form, R.id.reAccountInfo);
        Activity accounts = next(form);
        ((ListView) accounts.findViewById(R.id.list1)).performItemClick(null, 0, 0);
        returnResult(form, accounts);
        // The bank site comes from the chosen saved account, not from typing.
        assertEquals("北京分行", text(form, R.id.etxtBANK_SITE));
        bank(form, "建设", 1);
        type(form, R.id.etxtACCOUNT_NAME, "");
        refused(form, R.id.btnNext, "请输入账户名!");
        type(form, R.id.etxtACCOUNT_NAME, "张三");
        // go only peeks at the started intent, which is why the next line can peek at it again for
        // its extras.
        TReportCaseInfo saved = go(form, AntiMoneyLaunderingActivity.class);
        Intent next = shadowOf(form).peekNextStartedActivity();
        // All four values are checked in one string: the key stays R1 and the bank name follows
        // the 建设 search.
        assertEquals("R1 中国建设银行 update 本人", saved.getREPT_KY() + " " + saved.getBANK_NAME() + " " + next.getStringExtra("operType")
                + " " + next.getStringExtra("relation"));
    }

    @Test
    public void addAccountFromMoreTab() {
        Activity main = login();
        click(main, R.id.reReportAccount);
        Activity accounts = next(main);
        click(accounts, R.id.btnAdd);
        Activity add = next(accounts);
        type(add, R.id.etxtACCOUNT_NO, "6222-0000");
        type(add, R.id.etxtACCOUNT_NAME, "张小明");
        // The bank is checked before the account number, so the dashed number is refused only
        // after a bank is chosen.
        refused(add, R.id.btnNext, "请填写开户银行");
        // An empty search lists all five banks, and the first, 中国工商银行, is taken.
        bank(add, "", 5);
        refused(add, R.id.btnNext, "银行账号只能是数字");
        type(add, R.id.etxtACCOUNT_NO, "6222000011112222");
        click(add, R.id.btnNext);
        returnResult(accounts, add);
        // The accounts screen is opened again, so the check reads a newly started screen.
        click(main, R.id.reReportAccount);
        accounts = next(main);
        // The new account lands in the second row.
        assertEquals("开户银行：中国工商银行\n银行账号：6222000011112222\n账户名：张小明", row(accounts.findViewById(R.id.list1), 1));
    }

    @Test
    @Config(application = Companies.C000059.class)
    public void c000059UploadAndSubmit() throws Exception {
        Activity list = list("userc000059");
        Activity report = tap(list, R.id.list1, 0);
        // This field opens its list on an ACTION_UP touch rather than a click.
        report.findViewById(R.id.etxtDEDE_NAME).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        pick(0);
        assertEquals("意外", text(report, R.id.etxtDEDE_NAME));
        click(report, R.id.btnSearch);
        // The third member is refused with a notice dialog, so a member is picked again before
        // going on.
        pick(2);
        assertEquals("被保人证件号信息有误，请联系管理员。", notice());
        click(report, R.id.btnSearch);
        pick(1);
        Activity form = form(report);
        assertEquals("6228480000002", text(form, R.id.etxtACCOUNT_NO));
        Activity upload = form(form);
        refused(upload, R.id.btnAdd, "请上传发票!");
        // A one-byte picture in the public Pictures folder gives GalleryFinal something to return
        // for both the gallery and the camera choice.
        Files.write(Files.createDirectories(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toPath()).resolve("a.png"), new byte[]{1});
        shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ListView categories = upload.findViewById(R.id.list1);
        for (int i = 0; i < 5; i++) {
            // pick(i % 2) alternates between the first two entries of the dialog each category
            // opens; each round adds one picture, so row 4 reads one upload.
            categories.performItemClick(null, i, 0);
            pick(i % 2);
        }
        assertEquals("监护人证明（已上传1张）", row(categories, 4));
        click(upload, R.id.btnAdd);
        // Results are handed back down the chain so the list screen reflects the submitted report.
        returnResult(form, upload);
        returnResult(report, form);
        returnResult(list, report);
        assertEquals("陈小三  门诊\n2024-03-05  已提交", row(list.findViewById(R.id.list1), 0));
    }

    @Test
    @Config(application = Companies.C000013.class)
    public void readMode() {
        // In C000013 this report opens read-only: the name is masked, the account field is
        // disabled and no upload button is shown.
        Activity report = tap(list("userc000013"), R.id.list1, 0);
        assertEquals("褚*", text(report, R.id.etxtMEME_NAME));
        Activity form = form(report);
        assertEquals("6013820000001", text(form, R.id.etxtACCOUNT_NO));
        assertFalse(form.findViewById(R.id.etxtACCOUNT_NO).isEnabled());
        Activity upload = form(form);
        assertFalse(upload.findViewById(R.id.btnAdd).isShown());
        assertEquals("发票（已上传1张）", row(upload.findViewById(R.id.list1), 0));
    }
}
