/*
 * Gives a binding type for the app update dialog layout, which exposes only its root and no named
 * child views. The inflate overloads and bind all resolve to R.layout.dialog_app_update through
 * inflateInternal or the base bind and cast the result to this type. The variants without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class DialogAppUpdateBinding extends ViewDataBinding {

    /**
     * The constructor carries no view parameters, so there are no child fields to fill.
     */
    protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. A true attachToRoot adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated result, so the layout id must stay dialog_app_update for the cast to
        // hold.
        return ((DialogAppUpdateBinding)inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component));
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ((DialogAppUpdateBinding)inflateInternal(inflater, R.layout.dialog_app_update, null, false, component));
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppUpdateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of a dialog_app_update layout for the cast to succeed.
        return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
    }
}
