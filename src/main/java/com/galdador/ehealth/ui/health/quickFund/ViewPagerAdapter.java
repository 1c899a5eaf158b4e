/*
 * Pager adapter that builds one ListView per tab title from a map of page index to report cases.
 * Each row shows member, creation date, amount and a state worked out by state(), and tapping a
 * row opens the screen for that state. The map must hold a list for every page index, and state()
 * also reads entry 1, so that page's list defines which cases count as completed.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.model.TReportCaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 闪赔报案列表：每个标签一页
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> titles;
    /**
     * Keyed by page position; the list at index 1 also serves as the set of completed cases.
     */
    private final HashMap<Integer, List<TReportCaseInfo>> map;

    public ViewPagerAdapter(Context context, List<String> titles, HashMap<Integer, List<TReportCaseInfo>> map) {
        this.context = context;
        this.titles = titles;
        this.map = map;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the ListView itself, so identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the click lambda can map a row index back to its case.
        final List<TReportCaseInfo> reports = map.get(position);
        List<String> rows = new ArrayList<>();
        for (TReportCaseInfo report : reports) {
            rows.add(report.getMEME_NAME() + "  " + report.getREPT_CREATE_DT() + "\n金额：" + report.getAPPL_AMT() + "  " + state(report));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        // The row index equals the report index because the rows were built in the same order.
        listView.setOnItemClickListener((parent, view, i, id) -> open(reports.get(i)));
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the ListView for this position; it is rebuilt from the map if the page returns.
        container.removeView((View) object);
    }

    private String state(TReportCaseInfo report) {
        // A non-empty review comment wins, so a case with a comment is 已关闭 even if it is in page
        // 1. Otherwise membership in map entry 1, which uses TReportCaseInfo's equals, gives 已完成,
        // and anything else is 未完成.
        return !TextUtils.isEmpty(report.getREPT_REVIEW_COMMENT()) ? "已关闭" : map.get(1).contains(report) ? "已完成" : "未完成";
    }

    /**
     * Closed cases open the turn-off screen, completed ones fetch their calculation results before
     * opening the result screen, and the rest resume at the invoice list.
     */
    private void open(final TReportCaseInfo report) {
        String state = state(report);
        if ("已关闭".equals(state)) {
            context.startActivity(new Intent(context, FundReportTurnOffActivity.class).putExtra("TReportCaseInfo", report));
        } else if ("已完成".equals(state)) {
            AppApi.getInstance().getFundReportResult(new LoadingSubscriber<List<FundReportResult>>(context) {
                @Override
                public void onNext(List<FundReportResult> results) {
                    Intent intent = new Intent(context, FundReportResultActivity.class);
                    intent.putExtra("FundReportResults", (Serializable) results);
                    intent.putExtra("TReportCaseInfo", report);
                    context.startActivity(intent);
                }
            }, report.getREPT_KY());
        } else {
            context.startActivity(new Intent(context, InvoiceListActivity.class).putExtra("TReportCaseInfo", report));
        }
    }
}
