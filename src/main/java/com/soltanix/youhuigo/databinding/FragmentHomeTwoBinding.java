/*
 * Gives typed access to the ten views of the fragment_home_two layout: a TabLayout, a ViewPager,
 * four LinearLayouts and four TextViews. The concrete subclass sets each final field once through
 * the protected constructor, and callers get an instance only from the static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_home_two. The overloads without a component argument pass DataBindingUtil's
 * default component.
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

import com.google.android.material.tabs.TabLayout;
import com.soltanix.youhuigo.R;

public abstract class FragmentHomeTwoBinding extends ViewDataBinding {

    /**
     * Views come in alphabetical parameter order, from llSaixuanAfter to viewPager. A subclass
     * that swaps two views of the same type, such as two TextViews, still compiles but puts the
     * wrong view in a field.
     */
    protected FragmentHomeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSaixuanAfter, LinearLayout llSaixuanSale, LinearLayout llSale, LinearLayout llSaleAfter, TabLayout tabLayout, TextView tvAfterTime, TextView tvOrderAllMoney, TextView tvOrderNum, TextView tvSaleTime, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSaixuanAfter = llSaixuanAfter;
        this.llSaixuanSale = llSaixuanSale;
        this.llSale = llSale;
        this.llSaleAfter = llSaleAfter;
        this.tabLayout = tabLayout;
        this.tvAfterTime = tvAfterTime;
        this.tvOrderAllMoney = tvOrderAllMoney;
        this.tvOrderNum = tvOrderNum;
        this.tvSaleTime = tvSaleTime;
        this.viewPager = viewPager;
    }

    public final LinearLayout llSaixuanAfter;

    public final LinearLayout llSaixuanSale;

    public final LinearLayout llSale;

    public final LinearLayout llSaleAfter;

    public final TabLayout tabLayout;

    public final TextView tvAfterTime;

    public final TextView tvOrderAllMoney;

    public final TextView tvOrderNum;

    public final TextView tvSaleTime;

    public final ViewPager viewPager;

    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root as well. The cast relies
        // on the layout id mapping to this binding class.
        return ((FragmentHomeTwoBinding)inflateInternal(inflater, R.layout.fragment_home_two, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view is returned detached and without parent layout
        // params.
        return ((FragmentHomeTwoBinding)inflateInternal(inflater, R.layout.fragment_home_two, null, false, component));
    }

    /**
     * The view must be the root of an inflated fragment_home_two.
     */
    @NonNull
    public static FragmentHomeTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeTwoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentHomeTwoBinding)bind(component, view, R.layout.fragment_home_two);
    }
}
