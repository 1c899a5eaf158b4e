package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.model.TMemberInfo;

import java.util.List;

/**
 * 被保人列表：姓名和关系
 */
public class UserAdapter extends BaseAdapter {

    private final Context context;
    private final List<TMemberInfo> list;

    public UserAdapter(Context context, List<TMemberInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TMemberInfo getItem(int position) {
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
        TMemberInfo item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getMEME_NAME());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getMEME_RELATION_DESC());
        return convertView;
    }
}
