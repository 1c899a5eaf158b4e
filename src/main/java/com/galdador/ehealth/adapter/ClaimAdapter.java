/*
 * Binds a list of claim records to rows of an Android list view, reusing inflated rows through a
 * holder stored in each row's tag. The adapter keeps a reference to the caller's list, so count
 * and item lookups always reflect its current contents. For each position, getView reads the
 * record and fills in the claim number, report type, dates, amounts and status. It also fills in
 * transfer fields, but only for the company ID read from the application object.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.model.TClaimInfo;

import java.util.List;

public class ClaimAdapter extends BaseAdapter {
    private List<TClaimInfo> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The context's application context must be an AppContext, because getView casts it to read
     * the company ID. The context also supplies the status text colors.
     */
    public ClaimAdapter(Context context, List<TClaimInfo> data) {
        mInflater = LayoutInflater.from(context);
        this.mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, and the row count follows its
        // current size.
        return mData.size();
    }

    @Override
    public TClaimInfo getItem(int position) {

        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Row IDs are plain positions, so an ID changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A null convertView means no recycled row is available. In that case, inflate a row, look
        // up each child view once and store the holder in the tag, so later calls skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_claim_item, parent,
                    false);
            holder.tvTotalAmount = (TextView) convertView
                    .findViewById(R.id.tvTotalAmount);
            holder.CliamCreateType = (TextView) convertView
                    .findViewById(R.id.txtREPT_TYPE);
            holder.CliamNo = (TextView) convertView
                    .findViewById(R.id.txtCLIM_ID);
            holder.txtCLBP_APPL_AMT = (TextView) convertView.findViewById(R.id.txtCLBP_APPL_AMT);
            holder.CliamRealPay = (TextView) convertView
                    .findViewById(R.id.txtREALPAY_AMT);
            holder.ApplDt = (TextView) convertView.findViewById(R.id.txtAPPL_DT);
            holder.CliamApplAmt = (TextView) convertView
                    .findViewById(R.id.txtAPPL_AMT);
            holder.CliamQueue = (TextView) convertView
                    .findViewById(R.id.txtSTATE);
            holder.regNo = (TextView) convertView
                    .findViewById(R.id.txtREPT_ID);
            holder.climType = (TextView) convertView
                    .findViewById(R.id.txtCLIM_TYPE);

            holder.txtSTATUS_DESC = (TextView) convertView
                    .findViewById(R.id.txtSTATUS_DESC);
            holder.txtOPERATION_DT = (TextView) convertView
                    .findViewById(R.id.txtOPERATION_DT);
            holder.txtOPERATION_DESC = (TextView) convertView
                    .findViewById(R.id.txtOPERATION_DESC);
            holder.llTransfer=(LinearLayout)convertView
                    .findViewById(R.id.llTransfer);
            holder.llTransferWrong=(LinearLayout)convertView
                    .findViewById(R.id.llTransferWrong);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Transfer status rows are only shown for company C000002
        if (!"C000002".equals(((AppContext) mContext.getApplicationContext()).getCompID()))
        {
            holder.llTransfer.setVisibility(View.GONE);
            holder.llTransferWrong.setVisibility(View.GONE);
        }
        else
        {
            holder.txtSTATUS_DESC.setText(mData.get(position).getSTATUS_DESC());
            holder.txtOPERATION_DT.setText(mData.get(position).getOPERATION_DT());
            holder.txtOPERATION_DESC.setText(mData.get(position).getOPERATION_DESC());
        }


        holder.CliamNo.setText(mData.get(position).getCLIM_ID());
        holder.CliamCreateType.setText(mData.get(position).getREPORT_TYPE());
        holder.ApplDt.setText(mData.get(position).getCLBC_CREATE_DT());
        // The amount shows as a dash when it is empty, "0.0" or "0.00"; otherwise the unit 元 is
        // appended, so "125.5" becomes "125.5元". Only those exact strings count as zero, so "0"
        // prints as "0元".
        holder.txtCLBP_APPL_AMT.setText((!TextUtils.isEmpty(mData.get(position).getCLBP_APPLY_AMT()))&&(!"0.0".equals(mData.get(position).getCLBP_APPLY_AMT()))&&(!"0.00".equals(mData.get(position).getCLBP_APPLY_AMT()))?mData.get(position).getCLBP_APPLY_AMT()+"元":"-");
        // Same dash-or-元 rule, applied to the claim's apply amount.
        holder.CliamApplAmt.setText((!TextUtils.isEmpty(mData.get(position).getCLIM_APPLY_AMT()))&&(!"0.0".equals(mData.get(position).getCLIM_APPLY_AMT()))&&(!"0.00".equals(mData.get(position).getCLIM_APPLY_AMT()))?mData.get(position).getCLIM_APPLY_AMT()+"元":"-");
        // Set before the queue-code check so that a T3011 row can then replace it with a dash.
        holder.CliamRealPay.setText(mData.get(position).getCLIM_REALPAY_AMT() + "元");
        holder.CliamQueue.setText(mData.get(position).getSYSV_QUEUE());
        // Both branches set a color because the row may be recycled; otherwise a reused row could
        // keep the orange of an earlier in-progress claim.
        if ("处理中".equals(mData.get(position).getSYSV_QUEUE())) {
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
        } else {
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(android.R.color.black));
        }

        // This check runs after the label check and overrides its color: Q3011 forces black even
        // for 处理中, and T3011 grays the status. The queue code must be non-null, since equals is
        // called on it.
        if (mData.get(position).getSYSV_QUEUE_CODE().equals("Q3011")) {
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(android.R.color.black));
        } else if (mData.get(position).getSYSV_QUEUE_CODE().equals("T3011")) {
            holder.CliamRealPay.setText("-");
            holder.CliamQueue.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        }

        holder.regNo.setText(mData.get(position).getREPORT_ID());
        holder.climType.setText(mData.get(position).getCLIM_TYPE_DESC());
        return convertView;
    }

    /**
     * Holds the child view references of one inflated row, so getView can refill the row without
     * looking the views up again.
     */
    public final class ViewHolder {
        TextView tvTotalAmount, CliamNo, ApplDt, CliamCreateType, CliamRealPay, CliamQueue,
                CliamApplAmt, regNo, climType, txtCLBP_APPL_AMT, txtSTATUS_DESC,
                txtOPERATION_DT, txtOPERATION_DESC,txtSHIP_AMT,
                txtDEDUCT_AMT,txtDEDUCT_DESC,txtCASH_AMT;
        LinearLayout llTransfer,llTransferWrong;


    }
}
