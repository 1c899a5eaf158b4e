/*
 * Shows batches either from a "BatchList" extra built by BatchQueryActivity or, without it, from a
 * server query for the single key in "CLBC_KY". Both paths end in show, which fills a two-line
 * list; tapping a batch opens BatchConfirmActivity. Leaving by the title bar or by the system back
 * button always returns RESULT_OK.
 */
package com.galdador.ehealth.ui.health.batch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBatchInfo;

import java.util.List;

/**
 * 批次列表：查询到的批次（"BatchList"），或 "CLBC_KY" 的一个批次；点击打开完成登记页
 */
public class BatchListActivity extends BaseActivity {

    private ListView lvBatch;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_list, "批次列表");
        lvBatch = (ListView) findViewById(R.id.lvBatch);
        List<TBatchInfo> batches = (List<TBatchInfo>) getIntent().getSerializableExtra("BatchList");
        // A supplied list wins, and the return skips the server call.
        if (batches != null) {
            show(batches);
            return;
        }
        // Only the last filter, the batch key, is given; the group name and both dates are null.
        AppApi.getInstance().getBatchList(new LoadingSubscriber<List<TBatchInfo>>(this) {
            @Override
            public void onNext(List<TBatchInfo> list) {
                show(list);
            }
        }, null, null, null, getIntent().getStringExtra("CLBC_KY"));
    }

    private void show(final List<TBatchInfo> batches) {
        // Line one shows the batch id and group name; line two shows the upload type, the claim
        // count with 件, and the creation date.
        lvBatch.setAdapter(new ArrayAdapter<TBatchInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, batches) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TBatchInfo batch = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(batch.getCLBC_BATCH_ID() + "  " + batch.getGPGP_NAME());
                ((TextView) view.findViewById(android.R.id.text2)).setText(batch.getCREATE_COMMENT() + "  "
                        + batch.getCLBC_ORI_CLAIM_CNT() + "件  " + batch.getCREATE_DT());
                return view;
            }
        });
        lvBatch.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, BatchConfirmActivity.class);
            intent.putExtra("TBatchInfo", batches.get(position));
            // Started without a result, so nothing that screen returns reaches this one.
            startActivity(intent);
        });
    }

    @Override
    protected void goBack() {
        // 批次已登记，离开时返回 RESULT_OK
        setResult(RESULT_OK);
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Routed through goBack so the system back key also sets RESULT_OK.
        goBack();
    }
}
