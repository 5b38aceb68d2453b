/*
 * Binds the after-sale detail layout's views to the typed fields of
 * ActivityAfterSaleOrderDetailBinding. The static id table gives each view with an id a slot in a
 * 70-entry array. The public constructor fills that array from the inflated view tree, and the
 * private one hands each slot, cast to its view type, to the superclass. The layout has no
 * variables or expressions, so the dirty-flag methods only record and clear whether a rebind was
 * requested.
 */
package com.soltanix.youhuigo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

/**
 * The after-sale detail: a collapsible row and detail block per stage.
 */
public class ActivityAfterSaleOrderDetailBindingImpl extends ActivityAfterSaleOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the view tree is walked without any include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not in this map and is
        // read as the top LinearLayout. For example, R.id.iv_apply maps to 4, so bindings[4]
        // becomes the first ImageView argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.tv_after_no, 2);
        sViewsWithIds.put(R.id.ll_apply_info, 3);
        sViewsWithIds.put(R.id.iv_apply, 4);
        sViewsWithIds.put(R.id.ll_apply_detail, 5);
        sViewsWithIds.put(R.id.tv_apply_type, 6);
        sViewsWithIds.put(R.id.tv_apply_time, 7);
        sViewsWithIds.put(R.id.tv_apply_reason, 8);
        sViewsWithIds.put(R.id.tv_look_apply, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.ll_order_info, 11);
        sViewsWithIds.put(R.id.ll_bill_info, 12);
        sViewsWithIds.put(R.id.ll_examine_info, 13);
        sViewsWithIds.put(R.id.iv_examine, 14);
        sViewsWithIds.put(R.id.ll_examine_detail, 15);
        sViewsWithIds.put(R.id.tv_exanine_namee, 16);
        sViewsWithIds.put(R.id.tv_examine_feed, 17);
        sViewsWithIds.put(R.id.ll_examine_add, 18);
        sViewsWithIds.put(R.id.tv_examine_feed_add, 19);
        sViewsWithIds.put(R.id.tv_examine_time, 20);
        sViewsWithIds.put(R.id.ll_mail_info, 21);
        sViewsWithIds.put(R.id.iv_mail, 22);
        sViewsWithIds.put(R.id.ll_receive_info, 23);
        sViewsWithIds.put(R.id.tv_receive_name, 24);
        sViewsWithIds.put(R.id.tv_receive_phone, 25);
        sViewsWithIds.put(R.id.tv_receive_address, 26);
        sViewsWithIds.put(R.id.tv_sm_code, 27);
        sViewsWithIds.put(R.id.ll_mail_detail, 28);
        sViewsWithIds.put(R.id.tv_no, 29);
        sViewsWithIds.put(R.id.tv_mail_time, 30);
        sViewsWithIds.put(R.id.tv_upload_time, 31);
        sViewsWithIds.put(R.id.tv_look_mail, 32);
        sViewsWithIds.put(R.id.rv_mail, 33);
        sViewsWithIds.put(R.id.ll_picker_info, 34);
        sViewsWithIds.put(R.id.iv_pick, 35);
        sViewsWithIds.put(R.id.ll_pick_info_detail, 36);
        sViewsWithIds.put(R.id.tv_picker_name, 37);
        sViewsWithIds.put(R.id.tv_pick_time, 38);
        sViewsWithIds.put(R.id.tv_pick_detail, 39);
        sViewsWithIds.put(R.id.tv_look_pick, 40);
        sViewsWithIds.put(R.id.rv_pick, 41);
        sViewsWithIds.put(R.id.ll_goods_receive_info, 42);
        sViewsWithIds.put(R.id.iv_goods_receive, 43);
        sViewsWithIds.put(R.id.ll_receive_info_detail, 44);
        sViewsWithIds.put(R.id.tv_receiver_name, 45);
        sViewsWithIds.put(R.id.tv_receive_time, 46);
        sViewsWithIds.put(R.id.tv_receive_detail, 47);
        sViewsWithIds.put(R.id.tv_look_receive, 48);
        sViewsWithIds.put(R.id.rv_receive, 49);
        sViewsWithIds.put(R.id.ll_check_info, 50);
        sViewsWithIds.put(R.id.iv_check, 51);
        sViewsWithIds.put(R.id.ll_check_detail, 52);
        sViewsWithIds.put(R.id.tv_check_feed, 53);
        sViewsWithIds.put(R.id.tv_check_time, 54);
        sViewsWithIds.put(R.id.tv_back_amount, 55);
        sViewsWithIds.put(R.id.tv_zhesun_money, 56);
        sViewsWithIds.put(R.id.tv_back_all_money, 57);
        sViewsWithIds.put(R.id.ll_check_detail_no, 58);
        sViewsWithIds.put(R.id.tv_check_feed_no, 59);
        sViewsWithIds.put(R.id.tv_check_time_no, 60);
        sViewsWithIds.put(R.id.tv_check_reason_no, 61);
        sViewsWithIds.put(R.id.tv_look_check, 62);
        sViewsWithIds.put(R.id.rv_check, 63);
        sViewsWithIds.put(R.id.ll_confirm_info, 64);
        sViewsWithIds.put(R.id.iv_confirm, 65);
        sViewsWithIds.put(R.id.ll_confirm_detail, 66);
        sViewsWithIds.put(R.id.tv_confirm_result, 67);
        sViewsWithIds.put(R.id.tv_confirm_time, 68);
        sViewsWithIds.put(R.id.tv_click, 69);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAfterSaleOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 70 slots cover the 69 id'd views at 1 to 69 plus the root at 0. A slot whose id is
        // absent from the inflated tree stays null, and that null is passed on to the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor's parameter order, not slot order,
        // so each cast must match the field it fills. A mismatch shows up as a ClassCastException
        // here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[51]
            , (ImageView) bindings[65]
            , (ImageView) bindings[14]
            , (ImageView) bindings[43]
            , (ImageView) bindings[22]
            , (ImageView) bindings[35]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[66]
            , (LinearLayout) bindings[64]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[44]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[63]
            , (RecyclerView) bindings[33]
            , (RecyclerView) bindings[41]
            , (RecyclerView) bindings[49]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[57]
            , (TextView) bindings[55]
            , (TextView) bindings[53]
            , (TextView) bindings[59]
            , (TextView) bindings[61]
            , (TextView) bindings[54]
            , (TextView) bindings[60]
            , (TextView) bindings[69]
            , (TextView) bindings[67]
            , (TextView) bindings[68]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[62]
            , (TextView) bindings[32]
            , (TextView) bindings[40]
            , (TextView) bindings[48]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[39]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[26]
            , (TextView) bindings[47]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[46]
            , (TextView) bindings[45]
            , (TextView) bindings[27]
            , (TextView) bindings[1]
            , (TextView) bindings[31]
            , (TextView) bindings[56]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the top LinearLayout. setRootTag then records this binding on root, so
        // a later bind(view) on the same root finds it instead of building a second one.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the layout has nothing separate to track. The lock
                // keeps this write consistent with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks the data binding framework to run executeBindings later rather than binding right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This includes the initial all-ones value
            // held before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist: any id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are pushed into views, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
