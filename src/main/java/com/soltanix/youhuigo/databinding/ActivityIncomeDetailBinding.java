/*
 * Holds typed references to the type icon and the eleven text views of activity_income_detail.
 * Static factories create or attach a binding. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one, which use this
 * layout's id and cast the result. The fields are public and final, so code that fills the screen
 * writes to them directly once it has a binding.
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

import com.soltanix.youhuigo.R;

public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {

    /**
     * The parameters follow the alphabetical order of the field names, from ivType to tvXfStatus,
     * not the order of the views in the layout. Eleven of them share the TextView type, so only
     * their names keep the views apart.
     */
    protected ActivityIncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivType, TextView tvBillAmount, TextView tvBillTime, TextView tvChildNo, TextView tvName, TextView tvNo, TextView tvPayStatus, TextView tvPhone, TextView tvTime, TextView tvTotalAmount, TextView tvTypeName, TextView tvXfStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.tvBillAmount = tvBillAmount;
        this.tvBillTime = tvBillTime;
        this.tvChildNo = tvChildNo;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvPayStatus = tvPayStatus;
        this.tvPhone = tvPhone;
        this.tvTime = tvTime;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTypeName = tvTypeName;
        this.tvXfStatus = tvXfStatus;
    }
    /**
     * This is the one image view in the binding; the eleven fields after it are text views.
     */
    public final ImageView ivType;

    public final TextView tvBillAmount;

    public final TextView tvBillTime;

    public final TextView tvChildNo;

    public final TextView tvName;

    public final TextView tvNo;

    public final TextView tvPayStatus;

    public final TextView tvPhone;

    public final TextView tvTime;

    public final TextView tvTotalAmount;

    public final TextView tvTypeName;

    public final TextView tvXfStatus;

    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the view to root, and false lets root
        // supply only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityIncomeDetailBinding)inflateInternal(inflater, R.layout.activity_income_detail, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a detached root that the caller must attach.
        return ((ActivityIncomeDetailBinding)inflateInternal(inflater, R.layout.activity_income_detail, null, false, component));
    }

    @NonNull
    public static ActivityIncomeDetailBinding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated activity_income_detail for the cast
        // in the overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomeDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityIncomeDetailBinding)bind(component, view, R.layout.activity_income_detail);
    }
}
