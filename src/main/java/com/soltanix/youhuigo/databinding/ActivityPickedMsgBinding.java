/*
 * Typed holder for activity_picked_msg that exposes an EditText, a RecyclerView and two TextViews
 * as public final fields. Static inflate and bind factories pass the layout id to ViewDataBinding,
 * which creates the concrete subclass and returns it cast to this type. That subclass then fills
 * the fields through the protected constructor.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

public abstract class ActivityPickedMsgBinding extends ViewDataBinding {

    /**
     * Views arrive in alphabetical field order, which the subclass's casts must follow.
     * tvPickerName and tvSubmit share a type, so swapping them would still compile but would wire
     * each field to the wrong view.
     */
    protected ActivityPickedMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, RecyclerView rvImg, TextView tvPickerName, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.rvImg = rvImg;
        this.tvPickerName = tvPickerName;
        this.tvSubmit = tvSubmit;
    }
    /**
     * Each field is set once here and never reassigned, so a reference kept from the binding stays
     * tied to the same view.
     */
    public final EditText etContent;

    public final RecyclerView rvImg;

    public final TextView tvPickerName;

    public final TextView tvSubmit;
    @NonNull
    public static ActivityPickedMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pick DataBindingUtil's default component, so callers need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPickedMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root when one is given and returns its
        // binding. The cast holds for that layout id.
        return ((ActivityPickedMsgBinding)inflateInternal(inflater, R.layout.activity_picked_msg, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityPickedMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPickedMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached and its layout
        // params are not resolved against a parent.
        return ((ActivityPickedMsgBinding)inflateInternal(inflater, R.layout.activity_picked_msg, null, false, component));
    }


    @NonNull
    public static ActivityPickedMsgBinding bind(@NonNull View view) {
        // Creates the binding for a view tree already inflated from activity_picked_msg rather
        // than inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPickedMsgBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return (ActivityPickedMsgBinding)bind(component, view, R.layout.activity_picked_msg);
    }
}
