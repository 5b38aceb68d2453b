/*
 * Holds typed references to the refund and deduction sections of activity_decution_detail, the
 * text views inside each, and the merchant name view. Static inflate and bind overloads produce
 * instances. Those without a component argument add DataBindingUtil's default component and
 * forward to the overloads that take one, which call inflateInternal or bind with this layout's id
 * and cast the result. The fields are final and public, so callers read the views directly after
 * obtaining a binding.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.R;

public abstract class ActivityDecutionDetailBinding extends ViewDataBinding {

    /**
     * Parameters come in alphabetical order by field name, from llDeduction through tvRefundTime,
     * not in layout order. A subclass must therefore hand each view to the parameter of the same
     * name, or two views of the same type would silently end up in the wrong fields.
     */
    protected ActivityDecutionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDeduction, LinearLayout llRefund, TextView tvDeductionAmount, TextView tvDeductionMethod, TextView tvDeductionStatus, TextView tvDeductionTime, TextView tvMerName, TextView tvRefundAmount, TextView tvRefundMethod, TextView tvRefundStatus, TextView tvRefundTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDeduction = llDeduction;
        this.llRefund = llRefund;
        this.tvDeductionAmount = tvDeductionAmount;
        this.tvDeductionMethod = tvDeductionMethod;
        this.tvDeductionStatus = tvDeductionStatus;
        this.tvDeductionTime = tvDeductionTime;
        this.tvMerName = tvMerName;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundMethod = tvRefundMethod;
        this.tvRefundStatus = tvRefundStatus;
        this.tvRefundTime = tvRefundTime;
    }

    /**
     * The two section containers are separate views, so callers can show or hide either one on its
     * own.
     */
    public final LinearLayout llDeduction;

    public final LinearLayout llRefund;

    public final TextView tvDeductionAmount;

    public final TextView tvDeductionMethod;

    public final TextView tvDeductionStatus;

    public final TextView tvDeductionTime;

    public final TextView tvMerName;

    public final TextView tvRefundAmount;

    public final TextView tvRefundMethod;

    public final TextView tvRefundStatus;

    public final TextView tvRefundTime;

    @NonNull
    public static ActivityDecutionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false keeps the view detached but lets root supply its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDecutionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal receives this layout's id, and the result is cast because the base
        // method returns the general binding type.
        return ((ActivityDecutionDetailBinding)inflateInternal(inflater, R.layout.activity_decution_detail, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityDecutionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDecutionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the caller gets a detached root and must attach it to a
        // hierarchy.
        return ((ActivityDecutionDetailBinding)inflateInternal(inflater, R.layout.activity_decution_detail, null, false, component));
    }

    /**
     * The view must be the root of an inflated activity_decution_detail.
     */
    @NonNull
    public static ActivityDecutionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDecutionDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view's binding is of this type, as it is for a root
        // inflated from activity_decution_detail.
        return (ActivityDecutionDetailBinding)bind(component, view, R.layout.activity_decution_detail);
    }
}
