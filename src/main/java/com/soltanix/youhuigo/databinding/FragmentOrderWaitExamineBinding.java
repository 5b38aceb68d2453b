/*
 * Binds the fragment_order_wait_examine layout. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which builds the concrete binding, and the cast narrows it to this
 * type so callers reach the three views as fields. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the real work.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soltanix.youhuigo.R;

public abstract class FragmentOrderWaitExamineBinding extends ViewDataBinding {

    /**
     * The views arrive already found in the inflated hierarchy and are kept in final fields;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentOrderWaitExamineBinding(Object _bindingComponent, View _root, int _localFieldCount, View empty, RecyclerView rv, TwinklingRefreshLayout twinkRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.rv = rv;
        this.twinkRefresh = twinkRefresh;
    }

    public final View empty;

    public final RecyclerView rv;

    public final TwinklingRefreshLayout twinkRefresh;

    @NonNull
    public static FragmentOrderWaitExamineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderWaitExamineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentOrderWaitExamineBinding)inflateInternal(inflater, R.layout.fragment_order_wait_examine, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentOrderWaitExamineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderWaitExamineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false means the result is never attached to a parent and gets no parent
        // layout parameters.
        return ((FragmentOrderWaitExamineBinding)inflateInternal(inflater, R.layout.fragment_order_wait_examine, null, false, component));
    }

    /**
     * The view must be the root of an inflated fragment_order_wait_examine.
     */
    @NonNull
    public static FragmentOrderWaitExamineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderWaitExamineBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentOrderWaitExamineBinding)bind(component, view, R.layout.fragment_order_wait_examine);
    }
}
