package com.galdador.ehealth.ui.health.batch;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class BatchAddActivity extends BaseActivity {
    @BindView(R.id.edit_batch_add_name)
    EditText mEditName;
    @BindView(R.id.txt_batch_add_key)
    TextView mTxtKey;
    @BindView(R.id.edit_batch_add_policy)
    TextView mEditPolicy;
    @BindView(R.id.edit_batch_add_claim_count)
    EditText mEditClaimCount;
    @BindView(R.id.edit_batch_add_paper_count)
    EditText mEditPaperCount;
    @BindView(R.id.edit_batch_seq_count)
    EditText edit_batch_seq_count;
    @BindView(R.id.editScanCity)
    EditText editScanCity;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.btn_batch_add_search_name)
    Button btn_batch_add_search_name;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.layout_batchNo)
    LinearLayout layout_batchNo;
    @BindView(R.id.editBatchNo)
    EditText editBatchNo;
    @BindView(R.id.llUploadType)
    LinearLayout llUploadType;
    @BindView(R.id.tvUploadType)
    TextView tvUploadType;
    @BindView(R.id.llServiceApartment)
    LinearLayout llServiceApartment;
    @BindView(R.id.tvServiceApartment)
    TextView tvServiceApartment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_add, "新增批次");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_batch_add_search_name)
    public void searchGroupName(View view) {
    }

    @OnClick(R.id.btnSearch)
    public void searchClientNo(View view) {
    }

    @OnClick(R.id.llUploadType)
    public void getCaseType(View view) {
    }

    @OnClick(R.id.btn_batch_add_next)
    public void goNext(View view) {
    }
}
