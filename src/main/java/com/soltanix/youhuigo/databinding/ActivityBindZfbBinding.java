/*
 * Typed view holder for activity_bind_zfb, exposing a LinearLayout and a mobile TextView. Its
 * inflate and bind overloads reach ViewDataBinding with R.layout.activity_bind_zfb. The shorter
 * overloads pass DataBindingUtil's default component.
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

public abstract class ActivityBindZfbBinding extends ViewDataBinding {

    /**
     * The subclass supplies both views already cast. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityBindZfbBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBind, TextView tvMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBind = llBind;
        this.tvMobile = tvMobile;
    }
    public final LinearLayout llBind;

    public final TextView tvMobile;

    @NonNull
    public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so no DataBindingComponent is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bind_zfb, attaching it to root only when attachToRoot is true, and
        // casts the binding.
        return ((ActivityBindZfbBinding)inflateInternal(inflater, R.layout.activity_bind_zfb, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false leave the inflated view unattached.
        return ((ActivityBindZfbBinding)inflateInternal(inflater, R.layout.activity_bind_zfb, null, false, component));
    }

    @NonNull
    public static ActivityBindZfbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindZfbBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view. The cast fails unless the view comes from
        // activity_bind_zfb.
        return (ActivityBindZfbBinding)bind(component, view, R.layout.activity_bind_zfb);
    }
}
