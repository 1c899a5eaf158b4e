/*
 * Shows the drug orders passed in through the Intent and reloads them from the server on
 * pull-to-refresh. Each row's button opens OrderDetailsActivity with that order's line items. The
 * DrugUserInfo extra is used only as the argument to getOrders. The adapter field is shared by
 * initAdapter, which creates it, and the refresh callback, which swaps its data in place.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.DrugOrder;
import com.galdador.ehealth.response.DrugStoreBaseResponse;
import com.galdador.ehealth.response.DrugUserInfo;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.rcvList)
    RecyclerView rcvList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    BaseQuickAdapter<DrugOrder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_trans_list, "交易明细");
        ButterKnife.bind(this);
        List<DrugOrder> orders = (List<DrugOrder>) getIntent().getSerializableExtra("Orders");
        // Final so the refresh listener can capture it; a null extra is passed on to getOrders
        // unchanged.
        final DrugUserInfo drugUserInfo = (DrugUserInfo) getIntent().getSerializableExtra("DrugUserInfo");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(mLinearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener is set before initAdapter runs. That order is fine because the
                // callback reads the adapter field only when a refresh completes, after onCreate
                // has assigned it.
                AppApi.getInstance().getOrders(new LoadingSubscriber<DrugStoreBaseResponse<List<DrugOrder>>>(OrderListActivity.this) {
                    @Override
                    public void onNext(DrugStoreBaseResponse<List<DrugOrder>> listDrugStoreBaseResponse) {
                        // Replaces the whole list. The spinner is cleared here and in onError.
                        adapter.setNewData(listDrugStoreBaseResponse.getData());
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps LoadingSubscriber's own error handling. The next
                        // line then stops the spinner, which would otherwise keep turning after a
                        // failed refresh.
                        super.onError(e);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, drugUserInfo);
            }
        });
        // The adapter is created with the Intent's list, so the first screen shows cached orders
        // without a request.
        initAdapter(orders);
    }

    private void initAdapter(List<DrugOrder> datas) {
        adapter = new BaseQuickAdapter<DrugOrder>(R.layout.layout_pharmacy_order, datas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final DrugOrder drugOrder) {
                // The order amount is concatenated after the yuan sign as is. For example, an
                // amount that prints as 35.5 shows "￥35.5".
                baseViewHolder.setText(R.id.transName, drugOrder.getStoreSiteName())
                        .setText(R.id.transDate, drugOrder.getOrderDealTime())
                        .setText(R.id.transAmt, "￥" + drugOrder.getOrderAmt())
                        .setText(R.id.shopName, drugOrder.getStoreName())
                        .setText(R.id.changeCode, drugOrder.getOrderId());
                // Despite its id, this button opens OrderDetailsActivity for this row's order.
                baseViewHolder.setOnClickListener(R.id.btnUploadInvoice, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderListActivity.this, OrderDetailsActivity.class);
                        // The cast selects the Serializable overload of putExtra.
                        // OrderDetailsActivity reads the list back with getSerializableExtra under
                        // the same "OrderDetails" key.
                        intent.putExtra("OrderDetails", (Serializable) drugOrder.getOrderDetails());
                        startActivity(intent);
                    }
                });
            }
        };

        // The empty view is set only when the initial data is null or empty; a later setNewData
        // with rows replaces what is shown.
        if (datas == null || datas.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcvList.getParent(), false);
            adapter.setEmptyView(emptyView);
        }
        rcvList.setAdapter(adapter);
    }
}
