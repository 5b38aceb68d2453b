/*
 * Gives typed access to the views of the fragment_home_four layout: a header view, an empty-state
 * LinearLayout, a RecyclerView, a TwinklingRefreshLayout and a total-amount TextView. Callers get
 * an instance through a static inflate or bind factory. Each factory passes
 * R.layout.fragment_home_four to ViewDataBinding.inflateInternal or bind, and the concrete
 * subclass fills the final fields in its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soltanix.youhuigo.R;

public abstract class FragmentHomeFourBinding extends ViewDataBinding {

    /**
     * Receives the views the subclass has already located and stores each one exactly once.
     * _localFieldCount goes to the base class as the number of observed fields it tracks.
     */
    protected FragmentHomeFourBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, LinearLayout llEmpty, RecyclerView rv, TextView tvTotalAmount, TwinklingRefreshLayout twinkRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.llEmpty = llEmpty;
        this.rv = rv;
        this.tvTotalAmount = tvTotalAmount;
        this.twinkRefresh = twinkRefresh;
    }
    public final View header;

    public final LinearLayout llEmpty;

    public final RecyclerView rv;

    public final TextView tvTotalAmount;

    public final TwinklingRefreshLayout twinkRefresh;

    @NonNull
    public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is also added to root. The cast holds only
        // while the layout id maps to this binding class.
        return ((FragmentHomeFourBinding)inflateInternal(inflater, R.layout.fragment_home_four, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout params from a parent are
        // applied to the root.
        return ((FragmentHomeFourBinding)inflateInternal(inflater, R.layout.fragment_home_four, null, false, component));
    }

    @NonNull
    public static FragmentHomeFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeFourBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentHomeFourBinding)bind(component, view, R.layout.fragment_home_four);
    }
}
