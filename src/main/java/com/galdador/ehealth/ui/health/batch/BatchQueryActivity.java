package com.galdador.ehealth.ui.health.batch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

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

    @OnClick(R.id.btn_batch_query_add)
    public void addBatch(View view) {
    }

    @OnClick(R.id.linear_batch_query_start_date)
    public void getStartDt(View view) {
    }

    @OnClick(R.id.linear_batch_query_end_date)
    public void getEndDt(View view) {
    }

    @OnClick(R.id.btn_batch_add_search_name)
    public void searchGroupName(View view) {
    }

    @OnClick(R.id.btn_batch_query_search)
    public void goNext(View view) {
    }
}
