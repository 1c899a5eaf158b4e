package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.model.TPolicyInfo;

import java.util.List;

/**
 * 保单列表：保单号和保险期间
 */
public class PolicyAdapter extends BaseAdapter {

    private final Context context;
    private final List<TPolicyInfo> list;

    public PolicyAdapter(Context context, List<TPolicyInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TPolicyInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TPolicyInfo item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getPLPL_ID());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getPSPS_START_DT() + " 至 " + item.getPSPS_END_DT());
        return convertView;
    }
}
