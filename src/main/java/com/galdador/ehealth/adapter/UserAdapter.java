/*
 * Lists insured members in two-line rows through TwoLineAdapter, with the member's name on top and
 * the relationship description below.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;

import com.galdador.model.TMemberInfo;

import java.util.List;

/**
 * 被保人列表：姓名和关系
 */
public class UserAdapter extends TwoLineAdapter<TMemberInfo> {

    public UserAdapter(Context context, List<TMemberInfo> list) {
        super(context, list);
    }

    @Override
    protected String text1(TMemberInfo item) {
        return item.getMEME_NAME();
    }

    @Override
    protected String text2(TMemberInfo item) {
        return item.getMEME_RELATION_DESC();
    }
}
