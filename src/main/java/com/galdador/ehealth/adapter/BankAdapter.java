/*
 * Shows each TBank as a single line of text in the platform's one-line list row, and that text is
 * the bank's BANK_NAME.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdador.model.TBank;

import java.util.List;

/**
 * 银行列表：银行名称
 */
public class BankAdapter extends ArrayAdapter<TBank> {

    public BankAdapter(Context context, List<TBank> banks) {
        super(context, android.R.layout.simple_list_item_1, banks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses a simple_list_item_1 row and fills it with the item's
        // toString(). That text is then replaced by the bank name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getBANK_NAME());
        return view;
    }
}
