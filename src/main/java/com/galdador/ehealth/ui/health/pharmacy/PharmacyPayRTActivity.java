/*
 * Entry screen for pharmacy direct payment: on creation it fetches the user's drug-store info and
 * then either toasts the error message, sends an unregistered user to LicenseActivity and closes,
 * or shows name and phone and fetches a token. The two click handlers rely on that order: the
 * orders link does nothing until drugUserInfo is set, and the mall link does nothing until
 * loadToken has stored a token.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.DrugOrder;
import com.galdador.ehealth.response.DrugStoreBaseResponse;
import com.galdador.ehealth.response.DrugUserInfo;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 药房直付（药店）：药店用户、交易明细和线上商城；未在药店激活的用户先去激活
 */
public class PharmacyPayRTActivity extends BaseActivity {

    /**
     * Assigned from the response data before the success check; goOrders uses it both as its guard
     * and as a request argument.
     */
    private DrugUserInfo drugUserInfo;
    /**
     * Null until getDrugToken answers, so goMall stays inert until then.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_pay_rt, "药房直付");
        findViewById(R.id.txtOrders).setOnClickListener(v -> goOrders());
        findViewById(R.id.txtMall).setOnClickListener(v -> goMall());
        AppApi.getInstance().getDrugUserInfo(new LoadingSubscriber<DrugStoreBaseResponse<DrugUserInfo>>(this) {
            @Override
            public void onNext(DrugStoreBaseResponse<DrugUserInfo> response) {
                drugUserInfo = response.getData();
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                } else if (!drugUserInfo.isRegistered()) {
                    // Hands the store user key yfUserky to LicenseActivity and finishes, so Back
                    // does not return to this screen.
                    Intent intent = new Intent(PharmacyPayRTActivity.this, LicenseActivity.class);
                    intent.putExtra("yfUserky", drugUserInfo.getYfUserky());
                    startActivity(intent);
                    finish();
                } else {
                    ((TextView) findViewById(R.id.txtDrugUser)).setText(drugUserInfo.getYfName() + "  " + drugUserInfo.getYfTelphone());
                    // The token is requested only for registered users, after their name and phone
                    // are shown.
                    loadToken();
                }
            }
        });
    }

    private void loadToken() {
        AppApi.getInstance().getDrugToken(new LoadingSubscriber<DrugStoreBaseResponse<String>>(this) {
            @Override
            public void onNext(DrugStoreBaseResponse<String> response) {
                token = response.getData();
            }
        });
    }

    private void goOrders() {
        if (drugUserInfo == null) {
            return;
        }
        AppApi.getInstance().getOrders(new LoadingSubscriber<DrugStoreBaseResponse<List<DrugOrder>>>(this) {
            @Override
            public void onNext(DrugStoreBaseResponse<List<DrugOrder>> response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                Intent intent = new Intent(PharmacyPayRTActivity.this, OrderListActivity.class);
                // The list is passed as a Serializable extra under Orders, together with the user
                // info, to OrderListActivity.
                intent.putExtra("Orders", (Serializable) response.getData());
                intent.putExtra("DrugUserInfo", drugUserInfo);
                startActivity(intent);
            }
        }, drugUserInfo);
    }

    private void goMall() {
        if (token == null) {
            return;
        }
        Intent intent = new Intent(this, PharmacyRTActivity.class);
        intent.putExtra("DrugUserInfo", drugUserInfo);
        // The guard above means the token is non-null here; the user info is sent alongside it.
        intent.putExtra("Token", token);
        startActivity(intent);
    }
}
