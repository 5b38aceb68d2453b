/*
 * Binds the instalments of one bill to rows of item_bill_detail. Each row shows the period number
 * wrapped in 第…期, the amount formatted with two or three decimals, the due date and the operation
 * time. A one-letter state code chooses the status label, its colour and whether the time line is
 * shown. The list is fixed at construction and no click handling is attached, so rows are display
 * only.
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
import com.soltanix.youhuigo.base.dto.response.entity.SubBillEntity;
import com.soltanix.youhuigo.uitils.StringNumToChineseUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 账单详情
 */
public class BillDetailAdapter extends RecyclerView.Adapter<BillDetailAdapter.BillDetailHolder> {

    /**
     * Held as given; a null list renders zero rows.
     */
    private List<SubBillEntity> list;
    private Context context;

    public BillDetailAdapter(List<SubBillEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public BillDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_detail, parent, false);
        BillDetailHolder holder = new BillDetailHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BillDetailHolder holder, final int position) {

        SubBillEntity subBillEntity = list.get(position);
        // periodNo is converted by StringNumToChineseUtil.intToChinese, and that result is placed
        // between 第 and 期.
        holder.tv_num.setText("第" + StringNumToChineseUtil.intToChinese(subBillEntity.periodNo) + "期");
        // The pattern 0.00# forces two decimals, allows a third and adds no grouping: 12.5 gives
        // 12.50, 3.14159 gives 3.142 and 1234 gives 1234.00.
        DecimalFormat df = new DecimalFormat("0.00#");
        holder.tv_amount.setText("¥" + df.format(subBillEntity.periodAmount));
        holder.tv_bill_times.setText(subBillEntity.repayDate);
        // The raw operation time is set first. Only the S and R branches overwrite it with
        // labelled text, and every other matched state hides it.
        holder.tv_pay_time.setText(subBillEntity.sorRTime);
        if (subBillEntity.state.equals("O")) {
            holder.tv_status.setText("已逾期");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        } else if (subBillEntity.state.equals("B")) {
            holder.tv_status.setText("将逾期");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        } else if (subBillEntity.state.equals("P")) {
            holder.tv_status.setText("支付中");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        } else if (subBillEntity.state.equals("S")) {
            holder.tv_status.setText("已支付");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_90cc4e));
            // Visibility has to be restored here because a recycled holder may have been hidden by
            // a previous row in another state.
            holder.tv_pay_time.setVisibility(View.VISIBLE);
            holder.tv_pay_time.setText("支付时间：" + subBillEntity.sorRTime);
        } else if (subBillEntity.state.equals("F")) {
            holder.tv_status.setText("支付失败");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff4e40));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        } else if (subBillEntity.state.equals("E")) {
            holder.tv_status.setText("已终止");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        } else if (subBillEntity.state.equals("R")) {
            holder.tv_status.setText("已退款"); //操作时间字段代表退款时间
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_pay_time.setVisibility(View.VISIBLE);
            holder.tv_pay_time.setText("退款时间：" + subBillEntity.sorRTime);
        } else if (subBillEntity.state.equals("T")) {
            holder.tv_status.setText("已解约");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        } else if (subBillEntity.state.equals("I")) {
            holder.tv_status.setText("未支付");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff6a29));
            holder.tv_pay_time.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five row views once per inflated row, so binds do not repeat findViewById.
     */
    public class BillDetailHolder extends RecyclerView.ViewHolder {
        public TextView tv_num;
        public TextView tv_bill_times;
        public TextView tv_pay_time;
        public TextView tv_status;
        public TextView tv_amount;

        public BillDetailHolder(@NonNull View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_bill_times = itemView.findViewById(R.id.tv_bill_times);
            tv_pay_time = itemView.findViewById(R.id.tv_pay_time);

        }
    }


}
