/*
 * Adapter that shows each FundReportResult as a three-line text row: duty name, then invoice
 * amount and deductible, then ratio and payout.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class FundResultAdapter extends ArrayAdapter<FundReportResult> {

    public FundResultAdapter(Context context, List<FundReportResult> results) {
        super(context, android.R.layout.simple_list_item_1, results);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform simple_list_item_1 row is a TextView, so the cast holds; the text the base
        // class set is then replaced.
        TextView view = (TextView) super.getView(position, convertView, parent);
        FundReportResult result = getItem(position);
        view.setText(result.getDutyName() + "\n发票金额：" + result.getInvoiceAmount() + "  免赔额：" + result.getDeductible()
                + "\n赔付比例：" + result.getRatio() + "  赔付金额：" + result.getPay());
        return view;
    }
}
