/*
 * Exposes the three views of the wait-follow-up bills fragment layout: a placeholder View, a
 * RecyclerView, and a TwinklingRefreshLayout. The constructor sets each as a final field. All
 * static inflate and bind overloads resolve to R.layout.fragment_bill_wait_follow_up and cast to
 * this type. Overloads without a component argument substitute DataBindingUtil's default
 * component.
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

public abstract class FragmentBillWaitFollowUpBinding extends ViewDataBinding {

    /**
     * Parameter order is empty, rv, twinkRefresh. Since two of these types differ, a swapped
     * argument surfaces at compile time, except for empty, which accepts any View.
     */
    protected FragmentBillWaitFollowUpBinding(Object _bindingComponent, View _root, int _localFieldCount, View empty, RecyclerView rv, TwinklingRefreshLayout twinkRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.rv = rv;
        this.twinkRefresh = twinkRefresh;
    }
    /**
     * Typed only as View, so any view type from the layout fits here.
     */
    public final View empty;

    public final RecyclerView rv;

    public final TwinklingRefreshLayout twinkRefresh;

    @NonNull
    public static FragmentBillWaitFollowUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBillWaitFollowUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the layout id staying fragment_bill_wait_follow_up.
        return ((FragmentBillWaitFollowUpBinding)inflateInternal(inflater, R.layout.fragment_bill_wait_follow_up, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentBillWaitFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBillWaitFollowUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false: inflated with no parent and not attached.
        return ((FragmentBillWaitFollowUpBinding)inflateInternal(inflater, R.layout.fragment_bill_wait_follow_up, null, false, component));
    }

    @NonNull
    public static FragmentBillWaitFollowUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBillWaitFollowUpBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Requires that view is the root of a fragment_bill_wait_follow_up layout for the cast to
        // hold.
        return (FragmentBillWaitFollowUpBinding)bind(component, view, R.layout.fragment_bill_wait_follow_up);
    }
}
