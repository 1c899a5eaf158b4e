/*
 * Shows the user's quick-claim reports in three tabs (all, finished, unfinished) backed by a
 * ViewPager. Reports are fetched from AppApi in onCreate and again in onResume. Each response
 * keeps only entries whose case type is "闪赔", fills reportsMap under keys 0 to 2 in the same order
 * as titles, and replaces the pager adapter. Back navigation starts MainActivity and finishes this
 * screen, and the options menu opens the report guide.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ReportListResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.ReportGuardActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.model.TReportCaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FundReportListActivity extends BaseActivity {
    @BindView(R.id.tlFundReports)
    TabLayout tlFundReports;
    @BindView(R.id.vpFundReports)
    ViewPager vpFundReports;

    /**
     * Maps tab index to its list: 0 holds all reports, 1 finished, 2 unfinished. It is refilled on
     * each fetch.
     */
    private HashMap<Integer, List<TReportCaseInfo>> reportsMap = new HashMap<>();
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_new_fund_report_list, "闪赔");
        ButterKnife.bind(this);
        // The order of titles must match the reportsMap keys filled in initFundReports, because
        // the adapter receives both.
        titles = new ArrayList<>();
        titles.add("所有");
        titles.add("已完成");
        titles.add("未完成");
        // The fetch is asynchronous, so the pager gets its adapter only when onNext runs. onResume
        // right after onCreate starts a second fetch.
        initFundReports();

        //绑定Tab
        tlFundReports.setupWithViewPager(vpFundReports);
        //设置tabmode属性为fixed标签布局两端固定
        tlFundReports.setTabMode(TabLayout.MODE_FIXED);
        //添加TabSelectedListener 点击切换页面
        tlFundReports.addTab(tlFundReports.newTab().setText(titles.get(0)));
        tlFundReports.addTab(tlFundReports.newTab().setText(titles.get(1)));
        tlFundReports.addTab(tlFundReports.newTab().setText(titles.get(2)));
        // Moves the pager to the page at the tapped tab's position.
        tlFundReports.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpFundReports.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        initFundReports();
    }

    private void initFundReports() {
        AppApi.getInstance().getReportListNew(new LoadingSubscriber<ReportListResponse.ReportModel>(FundReportListActivity.this) {
            @Override
            public void onNext(ReportListResponse.ReportModel reportModel) {
                // Results from getTable go to the unfinished tab and those from getTable1 to the
                // finished tab. Both lists are filtered in place by filterFundReport.
                List<TReportCaseInfo> unfinishedReports = filterFundReport(reportModel.getTable());
                List<TReportCaseInfo> finishedReports = filterFundReport(reportModel.getTable1());
                // The all tab lists unfinished cases first, then finished ones. For example, 2
                // unfinished and 3 finished give 5 entries in that order.
                List<TReportCaseInfo> allReports = new ArrayList<>();
                allReports.addAll(unfinishedReports);
                allReports.addAll(finishedReports);
                reportsMap.put(0, allReports);
                reportsMap.put(1, finishedReports);
                reportsMap.put(2, unfinishedReports);
                // A new adapter replaces the previous one on every fetch, so returning to the
                // screen shows the latest data.
                ViewPagerAdapter adapter = new ViewPagerAdapter(FundReportListActivity.this, titles, reportsMap);
                vpFundReports.setAdapter(adapter);
                // A limit of 3 with only three pages keeps every page alive off screen.
                vpFundReports.setOffscreenPageLimit(3);

            }
        }, "自助理赔");
    }

    /**
     * 闪赔报案按钮
     */
    @OnClick(R.id.btnReportFund)
    public void reportFund(View view) {
        startActivity(new Intent(FundReportListActivity.this, ScanInvoiceActivity.class));
    }

    /**
     * 过滤掉非闪赔的报案项
     */
    private List<TReportCaseInfo> filterFundReport(List<TReportCaseInfo> reportCaseInfos) {
        // Removing through the iterator lets entries be dropped during traversal without a
        // ConcurrentModificationException. The caller's list itself is changed and then returned.
        Iterator<TReportCaseInfo> iter = reportCaseInfos.iterator();
        while (iter.hasNext()) {
            TReportCaseInfo reportCaseInfo = iter.next();
            // Because the constant comes first, a null case type simply fails the match and that
            // entry is removed.
            if (!"闪赔".equals(reportCaseInfo.getCASE_TYPE())) {
                iter.remove();
            }
        }
        return reportCaseInfos;
    }

    @Override
    protected void goBack() {
        // Back goes to a new MainActivity rather than the previous screen, then closes this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single added item uses Menu.FIRST as its id, which onOptionsItemSelected checks.
        menu.add(1, Menu.FIRST, Menu.FIRST, "报案向导");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            Intent intent = new Intent(FundReportListActivity.this, ReportGuardActivity.class);
            // The guide receives the company id and a FundReport type marker as extras.
            intent.putExtra("COMPID", appContext.getCompID());
            intent.putExtra("ReportType", "FundReport");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
