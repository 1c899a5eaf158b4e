/*
 * Renders each saved payee account as one text block with a "label：value" line per config that is
 * flagged "Y" and has a non-empty value. The item bean is turned into a JSON object so each
 * config's field can be read by name, and the configs list sets both which lines appear and their
 * order.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TUserReportConfigInfo;

import java.util.List;

/**
 * 已保存的收款账户：显示配置为显示且有值的字段
 */
public class ReportAccountAdapter extends ArrayAdapter<TUserReportConfigInfo> {

    private final List<TFieldConfig> configs;

    public ReportAccountAdapter(Context context, List<TUserReportConfigInfo> accounts, List<TFieldConfig> configs) {
        super(context, android.R.layout.simple_list_item_1, accounts);
        this.configs = configs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        JSONObject values = (JSONObject) JSON.toJSON(getItem(position));
        StringBuilder text = new StringBuilder();
        for (TFieldConfig fig : configs) {
            // The lookup key is the config's FIELD_NAME upper-cased, so a FIELD_NAME of acct_no
            // reads key ACCT_NO.
            String value = values.getString(fig.getFIELD_NAME().toUpperCase());
            if ("Y".equals(fig.getIS_SHOW()) && value != null && value.length() > 0) {
                // A newline goes before every line except the first, so two shown fields give
                // "A：x\nB：y" with no trailing break.
                text.append(text.length() > 0 ? "\n" : "").append(fig.getFIELD_DISP_NAME()).append("：").append(value);
            }
        }
        view.setText(text);
        return view;
    }
}
