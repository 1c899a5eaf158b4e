/*
 * Drives the C000016 claim report screen end to end against the stub server. Setup logs in, opens
 * the third module row and fills every field of HZReportActivity through its dialogs and public
 * views, and each test then presses Next. The happy path reads the saved record back from the
 * server by the key carried in the started intent, while the refusal test breaks one rule at a
 * time. The pick and date helpers act on the latest dialog, so they must follow the click that
 * opened it.
 */
package com.galdador.ehealth.ui.health.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.model.TReportCaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Companies.C000016.class)
public class HZReportTest {

    /**
     * Kept so a test can query what the report screen sent to the server.
     */
    private StubServer s;
    private HZReportActivity a;

    @Before
    public void openFromTheModule() {
        s = TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.type(login, R.id.txtUserID, "userc000016");
        TestSupport.type(login, R.id.txtPwd, "Test1234");
        TestSupport.click(login, R.id.btnLogin);
        Activity main = TestSupport.next(login);
        ((ListView) main.findViewById(R.id.lvModules)).performItemClick(null, 2, 2);// 报案
        a = TestSupport.next(main);
        pick(R.id.CASE_TYPE, "住院");
        date(R.id.VISIT_FRM_DT, 6);
        date(R.id.VISIT_TO_DT, 9);
        // A null item picks the first member row returned by the search.
        pick(R.id.btnSearch, null);
        a.rbEm.setChecked(true);
        a.edtMemeRelation.setText("本人");
        a.txtDEDE_NAME.setText("肺炎");
        a.edtHPHP_NAME.setText("市第一人民医院");
        a.edtAPPL_AMT.setText("1200");
        a.txtIMG_COUNT.setText("5");
        a.txtCLIV_COUNT.setText("2");
        a.txtPhone_Num.setText("13100131000");
        a.rbInsured.setChecked(true);
        a.rbApplyParent.setChecked(true);
        a.rbBenefitOth.setChecked(true);
        a.edtBenefitDesc.setText("配偶");
    }

    @Test
    public void createsAReportThenOpensThePayeeAccount() {
        // The certificate number was never typed, so it must have been filled from the member
        // picked in setup.
        assertEquals("380101198609091234", a.tvCertNo.getText().toString());
        TestSupport.click(a, R.id.btnNext);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportAccountActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("TFieldConfig"));
        // The lookup goes by the REPT_KY of the TReportCaseInfo extra, so it checks the record of
        // this exact report.
        JSONObject saved = s.find("reports", "REPT_KY", ((TReportCaseInfo) next.getSerializableExtra("TReportCaseInfo")).getREPT_KY());
        assertEquals("冯二", saved.getString("MEME_NAME"));
        assertEquals("2024-05-09", saved.getString("VISIT_TO_DT"));
        // The radio buttons are stored as labels: rbEm gives 员工本人 and rbApplyParent gives 父母,
        // while rbBenefitOth stores the typed description instead of a fixed label.
        assertEquals("员工本人", saved.getString("MEME_TYPE"));
        assertEquals("父母", saved.getString("APPLY_RELATION"));
        assertEquals("配偶", saved.getString("BENEFIT_RELATION"));
    }

    @Test
    public void refusesMissingFieldOtherWithoutDescAndDatesOutOfOrder() {
        // Each broken field is restored right after its refusal, so every check fails on one rule
        // only.
        a.edtHPHP_NAME.setText("");
        refuses("请输入就诊医院!");
        a.edtHPHP_NAME.setText("市第一人民医院");
        a.edtBenefitDesc.setText("");
        refuses("请输入领款人与被保险人的关系!");
        a.edtBenefitDesc.setText("配偶");
        // May 1 ends before the May 6 start set in setup.
        date(R.id.VISIT_TO_DT, 1);
        refuses("开始时间不能大于结束时间!");
    }

    private void refuses(String message) {
        TestSupport.click(a, R.id.btnNext);
        assertEquals(message, TestSupport.toast());
        // getNextStartedActivity also takes the intent off the queue, so each refusal starts from
        // an empty queue.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private void pick(int id, String item) {
        TestSupport.click(a, id);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = 0;
        // The scan has no upper bound, so the item must be in the list; with a null item it stops
        // at once and position 0 is chosen.
        while (item != null && !item.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        list.performItemClick(null, i, i);
        TestSupport.settle();
    }

    /** 2024-05-day */
    private void date(int id, int day) {
        TestSupport.click(a, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 4 is May: date(VISIT_TO_DT, 9) sets
        // 2024-05-09, the value the first test expects back.
        dialog.updateDate(2024, 4, day);
        // Calling onClick directly confirms the date without looking up the dialog's button view.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
