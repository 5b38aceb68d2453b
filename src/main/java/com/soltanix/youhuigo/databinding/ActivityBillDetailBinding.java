/*
 * Typed view holder for activity_bill_detail: a goods image, a RecyclerView and seven TextViews.
 * The inflate overloads go through inflateInternal and bind goes through ViewDataBinding.bind,
 * each with R.layout.activity_bill_detail. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

public abstract class ActivityBillDetailBinding extends ViewDataBinding {

    /**
     * Receives the views already cast by the subclass and keeps them in final fields, so each
     * field points at the same view for the binding's life.
     */
    protected ActivityBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGoods, RecyclerView rv, TextView tvMoney, TextView tvName, TextView tvQixian, TextView tvStatus, TextView tvWaitPay, TextView tvYinghuan, TextView tvYipay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.rv = rv;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvQixian = tvQixian;
        this.tvStatus = tvStatus;
        this.tvWaitPay = tvWaitPay;
        this.tvYinghuan = tvYinghuan;
        this.tvYipay = tvYipay;
    }
    /**
     * The fields are public and final: callers read and change the views directly, since the
     * layout binds no data.
     */
    public final ImageView ivGoods;

    public final RecyclerView rv;

    public final TextView tvMoney;

    public final TextView tvName;

    public final TextView tvQixian;

    public final TextView tvStatus;

    public final TextView tvWaitPay;

    public final TextView tvYinghuan;

    public final TextView tvYipay;

    @NonNull
    public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bill_detail, attaching it to root only if attachToRoot is true, and
        // casts the binding.
        return ((ActivityBillDetailBinding)inflateInternal(inflater, R.layout.activity_bill_detail, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false return a detached view for the caller to place.
        return ((ActivityBillDetailBinding)inflateInternal(inflater, R.layout.activity_bill_detail, null, false, component));
    }

    @NonNull
    public static ActivityBillDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBillDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view. The view must come from activity_bill_detail for the cast to
        // hold.
        return (ActivityBillDetailBinding)bind(component, view, R.layout.activity_bill_detail);
    }
}
