/*
 * Binds a list of bill summaries to rows of item_bill_all, one row per entry. onCreateViewHolder
 * inflates a row and the holder caches its five TextViews. onBindViewHolder fills them from the
 * entry at that position and maps the state code to a label and colour. Row taps go to the
 * listener set through setOnClickBillListener, if there is one, along with the row index. setData
 * only swaps the list reference, so the caller has to notify the RecyclerView afterwards for the
 * rows to change.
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
import com.soltanix.youhuigo.base.dto.response.entity.AllBillListResponseEntity;

import java.util.List;

/**
 * 全部账单
 */
public class BillAllAdapter extends RecyclerView.Adapter<BillAllAdapter.BillWaitFollowUpHolder> {

    public List<AllBillListResponseEntity> list;
    public Context context;

    public BillAllAdapter(List<AllBillListResponseEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the list without any notify call; a null list makes getItemCount report zero rows.
     */
    public void setData(List<AllBillListResponseEntity> response) {
        this.list = response;
    }

    @NonNull
    @Override
    public BillWaitFollowUpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_all, parent, false);
        BillWaitFollowUpHolder waitFollowUpHolder = new BillWaitFollowUpHolder(view);
        return waitFollowUpHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BillWaitFollowUpHolder holder, final int position) {
        // The amount is joined after the yuan sign as given, with no number formatting. state must
        // be non-null, since equals is called on it below.
        AllBillListResponseEntity entity = list.get(position);
        holder.tv_bill_amount.setText("¥" + entity.dueAmount);
        holder.tv_time.setText(entity.repayDateS);
        holder.tv_end_time.setText(entity.repayDateE);
        holder.tv_bill_no.setText(entity.billNo);
        // State codes 0 to 3 each set their own label and colour. Any other code leaves tv_status
        // as the recycled holder last showed it.
        if (entity.state.equals("0")) {
            holder.tv_status.setText("待完结");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff6a29));
        } else if (entity.state.equals("1")) {
            holder.tv_status.setText("已逾期");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
        } else if (entity.state.equals("2")) {
            holder.tv_status.setText("已完结");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_898989));
        } else if (entity.state.equals("3")) {
            holder.tv_status.setText("已关闭");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
        }
        // A new listener is attached on every bind and captures the position passed in here, so
        // the reported index is the one from bind time.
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
        // A null list counts as empty, for example before setData has been given a response.
        return list == null ? 0 : list.size();
    }

    public class BillWaitFollowUpHolder extends RecyclerView.ViewHolder {
        public TextView tv_bill_amount;
        public TextView tv_time;
        public TextView tv_end_time;
        public TextView tv_bill_no;
        public TextView tv_status;

        public BillWaitFollowUpHolder(@NonNull View itemView) {
            super(itemView);
            tv_bill_amount = itemView.findViewById(R.id.tv_bill_amount);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_bill_no = itemView.findViewById(R.id.tv_bill_no);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    public onClickBillListener onClickBillListener;

    public void setOnClickBillListener(BillAllAdapter.onClickBillListener onClickBillListener) {
        this.onClickBillListener = onClickBillListener;
    }

    /**
     * Callers implement this to react to taps; clickItem gets the index of the tapped row in the
     * current list.
     */
    public interface onClickBillListener {
        void clickItem(int pos);

        void all(String mobile);
    }

}
