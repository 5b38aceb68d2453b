/*
 * Holds typed references to the search icon and the RecyclerView of activity_question. The static
 * inflate overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take one, which call inflateInternal with this layout's id and cast the result.
 * The bind overloads do the same for a view that is already inflated. The constructor is
 * protected, so instances come from these factories.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

public abstract class ActivityQuestionBinding extends ViewDataBinding {

    /**
     * Both views are stored as given, in the alphabetical order of the field names.
     */
    protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSearch, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSearch = ivSearch;
        this.rv = rv;
    }
    public final ImageView ivSearch;

    public final RecyclerView rv;

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the new view to root, and false only
        // takes layout parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityQuestionBinding)inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a detached root that the caller must add to a
        // hierarchy.
        return ((ActivityQuestionBinding)inflateInternal(inflater, R.layout.activity_question, null, false, component));
    }

    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_question for the cast in the overload
        // below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuestionBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
    }
}
