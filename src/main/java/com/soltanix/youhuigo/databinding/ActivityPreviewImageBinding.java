/*
 * Holds typed references to the back container, the counter text and the ViewPager of
 * activity_preview_image. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the ones that take one, which call
 * inflateInternal or bind with this layout's id and cast the result. The constructor is protected,
 * so instances come only from those factories.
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
import androidx.viewpager.widget.ViewPager;

import com.soltanix.youhuigo.R;

public abstract class ActivityPreviewImageBinding extends ViewDataBinding {

    /**
     * The three views are assigned in the alphabetical order of their field names, which differs
     * from their order in the layout.
     */
    protected ActivityPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBack, TextView tvNum, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.tvNum = tvNum;
        this.vp = vp;
    }

    public final LinearLayout llBack;

    public final TextView tvNum;

    /**
     * The ViewPager is the only non-text content view held here, so the pages themselves are
     * supplied elsewhere through its adapter.
     */
    public final ViewPager vp;

    @NonNull
    public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityPreviewImageBinding)inflateInternal(inflater, R.layout.activity_preview_image, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the caller receives a detached root and must attach it.
        return ((ActivityPreviewImageBinding)inflateInternal(inflater, R.layout.activity_preview_image, null, false, component));
    }

    /**
     * The view must be the root of an inflated activity_preview_image.
     */
    @NonNull
    public static ActivityPreviewImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreviewImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast matches only a binding found for activity_preview_image.
        return (ActivityPreviewImageBinding)bind(component, view, R.layout.activity_preview_image);
    }
}
