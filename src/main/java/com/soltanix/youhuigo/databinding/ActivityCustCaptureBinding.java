/*
 * Holds typed references to the barcode scanner view and the back container of
 * activity_cust_capture, and supplies the static ways to obtain them. Each overload without a
 * component fills in DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload calls inflateInternal or bind with this layout's id and casts the result. The
 * constructor is protected, so callers get instances only through these factories.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.soltanix.youhuigo.R;

public abstract class ActivityCustCaptureBinding extends ViewDataBinding {

    /**
     * The views are stored exactly as the subclass passes them. A null argument would remain null
     * in the matching final field for the life of the binding.
     */
    protected ActivityCustCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, DecoratedBarcodeView dbvCustom, LinearLayout llBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dbvCustom = dbvCustom;
        this.llBack = llBack;
    }

    public final DecoratedBarcodeView dbvCustom;

    public final LinearLayout llBack;

    @NonNull
    public static ActivityCustCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's rule: when true the inflated view is added to
        // root, and when false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityCustCaptureBinding)inflateInternal(inflater, R.layout.activity_cust_capture, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityCustCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given here, so the returned root view is detached and the caller must place
        // it in a hierarchy, for example through setContentView.
        return ((ActivityCustCaptureBinding)inflateInternal(inflater, R.layout.activity_cust_capture, null, false, component));
    }

    /**
     * The view must be the root of an inflated activity_cust_capture.
     */
    @NonNull
    public static ActivityCustCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustCaptureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the lookup by activity_cust_capture yields this type, which holds only
        // when the view came from that layout.
        return (ActivityCustCaptureBinding)bind(component, view, R.layout.activity_cust_capture);
    }
}
