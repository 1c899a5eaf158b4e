/*
 * Builds a claim-search form where the user picks an insured member, start and end dates, a case
 * status and, for three company IDs, a policy. goNext then sends these values to getClaimInfoNew
 * and opens ClaimListActivity with the result. memeKy and policyId hold the chosen keys, while the
 * dates and status are read back from the text views when the query runs. The member and policy
 * rows get their click handlers in code during onCreate; the date, status and search taps come
 * through the generated binding.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PolicyAdapter;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.utils.DialogUtil;

import java.io.Serializable;
import java.util.List;

public class ClaimQueryActivity extends BaseActivity {


    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.layName)
    LinearLayout layName;
    @BindView(R.id.txtStart)
    TextView txtStart;
    @BindView(R.id.layStart)
    LinearLayout layStart;
    @BindView(R.id.txtEnd)
    TextView txtEnd;
    @BindView(R.id.layEnd)
    LinearLayout layEnd;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.layState)
    LinearLayout layState;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.layPolicy)
    LinearLayout layPolicy;
    @BindView(R.id.txtPolicy)
    TextView txtPolicy;

    /**
     * Starts as the logged-in user's key and is replaced when another member is picked. It stays
     * null when getUserInfo() is null and is then passed to the query as is.
     */
    private String memeKy;
    /**
     * Stays empty until a policy is picked and is sent that way, which includes every company
     * whose policy row is hidden.
     */
    private String policyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_claim_search, "理赔查询");
        ButterKnife.bind(this);

        // The policy row is shown only for the same three company IDs that trigger initPolicy
        // below; for any other ID it stays gone and policyId stays empty.
        if (!"C000050".equals(appContext.getCompID()) &&
                !"C000012_ZH".equals(appContext.getCompID()) &&
                !"C000012_FH".equals(appContext.getCompID())) {
            layPolicy.setVisibility(View.GONE);
        }

        // Without user info, neither the member row nor the policy row gets a click listener, and
        // txtName keeps its layout text.
        if (appContext.getUserInfo() != null) {
            initUser();

            if ("C000012_ZH".equals(appContext.getCompID()) || "C000012_FH".equals(appContext.getCompID()) || "C000050".equals(appContext.getCompID()))
                initPolicy(appContext.getUserInfo().getMEME_KY());
        }
    }

    private void initPolicy(String memeKy) {

        // The policy row's listener is installed only when the policy list arrives, so taps before
        // the response do nothing; the fetched list is reused by every later dialog.
        AppApi.getInstance().getPolicyInfo(new LoadingSubscriber<List<TPolicyInfo>>(this) {
            @Override
            public void onNext(final List<TPolicyInfo> tPolicyInfos) {

                layPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PolicyAdapter adapter = new PolicyAdapter(ClaimQueryActivity.this, tPolicyInfos);

                        DialogUtil.showSelectDialog(ClaimQueryActivity.this, "请选择保单", adapter, new DialogUtil.SelectDialogListener<TPolicyInfo>() {
                            @Override
                            public void OnSelect(final TPolicyInfo item) {
                                // Shows the chosen policy's start and end dates; only its PLPL_ID
                                // goes into the query.
                                txtPolicy.setText(item.getPSPS_START_DT() + "到" + item.getPSPS_END_DT());
                                txtPolicy.setFocusable(true);
                                policyId = item.getPLPL_ID();
                            }
                        });
                    }
                });
            }
        }, memeKy);
    }

    private void initUser() {
        memeKy = appContext.getUserInfo().getMEME_KY();
        String memeName = appContext.getUserInfo().getUSUS_NAME();
        String cardNo = appContext.getUserInfo().getUSUS_CERT_NO();

        txtName.setText(appContext.getUserInfo().getUSUS_NAME());

        layName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member list is read from appContext on each tap rather than captured once.
                UserAdapter adapter = new UserAdapter(ClaimQueryActivity.this, appContext.getMemebers());
                DialogUtil.showSelectDialog(ClaimQueryActivity.this, "请选择被保人", adapter, new DialogUtil.SelectDialogListener<TMemberInfo>() {
                    @Override
                    public void OnSelect(final TMemberInfo item) {
                        // Picking a member changes only memeKy and the shown name; a policy
                        // already chosen from the logged-in user's list is kept.
                        memeKy = item.getMEME_KY();
                        txtName.setText(item.getMEME_NAME());
                    }
                });
            }
        });

    }


    @OnClick(R.id.layStart)
    public void getStartDt(View v) {
        DialogUtil.showDatePickerDialog(this, new DialogUtil.DatePickerDialogListener() {
            @Override
            public void OnSetDate(final int year, final int month, final int day) {
                // Parts are joined without zero padding, e.g. 2021, 3, 7 gives 2021-3-7; goNext
                // later compares this text as a string.
                txtStart.setText(year + "-" + month + "-" + day);
            }
        });
    }


    @OnClick(R.id.layEnd)
    public void getEndDt(View v) {
        DialogUtil.showDatePickerDialog(this, new DialogUtil.DatePickerDialogListener() {
            @Override
            public void OnSetDate(final int year, final int month, final int day) {
                txtEnd.setText(year + "-" + month + "-" + day);
            }
        });
    }

    @OnClick(R.id.layState)
    public void getState(View v) {

        String[] type1 = {"所有", "处理中", "已结案", "已退件"};
        String[] type2 = {"所有", "处理中", "已结案"};
        // This one company ID gets the three-option list, which lacks the last entry; every other
        // ID gets all four.
        if (appContext.getCompID().equals("C000006_SH")) {
            DialogUtil.showSelectDialog(this, "请选择案件状态", type2, new DialogUtil.SelectDialogListener<String>() {
                @Override
                public void OnSelect(final String item) {
                    txtState.setText(item);
                }
            });
        } else {
            DialogUtil.showSelectDialog(this, "请选择案件状态", type1, new DialogUtil.SelectDialogListener<String>() {
                @Override
                public void OnSelect(final String item) {
                    txtState.setText(item);
                }
            });
        }
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {


        // This is a string comparison, not a date check. For this company, 2020-12-31 sorts before
        // 2021-01-01 and is refused. 2021-3-7 sorts after it, since the character after the first
        // dash is 3 against 0, and is allowed. An empty start also sorts first and is refused.
        if ("C000010_JH".equals(appContext.getCompID()) && "2021-01-01".compareTo(txtStart.getText().toString()) > 0) {
            DialogUtil.showNoticeDialog(this, "理赔查询功能仅支持查看2021年01月01日之后的案件。");
            return;
        }

        // Runs with whatever the fields hold at tap time. The status 所有 is sent as empty, and any
        // other status text, including the layout's initial text, is sent as is. Only on success
        // is the list passed to ClaimListActivity under the key TClaimInfo.
        AppApi.getInstance().getClaimInfoNew(new LoadingSubscriber<List<TClaimInfo>>(this) {
            @Override
            public void onNext(List<TClaimInfo> claimInfos) {
                Intent intent = new Intent(ClaimQueryActivity.this, ClaimListActivity.class);
                intent.putExtra("TClaimInfo", (Serializable) claimInfos);
                startActivity(intent);
            }
        }, memeKy, txtState.getText().toString().equals("所有") ? "" : txtState.getText().toString(), txtStart.getText().toString(), txtEnd.getText().toString(), policyId);
    }
}
