/*
 * Builds the concrete binding for fragment_home_two. A static table assigns ten view ids to slots
 * 1 to 10, and mapBindings walks the root once to fill an eleven-slot array with the root
 * LinearLayout in slot 0. The private constructor casts each slot into the base class's typed
 * fields. The layout has no variables or observed fields, so only a dirty flag is kept:
 * invalidateAll sets it to 0x1 and asks for a rebind, and executeBindings resets it to 0.
 */
package com.soltanix.youhuigo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltanix.youhuigo.R;

/**
 * The orders tab: tabs over a pager, with the filter bars of the sales and after-sales tabs.
 */
public class FragmentHomeTwoBindingImpl extends FragmentHomeTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor below reads these exact slot numbers. Changing one here without changing
        // its cast there would bind the wrong view or fail the cast.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.ll_sale, 2);
        sViewsWithIds.put(R.id.tv_sale_time, 3);
        sViewsWithIds.put(R.id.ll_saixuan_sale, 4);
        sViewsWithIds.put(R.id.tv_order_num, 5);
        sViewsWithIds.put(R.id.tv_order_all_money, 6);
        sViewsWithIds.put(R.id.ll_sale_after, 7);
        sViewsWithIds.put(R.id.tv_after_time, 8);
        sViewsWithIds.put(R.id.ll_saixuan_after, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name order: llSaixuanAfter is slot 9,
        // llSaixuanSale 4, llSale 2, llSaleAfter 7, tabLayout 1, tvAfterTime 8, tvOrderAllMoney 6,
        // tvOrderNum 5, tvSaleTime 3 and viewPager 10.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (TabLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ViewPager) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field can dirty part of the layout
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
