/*
 * Shows the outcome of registering a batch, taken from a TBatchInfo passed in the launching
 * intent, and offers three follow-up actions. These are opening the offline report screen,
 * printing a batch tag with a QR payload, and closing to the batch list. The offline report entry
 * is shown only for two batch types. Every click handler reads the batchInfo field that onCreate
 * fills. Any child screen that returns RESULT_OK makes this screen finish with RESULT_OK as well,
 * as does leaving by back.
 */
package com.galdador.ehealth.ui.health.batch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.BatchReportActivity;
import com.galdador.model.TBatchInfo;

import java.util.HashMap;
import java.util.Map;

public class BatchConfirmActivity extends BaseActivity {

    @BindView(R.id.tvID)
    TextView tvID;
    /**
     * Filled once in onCreate and read by every click handler, so the handlers assume onCreate has
     * already run.
     */
    private TBatchInfo batchInfo;
    @BindView(R.id.rlOfflineDesc)
    RelativeLayout rlOfflineDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_confirm, "完成登记");
        ButterKnife.bind(this);
        // The intent must carry a "TBatchInfo" extra, because it is used right away on the next
        // line.
        batchInfo = (TBatchInfo) getIntent().getSerializableExtra("TBatchInfo");
        // 个案和闪赔显示线下说明入口
        String batchType = batchInfo.getCREATE_COMMENT();
        // The constant is on the left of equals, so a null comment just leaves rlOfflineDesc as
        // the layout declares it.
        if ("个案".equals(batchType) || "闪赔".equals(batchType)) {
            rlOfflineDesc.setVisibility(View.VISIBLE);
        }
        // With a batch id of "B001", the label reads the fixed prefix followed by B001 in red.
        tvID.setText(Html.fromHtml(String.format("批次号:<span><font color='red'>%s</font></span>",
                batchInfo.getCLBC_BATCH_ID())));
    }


    @OnClick(R.id.rlOfflineDesc)
    protected void goReport(View v) {
        // The report screen gets the batch, company and manager details as separate extras rather
        // than the whole TBatchInfo.
        Intent intent = new Intent(this, BatchReportActivity.class);
        intent.putExtra("CLBC_ID", batchInfo.getCLBC_BATCH_ID());
        intent.putExtra("CLBC_KY", batchInfo.getCLBC_KY());// 批次KY
        intent.putExtra("COMP_ID", batchInfo.getCOMP_ID());
        intent.putExtra("COMP_NAME", batchInfo.getCOMP_NAME());
        intent.putExtra("MNG_ID", batchInfo.getMNG_ID());
        intent.putExtra("MNG_NAME", batchInfo.getMNG_NICK_NAME());
        intent.putExtra("CREATE_COMMENT", batchInfo.getCREATE_COMMENT());
        intent.putExtra("CLBC_ORI_CLAIM_CNT", batchInfo.getCLBC_ORI_CLAIM_CNT());
        // Tells the report screen which screen opened it.
        intent.putExtra("ANDROID_CLASS", "BatchConfirmActivity");
        startActivityForResult(intent, 0);
        // The result is set to OK up front, so the caller sees OK however this screen later ends.
        setResult(Activity.RESULT_OK);
    }

    @OnClick(R.id.rlPrint)
    public void print(View view) {
        Intent printIntent = new Intent(this, TagPrintActivity.class);
        printIntent.putExtra("TagType", "Batch");
        printIntent.putExtra("BatchID", batchInfo.getCLBC_BATCH_ID()); //批次号
        printIntent.putExtra("GroupName", batchInfo.getGPGP_NAME()); //团体名称
        // The QR text is a JSON object built from five batch fields.
        Map<String, String> qrcode = new HashMap<>();
        qrcode.put("CLBC_ID", batchInfo.getCLBC_BATCH_ID());
        qrcode.put("GPGP_NAME", batchInfo.getGPGP_NAME());
        qrcode.put("PLPL_ID", batchInfo.getPLPL_ID());
        qrcode.put("CLAIM_CNT", batchInfo.getCLBC_ORI_CLAIM_CNT());
        qrcode.put("CREATE_DT", batchInfo.getCREATE_DT());
        String qrcodeText = JSON.toJSONString(qrcode);
        printIntent.putExtra("QrcodeText", qrcodeText);
        startActivity(printIntent);
    }

    @OnClick(R.id.rlClose)
    protected void finalClose(View v) {
        // This is started for a result, so an OK result from the list screen also closes this one
        // through onActivityResult.
        Intent intent = new Intent(this, BatchListActivity.class);
        intent.putExtra("CLBC_KY", batchInfo.getCLBC_KY());
        startActivityForResult(intent, 0);
    }

    @Override
    protected void goBack() {
        // Setting OK before the base goBack runs means that leaving backwards still counts as a
        // completed registration for the caller.
        setResult(Activity.RESULT_OK);
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Routing the system back button through goBack applies the same OK result.
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result closes this screen; any other result leaves it open on the
        // confirmation.
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
