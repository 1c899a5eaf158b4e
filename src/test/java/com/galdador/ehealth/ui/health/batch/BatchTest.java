/*
 * Covers batch registration. Batches are queried by group and date range; a batch is added through
 * BatchAddActivity into BatchConfirmActivity and BatchListActivity; the batch tag is printed; and
 * a case is described through BatchReportActivity. The helpers type text, pick from the latest
 * AlertDialog or DatePickerDialog and then settle, and tap returns the toast a click leaves.
 * openQuery logs in and keeps a StubServer handle in server, so tests can read or change seeded
 * data after driving the screens. date always sets the same year, so only month and day vary.
 */
package com.galdador.ehealth.ui.health.batch;

import static com.galdador.ehealth.TestSupport.click;
import static com.galdador.ehealth.TestSupport.next;
import static com.galdador.ehealth.TestSupport.returnResult;
import static com.galdador.ehealth.TestSupport.settle;
import static com.galdador.ehealth.TestSupport.toast;
import static com.galdador.ehealth.TestSupport.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.print.IPrintManager;
import android.print.PrintManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.health.quickFund.ScanInvoiceActivity;
import com.galdador.ehealth.ui.health.report.BatchReportActivity;
import com.galdador.model.TBatchInfo;
import com.galdador.model.TReportCaseInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Proxy;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BatchTest {

    /**
     * Set only by openQuery, so it is null in tests that never call it.
     */
    private StubServer server;

    @Test
    public void queriesTheBatchesOfAGroupAndPeriod() {
        BatchQueryActivity query = openQuery();
        // Picking the first match in the group search dialog fills the query's group.
        search(query, R.id.edit_batch_query_name, "科技");
        date(query, R.id.linear_batch_query_start_date, 1, 1);
        date(query, R.id.linear_batch_query_end_date, 1, 31);
        click(query, R.id.btn_batch_query_search);
        // The first date range matches one batch; its row text gives the type, the claim count and
        // the date.
        ListView rows = next(query).findViewById(R.id.lvBatch);
        assertEquals(1, rows.getCount());
        assertEquals("批量  12件  2024-01-05", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(android.R.id.text2)).getText().toString());

        date(query, R.id.linear_batch_query_start_date, 2, 1);
        date(query, R.id.linear_batch_query_end_date, 2, 29);
        // A range with no batches shows a toast and opens no list.
        assertEquals("未查询到批次", tap(query, R.id.btn_batch_query_search));
    }

    @Test
    public void addsBatchesThenFinishesIntoTheList() {
        BatchQueryActivity query = openQuery();
        click(query, R.id.btn_batch_query_add);
        BatchAddActivity add = next(query);
        // The service branch is filled in before any input.
        assertEquals("北京分公司", text(add, R.id.tvServiceApartment));
        search(add, R.id.edit_batch_add_name, "科技");
        // Choosing a group fills in its key.
        assertEquals("GP001", text(add, R.id.txt_batch_add_key));
        // Position 0 of the upload-type list; position 3, used later, shows the original-batch
        // input.
        pick(add, R.id.llUploadType, 0);
        TBatchInfo batch = addBatch(add, "3");
        BatchConfirmActivity confirm = next(add);
        // The confirm screen's id text includes the batch id that add passed along.
        assertTrue(text(confirm, R.id.tvID).contains(batch.getCLBC_BATCH_ID()));
        // Closing the confirm screen opens the batch list, which now holds the new batch.
        click(confirm, R.id.rlClose);
        BatchListActivity list = next(confirm);
        assertEquals(1, ((ListView) list.findViewById(R.id.lvBatch)).getCount());
        // Going back from the list, each result is handed back in turn; add finishes once the
        // confirm screen's result reaches it.
        list.onBackPressed();
        returnResult(confirm, list);
        returnResult(add, confirm);
        assertTrue(add.isFinishing());

        click(query, R.id.btn_batch_query_add);
        add = next(query);
        pick(add, R.id.llUploadType, 3);
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_batchNo).getVisibility());
        type(add, R.id.editBatchNo, "PC20240310002");
        // Looking up an existing batch number fills the group name from that batch.
        click(add, R.id.btnSearch);
        assertEquals("示例贸易有限公司", text(add, R.id.edit_batch_add_name));
        batch = addBatch(add, "1");
        // A batch added with upload type 3 carries a different comment.
        assertEquals("补件", batch.getCREATE_COMMENT());
    }

    @Test
    public void printsTheBatchTag() throws Exception {
        // The tag screen shows a QR code whose JSON text holds the batch id and the group name.
        BatchConfirmActivity confirm = confirm("科技", 0);
        click(confirm, R.id.rlPrint);
        TagPrintActivity tag = next(confirm);
        assertEquals("批次号：PC20240105001", text(tag, R.id.tvBatchID));
        Bitmap qr = ((BitmapDrawable) ((ImageView) tag.findViewById(R.id.ivQrcode)).getDrawable()).getBitmap();
        // getWidth is used for both sides, so this needs a square bitmap; its ARGB pixels are read
        // into the array that ZXing decodes.
        int n = qr.getWidth();
        int[] pixels = new int[n * n];
        qr.getPixels(pixels, 0, n, 0, 0, n, n);
        JSONObject code = JSON.parseObject(new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(n, n, pixels)))).getText());
        assertEquals("PC20240105001", code.getString("CLBC_ID"));
        assertEquals("示例科技有限公司", code.getString("GPGP_NAME"));

        // A proxy IPrintManager stores args[0] of each call it receives, which for print is the
        // job name, and returns null. Installing it as the tag context's print service lets
        // btnPrint run with no real print system.
        String[] job = new String[1];
        ((ShadowContextImpl) Shadow.extract(tag.getBaseContext())).setSystemService(Context.PRINT_SERVICE,
                new PrintManager(tag, (IPrintManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                            job[0] = (String) args[0];
                            return null;
                        }), 0, 0));
        click(tag, R.id.btnPrint);
        assertEquals("批次标签PC20240105001", job[0]);
    }

    @Test
    public void describesACaseOfASingleCaseBatch() {
        BatchConfirmActivity confirm = confirm("贸易", 0);
        // Searching by certificate number fills the member's name and certificate type from
        // StubServer.
        BatchReportActivity report = report(confirm, R.id.edtMEME_CERT_NO, "E12345678");
        assertEquals("黄三", text(report, R.id.edtMEME_NAME));
        assertEquals("护照", text(report, R.id.txtCERT_TYPE_CODE));
        click(report, R.id.btnNext);
        // Handing back the report's result finishes the confirm screen; the saved report then
        // links the batch key to the member key.
        returnResult(confirm, report);
        assertTrue(confirm.isFinishing());
        assertEquals("GM3", server.find("reports", "CLBC_KY", "CB2").getString("MEME_KY"));
    }

    @Test
    public void quickClaimCaseGoesOnToItsInvoices() {
        // Row 1 of this group's list is a quick-claim batch, so after the case the app goes on to
        // invoice scanning.
        BatchReportActivity report = report(confirm("科技", 1), R.id.edtMEME_NAME, "陈一");
        click(report, R.id.btnNext);
        // The scan intent is checked by its extras only; the scan screen is never built.
        Intent scan = shadowOf(report).getNextStartedActivity();
        assertEquals(ScanInvoiceActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("GM1", ((TReportCaseInfo) scan.getSerializableExtra("TReportCaseInfo")).getMEME_KY());
        assertEquals("闪赔", scan.getStringExtra("CREATE_COMMENT"));
        assertEquals("1", scan.getStringExtra("CLBC_ORI_CLAIM_CNT"));
        assertEquals("batch", scan.getStringExtra("type"));
        // An OK result from the scan screen finishes the report.
        shadowOf(report).receiveResult(scan, Activity.RESULT_OK, null);
        assertTrue(report.isFinishing());
    }

    @Test
    public void refusesAnIncompleteBatch() {
        BatchQueryActivity query = openQuery();
        click(query, R.id.btn_batch_query_add);
        BatchAddActivity add = next(query);
        // The checks run in this order: group, upload type, claim count, paper count, original
        // batch. Each step fixes one field so the next message appears.
        assertEquals("请查询并选择团体", tap(add, R.id.btn_batch_add_next));
        search(add, R.id.edit_batch_add_name, "科技");
        assertEquals("请选择上传类型", tap(add, R.id.btn_batch_add_next));
        pick(add, R.id.llUploadType, 3);
        // Zero claims and a fractional paper count both fail the positive-integer checks; the
        // claim count is reported first.
        type(add, R.id.edit_batch_add_claim_count, "0");
        type(add, R.id.edit_batch_add_paper_count, "1.5");
        type(add, R.id.edit_batch_seq_count, "1");
        assertEquals("请输入案件数量（正整数）", tap(add, R.id.btn_batch_add_next));
        type(add, R.id.edit_batch_add_claim_count, "2");
        assertEquals("请输入单据张数（正整数）", tap(add, R.id.btn_batch_add_next));
        type(add, R.id.edit_batch_add_paper_count, "10");
        assertEquals("请输入原批次号并查询", tap(add, R.id.btn_batch_add_next));
        type(add, R.id.editBatchNo, "PC20990101999");
        // An unknown batch number is refused by the lookup itself.
        assertEquals("原批次不存在", tap(add, R.id.btnSearch));
        pick(add, R.id.llUploadType, 0);
        // Emptying the groups list inside StubServer makes the chosen group disappear, so the
        // final server check refuses the batch.
        server.list("groups").clear();
        assertEquals("团体不存在", tap(add, R.id.btn_batch_add_next));
    }

    @Test
    public void refusesIncompleteCasesAndOutsiders() {
        BatchReportActivity report = report(confirm("贸易", 0), R.id.edtMEME_CERT_NO, "E12345678");
        // An empty amount is refused before the member is checked.
        type(report, R.id.etxtAPPL_AMT, "");
        assertEquals("请输入申请金额", tap(report, R.id.btnNext));
        type(report, R.id.etxtAPPL_AMT, "300");
        // A certificate number outside the batch's group is refused when the case is saved.
        type(report, R.id.edtMEME_CERT_NO, "110101198503071234");
        assertEquals("该被保险人不属于本批次的团体", tap(report, R.id.btnNext));
    }

    @SuppressWarnings("unchecked")
    private BatchQueryActivity openQuery() {
        Activity main = TestSupport.login();
        // login already started a server; this call starts a fresh one with the seed data and
        // keeps it in server before the module is opened.
        server = TestSupport.startServer();
        ListView modules = main.findViewById(R.id.lvModules);
        // The module is found by its label, not its position. getPosition returns -1 if the label
        // is absent.
        int i = ((ArrayAdapter<String>) modules.getAdapter()).getPosition("批次登记");
        modules.performItemClick(null, i, i);
        return next(main);
    }

    private BatchConfirmActivity confirm(String group, int row) {
        BatchQueryActivity query = openQuery();
        search(query, R.id.edit_batch_query_name, group);
        click(query, R.id.btn_batch_query_search);
        BatchListActivity list = next(query);
        ((ListView) list.findViewById(R.id.lvBatch)).performItemClick(null, row, row);
        return next(list);
    }

    /**
     * Fills the report screen: report type 0, a keyword searched with the first result picked,
     * case type 0, a visit date and an amount of 300.
     */
    private static BatchReportActivity report(BatchConfirmActivity confirm, int field, String keyword) {
        click(confirm, R.id.rlOfflineDesc);
        BatchReportActivity report = next(confirm);
        pick(report, R.id.llReportType, 0);
        type(report, field, keyword);
        pick(report, R.id.btnSearch, 0);
        pick(report, R.id.llCaseType, 0);
        date(report, R.id.llVisitDate, 3, 1);
        type(report, R.id.etxtAPPL_AMT, "300");
        return report;
    }

    private static void search(Activity activity, int field, String group) {
        type(activity, field, group);
        // Both the query and the add screen carry this search button id, so one helper serves
        // both.
        pick(activity, R.id.btn_batch_add_search_name, 0);
    }

    private static TBatchInfo addBatch(BatchAddActivity add, String claims) {
        type(add, R.id.edit_batch_add_claim_count, claims);
        type(add, R.id.edit_batch_add_paper_count, "10");
        // The sequence count is set equal to the claim count.
        type(add, R.id.edit_batch_seq_count, claims);
        click(add, R.id.btn_batch_add_next);
        // peek leaves the intent in place so a later next can still consume it.
        TBatchInfo batch = (TBatchInfo) shadowOf(add).peekNextStartedActivity().getSerializableExtra("TBatchInfo");
        assertEquals(claims, batch.getCLBC_ORI_CLAIM_CNT());
        return batch;
    }

    private static String tap(Activity activity, int id) {
        click(activity, id);
        return toast();
    }

    private static void pick(Activity activity, int id, int position) {
        click(activity, id);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The item's view is built and passed along, so a listener that reads the clicked view
        // gets a real one.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        settle();
    }

    private static void date(Activity activity, int row, int month, int day) {
        click(activity, row);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is 1-based here and converted to the DatePicker's 0-based month.
        dialog.updateDate(2024, month - 1, day);
        // Clicking through TestSupport.click settles after the dialog's listener runs.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
