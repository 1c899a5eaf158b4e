/*
 * Collects invoice fields, either from a scanned QR string or typed in, and saves them against a
 * report case, creating a quick-claim case first when none was passed in. Intent extras supply the
 * state: TReportCaseInfo, type, CREATE_COMMENT, an optional image path and an optional QRCode.
 * save chooses between saving directly and calling saveReport before saveInvoice. Once the invoice
 * is stored, InvoiceListActivity opens with the same case, type and CREATE_COMMENT, and this
 * screen closes.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.QRCodeUtils;

import java.io.ByteArrayOutputStream;

/**
 * 发票信息：扫描填入或手动录入
 */
public class InvoiceActivity extends BaseActivity {
    /**
     * The order matches the QR parts after the first two, so FIELDS[i] receives items[i + 2].
     */
    private static final int[] FIELDS = {R.id.etInvoiceCode, R.id.etInvoiceNo, R.id.etInvoiceAmt, R.id.etInvoiceDate, R.id.etCheckCode};

    /**
     * Null means there is no case yet; the member spinner is then shown, and save creates the case
     * for the chosen member.
     */
    private TReportCaseInfo reportCase;
    private String type;
    private String CREATE_COMMENT;
    /**
     * Optional path to an invoice photo, which is attached as Base64 JPEG.
     */
    private String path;
    private Spinner spMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice, "发票信息");
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        type = getIntent().getStringExtra("type");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        path = getIntent().getStringExtra("path");
        spMember = (Spinner) findViewById(R.id.spMember);
        if (reportCase == null) {
            spMember.setAdapter(new UserAdapter(this, appContext.getMemebers()));
        } else {
            spMember.setVisibility(View.GONE);
        }
        String qrCode = getIntent().getStringExtra("QRCode");
        // 发票二维码：类型,种类,发票代码,发票号码,金额,开票日期,校验码
        String[] items = qrCode == null ? new String[0] : qrCode.split(",");
        // Fills only when the QR has at least seven comma-separated parts: items 2 through 6 go to
        // code, number, amount, date and check code. Fewer parts, or no QRCode extra, leave the
        // fields empty for manual entry.
        for (int i = 0; i < FIELDS.length && items.length >= 7; i++) {
            ((TextView) findViewById(FIELDS[i])).setText(items[i + 2]);
        }
        findViewById(R.id.btnSaveInvoice).setOnClickListener(v -> save());
    }

    private void save() {// 没有报案时先为所选被保人建立闪赔报案
        if (reportCase != null) {
            saveInvoice();
        } else {
            // The spinner was filled by UserAdapter with members, so the selection is a
            // TMemberInfo.
            TMemberInfo member = (TMemberInfo) spMember.getSelectedItem();
            TReportCaseInfo caseInfo = new TReportCaseInfo();
            caseInfo.setCASE_TYPE("闪赔");
            caseInfo.setMEME_KY(member.getMEME_KY());
            caseInfo.setMEME_NAME(member.getMEME_NAME());
            caseInfo.setMEME_CERT_ID(member.getMEME_CERT_ID_NUM());
            // The phone number comes from the logged-in user, not from the chosen member.
            caseInfo.setPHONE_NUM(appContext.getUserInfo().getUSUS_MOBILE_NO());
            AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
                @Override
                public void onNext(TReportCaseInfo saveCase) {
                    // Stores the saved case, which carries the REPT_KY that saveInvoice sends.
                    reportCase = saveCase;
                    saveInvoice();
                }
            }, caseInfo);
        }
    }

    private void saveInvoice() {
        TInvoiceInfo invoice = new TInvoiceInfo();
        invoice.setINVOICE_CODE(text(R.id.etInvoiceCode));
        invoice.setINVOICE_NO(text(R.id.etInvoiceNo));
        invoice.setINVOICE_AMT(text(R.id.etInvoiceAmt));
        invoice.setINVOICE_DATE(text(R.id.etInvoiceDate));
        invoice.setCHECK_CODE(text(R.id.etCheckCode));
        // Stays null when no photo path was given, and the invoice is then sent without an image.
        String image = null;
        if (path != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 80; NO_WRAP gives one Base64 line with no line breaks.
            QRCodeUtils.readBitmap(path).compress(Bitmap.CompressFormat.JPEG, 80, out);
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
        AppApi.getInstance().saveInvoice(new LoadingSubscriber<TInvoiceInfo>(this) {
            @Override
            public void onNext(TInvoiceInfo saved) {
                Intent intent = new Intent(InvoiceActivity.this, InvoiceListActivity.class);
                intent.putExtra("TReportCaseInfo", reportCase);
                intent.putExtra("type", type);
                intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                startActivity(intent);
                // Finishing leaves the list, not this form, on the back stack.
                finish();
            }
        }, reportCase.getREPT_KY(), invoice, image);
    }

    private String text(int id) {
        // Trimmed, so a field holding only spaces is saved as empty.
        return ((TextView) findViewById(id)).getText().toString().trim();
    }
}
