/*
 * Gives screen code typed, direct references to the views of the activity_after_sale_examine
 * layout, so no id lookups are needed afterwards. The protected constructor takes every view by
 * position and stores each in a public final field; a concrete subclass finds the views and calls
 * it. inflate builds the view tree and its binding together, while bind wraps a tree already
 * inflated from this layout. Each overload without a component argument forwards to a deprecated
 * one with DataBindingUtil's default component.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

/**
 * Abstract, so callers get instances only through inflate or bind, which return a concrete
 * subclass.
 */
public abstract class ActivityAfterSaleExamineBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeed;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivNoPass;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final LinearLayout llApplyDetail;

  @NonNull
  public final LinearLayout llApplyInfo;

  @NonNull
  public final LinearLayout llBillInfo;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAfterNo;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Views arrive by position and several share a type, such as the six TextViews, so swapping two
   * parameters still compiles but binds the wrong views.
   */
  protected ActivityAfterSaleExamineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFeed, ImageView ivApply, ImageView ivNoPass,
      ImageView ivPass, LinearLayout llApplyDetail, LinearLayout llApplyInfo,
      LinearLayout llBillInfo, LinearLayout llFeed, LinearLayout llOrderInfo, RecyclerView rv,
      TextView tvAfterNo, TextView tvApplyReason, TextView tvApplyTime, TextView tvApplyType,
      TextView tvSubmit, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeed = etFeed;
    this.ivApply = ivApply;
    this.ivNoPass = ivNoPass;
    this.ivPass = ivPass;
    this.llApplyDetail = llApplyDetail;
    this.llApplyInfo = llApplyInfo;
    this.llBillInfo = llBillInfo;
    this.llFeed = llFeed;
    this.llOrderInfo = llOrderInfo;
    this.rv = rv;
    this.tvAfterNo = tvAfterNo;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyType = tvApplyType;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityAfterSaleExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload below, so changing that one changes this one too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityAfterSaleExamineBinding>inflateInternal(inflater, R.layout.activity_after_sale_examine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached tree, for example one to pass to setContentView.
    return ViewDataBinding.<ActivityAfterSaleExamineBinding>inflateInternal(inflater, R.layout.activity_after_sale_examine, null, false, component);
  }

  public static ActivityAfterSaleExamineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleExamineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by this layout id and its result is cast, so the view must be the
    // root of an activity_after_sale_examine tree.
    return (ActivityAfterSaleExamineBinding)bind(component, view, R.layout.activity_after_sale_examine);
  }
}
