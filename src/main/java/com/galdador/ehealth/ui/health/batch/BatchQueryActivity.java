/*
 * Searches claim batches by group name and a date range. It also hosts two static helpers shared
 * with BatchAddActivity: choosing a group from a server search, and choosing a date into a text
 * view. A search with results hands the list to BatchListActivity, while an empty result only
 * shows a toast. The add button opens BatchAddActivity without waiting for a result.
 */
package com.galdador.ehealth.ui.health.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBatchInfo;
import com.galdador.model.TGroupInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.TimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 批次查询：按团体和登记日期查询批次，或新增批次
 */
public class BatchQueryActivity extends BaseActivity {
    @BindView(R.id.edit_batch_query_name)
    TextView mEditName;
    @BindView(R.id.txtStart)
    TextView txtStart;
    @BindView(R.id.txtEnd)
    TextView txtEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_query, "批次查询");
        ButterKnife.bind(this);
    }

    /**
     * 查询名称包含 name 的团体，在选择框中选择
     */
    static void chooseGroup(final Context context, String name, final DialogUtil.SelectDialogListener<TGroupInfo> listener) {
        // The list is fetched by name on each call; ArrayAdapter labels each group with
        // TGroupInfo's toString, and the chosen group goes to listener.
        AppApi.getInstance().searchGroup(new LoadingSubscriber<List<TGroupInfo>>(context) {
            @Override
            public void onNext(List<TGroupInfo> groups) {
                DialogUtil.showSelectDialog(context, "请选择团体",
                        new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, groups), listener);
            }
        }, name);
    }

    /**
     * 选择日期，以 yyyy-MM-dd 填入 view
     */
    public static void chooseDate(Context context, final TextView view) {
        // The parts are joined with dashes and no zero padding before
        // TimeUtil.transformNoneZeroDate formats them.
        DialogUtil.showDatePickerDialog(context, (year, month, day) ->
                view.setText(TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day)));
    }

    @OnClick(R.id.btn_batch_query_add)
    public void addBatch(View view) {
        startActivity(new Intent(this, BatchAddActivity.class));
    }

    @OnClick(R.id.linear_batch_query_start_date)
    public void getStartDt(View view) {
        chooseDate(this, txtStart);
    }

    @OnClick(R.id.linear_batch_query_end_date)
    public void getEndDt(View view) {
        chooseDate(this, txtEnd);
    }

    @OnClick(R.id.btn_batch_add_search_name)
    public void searchGroupName(View view) {
        // Only the name is copied back here; the query sends the name text, not a group key.
        chooseGroup(this, mEditName.getText().toString(), group -> mEditName.setText(group.getGPGP_NAME()));
    }

    @OnClick(R.id.btn_batch_query_search)
    public void goNext(View view) {
        // The fourth filter, the batch key, is null here; text views left empty are sent as empty
        // strings.
        AppApi.getInstance().getBatchList(new LoadingSubscriber<List<TBatchInfo>>(this) {
            @Override
            public void onNext(List<TBatchInfo> batches) {
                if (batches.isEmpty()) {
                    showToast("未查询到批次");
                    return;
                }
                Intent intent = new Intent(BatchQueryActivity.this, BatchListActivity.class);
                // The cast throws ClassCastException at runtime unless the returned list's class
                // implements Serializable.
                intent.putExtra("BatchList", (Serializable) batches);
                startActivity(intent);
            }
        }, mEditName.getText().toString(), txtStart.getText().toString(), txtEnd.getText().toString(), null);
    }
}
