package com.galdador.ehealth.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galdador.model.TFieldConfig;
import com.galdador.model.TUserReportConfigInfo;

import java.util.List;

/**
 * 已保存的收款账户列表
 */
public class ReportAccountAdapter extends ArrayAdapter<TUserReportConfigInfo> {

    public ReportAccountAdapter(Context context, List<TUserReportConfigInfo> accounts, List<TFieldConfig> configs) {
        super(context, android.R.layout.simple_list_item_1, accounts);
    }
}
