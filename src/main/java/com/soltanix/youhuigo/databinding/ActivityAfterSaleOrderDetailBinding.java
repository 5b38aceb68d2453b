/*
 * Gives screen code typed, direct references to every view of the activity_after_sale_order_detail
 * layout, so it never has to look views up by id. The protected constructor receives all views in
 * one long positional parameter list and copies each into a public final field; a concrete
 * subclass locates the views and calls it. inflate creates the view tree and the binding together,
 * while bind attaches to a tree that was already inflated from this same layout. Each overload
 * without a component argument forwards to a deprecated overload, supplying DataBindingUtil's
 * default component, so the deprecated overloads do the real work.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract, so instances come only from inflate or bind, which hand back a concrete subclass that
 * knows where each view sits in the tree.
 */
public abstract class ActivityAfterSaleOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivExamine;

  @NonNull
  public final ImageView ivGoodsReceive;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final LinearLayout llApplyDetail;

  @NonNull
  public final LinearLayout llApplyInfo;

  @NonNull
  public final LinearLayout llBillInfo;

  @NonNull
  public final LinearLayout llCheckDetail;

  @NonNull
  public final LinearLayout llCheckDetailNo;

  @NonNull
  public final LinearLayout llCheckInfo;

  @NonNull
  public final LinearLayout llConfirmDetail;

  @NonNull
  public final LinearLayout llConfirmInfo;

  @NonNull
  public final LinearLayout llExamineAdd;

  @NonNull
  public final LinearLayout llExamineDetail;

  @NonNull
  public final LinearLayout llExamineInfo;

  @NonNull
  public final LinearLayout llGoodsReceiveInfo;

  @NonNull
  public final LinearLayout llMailDetail;

  @NonNull
  public final LinearLayout llMailInfo;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llPickInfoDetail;

  @NonNull
  public final LinearLayout llPickerInfo;

  @NonNull
  public final LinearLayout llReceiveInfo;

  @NonNull
  public final LinearLayout llReceiveInfoDetail;

  /**
   * This class gives the five RecyclerViews no adapter or layout manager; whatever fills their
   * rows has to set those on the field after the binding is created.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final RecyclerView rvMail;

  @NonNull
  public final RecyclerView rvPick;

  @NonNull
  public final RecyclerView rvReceive;

  @NonNull
  public final TextView tvAfterNo;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvBackAllMoney;

  @NonNull
  public final TextView tvBackAmount;

  @NonNull
  public final TextView tvCheckFeed;

  @NonNull
  public final TextView tvCheckFeedNo;

  @NonNull
  public final TextView tvCheckReasonNo;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvCheckTimeNo;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvConfirmResult;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvExamineFeed;

  @NonNull
  public final TextView tvExamineFeedAdd;

  @NonNull
  public final TextView tvExamineTime;

  @NonNull
  public final TextView tvExanineNamee;

  @NonNull
  public final TextView tvLookApply;

  @NonNull
  public final TextView tvLookCheck;

  @NonNull
  public final TextView tvLookMail;

  @NonNull
  public final TextView tvLookPick;

  @NonNull
  public final TextView tvLookReceive;

  @NonNull
  public final TextView tvMailTime;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPickDetail;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPickerName;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveDetail;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSmCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView tvZhesunMoney;

  /**
   * Views are matched purely by position, and long runs of neighbours share a type, for example
   * the TextViews from tvAfterNo to tvZhesunMoney, so reordering or inserting a parameter still
   * compiles but wires views into the wrong fields; any change here has to be mirrored in the
   * subclass call.
   */
  protected ActivityAfterSaleOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivApply, ImageView ivCheck, ImageView ivConfirm,
      ImageView ivExamine, ImageView ivGoodsReceive, ImageView ivMail, ImageView ivPick,
      LinearLayout llApplyDetail, LinearLayout llApplyInfo, LinearLayout llBillInfo,
      LinearLayout llCheckDetail, LinearLayout llCheckDetailNo, LinearLayout llCheckInfo,
      LinearLayout llConfirmDetail, LinearLayout llConfirmInfo, LinearLayout llExamineAdd,
      LinearLayout llExamineDetail, LinearLayout llExamineInfo, LinearLayout llGoodsReceiveInfo,
      LinearLayout llMailDetail, LinearLayout llMailInfo, LinearLayout llOrderInfo,
      LinearLayout llPickInfoDetail, LinearLayout llPickerInfo, LinearLayout llReceiveInfo,
      LinearLayout llReceiveInfoDetail, RecyclerView rv, RecyclerView rvCheck, RecyclerView rvMail,
      RecyclerView rvPick, RecyclerView rvReceive, TextView tvAfterNo, TextView tvApplyReason,
      TextView tvApplyTime, TextView tvApplyType, TextView tvBackAllMoney, TextView tvBackAmount,
      TextView tvCheckFeed, TextView tvCheckFeedNo, TextView tvCheckReasonNo, TextView tvCheckTime,
      TextView tvCheckTimeNo, TextView tvClick, TextView tvConfirmResult, TextView tvConfirmTime,
      TextView tvExamineFeed, TextView tvExamineFeedAdd, TextView tvExamineTime,
      TextView tvExanineNamee, TextView tvLookApply, TextView tvLookCheck, TextView tvLookMail,
      TextView tvLookPick, TextView tvLookReceive, TextView tvMailTime, TextView tvNo,
      TextView tvPickDetail, TextView tvPickTime, TextView tvPickerName, TextView tvReceiveAddress,
      TextView tvReceiveDetail, TextView tvReceiveName, TextView tvReceivePhone,
      TextView tvReceiveTime, TextView tvReceiverName, TextView tvSmCode, TextView tvTips,
      TextView tvUploadTime, TextView tvZhesunMoney) {
    // _localFieldCount is handed to ViewDataBinding unchanged; this class keeps no copy of it.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain copies with no checks: the @NonNull annotations are not enforced at runtime, so a null
    // argument would be stored as null.
    this.ivApply = ivApply;
    this.ivCheck = ivCheck;
    this.ivConfirm = ivConfirm;
    this.ivExamine = ivExamine;
    this.ivGoodsReceive = ivGoodsReceive;
    this.ivMail = ivMail;
    this.ivPick = ivPick;
    this.llApplyDetail = llApplyDetail;
    this.llApplyInfo = llApplyInfo;
    this.llBillInfo = llBillInfo;
    this.llCheckDetail = llCheckDetail;
    this.llCheckDetailNo = llCheckDetailNo;
    this.llCheckInfo = llCheckInfo;
    this.llConfirmDetail = llConfirmDetail;
    this.llConfirmInfo = llConfirmInfo;
    this.llExamineAdd = llExamineAdd;
    this.llExamineDetail = llExamineDetail;
    this.llExamineInfo = llExamineInfo;
    this.llGoodsReceiveInfo = llGoodsReceiveInfo;
    this.llMailDetail = llMailDetail;
    this.llMailInfo = llMailInfo;
    this.llOrderInfo = llOrderInfo;
    this.llPickInfoDetail = llPickInfoDetail;
    this.llPickerInfo = llPickerInfo;
    this.llReceiveInfo = llReceiveInfo;
    this.llReceiveInfoDetail = llReceiveInfoDetail;
    this.rv = rv;
    this.rvCheck = rvCheck;
    this.rvMail = rvMail;
    this.rvPick = rvPick;
    this.rvReceive = rvReceive;
    this.tvAfterNo = tvAfterNo;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyType = tvApplyType;
    this.tvBackAllMoney = tvBackAllMoney;
    this.tvBackAmount = tvBackAmount;
    this.tvCheckFeed = tvCheckFeed;
    this.tvCheckFeedNo = tvCheckFeedNo;
    this.tvCheckReasonNo = tvCheckReasonNo;
    this.tvCheckTime = tvCheckTime;
    this.tvCheckTimeNo = tvCheckTimeNo;
    this.tvClick = tvClick;
    this.tvConfirmResult = tvConfirmResult;
    this.tvConfirmTime = tvConfirmTime;
    this.tvExamineFeed = tvExamineFeed;
    this.tvExamineFeedAdd = tvExamineFeedAdd;
    this.tvExamineTime = tvExamineTime;
    this.tvExanineNamee = tvExanineNamee;
    this.tvLookApply = tvLookApply;
    this.tvLookCheck = tvLookCheck;
    this.tvLookMail = tvLookMail;
    this.tvLookPick = tvLookPick;
    this.tvLookReceive = tvLookReceive;
    this.tvMailTime = tvMailTime;
    this.tvNo = tvNo;
    this.tvPickDetail = tvPickDetail;
    this.tvPickTime = tvPickTime;
    this.tvPickerName = tvPickerName;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveDetail = tvReceiveDetail;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceiverName = tvReceiverName;
    this.tvSmCode = tvSmCode;
    this.tvTips = tvTips;
    this.tvUploadTime = tvUploadTime;
    this.tvZhesunMoney = tvZhesunMoney;
  }

  @NonNull
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload below, so changing that overload changes
    // this one too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated yet still the target of the non-deprecated overload above; passing a null component
   * leaves the choice to the data binding runtime.
   */
  @NonNull
  @Deprecated
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument sets the return type; when attachToRoot is true the inflated tree
    // is added to root, and when false root only supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityAfterSaleOrderDetailBinding>inflateInternal(inflater, R.layout.activity_after_sale_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding pattern as above, but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree with no parent, for example one passed to
    // setContentView, and its root layout parameters come from no container.
    return ViewDataBinding.<ActivityAfterSaleOrderDetailBinding>inflateInternal(inflater, R.layout.activity_after_sale_order_detail, null, false, component);
  }

  public static ActivityAfterSaleOrderDetailBinding bind(@NonNull View view) {
    // Unlike the inflate methods this one carries no @NonNull, so callers should not assume a
    // result for a view from another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id and the result is cast, so the view
    // must be the root of a tree inflated from activity_after_sale_order_detail.
    return (ActivityAfterSaleOrderDetailBinding)bind(component, view, R.layout.activity_after_sale_order_detail);
  }
}
