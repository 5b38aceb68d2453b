/*
 * Typed view holder for the activity_my_policy layout. The static inflate and bind factories pass
 * that layout id to ViewDataBinding, which builds the concrete subclass and returns it cast to
 * this type. Callers then reach the two LinearLayout rows through the public final fields instead
 * of looking views up by id.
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

import com.soltanix.youhuigo.R;

/**
 * 用户协议和隐私协议
 * */
public abstract class ActivityMyPolicyBinding extends ViewDataBinding {

    /**
     * Subclasses pass in the views they have already located, and this constructor assigns each
     * one once. The count of observable local fields goes straight to ViewDataBinding.
     */
    protected ActivityMyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPrivate, LinearLayout llUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPrivate = llPrivate;
        this.llUser = llUser;
    }
    public final LinearLayout llPrivate;

    public final LinearLayout llUser;
    @NonNull
    public static ActivityMyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads always supply DataBindingUtil's default component, so
        // callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityMyPolicyBinding)inflateInternal(inflater, R.layout.activity_my_policy, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityMyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Root is null and attachToRoot is false, so the inflated view comes back detached and its
        // own layout params are not resolved against a parent.
        return ((ActivityMyPolicyBinding)inflateInternal(inflater, R.layout.activity_my_policy, null, false, component));
    }


    @NonNull
    public static ActivityMyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyPolicyBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // Binds a view tree that was already inflated from activity_my_policy, using the layout id
        // to pick the matching binding class instead of inflating again.
        return (ActivityMyPolicyBinding)bind(component, view, R.layout.activity_my_policy);
    }
}
