/*
 * Shows the claim list passed under the "TClaimInfo" extra through ClaimAdapter, with a text shown
 * in place of the list when it has no rows.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ClaimAdapter;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClaimInfo;

import java.util.List;

/**
 * 理赔查询结果：ClaimQueryActivity 以 "TClaimInfo" 传入的理赔列表
 */
public class ClaimListActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_result_list, "理赔列表");
        ListView lvResult = (ListView) findViewById(R.id.lvResult);
        TextView tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无理赔记录");
        lvResult.setEmptyView(tvEmpty);
        // The extra under this key holds the whole list, cast unchecked to List<TClaimInfo>.
        lvResult.setAdapter(new ClaimAdapter(this, (List<TClaimInfo>) getIntent().getSerializableExtra("TClaimInfo")));
    }
}
