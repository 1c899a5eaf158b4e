/*
 * Lists the user's pharmacy direct-payment trades from AppApi.getTpyTrades, reusing the
 * activity_order_detail layout and its rcvList. The adapter is created only when the list arrives,
 * with one layout_tpy_item row per trade showing pharmacy name, trade date and amount.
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
import com.galdador.model.Pharmacy.TpyTrade;

import java.util.List;

/**
 * 药房直付交易明细
 */
public class TradeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_order_detail, "交易明细");
        // Final so the subscriber callback can attach the adapter to it later.
        final RecyclerView rcvList = (RecyclerView) findViewById(R.id.rcvList);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        AppApi.getInstance().getTpyTrades(new LoadingSubscriber<List<TpyTrade>>(this) {
            @Override
            public void onNext(List<TpyTrade> trades) {
                BaseQuickAdapter<TpyTrade> adapter = new BaseQuickAdapter<TpyTrade>(R.layout.layout_tpy_item, trades) {
                    @Override
                    protected void convert(BaseViewHolder holder, TpyTrade trade) {
                        // Date and amount are shown as returned; the amount gets a full-width yuan
                        // sign, e.g. 12.5 is shown as ￥12.5.
                        holder.setText(R.id.txtItemTitle, trade.getPHARMACY_NAME())
                                .setText(R.id.txtItemDesc, trade.getTRADE_DT())
                                .setText(R.id.txtItemExtra, "￥" + trade.getTRADE_AMT());
                    }
                };
                // Inflated against the list's parent without attaching; the adapter shows it when
                // there are no trades.
                adapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcvList.getParent(), false));
                rcvList.setAdapter(adapter);
            }
        });
    }
}
