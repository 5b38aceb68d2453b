/*
 * Shows after-sale requests in a RecyclerView, one row per OrderResponseEntity in the list.
 * onCreateViewHolder inflates item_order_after_sale, and the holder looks up each child view once.
 * onBindViewHolder fills in the application number, goods image, goods name and a per-period price
 * line. It then uses the asStatus code to choose the status label, its color, which timestamp is
 * shown and whether the pick-up button appears. Row taps and pick-up taps are passed by position
 * to a single optional listener; while none is set, taps do nothing.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.entity.OrderResponseEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 售后订单
 */

public class OrderAfterSaleAdapter extends RecyclerView.Adapter<OrderAfterSaleAdapter.OrderWaitExamineHolder> {

    /**
     * Rows are read by position in onBindViewHolder. The list may be null, which getItemCount
     * reports as zero rows.
     */
    public List<OrderResponseEntity> list;
    /**
     * Used to inflate rows, start Glide loads and look up color and drawable resources.
     */
    public Context context;

    /**
     * Keeps the caller's list reference as given.
     */
    public OrderAfterSaleAdapter(List<OrderResponseEntity> list, Context context){
        this.list = list;
        this.context = context;
    }

    /**
     * Only swaps the reference. The RecyclerView keeps showing the old rows until the caller makes
     * one of the adapter's notify calls.
     */
    public void setData(List<OrderResponseEntity> list){
        this.list = list;
    }

    @NonNull
    @Override
    public OrderWaitExamineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the item layout's own layout
        // params and leaves attaching to the RecyclerView.
        return new OrderWaitExamineHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_order_after_sale,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderWaitExamineHolder holder, int position) {
        // position is within range because getItemCount reports the size of this same list.
        OrderResponseEntity responseEntity = list.get(position);
        // After-sale rows are identified by their application number applyNo, not by an order
        // number.
        holder.tv_order_no.setText("售后编号：" + responseEntity.applyNo);
        Glide.with(context).load(responseEntity.goodsAbbreviationUrl).into(holder.iv_goods);
        holder.tv_order_name.setText(responseEntity.goodsName);
        // The pattern keeps at least two and at most three decimals. For example, 12.5 becomes
        // 12.50 and 3.1234 becomes 3.123, so 6 periods of 12.5 read ¥12.50x6期.
        DecimalFormat decimalFormat=new DecimalFormat("0.00#");
        holder.tv_price.setText("¥" + decimalFormat.format(responseEntity.singlePeriodAmt) + "x" +
                responseEntity.numberOfPeriods + "期");

        /**
         * DSH 待审核
         * DJJ 待寄件
         * DFH 待复核
         * DQR 待确认
         * YTY 已确认
         * SHNO 审核不通过
         * FHNO 复核不通过
         * QRNO 确认不通过
         * YWC 已完成
         */
        if (responseEntity.asStatus.equals("DSH")){
            // Every branch sets the status text, status color, time line, return-status visibility
            // and pick-up visibility, so a recycled holder does not carry those from its previous
            // row. The time shown belongs to the stage reached, e.g. applyTime while a request
            // awaits review.
            holder.tv_order_status.setText("待审核");
            holder.tv_order_time.setText("申请时间：" + responseEntity.applyTime);
            // Awaiting review gets its own color resource. The other pending states share
            // color_ff0000, and the confirmed, rejected and completed states share color_969696.
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff6a29));
            holder.tv_return_status.setVisibility(View.GONE);
            holder.tv_get_post.setVisibility(View.GONE);
        } else if (responseEntity.asStatus.equals("DJJ")){
            holder.tv_order_status.setText("待寄件");
            holder.tv_order_time.setText("审核时间：" + responseEntity.auditTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            holder.tv_return_status.setVisibility(View.GONE);
            // DJJ is the only status that makes the pick-up button visible, so picked() can only
            // be reached from rows in this state.
            holder.tv_get_post.setVisibility(View.VISIBLE);
        } else if (responseEntity.asStatus.equals("DFH")){
            holder.tv_order_status.setText("待复核");
            // While awaiting re-check, the time shown is sendTime.
            holder.tv_order_time.setText("寄件时间：" + responseEntity.sendTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            holder.tv_return_status.setVisibility(View.GONE);
            holder.tv_get_post.setVisibility(View.GONE);
        } else if (responseEntity.asStatus.equals("DQR")){
            holder.tv_order_status.setText("待确认");
            holder.tv_order_time.setText("复核时间：" + responseEntity.checkTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            holder.tv_return_status.setVisibility(View.GONE);
            holder.tv_get_post.setVisibility(View.GONE);
        } else if (responseEntity.asStatus.equals("YTY")){
            holder.tv_order_status.setText("已确认");
            // The confirmed state and the confirmation-rejected state both show returnConfirmTime.
            holder.tv_order_time.setText("确认时间：" + responseEntity.returnConfirmTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_return_status.setVisibility(View.GONE);
            holder.tv_get_post.setVisibility(View.GONE);
        } else if (responseEntity.asStatus.equals("SHNO")){
            holder.tv_order_status.setText("审核不通过");
            holder.tv_order_time.setText("审核时间：" + responseEntity.auditTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_return_status.setVisibility(View.GONE);
            holder.tv_get_post.setVisibility(View.GONE);
        } else if (responseEntity.asStatus.equals("FHNO")){
            holder.tv_order_status.setText("复核不通过");
            holder.tv_order_time.setText("复核时间：" + responseEntity.checkTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_return_status.setVisibility(View.GONE);
            // Gives the return-status view a dark text color and a gray outlined background; its
            // visibility stays GONE in this branch.
            holder.tv_return_status.setTextColor(context.getResources().getColor(R.color.color_1b1b1b));
            holder.tv_return_status.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_23_stroke_d2d2d2));
            holder.tv_get_post.setVisibility(View.GONE);


        } else if (responseEntity.asStatus.equals("QRNO")){
            holder.tv_order_status.setText("确认不通过");
            holder.tv_order_time.setText("确认时间：" + responseEntity.returnConfirmTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_return_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            // Uses the red text color and red outlined background, compared with the gray outline
            // in the FHNO branch.
            holder.tv_return_status.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_23_stroke_ff0000));
            holder.tv_get_post.setVisibility(View.GONE);
            holder.tv_return_status.setVisibility(View.GONE);

        } else if (responseEntity.asStatus.equals("YWC")){
            holder.tv_order_status.setText("已完成");
            // The completion time shown is taken from updateTime.
            holder.tv_order_time.setText("完成时间：" + responseEntity.updateTime);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_969696));
            holder.tv_return_status.setVisibility(View.GONE);
            holder.tv_get_post.setVisibility(View.GONE);

        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. The position passed is the one captured when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemOrderListener != null){
                    onClickItemOrderListener.clickOrder(position);
                }
            }
        });
        // Pick-up button taps go to picked() rather than clickOrder(), so the host can tell them
        // apart from whole-row taps.
        holder.tv_get_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemOrderListener != null){
                    onClickItemOrderListener.picked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's views at creation so that binding does not repeat findViewById.
     */
    public class OrderWaitExamineHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_no,tv_order_time,tv_order_status,tv_order_name,tv_price,tv_return_status,tv_get_post;
        public ImageView iv_goods;

        public OrderWaitExamineHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_return_status = itemView.findViewById(R.id.tv_return_status);
            tv_get_post = itemView.findViewById(R.id.tv_get_post);

        }
    }

    /**
     * Callback contract for the host. clickOrder receives taps on any row, and picked receives
     * taps on the pick-up button.
     */
    public interface onClickItemOrderListener {
        void clickOrder(int position);
        void picked(int position);
    }

    /**
     * Null until setOnClickItemOrderListener is called. Both click paths check for null before
     * calling it.
     */
    public OrderAfterSaleAdapter.onClickItemOrderListener onClickItemOrderListener;

    /**
     * Replaces any earlier listener, and taps on rows that are already bound reach the new one.
     */
    public void setOnClickItemOrderListener(OrderAfterSaleAdapter.onClickItemOrderListener onClickItemOrderListener){
        this.onClickItemOrderListener = onClickItemOrderListener;
    }

}
