package com.galdador.ehealth.ui.health.report;

import static com.galdador.ehealth.TestSupport.click;
import static com.galdador.ehealth.TestSupport.next;
import static com.galdador.ehealth.TestSupport.returnResult;
import static com.galdador.ehealth.TestSupport.toast;
import static com.galdador.ehealth.TestSupport.type;
import static com.galdador.ehealth.ui.health.report.ReportTest.list;
import static com.galdador.ehealth.ui.health.report.ReportTest.pick;
import static com.galdador.ehealth.ui.health.report.ReportTest.row;
import static com.galdador.ehealth.ui.health.report.ReportTest.tap;
import static com.galdador.ehealth.ui.health.report.ReportTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.model.TReportCaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReportAccountTest {

    /** The payee screen of an unfinished report from the list. */
    static ReportAccountActivity account(String user) {
        ReportActivity report = tap(list(user, 1), R.id.list1, 0);
        click(report, R.id.btnNext);
        return next(report);
    }

    static void bank(Activity form, String search, int count) {
        click(form, R.id.layBank);
        BankActivity bank = next(form);
        type(bank, R.id.bankName, search);
        click(bank, R.id.btnSearch);
        assertEquals(count, ((ListView) bank.findViewById(R.id.bankList)).getCount());
        ((ListView) bank.findViewById(R.id.bankList)).performItemClick(null, 0, 0);
        returnResult(form, bank);
    }

    @Test
    public void payeeWithABankFromTheListGoesOnToAntiMoneyLaundering() {
        ReportAccountActivity form = account(null);
        bank(form, "建设", 1);
        type(form, R.id.etxtACCOUNT_NO, "6217000012345678");
        click(form, R.id.btnNext);
        assertEquals("请输入账户名!", toast());
        type(form, R.id.etxtACCOUNT_NAME, "张三");
        click(form, R.id.btnNext);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AntiMoneyLaunderingActivity.class.getName(), next.getComponent().getClassName());
        TReportCaseInfo saved = (TReportCaseInfo) next.getSerializableExtra("TReportCaseInfo");
        assertEquals("R1 中国建设银行 6217000012345678 update 本人 0", saved.getREPT_KY() + " " + saved.getBANK_NAME() + " " + saved.getACCOUNT_NO()
                + " " + next.getStringExtra("operType") + " " + next.getStringExtra("relation") + " " + next.getIntExtra("Age", -1));
    }

    @Test
    public void payeeIsFilledFromASavedAccount() {
        ReportAccountActivity form = account(null);
        click(form, R.id.reAccountInfo);
        ReportAccountListActivity accounts = next(form);
        ((ListView) accounts.findViewById(R.id.list1)).performItemClick(null, 0, 0);
        returnResult(form, accounts);
        assertEquals("6225880012345678 北京分行", text(form, R.id.etxtACCOUNT_NO) + " " + text(form, R.id.etxtBANK_SITE));
    }

    @Test
    public void accountAddedFromTheMoreTabIsRefusedIncompleteThenListed() {
        Activity main = TestSupport.login();
        click(main, R.id.reReportAccount);
        ReportAccountListActivity accounts = next(main);
        click(accounts, R.id.btnAdd);
        ReportAccountAddActivity add = next(accounts);
        type(add, R.id.etxtACCOUNT_NO, "6222-0000");
        type(add, R.id.etxtACCOUNT_NAME, "张小明");
        click(add, R.id.btnNext);
        assertEquals("请填写开户银行", toast());
        bank(add, "", 5);
        click(add, R.id.btnNext);
        assertEquals("银行账号只能是数字", toast());
        type(add, R.id.etxtACCOUNT_NO, "6222000011112222");
        click(add, R.id.btnNext);
        returnResult(accounts, add);
        accounts = TestSupport.open(ReportAccountListActivity.class, new Intent(main, ReportAccountListActivity.class));
        assertEquals("开户银行：中国工商银行\n银行账号：6222000011112222\n账户名：张小明", row(accounts.findViewById(R.id.list1), 1));
    }

    @Test
    @Config(application = Companies.C000059.class)
    public void picturesOfEveryCategoryAreUploadedAndTheReportIsSubmitted() throws Exception {
        ReportListActivity list = list("userc000059", 1);
        ReportActivity report = tap(list, R.id.list1, 0);
        click(report, R.id.btnSearch);
        pick(1);
        click(report, R.id.btnNext);
        ReportAccountActivity form = next(report);
        assertEquals("6228480000002", text(form, R.id.etxtACCOUNT_NO));
        click(form, R.id.btnNext);
        Activity upload = next(form);
        ListView categories = upload.findViewById(R.id.list1);
        click(upload, R.id.btnAdd);
        assertEquals("请上传发票!", toast());
        AppApi.getInstance().submitReport(new LoadingSubscriber<TReportCaseInfo>(upload) {
            @Override
            public void onNext(TReportCaseInfo submitted) {
            }
        }, "R5");
        TestSupport.settle();
        assertEquals("请先上传影像资料", toast());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{1, 2});
        shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < 5; i++) {
            categories.performItemClick(null, i, 0);
            pick(i % 2);
        }
        assertEquals("监护人证明（已上传1张）", row(categories, 4));
        click(upload, R.id.btnAdd);
        returnResult(form, upload);
        returnResult(report, form);
        returnResult(list, report);
        assertEquals("陈小三  门诊\n2024-03-05  已提交", row(list.findViewById(R.id.list1), 0));
    }

    @Test
    @Config(application = Companies.C000013.class)
    public void readModeShowsTheAccountAndPicturesLocked() {
        ReportAccountActivity form = account("userc000013");
        assertEquals("6013820000001", text(form, R.id.etxtACCOUNT_NO));
        assertFalse(form.findViewById(R.id.etxtACCOUNT_NO).isEnabled());
        click(form, R.id.btnNext);
        Activity upload = next(form);
        assertFalse(upload.findViewById(R.id.btnAdd).isShown());
        assertEquals("发票（已上传1张）", row(upload.findViewById(R.id.list1), 0));
    }
}
