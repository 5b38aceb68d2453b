/*
 * Concrete binding for activity_after_sale_examine that declares no variables and observes no
 * fields, so its only job is locating views. mapBindings walks the root view using the id-to-slot
 * table and returns a 17-slot array; slot 0 is the root LinearLayout and slots 1 to 16 feed the
 * parent constructor. The dirty flag starts non-zero, invalidateAll sets it to one bit and
 * requests a rebind, and executeBindings just clears it.
 */
package com.soltanix.youhuigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.R;

public class ActivityAfterSaleExamineBindingImpl extends ActivityAfterSaleExamineBinding  {

    /**
     * No included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id its slot in the bindings array; for example R.id.et_feed goes
        // to slot 15, which the constructor casts to EditText for etFeed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.tv_after_no, 2);
        sViewsWithIds.put(R.id.ll_apply_info, 3);
        sViewsWithIds.put(R.id.iv_apply, 4);
        sViewsWithIds.put(R.id.ll_apply_detail, 5);
        sViewsWithIds.put(R.id.tv_apply_type, 6);
        sViewsWithIds.put(R.id.tv_apply_time, 7);
        sViewsWithIds.put(R.id.tv_apply_reason, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.ll_order_info, 10);
        sViewsWithIds.put(R.id.ll_bill_info, 11);
        sViewsWithIds.put(R.id.iv_pass, 12);
        sViewsWithIds.put(R.id.iv_no_pass, 13);
        sViewsWithIds.put(R.id.ll_feed, 14);
        sViewsWithIds.put(R.id.et_feed, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }
    /**
     * The root sits in slot 0 with no id entry, so it gets only this private field and no public
     * one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAfterSaleExamineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus sixteen id slots; the size must exceed the highest index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleExamineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; the casts follow the table, so slot
        // 1 (tv_tips) is passed last, as tvTips.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, since the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id yet stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views here; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
