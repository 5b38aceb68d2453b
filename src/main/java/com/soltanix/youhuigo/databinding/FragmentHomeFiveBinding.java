/*
 * Exposes the eleven referenced views of the fifth home tab layout: eight LinearLayout rows and
 * three TextViews. Each is a final field set once by the constructor. The static inflate and bind
 * overloads resolve to R.layout.fragment_home_five and cast to this type. When no component is
 * passed, DataBindingUtil's default component is used. A subclass must pass the views in the exact
 * constructor parameter order.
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

public abstract class FragmentHomeFiveBinding extends ViewDataBinding {

    /**
     * The parameters are ordered alphabetically by field name, not by position in the layout.
     * Eight arguments share the LinearLayout type and three share TextView, so a swap within
     * either group compiles and silently binds the wrong view.
     */
    protected FragmentHomeFiveBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAuth, LinearLayout llBind, LinearLayout llGesture, LinearLayout llLoginout, LinearLayout llQuestion, LinearLayout llSao, LinearLayout llUserInfo, LinearLayout llXieyi, TextView tvAuthStatus, TextView tvUserMobile, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAuth = llAuth;
        this.llBind = llBind;
        this.llGesture = llGesture;
        this.llLoginout = llLoginout;
        this.llQuestion = llQuestion;
        this.llSao = llSao;
        this.llUserInfo = llUserInfo;
        this.llXieyi = llXieyi;
        this.tvAuthStatus = tvAuthStatus;
        this.tvUserMobile = tvUserMobile;
        this.tvUserName = tvUserName;
    }
    /**
     * One of eight rows with the same type. Only the constructor argument order decides which row
     * lands in which field.
     */
    public final LinearLayout llAuth;

    public final LinearLayout llBind;

    public final LinearLayout llGesture;

    public final LinearLayout llLoginout;

    public final LinearLayout llQuestion;

    public final LinearLayout llSao;

    public final LinearLayout llUserInfo;

    public final LinearLayout llXieyi;

    /**
     * One of three TextViews, bound by position in the constructor call, not by type.
     */
    public final TextView tvAuthStatus;

    public final TextView tvUserMobile;

    public final TextView tvUserName;

    @NonNull
    public static FragmentHomeFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. A true attachToRoot adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout is fragment_home_five.
        return ((FragmentHomeFiveBinding)inflateInternal(inflater, R.layout.fragment_home_five, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentHomeFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ((FragmentHomeFiveBinding)inflateInternal(inflater, R.layout.fragment_home_five, null, false, component));
    }

    @NonNull
    public static FragmentHomeFiveBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeFiveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of a fragment_home_five layout for the cast to succeed.
        return (FragmentHomeFiveBinding)bind(component, view, R.layout.fragment_home_five);
    }
}
