/*
 * Lists bills awaiting follow-up in rows of item_bill_wait_follow_up. Each row shows the due and
 * overdue amounts, the customer name, a masked mobile number, the bill number and whether the bill
 * is overdue or about to be. There are two tap targets, both reporting to the listener set by
 * setOnClickBillListener: the mobile area passes the full unmasked number to all, and the rest of
 * the row passes the row index to clickItem. setData only swaps the list, so the caller must
 * notify the RecyclerView itself.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.entity.BillListResponseEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 待跟进
 */
public class BillWaitFollowUpAdapter extends RecyclerView.Adapter<BillWaitFollowUpAdapter.BillWaitFollowUpHolder> {

    public List<BillListResponseEntity> list;
    public Context context;

    public BillWaitFollowUpAdapter(List<BillListResponseEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<BillListResponseEntity> response) {
        this.list = response;
    }

    @NonNull
    @Override
    public BillWaitFollowUpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_wait_follow_up, parent, false);
        BillWaitFollowUpHolder waitFollowUpHolder = new BillWaitFollowUpHolder(view);
        return waitFollowUpHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BillWaitFollowUpHolder holder, final int position) {
        BillListResponseEntity billResponse = list.get(position);
        // 0.00# shows at least two and at most three decimals, so a due amount of 800 reads
        // ¥800.00 and an overdue amount of 45.678 reads ¥45.678.
        DecimalFormat df = new DecimalFormat("0.00#");
        holder.tv_bill_amount.setText("¥" + df.format(billResponse.dueAmount));
        holder.tv_yuqi_amount.setText("¥" + df.format(billResponse.overdueAmount));
        // The mobile line below keeps the first three characters and everything from index 7
        // onward, so 12345678901 shows as 123****8901. authMobile must be non-null and at least
        // seven characters long, or substring throws.
        holder.tv_user_name.setText(billResponse.realName);
        // 隐藏手机号第4到第7位
        holder.tv_user_mobile.setText(billResponse.authMobile.substring(0, 3) + "****" + billResponse.authMobile.substring(7));
        holder.tv_bill_no.setText(billResponse.billNo);
        // Only state 1 counts as overdue; every other value, including unknown ones, gets the
        // about-to-be-overdue label. The text colour is never set here, so it stays as the layout
        // defines it.
        if (billResponse.state.equals("1")) {
            holder.tv_status.setText("已逾期");
        } else {
            holder.tv_status.setText("将逾期");
        }
        // Only taps on ll_mobile go to all, which receives the full number rather than the masked
        // text.
        holder.ll_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBillListener != null) {
                    onClickBillListener.all(billResponse.authMobile);
                }
            }
        });
        // The position is captured at bind time and handed to clickItem.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBillListener != null) {
                    onClickBillListener.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class BillWaitFollowUpHolder extends RecyclerView.ViewHolder {
        public TextView tv_bill_amount;
        public TextView tv_status;
        public TextView tv_yuqi_amount;
        public TextView tv_user_name;
        public LinearLayout ll_mobile;
        public TextView tv_user_mobile;
        public TextView tv_bill_no;

        public BillWaitFollowUpHolder(@NonNull View itemView) {
            super(itemView);
            tv_bill_amount = itemView.findViewById(R.id.tv_bill_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_yuqi_amount = itemView.findViewById(R.id.tv_yuqi_amount);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            ll_mobile = itemView.findViewById(R.id.ll_mobile);
            tv_user_mobile = itemView.findViewById(R.id.tv_user_mobile);
            tv_bill_no = itemView.findViewById(R.id.tv_bill_no);
        }
    }

    public onClickBillListener onClickBillListener;

    public void setOnClickBillListener(BillWaitFollowUpAdapter.onClickBillListener onClickBillListener) {
        this.onClickBillListener = onClickBillListener;
    }

    /**
     * all receives an unmasked mobile number from the mobile area; clickItem receives a row index.
     */
    public interface onClickBillListener {
        void clickItem(int pos);

        void all(String mobile);
    }

}
