/*
 * Holds typed references to the back container and the RecyclerView of activity_goods_detail. The
 * static inflate overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, which call inflateInternal with this layout's id and cast the result.
 * bind does the same for a view that is already inflated. The constructor is protected, so these
 * factories are the way to get an instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {

    /**
     * Both views are stored as given, in the alphabetical order of their field names.
     */
    protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBack, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.rv = rv;
    }
    public final LinearLayout llBack;

    public final RecyclerView rv;

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root is
        // used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent the root comes back detached, so the caller must add it to a view
        // hierarchy.
        return ((ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component));
    }

    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_goods_detail, or the cast in the
        // overload below cannot hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
    }
}
