/*
 * Lists the line items of one order, received as the Serializable "OrderDetails" extra. A
 * RecyclerView shows one row per OrderDetail with its trade name, unit price, amount and total.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdador.ehealth.R;
import com.galdador.ehealth.response.OrderDetail;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.util.List;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.rcvList)
    RecyclerView rcvList;

    BaseQuickAdapter<OrderDetail> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_order_detail, "交易详情");
        ButterKnife.bind(this);
        // Unchecked cast of the extra. A missing extra leaves the list null, and the adapter then
        // shows the empty view set below.
        List<OrderDetail> orderDetails = (List<OrderDetail>) getIntent().getSerializableExtra("OrderDetails");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(mLinearLayoutManager);
        adapter = new BaseQuickAdapter<OrderDetail>(R.layout.layout_drug_detail, orderDetails) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, OrderDetail orderDetail) {
                // The numbers are shown exactly as String.valueOf renders them, with no currency
                // sign or rounding.
                baseViewHolder.setText(R.id.tvTradeName, orderDetail.getTradeName())
                        .setText(R.id.tvUnitPrice, String.valueOf(orderDetail.getUnitPrice()))
                        .setText(R.id.tvAmount, String.valueOf(orderDetail.getAmount()))
                        .setText(R.id.tvTotalAmt, String.valueOf(orderDetail.getTotalAmt()));
            }
        };

        // The empty view is attached only when the list starts null or empty. It is inflated
        // against the RecyclerView's parent for layout params but not attached to it (false).
        if (orderDetails == null || orderDetails.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcvList.getParent(), false);
            adapter.setEmptyView(emptyView);
        }

        rcvList.setAdapter(adapter);
    }
}
