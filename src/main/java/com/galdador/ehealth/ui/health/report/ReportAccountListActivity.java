/*
 * Shows a list of payee accounts and returns the one the user taps to the caller. The field
 * configuration list comes from the "TFieldConfig" extra; if that extra is absent, it is fetched
 * from the server first, and only then is the account list requested. Both requests and the
 * adapter share the configs field, and so does the add screen opened by btnAdd. When the add
 * screen returns RESULT_OK, that result is passed straight up; any other result reloads everything
 * through init().
 */
package com.galdador.ehealth.ui.health.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ReportAccountAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TUserReportConfigInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 收款人账户列表
 */

public class ReportAccountListActivity extends BaseActivity {
    @BindView(R.id.list1)
    ListView list1;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    /**
     * Field configuration shared by the adapter and the add screen; it stays null until the extra
     * is read or InitField's request delivers a list.
     */
    private List<TFieldConfig> configs;
    private String MEME_NAME;//当事人姓名
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account_list, "收款信息管理");
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // The cast requires the sender to have put an ArrayList of TFieldConfig. A missing extra
        // leaves configs null, and that null is what selects the network path below.
        configs = getIntent().hasExtra("TFieldConfig") ? (ArrayList<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig") : null;
        MEME_NAME=getIntent().getStringExtra("MEME_NAME");
        // InitList hands configs to the adapter, so when the configs must be fetched, InitField
        // calls InitList only after the fetch succeeds, not in parallel.
        if (configs == null) {
            InitField();
        } else {
            InitList();
        }
    }
    /**
     * Looks up a view id by its resource name in the app's own package; getIdentifier yields 0
     * when no id of that name exists.
     */
    public int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
    /**
     * 功能：获得银行卡列表
     */
    public void InitList() {
        AppApi.getInstance().getAccountConfigListNew(new LoadingSubscriber<List<TUserReportConfigInfo>>(this) {



            @Override
            public void onNext(final List<TUserReportConfigInfo> tUserReportConfigInfos) {
                // The adapter and the click handler below share the same list, so a row position
                // indexes the matching account directly.
                ReportAccountAdapter adapter = new ReportAccountAdapter(ReportAccountListActivity.this, tUserReportConfigInfos,configs);
                list1.setAdapter(adapter);
                list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ReportAccountListActivity.this, ReportAccountActivity.class);
                        intent.putExtra("TUserReportConfigInfo", tUserReportConfigInfos.get(position));
                        // The caller must read the chosen account from the intent rather than
                        // wait for RESULT_OK.
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 功能:查询面填项
     */
    public void InitField() {
        AppApi.getInstance().getFieldConfig(new LoadingSubscriber<List<TFieldConfig>>(this) {
            @Override
            public void onNext(List<TFieldConfig> tFieldConfigs) {
                // Stored in the field so a later AddAccount or reload reuses the fetched configs
                // instead of refetching while the activity lives.
                configs = tFieldConfigs;
                InitList();
            }
        }, "自助理赔");
    }

    /**
     * 功能:添加账户
     */
    @OnClick(R.id.btnAdd)
    public void AddAccount(View view) {
        Intent intent = new Intent(ReportAccountListActivity.this, ReportAccountAddActivity.class);
        intent.putExtra("TFieldConfig", (Serializable) configs);
        intent.putExtra("MEME_NAME",MEME_NAME);
        // Request code 0 is never checked in onActivityResult, so every child result goes through
        // the same handling.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful add, this screen also closes with RESULT_OK but without an account
        // intent. Any other outcome reruns init(), which re-reads the extras and fetches the
        // account list again, so it reflects any changes.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }else {
            init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
