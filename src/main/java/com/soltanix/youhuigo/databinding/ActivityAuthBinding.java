/*
 * Typed view holder for the activity_auth layout, exposing its back button, face image and submit
 * text as final fields. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_auth. The one- and three-argument versions fill
 * in DataBindingUtil's default component.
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

public abstract class ActivityAuthBinding extends ViewDataBinding {

    /**
     * Only a subclass passes the views in, already cast. _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivFace, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFace = ivFace;
        this.tvSubmit = tvSubmit;
    }
    public final ImageView ivBack;

    public final ImageView ivFace;

    public final TextView tvSubmit;

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need no DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_auth into root only when attachToRoot is true, and casts the result to
        // this type.
        return ((ActivityAuthBinding)inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent with false leaves the new view detached, for the caller to place, for
        // example as an activity's content.
        return ((ActivityAuthBinding)inflateInternal(inflater, R.layout.activity_auth, null, false, component));
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // activity_auth.
        return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
    }
}
