/*
 * Lists the user's self-service reports from getReportListNew, with one text row per report. Table
 * rows open as "update" and Table1 rows open as "read". The add button opens "create" with no
 * report. Every open first fetches the "自助理赔" field config and then starts ReportActivity. Any
 * return from that screen reloads the list, whatever the result.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ReportListResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TReportCaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自助报案：未完成的可修改，已完成的只能查看
 */
public class ReportListActivity extends BaseActivity {
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account_list, "自助报案");
        list = (ListView) findViewById(R.id.list1);
        ((TextView) findViewById(R.id.btnAdd)).setText("新增");
        findViewById(R.id.btnAdd).setOnClickListener(v -> openReport(null, "create"));
        loadReports();
    }

    private void loadReports() {
        AppApi.getInstance().getReportListNew(new LoadingSubscriber<ReportListResponse.ReportModel>(this) {
            @Override
            public void onNext(ReportListResponse.ReportModel model) {
                // Table comes first, and the click handler relies on that order. With 2 rows in
                // Table and 3 in Table1, positions 0–1 open as "update" and positions 2–4 open as
                // "read".
                final List<TReportCaseInfo> reports = new ArrayList<>(model.getTable());
                reports.addAll(model.getTable1());
                List<String> rows = new ArrayList<>();
                for (TReportCaseInfo item : reports) {
                    // Each row shows the member name and case type, then a line with the visit
                    // start date and the queue description.
                    rows.add(item.getMEME_NAME() + "  " + item.getCASE_TYPE() + "\n" + item.getVISIT_FRM_DT() + "  " + item.getQUEUE_DESC());
                }
                list.setAdapter(new ArrayAdapter<>(ReportListActivity.this, android.R.layout.simple_list_item_1, rows));
                // The listener holds this load's reports and model. The next load replaces both
                // the adapter and the listener, so positions always match the rows shown.
                list.setOnItemClickListener((parent, view, position, id) ->
                        openReport(reports.get(position), position < model.getTable().size() ? "update" : "read"));
            }
        }, "自助理赔");
    }

    private void openReport(final TReportCaseInfo report, final String type) {
        AppApi.getInstance().getFieldConfig(new LoadingSubscriber<List<TFieldConfig>>(this) {
            @Override
            public void onNext(List<TFieldConfig> configs) {
                Intent intent = new Intent(ReportListActivity.this, ReportActivity.class);
                intent.putExtra("Type", type);
                // null for a new report.
                intent.putExtra("TReportCaseInfo", report);
                intent.putExtra("TFieldConfig", (Serializable) configs);
                startActivityForResult(intent, 0);
            }
        }, "自助理赔");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return, including a cancel, so queue descriptions and the
        // editable/read split stay current.
        loadReports();
    }
}
