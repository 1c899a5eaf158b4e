package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class FundResultAdapter extends ArrayAdapter<FundReportResult> {

    public FundResultAdapter(Context context, List<FundReportResult> results) {
        super(context, android.R.layout.simple_list_item_1, results);
    }
}
