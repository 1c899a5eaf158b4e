/*
 * Covers the claim query opened from the first module. The query screen collects a member, a
 * state, a policy and a date range, and btnNext opens a list of TClaimInfo rows from StubServer.
 * Tests with @Config swap in a Companies application to check options, date limits and rows that
 * differ per company. The helpers pick from the latest AlertDialog or DatePickerDialog and then
 * settle; ids and row read the list adapter's items and views.
 */
package com.galdador.ehealth.ui.health.info;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.model.TClaimInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClaimQueryTest {

    @Test
    public void queriesTheUsersThenAMembersClaims() {
        ClaimQueryActivity query = openQuery("zhangsan01", "Zhang1234");
        // The default query lists the logged-in user's own claims in adapter order.
        assertEquals(asList("CL2103050001", "CL2106100002", "CL2011200003", "CL2108010004"), ids(search(query)));

        // Choosing another member in the name dialog limits the results to that member.
        TestSupport.click(query, R.id.layName);
        pick(1);// 张小明
        assertEquals(asList("CL2201150005"), ids(search(query)));
    }

    @Test
    public void filtersByStateAndDatesOrSaysNone() {
        ClaimQueryActivity query = openQuery("zhangsan01", "Zhang1234");
        TestSupport.click(query, R.id.layState);
        pick(1);// 处理中
        pickDate(query, R.id.layStart, 2021, 3, 6);
        pickDate(query, R.id.layEnd, 2021, 8, 1);
        // The end date counts as included: the same query ending one day earlier, below, finds
        // nothing.
        assertEquals(asList("CL2108010004"), ids(search(query)));

        pickDate(query, R.id.layEnd, 2021, 7, 31);
        Activity list = search(query);
        // No match still opens the list, with its empty view shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals("暂无理赔记录", text(list, R.id.tvEmpty));
    }

    @Test
    @Config(application = Companies.C000050.class)
    public void filtersByThePickedPolicy() {
        ClaimQueryActivity query = openQuery("userc000050", "Test1234");
        TestSupport.click(query, R.id.layPolicy);
        // Picking the second policy shows its period and filters the claims by it.
        pick(1);
        assertEquals("2022-01-01到2022-12-31", text(query, R.id.txtPolicy));
        assertEquals(asList("CL2203070008"), ids(search(query)));
    }

    @Test
    @Config(application = Companies.C000006_SH.class)
    public void offersNoReturnedStateForC000006_SH() {
        ClaimQueryActivity query = openQuery("userc000006sh", "Test1234");
        TestSupport.click(query, R.id.layState);
        // Under this company the state dialog offers three entries.
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    @Test
    @Config(application = Companies.C000010_JH.class)
    public void refusesStartDatesBefore2021ForC000010_JH() {
        ClaimQueryActivity query = openQuery("userc000010jh", "Test1234");
        // A start date before this company's limit shows a dialog and opens no list; the message
        // is read from the dialog's content view.
        pickDate(query, R.id.layStart, 2020, 12, 31);
        TestSupport.click(query, R.id.btnNext);
        assertEquals("理赔查询功能仅支持查看2021年01月01日之后的案件。", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), android.R.id.message));
        assertNull(shadowOf(query).getNextStartedActivity());

        pickDate(query, R.id.layStart, 2021, 1, 1);
        assertEquals(asList("CL2105010009"), ids(search(query)));
    }

    @Test
    public void showsAmountsAndQueueColours() {
        Activity list = search(openQuery("zhangsan01", "Zhang1234"));
        // Each row shows the reported, applied and paid amounts, with a dash where a value is
        // missing. The state text is coloured by queue, and the transfer rows stay hidden.
        assertRow(list, 0, "-", "120.5元", "0.00元", android.R.color.holo_orange_dark);
        assertRow(list, 1, "300元", "300元", "280.00元", android.R.color.black);
        assertRow(list, 2, "-", "-", "-", android.R.color.darker_gray);// T3011
        assertRow(list, 3, "80元", "80元", "0.00元", android.R.color.black);// Q3011 处理中
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llTransferWrong).getVisibility());
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void showsTheTransferRowsForC000002() {
        // Under C000002 the first row shows the transfer status, date and reason.
        View row = row(search(openQuery("userc000002", "Test1234")), 0);
        assertEquals(asList("转账失败", "2021-04-02", "账号不存在"),
                asList(text(row, R.id.txtSTATUS_DESC), text(row, R.id.txtOPERATION_DT), text(row, R.id.txtOPERATION_DESC)));
    }

    private static ClaimQueryActivity openQuery(String user, String password) {
        Activity main = TestSupport.login(user, password);
        ((ListView) main.findViewById(R.id.lvModules)).performItemClick(null, 0, 0);
        return TestSupport.next(main);
    }

    private static Activity search(ClaimQueryActivity query) {
        TestSupport.click(query, R.id.btnNext);
        return TestSupport.next(query);
    }

    private static void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
        TestSupport.settle();
    }

    private static void pickDate(Activity activity, int id, int year, int month, int day) {
        TestSupport.click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is 1-based here; the DatePicker's month is 0-based.
        dialog.updateDate(year, month - 1, day);
        // Unlike TestSupport.click, the button is clicked directly and settled separately.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    private static List<String> ids(Activity list) {
        ListView lv = list.findViewById(R.id.lvResult);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            ids.add(((TClaimInfo) lv.getItemAtPosition(i)).getCLIM_ID());
        }
        return ids;
    }

    private static View row(Activity list, int position) {
        return ((ListView) list.findViewById(R.id.lvResult)).getAdapter().getView(position, null, null);
    }

    private static void assertRow(Activity list, int position, String reported, String applied, String paid, int queueColour) {
        View row = row(list, position);
        assertEquals(asList(reported, applied, paid), asList(text(row, R.id.txtCLBP_APPL_AMT), text(row, R.id.txtAPPL_AMT), text(row, R.id.txtREALPAY_AMT)));
        // The expected colour is resolved from the activity's resources and compared with the
        // text's current colour as an int.
        assertEquals(list.getColor(queueColour), ((TextView) row.findViewById(R.id.txtSTATE)).getCurrentTextColor());
    }

    private static String text(Activity activity, int id) {
        // The lookup starts from the content root, so the same View-based helper serves both
        // activities and dialogs.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
