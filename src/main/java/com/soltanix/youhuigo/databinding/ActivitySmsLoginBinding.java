/*
 * Exposes the seven views of the SMS login layout as final fields, each set once by the
 * constructor. Every static factory ends in inflateInternal or the base bind with
 * R.layout.activity_sms_login and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component. A subclass supplies the views in the exact
 * order of the constructor parameters.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.R;

public abstract class ActivitySmsLoginBinding extends ViewDataBinding {

    /**
     * The parameter order is fixed: etCode, etPhone, ivSelected, tvGesLogin, tvGetCode, tvLogin,
     * tvXieyi. A caller that passes views in another order puts the wrong view into each field,
     * with no error, as long as the types still match.
     */
    protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, ImageView ivSelected, TextView tvGesLogin, TextView tvGetCode, TextView tvLogin, TextView tvXieyi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivSelected = ivSelected;
        this.tvGesLogin = tvGesLogin;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvXieyi = tvXieyi;
    }
    public final EditText etCode;

    public final EditText etPhone;

    public final ImageView ivSelected;

    public final TextView tvGesLogin;

    public final TextView tvGetCode;

    public final TextView tvLogin;

    public final TextView tvXieyi;

    @NonNull
    public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component. With attachToRoot true,
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivitySmsLoginBinding)inflateInternal(inflater, R.layout.activity_sms_login, root, attachToRoot, component));
    }

    @NonNull
    public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false mean the view is inflated with no parent and is not attached
        // anywhere.
        return ((ActivitySmsLoginBinding)inflateInternal(inflater, R.layout.activity_sms_login, null, false, component));
    }

    @NonNull
    public static ActivitySmsLoginBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySmsLoginBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of an inflated activity_sms_login layout, because the result is
        // cast straight to this type.
        return (ActivitySmsLoginBinding)bind(component, view, R.layout.activity_sms_login);
    }
}
