/*
 * Concrete binding for activity_order_detail. A static table assigns each of the 36 id-carrying
 * views a slot from 1 to 36. mapBindings then fills a 37-slot array from the inflated tree, with
 * the root in slot 0, and the constructor casts the slots into the parent's fields. The layout
 * declares no variables or observable fields, so the single dirty bit only records whether the
 * rebind requested at construction has run.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltanix.youhuigo.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of this table and start at 1, because slot 0 belongs to the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_status, 1);
        sViewsWithIds.put(R.id.tv_djs, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_name_mobile, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.iv_goods, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_detail_sh, 9);
        sViewsWithIds.put(R.id.tv_price_qi, 10);
        sViewsWithIds.put(R.id.ll_qi, 11);
        sViewsWithIds.put(R.id.tv_qi, 12);
        sViewsWithIds.put(R.id.ll_dan, 13);
        sViewsWithIds.put(R.id.tv_dan_amount, 14);
        sViewsWithIds.put(R.id.ll_shoufu, 15);
        sViewsWithIds.put(R.id.tv_shoufu, 16);
        sViewsWithIds.put(R.id.tv_pay_style, 17);
        sViewsWithIds.put(R.id.tv_order_no, 18);
        sViewsWithIds.put(R.id.tv_order_time, 19);
        sViewsWithIds.put(R.id.tv_from_company, 20);
        sViewsWithIds.put(R.id.ll_auth_img, 21);
        sViewsWithIds.put(R.id.ll_face, 22);
        sViewsWithIds.put(R.id.iv_card_face, 23);
        sViewsWithIds.put(R.id.ll_card_back, 24);
        sViewsWithIds.put(R.id.iv_card_back, 25);
        sViewsWithIds.put(R.id.ll_hezhao, 26);
        sViewsWithIds.put(R.id.iv_hezhao, 27);
        sViewsWithIds.put(R.id.ll_hezhao_single, 28);
        sViewsWithIds.put(R.id.iv_hezhao_single, 29);
        sViewsWithIds.put(R.id.ll_zhima, 30);
        sViewsWithIds.put(R.id.iv_zhima, 31);
        sViewsWithIds.put(R.id.ll_after_history, 32);
        sViewsWithIds.put(R.id.tv_apply_time, 33);
        sViewsWithIds.put(R.id.tv_after_sale_state, 34);
        sViewsWithIds.put(R.id.ll_bottom, 35);
        sViewsWithIds.put(R.id.tv_detail_type, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root at slot 0 plus 36 id slots. The count must cover the highest slot in
        // sViewsWithIds, 36, or that view would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump around. ivCardBack,
        // the first parameter, takes bindings[25] because iv_card_back was put at 25, and
        // ivCardFace takes bindings[23].
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[25]
            , (RoundedImageView) bindings[23]
            , (ImageView) bindings[6]
            , (RoundedImageView) bindings[27]
            , (RoundedImageView) bindings[29]
            , (RoundedImageView) bindings[31]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[5]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[36]
            , (TextView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            );
        // Slot 0 holds the root itself, kept privately because the parent exposes no field for it.
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Resets the root view's tag to null after mapBindings has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds the same
        // instance.
        setRootTag(root);
        // Queues the first rebind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, overwriting the all-ones starting value that the field
                // initializer gave before the constructor body ran.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later call to executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Because only bit 0 is ever set after
            // construction, this is true exactly between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is answered with true, though nothing is stored, since the layout has
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the parent, nothing is observed, so this reports no change
        // for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on bound data, so executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
