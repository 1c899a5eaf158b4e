/*
 * Base for lists whose rows show two lines of text. A subclass supplies only text1 and text2 for
 * an item, and getView writes them into the platform's two-line row, reusing recycled rows. The
 * list passed in is kept as given rather than copied.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 两行文字的列表：子类给出每行的两段文字
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> list;

    protected TwoLineAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String text1(T item);

    protected abstract String text2(T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. A reused row has both of
            // its texts overwritten below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text1(getItem(position)));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(text2(getItem(position)));
        return convertView;
    }
}
