/*
 * Gives typed access to the RecyclerView and TwinklingRefreshLayout of the fragment_home_one
 * layout. Each inflate or bind factory passes that layout id to ViewDataBinding.inflateInternal or
 * bind. The overloads without a component argument fill in DataBindingUtil's default component,
 * and the concrete subclass supplies both views through the protected constructor.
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

public abstract class FragmentHomeOneBinding extends ViewDataBinding {

    /**
     * Both views are final and set once here, so a null argument leaves that field null for the
     * life of the binding.
     */
    protected FragmentHomeOneBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TwinklingRefreshLayout twinkRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.twinkRefresh = twinkRefresh;
    }
    public final RecyclerView rv;

    public final TwinklingRefreshLayout twinkRefresh;

    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentHomeOneBinding)inflateInternal(inflater, R.layout.fragment_home_one, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root comes back detached and gets no
        // layout params from a parent.
        return ((FragmentHomeOneBinding)inflateInternal(inflater, R.layout.fragment_home_one, null, false, component));
    }

    @NonNull
    public static FragmentHomeOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeOneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks the binding class up by the layout id, so the view has to come from
        // fragment_home_one.
        return (FragmentHomeOneBinding)bind(component, view, R.layout.fragment_home_one);
    }
}
