package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.galdador.model.TReportCaseInfo;

import java.util.HashMap;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public ViewPagerAdapter(Context context, List<String> titles, HashMap<Integer, List<TReportCaseInfo>> map) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
