/*
 * Entry screen for pharmacy direct pay. It shows the account total from queryTpyAccount and opens
 * the pharmacy description, transaction list, pharmacy list, contact page and a password-reset web
 * page. The balance label and which optional rows are visible depend on the company ID in
 * appContext. loadData runs once after the first layout post and again on each pull-to-refresh,
 * and it clears the spinner whether the request succeeds or fails.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.Pharmacy.TpyAccount;

public class PharmacyPayActivity extends BaseActivity {

    @BindView(R.id.txtFund)
    TextView txtFund;
    @BindView(R.id.txtYueComment)
    TextView txtYueComment;
    @BindView(R.id.queryTrans)
    RelativeLayout queryTrans;
    @BindView(R.id.PharmacyDesc)
    RelativeLayout nearbyPharmacy;
    @BindView(R.id.allPharmacy)
    RelativeLayout allPharmacy;
    @BindView(R.id.PharmacyResetPwd)
    RelativeLayout pharmacyResetPwd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_pay, "药房直付");
        ButterKnife.bind(this);
        // Only C000012_FH shows tvInfo, and only C000012_ZH or C000050 shows the reset-password
        // row. Other IDs keep the layout's default label and visibility.
        if ("C000012_FH".equals(appContext.getCompID())) {
            txtYueComment.setText("药房购药剩余保额(元):");
            tvInfo.setVisibility(View.VISIBLE);
        } else if ("C000012_ZH".equals(appContext.getCompID()) || "C000050".equals(appContext.getCompID())) {
            txtYueComment.setText("当年剩余保额(元):");
            pharmacyResetPwd.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                    @Override
                                                    public void onRefresh() {
                                                        loadData();
                                                    }
                                                }
        );
        // Posting defers the first load until the view has been through its message queue, so the
        // spinner set here shows while loadData runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    /**
     * Both outcomes clear the refresh spinner; onError first hands the error to
     * LoadingSubscriber's own handling.
     */
    private void loadData() {
        AppApi.getInstance().queryTpyAccount(new LoadingSubscriber<TpyAccount>(this) {
            @Override
            public void onNext(TpyAccount account) {
                // The total is shown exactly as returned, with no formatting.
                txtFund.setText(account.getTotal());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Despite the method name, this opens PharmacyDescActivity.
     */
    @OnClick(R.id.PharmacyDesc)
    public void goMap(View v) {
        Intent intent = new Intent(PharmacyPayActivity.this, PharmacyDescActivity.class);
        startActivity(intent);
    }

    /**
     * Opens TradeListActivity, not OrderListActivity.
     */
    @OnClick(R.id.queryTrans)
    public void goTrans(View v) {
        Intent intent = new Intent(PharmacyPayActivity.this, TradeListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.allPharmacy)
    public void goPharmacies(View v) {
        Intent intent = new Intent(PharmacyPayActivity.this, PharmaciesActivity.class);
        startActivity(intent);
    }

    /**
     * The phone row has no bound field; only its click is wired, and it opens AboutUsActivity.
     */
    @OnClick(R.id.PharmacyPhone)
    public void goPharmacyPhone(View view) {
        Intent intent = new Intent(PharmacyPayActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.PharmacyResetPwd)
    public void goPharmacyResetPwd(View v) {
        // A fixed web address with a path query, opened in WebViewActivity through its "URL" and
        // "Title" extras.
        String reset_password_url = "https://online-wx.j1cn.com/online-interface/jy/h5.do" + "?path=resetPwd";
        Intent intent = new Intent(PharmacyPayActivity.this, WebViewActivity.class);
        intent.putExtra("URL", reset_password_url);
        intent.putExtra("Title", "重置密码");

        startActivity(intent);
    }
}
