/*
 * Walks the quick-claim module: the tabbed report list, invoice entry by QR scan, photo or hand,
 * per-duty payouts, closing a report that has no fitting duty, and the read-only views of finished
 * and closed reports. openList logs in, starts a fresh StubServer, optionally seeds reports,
 * invoices and a result, and opens the module. Each helper returns the screen the next step works
 * on, chaining screens through TestSupport.next. picture writes the PNG that the scan paths read
 * as the newest picture.
 */
package com.galdador.ehealth.ui.health.quickFund;

import static com.galdador.ehealth.TestSupport.click;
import static com.galdador.ehealth.TestSupport.next;
import static com.galdador.ehealth.TestSupport.toast;
import static com.galdador.ehealth.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundReportTest {
    /**
     * The two %s are the invoice number and the amount. The code field matches the one that manual
     * types.
     */
    private static final String QR = "01,10,044031900111,%s,%s,20250301,12345678901234567890";
    /**
     * Static, so file names and modification times keep growing across all tests run in one JVM.
     */
    private static int shots;
    /**
     * The server of the current test, replaced on every openList.
     */
    private StubServer s;

    /** Logs in, then opens 闪赔 on a fresh server stand-in (the login stays valid), seeded with reports when asked. */
    private FundReportListActivity openList(boolean seed) {
        // Clears sticky events first, so none left by an earlier test reaches the new list screen.
        EventBus.getDefault().removeAllStickyEvents();
        Activity main = TestSupport.login();
        s = TestSupport.startServer();
        if (seed) {
            // A shared prefix left open; each add appends REPT_KY, FINISHED, any extra fields and
            // the closing brace.
            String row = "{USUS_KY:'U1',MEME_KY:'M1',MEME_NAME:'张三',REPT_CREATE_DT:'2025-03-01',APPL_AMT:'500.50',CASE_TYPE:'闪赔',REPORT_TYPE:'自助理赔',";
            s.list("reports").add(JSON.parseObject(row + "REPT_KY:'F1',FINISHED:true}"));
            s.list("reports").add(JSON.parseObject(row + "REPT_KY:'F2',FINISHED:true,REPT_REVIEW_COMMENT:'无符合的闪赔责任'}"));
            s.list("reports").add(JSON.parseObject(row + "REPT_KY:'F3',FINISHED:false}"));
            s.list("reports").add(JSON.parseObject(row + "REPT_KY:'F4',FINISHED:false,CASE_TYPE:'门诊'}"));
            // Only F1 gets an invoice and a stored payout, which the read-only result test relies
            // on.
            s.list("invoices").add(JSON.parseObject("{REPT_KY:'F1',INVOICE_NO:'1',INVOICE_AMT:'500.50'}"));
            s.list("fundResults").add(JSON.parseObject("{REPT_KY:'F1',pay:'320.40'}"));
        }
        ((ListView) main.findViewById(R.id.lvModules)).performItemClick(null, 2, 2);// 闪赔
        return next(main);
    }

    @Test
    public void listsTheReportsByStateAndOpensTheGuide() {
        FundReportListActivity list = openList(true);
        // The second tab is the finished tab, and the row text below joins date, amount and state
        // on two lines.
        assertEquals("已完成", ((TabLayout) list.findViewById(R.id.tlFundReports)).getTabAt(1).getText());
        assertEquals(3, page(list, 0).getCount());
        assertEquals("张三  2025-03-01\n金额：500.50  已关闭", page(list, 1).getItemAtPosition(1));
        // The first row on the third page reopens invoice entry with the next button shown.
        tap(list, 2, 0);
        assertEquals(View.VISIBLE, ((InvoiceListActivity) next(list)).btnFundNext.getVisibility());

        // Menu.FIRST opens the guide screen, which is told the report type through ReportType.
        shadowOf(list).clickMenuItem(Menu.FIRST);
        assertEquals("FundReport", ((Activity) next(list)).getIntent().getStringExtra("ReportType"));
    }

    @Test
    public void reportsByCameraScanAndCalculatesPerFittingDuty() throws Exception {
        ScanInvoiceActivity scan = scanScreen();
        // The picture is written just before the scan, so it is the newest one that the scan
        // reads.
        picture(String.format(QR, "00000001", "300.00"));
        InvoiceListActivity invoices = save(scanned(scan));
        click(invoices, R.id.btnContinueInput);
        ScanInvoiceActivity scan2 = next(invoices);
        picture(String.format(QR, "00000002", "200.50"));
        InvoiceActivity invoice = scanned(scan2);
        // The number read from the QR code is filled into the invoice form.
        assertEquals("00000002", ((TextView) invoice.findViewById(R.id.etInvoiceNo)).getText().toString());
        invoices = save(invoice);
        assertEquals(2, ((ListView) invoices.findViewById(R.id.lstInvoices)).getCount());

        click(invoices, R.id.btnFundNext);
        ListView claims = ((Activity) next(invoices)).findViewById(R.id.lstFundClaims);
        // Going to the results finishes both scan screens, so back does not return to scanning.
        assertTrue(scan.isFinishing() && scan2.isFinishing());
        String[] pays = {"320.40", "200.00", "0.00"};
        for (int i = 0; i < 3; i++) {
            // Position 0 is skipped; rows 1 to 3 hold one payout per duty for the two invoices
            // totalling 300.00 + 200.50 = 500.50.
            assertEquals(pays[i], ((FundReportResult) claims.getItemAtPosition(i + 1)).getPay());
        }
        // The finished tab of a freshly opened list now shows the one report just submitted.
        assertEquals(1, page(TestSupport.open(FundReportListActivity.class, new Intent()), 1).getCount());
    }

    @Test
    public void reportsFromAPhotoOrByHand() throws Exception {
        ScanInvoiceActivity scan = scanScreen();
        // A blank picture through option 0 yields a toast and no screen; a QR picture through
        // option 1 opens the invoice form.
        picture(null);
        choose(scan, 0);
        assertEquals("未识别出信息", toast());
        picture(String.format(QR, "00000003", "80.00"));
        choose(scan, 1);
        InvoiceListActivity invoices = save(next(scan));
        // The invoice saved from a picture is stored with an IMAGE value.
        assertNotNull(s.find("invoices", "INVOICE_NO", "00000003").get("IMAGE"));

        click(invoices, R.id.btnContinueInput);
        invoices = save(manual(next(invoices), "00000004", "20.00", "20250302"));
        assertEquals(2, ((ListView) invoices.findViewById(R.id.lstInvoices)).getCount());
    }

    @Test
    public void turnsOffAReportWithoutAFittingDuty() {
        ScanInvoiceActivity scan = scanScreen();
        InvoiceActivity invoice = manual(scan, "00000005", "80.00", "20250301");
        ((Spinner) invoice.findViewById(R.id.spMember)).setSelection(1);// 张小明: his duty ended in 2020
        InvoiceListActivity invoices = save(invoice);
        click(invoices, R.id.btnFundNext);
        FundDutyDialogActivity duties = next(invoices);
        // The duty that no longer applies is listed first in the duty dialog.
        assertTrue(duties.lstDutyInfos.getItemAtPosition(0).toString().startsWith("少儿门诊"));
        click(duties, R.id.tvTurnOffDuty);
        // returnResult hands the dialog's result to the invoice list, which then finishes together
        // with the scan screen.
        TestSupport.returnResult(invoices, duties);
        assertTrue(invoices.isFinishing() && scan.isFinishing());

        FundReportListActivity list = TestSupport.open(FundReportListActivity.class, new Intent());
        tap(list, 1, 0);
        // The report just closed is row 0 of the second tab and shows the close reason.
        assertEquals("无符合的闪赔责任", ((FundReportTurnOffActivity) next(list)).tvFundTurnOffDesc.getText().toString());
    }

    @Test
    public void resultAndCloseReasonOpenTheInvoicesReadOnly() {
        FundReportListActivity list = openList(true);
        // Row 0 of the second tab is F1, whose stored payout 320.40 appears in the results.
        tap(list, 1, 0);
        FundReportResultActivity result = next(list);
        assertEquals("320.40", ((FundReportResult) result.lstFundClaims.getItemAtPosition(1)).getPay());
        click(result, R.id.btnReg);
        InvoiceListActivity invoices = next(result);
        // Opened from a result, the invoice list is read-only, so it hides the option to add more
        // invoices.
        assertEquals(View.GONE, invoices.btnContinueInput.getVisibility());
        assertEquals(1, ((ListView) invoices.findViewById(R.id.lstInvoices)).getCount());

        // Row 1 is F2, the closed report; its invoice list hides the next button instead.
        tap(list, 1, 1);
        FundReportTurnOffActivity turnOff = next(list);
        click(turnOff, R.id.btnFundTurnOffInvoice);
        assertEquals(View.GONE, ((InvoiceListActivity) next(turnOff)).btnFundNext.getVisibility());
    }

    @Test
    public void refusesADuplicateInvoiceAndBadValues() {
        InvoiceListActivity invoices = save(manual(scanScreen(), "00000006", "100.00", "20250301"));
        click(invoices, R.id.btnContinueInput);
        InvoiceActivity invoice = manual(next(invoices), "00000006", "100.00", "20250301");
        // Each case retypes number, amount and date, so only the field under test is bad: a
        // duplicate number, a zero amount, a future date, an empty number.
        String[][] cases = {{"00000006", "100.00", "20250301", "该发票已录入"}, {"00000007", "0", "20250301", "发票金额须大于0"},
                {"00000007", "100.00", "20991231", "开票日期须为不晚于今天的yyyyMMdd日期"}, {"", "100.00", "20250301", "请填写发票代码和发票号码"}};
        for (String[] c : cases) {
            type(invoice, R.id.etInvoiceNo, c[0]);
            type(invoice, R.id.etInvoiceAmt, c[1]);
            type(invoice, R.id.etInvoiceDate, c[2]);
            click(invoice, R.id.btnSaveInvoice);
            assertEquals(c[3], toast());
        }
        // Only the invoice saved first was stored; every refused save left the server untouched.
        assertEquals(1, s.list("invoices").size());
    }

    private ScanInvoiceActivity scanScreen() {
        FundReportListActivity list = openList(false);
        click(list, R.id.btnReportFund);
        return next(list);
    }

    private static ListView page(FundReportListActivity list, int position) {
        // Pages are read as direct children of vpFundReports by index, the same index used for the
        // tabs.
        return (ListView) list.vpFundReports.getChildAt(position);
    }

    private static void tap(FundReportListActivity list, int position, int row) {
        page(list, position).performItemClick(null, row, row);
        // settle lets the screen started by the click run its pending work before next picks it
        // up.
        TestSupport.settle();
    }

    /** ScanKitActivity's QR code (from the newest picture) goes back to the scan screen. */
    private static InvoiceActivity scanned(ScanInvoiceActivity scan) {
        click(scan, R.id.ivScanQRcode);
        // The scan screen starts ScanKitActivity; returnResult gives its result back to scan,
        // which then starts the invoice form.
        TestSupport.returnResult(scan, next(scan));
        return next(scan);
    }

    private static void choose(ScanInvoiceActivity scan, int which) {
        click(scan, R.id.btnClickAndScan);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        TestSupport.settle();
    }

    private static InvoiceActivity manual(ScanInvoiceActivity scan, String no, String amount, String date) {
        click(scan, R.id.tvManualInput);
        InvoiceActivity invoice = next(scan);
        type(invoice, R.id.etInvoiceCode, "044031900111");
        type(invoice, R.id.etInvoiceNo, no);
        type(invoice, R.id.etInvoiceAmt, amount);
        type(invoice, R.id.etInvoiceDate, date);
        return invoice;
    }

    private static InvoiceListActivity save(InvoiceActivity invoice) {
        click(invoice, R.id.btnSaveInvoice);
        return next(invoice);
    }

    /** A picture for the camera and gallery stand-in: a QR code, or a blank page when null. */
    private static void picture(String qr) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // new BitMatrix(240) has no bits set, so a null argument gives an all-white page with
        // nothing to recognize.
        BitMatrix matrix = qr == null ? new BitMatrix(240) : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M));
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Pre-increment, so the first file is IMG_1.png.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_" + ++shots + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each picture is dated shots seconds ahead, for example 3000 ms for the third, so every
        // new one is strictly newer than the last even within the same millisecond.
        file.setLastModified(System.currentTimeMillis() + shots * 1000L);
    }
}
