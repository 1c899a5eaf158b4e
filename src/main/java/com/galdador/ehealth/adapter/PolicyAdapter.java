/*
 * Lists policies in two-line rows, with the policy ID above and the period below.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;

import com.galdador.model.TPolicyInfo;

import java.util.List;

/**
 * 保单列表：保单号和保险期间
 */
public class PolicyAdapter extends TwoLineAdapter<TPolicyInfo> {

    public PolicyAdapter(Context context, List<TPolicyInfo> list) {
        super(context, list);
    }

    @Override
    protected String text1(TPolicyInfo item) {
        return item.getPLPL_ID();
    }

    @Override
    protected String text2(TPolicyInfo item) {
        // Gives start and end joined by "至", for example "A 至 B"; a null date prints as "null".
        return item.getPSPS_START_DT() + " 至 " + item.getPSPS_END_DT();
    }
}
