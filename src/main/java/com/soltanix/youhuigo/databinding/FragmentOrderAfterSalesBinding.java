/*
 * Gives a typed binding for the fragment_order_after_sales layout, which exposes no views beyond
 * the root the base class already holds. Callers obtain it through the static inflate and bind
 * factories. Each factory passes R.layout.fragment_order_after_sales to
 * ViewDataBinding.inflateInternal or bind, and the overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.R;

public abstract class FragmentOrderAfterSalesBinding extends ViewDataBinding {

    /**
     * Nothing beyond the root is stored, so the constructor only forwards to the base class.
     */
    protected FragmentOrderAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOrderAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree also goes into root, and the result is cast to
        // this class.
        return ((FragmentOrderAfterSalesBinding)inflateInternal(inflater, R.layout.fragment_order_after_sales, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentOrderAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ((FragmentOrderAfterSalesBinding)inflateInternal(inflater, R.layout.fragment_order_after_sales, null, false, component));
    }

    /**
     * The view must be the root of an inflated fragment_order_after_sales.
     */
    @NonNull
    public static FragmentOrderAfterSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderAfterSalesBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentOrderAfterSalesBinding)bind(component, view, R.layout.fragment_order_after_sales);
    }
}
