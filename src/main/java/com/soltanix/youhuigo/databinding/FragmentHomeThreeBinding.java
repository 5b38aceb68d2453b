/*
 * Gives typed access to the ten views of the fragment_home_three layout: a TabLayout, a ViewPager,
 * four LinearLayouts and four TextViews. The fields are final and are filled once by the concrete
 * subclass through the protected constructor. Callers obtain an instance only through the static
 * inflate and bind factories, which hand the layout id to the ViewDataBinding base class. The
 * overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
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

public abstract class FragmentHomeThreeBinding extends ViewDataBinding {

    /**
     * Parameters arrive in alphabetical name order, from llBill to viewPager. The subclass must
     * pass each view in that order rather than in slot order.
     */
    protected FragmentHomeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBill, LinearLayout llBillAll, LinearLayout llBillAllSaixuan, LinearLayout llBillSaixuan, TabLayout tabLayout, TextView tvBillTime, TextView tvOrderAllMoney, TextView tvOrderNum, TextView tvTime, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBill = llBill;
        this.llBillAll = llBillAll;
        this.llBillAllSaixuan = llBillAllSaixuan;
        this.llBillSaixuan = llBillSaixuan;
        this.tabLayout = tabLayout;
        this.tvBillTime = tvBillTime;
        this.tvOrderAllMoney = tvOrderAllMoney;
        this.tvOrderNum = tvOrderNum;
        this.tvTime = tvTime;
        this.viewPager = viewPager;
    }
    public final LinearLayout llBill;

    public final LinearLayout llBillAll;

    public final LinearLayout llBillAllSaixuan;

    public final LinearLayout llBillSaixuan;

    public final TabLayout tabLayout;

    public final TextView tvBillTime;

    public final TextView tvOrderAllMoney;

    public final TextView tvOrderNum;

    public final TextView tvTime;

    public final ViewPager viewPager;

    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the inflated layout. When attachToRoot is true, the layout is
        // also added to root.
        return ((FragmentHomeThreeBinding)inflateInternal(inflater, R.layout.fragment_home_three, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent, so the caller adds the root view to a container
        // itself.
        return ((FragmentHomeThreeBinding)inflateInternal(inflater, R.layout.fragment_home_three, null, false, component));
    }

    @NonNull
    public static FragmentHomeThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeThreeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated fragment_home_three, since the layout id picks
        // the binding class the result is cast to.
        return (FragmentHomeThreeBinding)bind(component, view, R.layout.fragment_home_three);
    }
}
