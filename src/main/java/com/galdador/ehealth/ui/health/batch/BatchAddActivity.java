/*
 * Registers a new claim batch: the user picks a group, an upload type and counts, and the form is
 * sent to AppApi.addBatch. The group comes from BatchQueryActivity.chooseGroup or, for the "补件"
 * type, from looking up an original batch number, which also records that batch in oriBatchId. On
 * success the created batch opens BatchConfirmActivity for a result, and a RESULT_OK from it is
 * passed back to this screen's caller.
 */
package com.galdador.ehealth.ui.health.batch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增批次：团体、上传类型和数量，登记后打开完成登记页
 */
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

    /**
     * Set only by a successful lookup in searchClientNo, holding the number as typed at that
     * moment; sent as ORI_BATCH_ID only for the "补件" type.
     */
    private String oriBatchId;//补件：查到的原批次号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_add, "新增批次");
        // Bind after setContent, because the bound views live in the layout that setContent
        // inflates.
        ButterKnife.bind(this);
        tvServiceApartment.setText(appContext.getUserInfo().getUSUS_MNG_NAME());
        // The original batch number row stays hidden until "补件" is picked as the upload type.
        layout_batchNo.setVisibility(View.GONE);
    }

    private void setGroup(TGroupInfo group) {
        mEditName.setText(group.getGPGP_NAME());
        // The group key shown here is what goNext checks to know that a group was chosen.
        mTxtKey.setText(group.getGPGP_KY());
        mEditPolicy.setText(group.getPLPL_ID());
    }

    @OnClick(R.id.btn_batch_add_search_name)
    public void searchGroupName(View view) {
        BatchQueryActivity.chooseGroup(this, mEditName.getText().toString(), this::setGroup);
    }

    @OnClick(R.id.btnSearch)
    public void searchClientNo(View view) {
        // Read once at click time, so editing the field after a successful lookup does not change
        // oriBatchId.
        final String batchId = editBatchNo.getText().toString();
        AppApi.getInstance().searchBatchClient(new LoadingSubscriber<TGroupInfo>(this) {
            @Override
            public void onNext(TGroupInfo group) {
                setGroup(group);
                oriBatchId = batchId;
            }
        }, batchId);
    }

    @OnClick(R.id.llUploadType)
    public void getCaseType(View view) {
        // Types are fetched again on every tap; the chosen one is shown as text and later sent as
        // CREATE_COMMENT.
        AppApi.getInstance().getBatchType(new LoadingSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> types) {
                DialogUtil.showSelectDialog(BatchAddActivity.this, "请选择上传类型", types.toArray(new String[0]), item -> {
                    tvUploadType.setText(item);
                    // Picking any other type hides the row again but leaves oriBatchId as it was.
                    layout_batchNo.setVisibility("补件".equals(item) ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    @OnClick(R.id.btn_batch_add_next)
    public void goNext(View view) {
        String type = tvUploadType.getText().toString();
        // Checks run in order and stop at the first failure: group, type, the three counts, then
        // the original batch.
        if (TextUtils.isEmpty(mTxtKey.getText())) {
            showToast("请查询并选择团体");
            return;
        }
        if (type.isEmpty()) {
            showToast("请选择上传类型");
            return;
        }
        for (EditText count : new EditText[]{mEditClaimCount, mEditPaperCount, edit_batch_seq_count}) {
            // Accepts 1 to 999999 with no leading zero: "12" passes, while "0", "012" and
            // "1000000" fail; the field's hint names the bad field in the toast.
            if (!count.getText().toString().matches("[1-9]\\d{0,5}")) {
                showToast(count.getHint() + "（正整数）");
                return;
            }
        }
        if ("补件".equals(type) && oriBatchId == null) {
            showToast("请输入原批次号并查询");
            return;
        }
        Map<String, String> batch = new HashMap<>();
        batch.put("GPGP_KY", mTxtKey.getText().toString());
        batch.put("PLPL_ID", mEditPolicy.getText().toString());
        batch.put("CREATE_COMMENT", type);
        batch.put("CLBC_ORI_CLAIM_CNT", mEditClaimCount.getText().toString());
        batch.put("CLBC_PAPER_CNT", mEditPaperCount.getText().toString());
        batch.put("CLBC_SEQ_CNT", edit_batch_seq_count.getText().toString());
        batch.put("SCAN_CITY", editScanCity.getText().toString());
        batch.put("CLBC_COMMENT", editComment.getText().toString());
        // Other types send null, so a number looked up earlier is not used.
        batch.put("ORI_BATCH_ID", "补件".equals(type) ? oriBatchId : null);
        AppApi.getInstance().addBatch(new LoadingSubscriber<TBatchInfo>(this) {
            @Override
            public void onNext(TBatchInfo batchInfo) {
                Intent intent = new Intent(BatchAddActivity.this, BatchConfirmActivity.class);
                intent.putExtra("TBatchInfo", batchInfo);
                // Request code 0; onActivityResult checks only the result code.
                startActivityForResult(intent, 0);
            }
        }, batch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK from the confirm screen closes this form and reports RESULT_OK upward;
        // other results leave the form open for another entry.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
