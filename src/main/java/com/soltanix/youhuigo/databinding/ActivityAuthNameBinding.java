/*
 * Typed view holder for activity_auth_name, with two editable fields, etCode and tvName, and five
 * TextViews. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_auth_name. The shorter overloads supply DataBindingUtil's default component.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.R;

public abstract class ActivityAuthNameBinding extends ViewDataBinding {

    /**
     * The subclass passes each view already cast. tvName arrives as an EditText, not a TextView,
     * so code reading it can take its text as typed input.
     */
    protected ActivityAuthNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, TextView tvFromCompany, TextView tvGetCode, TextView tvMobile, EditText tvName, TextView tvSubmit, TextView tvUnbind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tvFromCompany = tvFromCompany;
        this.tvGetCode = tvGetCode;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvSubmit = tvSubmit;
        this.tvUnbind = tvUnbind;
    }
    public final EditText etCode;

    public final TextView tvFromCompany;

    public final TextView tvGetCode;

    public final TextView tvMobile;

    public final EditText tvName;

    public final TextView tvSubmit;

    public final TextView tvUnbind;

    @NonNull
    public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_auth_name and attaches it to root only when attachToRoot is true. The
        // cast relies on the layout's binding being of this type.
        return ((ActivityAuthNameBinding)inflateInternal(inflater, R.layout.activity_auth_name, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view comes back unattached.
        return ((ActivityAuthNameBinding)inflateInternal(inflater, R.layout.activity_auth_name, null, false, component));
    }

    @NonNull
    public static ActivityAuthNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthNameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an already inflated view. It must come from activity_auth_name, or the cast fails.
        return (ActivityAuthNameBinding)bind(component, view, R.layout.activity_auth_name);
    }
}
