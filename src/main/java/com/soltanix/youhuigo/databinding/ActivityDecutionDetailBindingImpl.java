/*
 * Connects the inflated detail layout to its two sections and eleven views through a twelve-slot
 * array filled by mapBindings, with slot 0 as the root. The constructor passes the slots to the
 * base class in the base's parameter order and then schedules a rebind. The flag methods share a
 * lock on this object. Nothing is bound from data, so executeBindings only resets the flag.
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

import com.soltanix.youhuigo.R;

/**
 * Refund and deduction sections; the screen shows one of them.
 */
public class ActivityDecutionDetailBindingImpl extends ActivityDecutionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the refund section and its four texts, slot 6 the merchant name, and
        // slots 7 to 11 the deduction section and its four texts.
        sViewsWithIds.put(R.id.ll_refund, 1);
        sViewsWithIds.put(R.id.tv_refund_amount, 2);
        sViewsWithIds.put(R.id.tv_refund_method, 3);
        sViewsWithIds.put(R.id.tv_refund_status, 4);
        sViewsWithIds.put(R.id.tv_refund_time, 5);
        sViewsWithIds.put(R.id.tv_mer_name, 6);
        sViewsWithIds.put(R.id.ll_deduction, 7);
        sViewsWithIds.put(R.id.tv_deduction_amount, 8);
        sViewsWithIds.put(R.id.tv_deduction_method, 9);
        sViewsWithIds.put(R.id.tv_deduction_status, 10);
        sViewsWithIds.put(R.id.tv_deduction_time, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDecutionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the eleven ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDecutionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base parameters. The first parameter, llDeduction,
        // takes slot 7, and the second, llRefund, takes slot 1. Passing the slots in table order
        // would put the refund section into the deduction field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with every bit set and becomes 1 after invalidateAll, so a pending
            // rebind shows here until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is kept nowhere; every id yields true.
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
