/*
 * Lists income ledger entries, each showing a type name, a time, and an icon plus amount chosen by
 * the account type code 21, 22 or 23. Entries are copied into an internal list in the constructor
 * and in setData, so later changes to the caller's list have no effect. Taps on a row report its
 * position to an optional listener.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.entity.XiaoerIncomeListEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.IncomeHolder> {
    /**
     * The list is created here and never reassigned, so it is never null. The caller's list is
     * copied in, and passing null to addAll throws a NullPointerException.
     */
    public List<XiaoerIncomeListEntity> list = new ArrayList<>();
    public onClickItemIncomeListener onClickItemIncomeListener;
    public Context context;

    public IncomeAdapter(Context context, List<XiaoerIncomeListEntity> list) {
        this.context = context;
        this.list.addAll(list);
    }

    /**
     * Replaces the contents but does not notify the adapter, so the screen changes only after the
     * caller calls a notify method.
     */
    public void setData(List<XiaoerIncomeListEntity> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public IncomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeHolder(LayoutInflater.from(context).inflate(R.layout.item_income, parent, false));
    }

    @Override
    public void onBindViewHolder(IncomeHolder holder, final int position) {
        XiaoerIncomeListEntity entity = list.get(position);
        holder.tv_income_type.setText(entity.accountTypeName);
        // The pattern gives at least two and at most three decimals: 12.5 shows "12.50" and
        // 3.14159 shows "3.142".
        DecimalFormat df = new DecimalFormat("0.00#");
        holder.tv_income_time.setText(entity.createTime);
        // Codes other than 21, 22 and 23 set neither the icon nor the amount.
        if (entity.accountType == 21) {
            //收入
            Glide.with(context).load(R.mipmap.icon_shouru).into(holder.iv_type);
            // The amount goes through String.valueOf and Double.valueOf, so text that is not a
            // number throws NumberFormatException.
            holder.tv_income.setText("" + df.format(Double.valueOf(String.valueOf(entity.itemAmount))));
        } else if (entity.accountType == 22) {
            //坏账成本
            Glide.with(context).load(R.mipmap.icon_huaizhangchengben).into(holder.iv_type);
            // Code 22 is shown with a leading "-" in front of the formatted amount, for example 8
            // shows "-8.00".
            holder.tv_income.setText("-" + df.format(Double.valueOf(String.valueOf(entity.itemAmount))));
        } else if (entity.accountType == 23) {
            //调账
            Glide.with(context).load(R.mipmap.icon_tiaozhang).into(holder.iv_type);
            holder.tv_income.setText("" + df.format(Double.valueOf(String.valueOf(entity.itemAmount))));

        }

        // The position comes from this bind, and rebinding a recycled holder replaces the handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickItemIncomeListener)
                    onClickItemIncomeListener.onClickItemIncome(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list can't be null here, so this check always returns the size.
        return list == null ? 0 : list.size();
    }

    public class IncomeHolder extends RecyclerView.ViewHolder {
        public TextView tv_income_type, tv_income, tv_income_time;
        public ImageView iv_type;

        public IncomeHolder(View itemView) {
            super(itemView);
            tv_income_type = itemView.findViewById(R.id.tv_income_type);
            tv_income = itemView.findViewById(R.id.tv_income);
            tv_income_time = itemView.findViewById(R.id.tv_income_time);
            iv_type = itemView.findViewById(R.id.iv_type);
        }
    }

    public void setOnClickItemIncomeListener(onClickItemIncomeListener onClickItemIncomeListener) {
        this.onClickItemIncomeListener = onClickItemIncomeListener;
    }

    public interface onClickItemIncomeListener {
        void onClickItemIncome(int position);
    }
}
