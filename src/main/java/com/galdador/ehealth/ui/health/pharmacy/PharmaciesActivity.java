/*
 * Shows every pharmacy returned by AppApi.getPharmacies in a vertical list, reusing the
 * activity_order_detail layout for its rcvList. The adapter is built only when the request
 * delivers its list, so the RecyclerView has no adapter before that. Each row puts name, address
 * and phone into the layout_tpy_item title, description and extra fields.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.Pharmacy.TpyPharmacy;

import java.util.List;

/**
 * 支持药房直付的药房
 */
public class PharmaciesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_order_detail, "全部药房");
        // Final so the subscriber callback can reach it after the request returns.
        final RecyclerView rcvList = (RecyclerView) findViewById(R.id.rcvList);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        AppApi.getInstance().getPharmacies(new LoadingSubscriber<List<TpyPharmacy>>(this) {
            @Override
            public void onNext(List<TpyPharmacy> pharmacies) {
                BaseQuickAdapter<TpyPharmacy> adapter = new BaseQuickAdapter<TpyPharmacy>(R.layout.layout_tpy_item, pharmacies) {
                    @Override
                    protected void convert(BaseViewHolder holder, TpyPharmacy pharmacy) {
                        holder.setText(R.id.txtItemTitle, pharmacy.getPHARMACY_NAME())
                                .setText(R.id.txtItemDesc, pharmacy.getADDRESS())
                                .setText(R.id.txtItemExtra, pharmacy.getPHONE());
                    }
                };
                // Inflated against the list's parent without attaching, so it gets layout params
                // but is added only by the adapter, which shows it when the list is empty.
                adapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcvList.getParent(), false));
                rcvList.setAdapter(adapter);
            }
        });
    }
}
