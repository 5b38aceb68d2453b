/*
 * Drives a home screen made of exactly one row, whose view holder, when constructed, stores every
 * view it finds into this adapter's own fields. The public setters for user info, performance
 * figures, pending-task badges and the goods list write straight into those fields rather than
 * going through binding. Each setter returns at once while its field is still null, so data handed
 * over before the row exists is dropped and has to be set again afterwards. Binding only attaches
 * click handlers, and they and the goods grid all report to the one shared listener.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.XiaoErDaibanResponse;
import com.soltanix.youhuigo.base.dto.response.XiaoErInfoResponse;
import com.soltanix.youhuigo.base.dto.response.XiaoErYeJiResponse;
import com.soltanix.youhuigo.base.dto.response.entity.GoodsListEntity;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.util.List;

public class HomeOneAdapter extends RecyclerView.Adapter<HomeOneAdapter.HomeOneHolder> {
    private Context context;
    /**
     * Optional. Every click path checks it for null at click time, so it may be set before or
     * after the row is bound.
     */
    public onClickItemListener onClickItemListener;
    /**
     * These view fields stay null until HomeOneHolder is constructed, and then point at that
     * holder's views.
     */
    public TextView tv_user_name;
    public TextView tv_user_type;
    public TextView tv_shangji;
    public LinearLayout ll_my_code;
    public TextView tv_xiadan_day;
    public TextView tv_xiadan_month;
    public TextView tv_xiadan_all;
    public TextView tv_money_day;
    public TextView tv_money_month;
    public TextView tv_money_all;

    public TextView tv_title_text, tv_num_text, tv_money_text;

    public LinearLayout ll_dsh;
    public TextView tv_dsh_num;
    public TextView tv_dsh_num_more;
    public LinearLayout ll_dgj;
    public TextView tv_dgj_num;
    public TextView tv_dgj_num_more;

    public RecyclerView rv_goods;

    public HomeOneAdapter(Context context) {
        this.context = context;
    }

    /**
     * Fills the name, the role in parentheses and the merchant line. A null response shows "-" and
     * hides role and merchant. Otherwise the two name branches differ only in the name text: an
     * empty name shows "-". The merchant line is always visible, showing "-" when the recommender
     * is empty, and the role is hidden when empty.
     */
    public void setUserAuthInfo(XiaoErInfoResponse responce) {
        // Only this field is checked, because the holder sets all the view fields together.
        if (tv_user_name == null) return;
        if (null == responce) {
            if (tv_user_name != null) {
                tv_user_name.setText("-");
                tv_user_type.setVisibility(View.GONE);
                tv_shangji.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(responce.userName)) {
                tv_user_name.setText("-");
                if (!TextUtils.isEmpty(responce.userRole)) {
                    tv_user_type.setVisibility(View.VISIBLE);
                    tv_user_type.setText("(" + responce.userRole + ")");
                } else {
                    tv_user_type.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(responce.recommender)) {
                    tv_shangji.setVisibility(View.VISIBLE);
                    tv_shangji.setText("所属商户：-");
                } else {
                    tv_shangji.setVisibility(View.VISIBLE);
                    tv_shangji.setText("所属商户：" + responce.recommender);
                }
            } else {
                tv_user_name.setText(responce.userName);
                if (!TextUtils.isEmpty(responce.userRole)) {
                    tv_user_type.setVisibility(View.VISIBLE);
                    tv_user_type.setText("(" + responce.userRole + ")");
                } else {
                    tv_user_type.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(responce.recommender)) {
                    tv_shangji.setVisibility(View.VISIBLE);
                    tv_shangji.setText("所属商户：-");
                } else {
                    tv_shangji.setVisibility(View.VISIBLE);
                    tv_shangji.setText("所属商户：" + responce.recommender);
                }
            }
        }

        // The code entry's visibility depends on the stored "xiaoer_no" preference, not on the
        // response, so it is updated even when the response is null.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getString("xiaoer_no"))) {
            if (ll_my_code != null) ll_my_code.setVisibility(View.GONE);
        } else {
            if (ll_my_code != null) ll_my_code.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows today, month and total order counts and amounts. A null response shows "0" in all six
     * fields.
     */
    public void setYeji(XiaoErYeJiResponse responce) {
        if (tv_xiadan_day == null) return;
        if (null == responce) {
            if (tv_xiadan_day != null) {
                tv_xiadan_day.setText("0");
                tv_xiadan_month.setText("0");
                tv_xiadan_all.setText("0");
                tv_money_day.setText("0");
                tv_money_month.setText("0");
                tv_money_all.setText("0");
            }
        } else {
            if (tv_xiadan_day != null) {
                // An empty total amount counts as no data, so all six fields show "0" even if the
                // counts are non-zero.
                if (!TextUtils.isEmpty(responce.allAmount)) {
                    // A long total, such as "123456.78" (9 characters), switches the labels to
                    // two-line text with "\n" to free width, while "1234.56" keeps one-line
                    // labels. In both cases the title label is made INVISIBLE, so its text still
                    // takes up layout space.
                    if (responce.allAmount.length() >= 9) {
                        tv_title_text.setText("成功下单   ");
                        tv_title_text.setVisibility(View.INVISIBLE);
                        tv_num_text.setText("成功下单\n数(笔)       ");
                        tv_money_text.setText("成功下单\n总金额(元)");
                    } else {
                        tv_title_text.setText("成功下单数(笔)       ");
                        tv_title_text.setVisibility(View.INVISIBLE);
                        tv_num_text.setText("成功下单数(笔)       ");
                        tv_money_text.setText("成功下单总金额(元)");
                    }

                    // The counts are turned into text by string concatenation, while the amounts
                    // are passed to setText as they are.
                    tv_xiadan_day.setText("" + responce.todayCount);
                    tv_xiadan_month.setText("" + responce.monthCount);
                    tv_xiadan_all.setText("" + responce.allCount);
                    tv_money_day.setText(responce.todayAmount);
                    tv_money_month.setText(responce.monthAmount);
                    tv_money_all.setText(responce.allAmount);
                } else {
                    tv_xiadan_day.setText("0");
                    tv_xiadan_month.setText("0");
                    tv_xiadan_all.setText("0");
                    tv_money_day.setText("0");
                    tv_money_month.setText("0");
                    tv_money_all.setText("0");
                }
            }
        }
    }

    /**
     * Builds a new GoodsAdapter on every call. A null or empty list leaves any previously set
     * adapter in place. Goods clicks are forwarded to the outer listener with the position inside
     * the goods grid.
     */
    public void setGoodsList(List<GoodsListEntity> list) {
        if (rv_goods == null) return;
        if (null != rv_goods && null != list && list.size() > 0) {
            GoodsAdapter goodsAdapter = new GoodsAdapter(context, list);
            rv_goods.setAdapter(goodsAdapter);

            goodsAdapter.setOnClickItemGoodsListener(new GoodsAdapter.onClickItemGoodsListener() {
                @Override
                public void clickGoods(int position) {
                    if (null != onClickItemListener)
                        onClickItemListener.clickGoods(position);
                }
            });
        }
    }

    @Override
    public HomeOneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeOneHolder(LayoutInflater.from(context).inflate(R.layout.item_home_one, null, false));
    }

    @Override
    public void onBindViewHolder(HomeOneHolder holder, int position) {
        ll_my_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickItemListener)
                    onClickItemListener.clickCode();
            }
        });

        ll_dsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickItemListener)
                    onClickItemListener.clickDSH();
            }
        });
        ll_dgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickItemListener)
                    onClickItemListener.clickDGJ();
            }
        });
    }

    public void setOnClickItemListener(onClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, so the holder and its fields are created once per
        // layout of this list.
        return 1;
    }

    /**
     * Sets the review and follow-up badges. For each count, 0 hides both badges, 1 to 99 shows the
     * number (for example 42 shows "42"), and anything else (for example 150) hides the number and
     * shows "99+". A null response hides all four badges.
     */
    public void daiban(XiaoErDaibanResponse responce) {
        if (tv_dsh_num == null) return;
        if (null == responce) {
            if (tv_dsh_num != null) {
                tv_dsh_num.setVisibility(View.GONE);
                tv_dsh_num_more.setVisibility(View.GONE);
                tv_dgj_num.setVisibility(View.GONE);
                tv_dgj_num_more.setVisibility(View.GONE);
            }
        } else {
            if (tv_dsh_num != null) {

                if (responce.shenHeCount > 0 && responce.shenHeCount <= 99) {
                    tv_dsh_num.setVisibility(View.VISIBLE);
                    tv_dsh_num_more.setVisibility(View.GONE);
                    tv_dsh_num.setText("" + responce.shenHeCount);
                } else if (responce.shenHeCount == 0) {
                    tv_dsh_num.setVisibility(View.GONE);
                    tv_dsh_num_more.setVisibility(View.GONE);
                } else {
                    tv_dsh_num.setVisibility(View.GONE);
                    tv_dsh_num_more.setVisibility(View.VISIBLE);
                    tv_dsh_num_more.setText("99+");
                }

                if (responce.genJinCount > 0 && responce.genJinCount <= 99) {
                    tv_dgj_num.setVisibility(View.VISIBLE);
                    tv_dgj_num_more.setVisibility(View.GONE);
                    tv_dgj_num.setText("" + responce.genJinCount);
                } else if (responce.genJinCount == 0) {
                    tv_dgj_num.setVisibility(View.GONE);
                    tv_dgj_num_more.setVisibility(View.GONE);
                } else {
                    tv_dgj_num.setVisibility(View.GONE);
                    tv_dgj_num_more.setVisibility(View.VISIBLE);
                    tv_dgj_num_more.setText("99+");
                }

            }
        }
    }

    /**
     * The constructor stores the views in the outer adapter's fields instead of its own, so any
     * later holder would overwrite them.
     */
    public class HomeOneHolder extends RecyclerView.ViewHolder {
        public HomeOneHolder(View itemView) {
            super(itemView);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_type = itemView.findViewById(R.id.tv_user_type);
            tv_shangji = itemView.findViewById(R.id.tv_shangji);
            ll_my_code = itemView.findViewById(R.id.ll_my_code);
            tv_xiadan_day = itemView.findViewById(R.id.tv_xiadan_day);
            tv_xiadan_month = itemView.findViewById(R.id.tv_xiadan_month);
            tv_xiadan_all = itemView.findViewById(R.id.tv_xiadan_all);
            tv_money_day = itemView.findViewById(R.id.tv_money_day);
            tv_money_month = itemView.findViewById(R.id.tv_money_month);
            tv_money_all = itemView.findViewById(R.id.tv_money_all);
            tv_title_text = itemView.findViewById(R.id.tv_title_text);
            tv_num_text = itemView.findViewById(R.id.tv_num_text);
            tv_money_text = itemView.findViewById(R.id.tv_money_text);

            ll_dsh = itemView.findViewById(R.id.ll_dsh);
            tv_dsh_num = itemView.findViewById(R.id.tv_dsh_num);
            tv_dsh_num_more = itemView.findViewById(R.id.tv_dsh_num_more);
            ll_dgj = itemView.findViewById(R.id.ll_dgj);
            tv_dgj_num = itemView.findViewById(R.id.tv_dgj_num);
            tv_dgj_num_more = itemView.findViewById(R.id.tv_dgj_num_more);

            rv_goods = itemView.findViewById(R.id.rv_goods);
            // Goods are laid out in a vertical grid with two columns.
            GridLayoutManager goodsLayout = new GridLayoutManager(context, 2);
            goodsLayout.setOrientation(RecyclerView.VERTICAL);
            rv_goods.setLayoutManager(goodsLayout);
        }
    }

    /**
     * clickGoods receives the position within the goods grid, not within this adapter.
     */
    public interface onClickItemListener {
        void clickCode();

        void clickDSH();

        void clickDGJ();

        void clickGoods(int position);
    }
}
