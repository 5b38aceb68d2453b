/*
 * Shows receivable instalment entries in rows of item_bill_ysmx, each with amount, due date,
 * customer name, sub-bill number and a status. onBindViewHolder maps a one-letter state to a label
 * and a colour. Row taps go to the listener set through setOnClickBillListener, with the row
 * index. setData replaces the list reference only, so callers must notify the RecyclerView after
 * calling it.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.entity.BillYsmxListResponseEntity;

import java.util.List;

/**
 * 应收明细
 */
public class BillYsmxAdapter extends RecyclerView.Adapter<BillYsmxAdapter.BillWaitFollowUpHolder> {

    public List<BillYsmxListResponseEntity> list;
    public Context context;

    public BillYsmxAdapter(List<BillYsmxListResponseEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Null is allowed and yields zero rows.
     */
    public void setData(List<BillYsmxListResponseEntity> response) {
        this.list = response;
    }

    @NonNull
    @Override
    public BillWaitFollowUpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_ysmx, parent, false);
        BillWaitFollowUpHolder waitFollowUpHolder = new BillWaitFollowUpHolder(view);
        return waitFollowUpHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BillWaitFollowUpHolder holder, final int position) {
        BillYsmxListResponseEntity entity = list.get(position);
        // periodAmount is set as given, with no currency sign or decimal formatting, unlike the
        // other bill rows.
        holder.tv_bill_amount.setText(entity.periodAmount);
        holder.tv_time.setText(entity.repayDate);
        holder.tv_user_name.setText(entity.realName);
        holder.tv_bill_no.setText(entity.subBillNo);
        if (entity.state.equals("O")) {
            holder.tv_status.setText("已逾期");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }else if(entity.state.equals("B")){
            holder.tv_status.setText("将逾期");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }else if(entity.state.equals("P")){
            holder.tv_status.setText("未支付");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }else if(entity.state.equals("S")){
            holder.tv_status.setText("已支付");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        }else if(entity.state.equals("F")){
            holder.tv_status.setText("未支付");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }else if(entity.state.equals("E")){
            holder.tv_status.setText("已终止");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }else if(entity.state.equals("R")){
            holder.tv_status.setText("已退款");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        }else if(entity.state.equals("T")){
            holder.tv_status.setText("已解约");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }else if(entity.state.equals("I")){
            holder.tv_status.setText("未支付");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        }
        // A fresh listener on each bind reports the position captured here.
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
        // A null list reads as zero rows.
        return list == null ? 0 : list.size();
    }

    public class BillWaitFollowUpHolder extends RecyclerView.ViewHolder {
        public TextView tv_bill_amount;
        public TextView tv_status;
        public TextView tv_time;
        public TextView tv_user_name;
        public TextView tv_bill_no;

        public BillWaitFollowUpHolder(@NonNull View itemView) {
            super(itemView);
            tv_bill_amount = itemView.findViewById(R.id.tv_bill_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_bill_no = itemView.findViewById(R.id.tv_bill_no);
        }
    }

    public onClickBillListener onClickBillListener;

    public void setOnClickBillListener(BillYsmxAdapter.onClickBillListener onClickBillListener) {
        this.onClickBillListener = onClickBillListener;
    }

    /**
     * Only clickItem exists here; it gets the index of the tapped row.
     */
    public interface onClickBillListener {
        void clickItem(int pos);

    }

}
