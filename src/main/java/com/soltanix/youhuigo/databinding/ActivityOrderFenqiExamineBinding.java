/*
 * Typed holder for activity_order_fenqi_examine. It exposes one LinearLayout and three TextViews
 * as public final fields. Its static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and returns it cast to this type.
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

public abstract class ActivityOrderFenqiExamineBinding extends ViewDataBinding {

    /**
     * Takes the views in alphabetical field order, and the subclass must match it. tvAmount,
     * tvSubmit and tvType share a type, so a swapped argument would still compile.
     */
    protected ActivityOrderFenqiExamineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSelect, TextView tvAmount, TextView tvSubmit, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelect = llSelect;
        this.tvAmount = tvAmount;
        this.tvSubmit = tvSubmit;
        this.tvType = tvType;
    }
    /**
     * Assigned once in the constructor, so these references never change for the binding's
     * lifetime.
     */
    public final LinearLayout llSelect;

    public final TextView tvAmount;

    public final TextView tvSubmit;

    public final TextView tvType;
    @NonNull
    public static ActivityOrderFenqiExamineBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderFenqiExamineBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding built for
        // activity_order_fenqi_examine.
        return ((ActivityOrderFenqiExamineBinding)inflateInternal(inflater, R.layout.activity_order_fenqi_examine, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityOrderFenqiExamineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderFenqiExamineBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view with no parent-derived layout
        // params.
        return ((ActivityOrderFenqiExamineBinding)inflateInternal(inflater, R.layout.activity_order_fenqi_examine, null, false, component));
    }


    @NonNull
    public static ActivityOrderFenqiExamineBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderFenqiExamineBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for this view.
        return (ActivityOrderFenqiExamineBinding)bind(component, view, R.layout.activity_order_fenqi_examine);
    }
}
