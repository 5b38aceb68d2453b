/*
 * Typed holder for the 36 views of the activity_order_detail layout that carry ids: six image
 * views, twelve LinearLayout containers and eighteen TextViews, each exposed as a public final
 * field. The static inflate and bind factories pass the layout id to ViewDataBinding, which builds
 * the concrete subclass and returns it cast to this type. That subclass then fills every field
 * through the protected constructor in one pass. Callers read and change the views only through
 * these fields.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltanix.youhuigo.R;

/**
 * 订单详情
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * Parameters arrive in alphabetical field order, grouped by view type, and the subclass must
     * cast its slots in exactly this order. Swapping two arguments of the same type would still
     * compile but would wire each field to the other's view.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCardBack, RoundedImageView ivCardFace, ImageView ivGoods, RoundedImageView ivHezhao, RoundedImageView ivHezhaoSingle, RoundedImageView ivZhima, LinearLayout llAfterHistory, LinearLayout llAuthImg, LinearLayout llBottom, LinearLayout llCardBack, LinearLayout llDan, LinearLayout llFace, LinearLayout llHezhao, LinearLayout llHezhaoSingle, LinearLayout llOrderStatus, LinearLayout llQi, LinearLayout llShoufu, LinearLayout llZhima, TextView tvAddress, TextView tvAfterSaleState, TextView tvApplyTime, TextView tvDanAmount, TextView tvDetailSh, TextView tvDetailType, TextView tvDjs, TextView tvFromCompany, TextView tvGoodsName, TextView tvNameMobile, TextView tvOrderNo, TextView tvOrderStatus, TextView tvOrderTime, TextView tvPayStyle, TextView tvPrice, TextView tvPriceQi, TextView tvQi, TextView tvShoufu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCardBack = ivCardBack;
        this.ivCardFace = ivCardFace;
        this.ivGoods = ivGoods;
        this.ivHezhao = ivHezhao;
        this.ivHezhaoSingle = ivHezhaoSingle;
        this.ivZhima = ivZhima;
        this.llAfterHistory = llAfterHistory;
        this.llAuthImg = llAuthImg;
        this.llBottom = llBottom;
        this.llCardBack = llCardBack;
        this.llDan = llDan;
        this.llFace = llFace;
        this.llHezhao = llHezhao;
        this.llHezhaoSingle = llHezhaoSingle;
        this.llOrderStatus = llOrderStatus;
        this.llQi = llQi;
        this.llShoufu = llShoufu;
        this.llZhima = llZhima;
        this.tvAddress = tvAddress;
        this.tvAfterSaleState = tvAfterSaleState;
        this.tvApplyTime = tvApplyTime;
        this.tvDanAmount = tvDanAmount;
        this.tvDetailSh = tvDetailSh;
        this.tvDetailType = tvDetailType;
        this.tvDjs = tvDjs;
        this.tvFromCompany = tvFromCompany;
        this.tvGoodsName = tvGoodsName;
        this.tvNameMobile = tvNameMobile;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTime = tvOrderTime;
        this.tvPayStyle = tvPayStyle;
        this.tvPrice = tvPrice;
        this.tvPriceQi = tvPriceQi;
        this.tvQi = tvQi;
        this.tvShoufu = tvShoufu;
    }
    /**
     * Each field is assigned once in the constructor and never replaced, so a reference taken from
     * the binding stays tied to the same view for the binding's lifetime.
     */
    public final RoundedImageView ivCardBack;

    public final RoundedImageView ivCardFace;

    /**
     * This is the only image field typed as a plain ImageView. The other five are RoundedImageView
     * and so expose that library's corner settings.
     */
    public final ImageView ivGoods;

    public final RoundedImageView ivHezhao;

    public final RoundedImageView ivHezhaoSingle;

    public final RoundedImageView ivZhima;

    /**
     * llAfterHistory through llZhima are the twelve LinearLayout containers. Changing the
     * visibility of one affects every child view inside it.
     */
    public final LinearLayout llAfterHistory;

    public final LinearLayout llAuthImg;

    public final LinearLayout llBottom;

    public final LinearLayout llCardBack;

    public final LinearLayout llDan;

    public final LinearLayout llFace;

    public final LinearLayout llHezhao;

    public final LinearLayout llHezhaoSingle;

    public final LinearLayout llOrderStatus;

    public final LinearLayout llQi;

    public final LinearLayout llShoufu;

    public final LinearLayout llZhima;

    /**
     * tvAddress through tvShoufu are the eighteen TextView fields. Nothing in the binding sets
     * their text, because the layout declares no bound expressions.
     */
    public final TextView tvAddress;

    public final TextView tvAfterSaleState;

    public final TextView tvApplyTime;

    public final TextView tvDanAmount;

    public final TextView tvDetailSh;

    public final TextView tvDetailType;

    public final TextView tvDjs;

    public final TextView tvFromCompany;

    public final TextView tvGoodsName;

    public final TextView tvNameMobile;

    public final TextView tvOrderNo;

    public final TextView tvOrderStatus;

    public final TextView tvOrderTime;

    public final TextView tvPayStyle;

    public final TextView tvPrice;

    public final TextView tvPriceQi;

    public final TextView tvQi;

    public final TextView tvShoufu;
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers with no custom component get DataBindingUtil's default through this overload
        // without passing one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_order_detail under the given parent and returns the
        // binding for its root. The cast holds because that layout id selects this binding's
        // subclass.
        return ((ActivityOrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view whose root layout params are
        // not resolved against any parent.
        return ((ActivityOrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail, null, false, component));
    }


    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one. The view must come from
        // activity_order_detail for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the given view.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
