/*
 * Resolves Android data-binding requests for this app's 30 layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 30. getDataBinder
 * switches on that constant, requires the root view's tag to equal "layout/<layout name>_0", and
 * then constructs the matching BindingImpl with the given component and view. getLayoutId works
 * the other way, from such a tag back to the R.layout id, through the InnerLayoutIdLookup table,
 * and convertBrIdToString reads InnerBrLookup. Ids and tags this mapper does not know produce null
 * or 0 instead of an exception, and collectDependencies supplies the baseAdapters mapper alongside
 * this one.
 */
package com.soltanix.youhuigo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.databinding.ActivityAfterSaleExamineBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityAfterSaleOrderDetailBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityAuthBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityAuthNameBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityBillDetailBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityBindZfbBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityCustCaptureBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityDecutionDetailBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityGoodsDetailBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityIncomeDetailBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityMyPolicyBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityOrderDetailBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityOrderFenqiExamineBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityPickedMsgBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityPreviewImageBindingImpl;
import com.soltanix.youhuigo.databinding.ActivityQuestionBindingImpl;
import com.soltanix.youhuigo.databinding.ActivitySmsLoginBindingImpl;
import com.soltanix.youhuigo.databinding.DialogAppUpdateBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentBillAllBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentBillWaitFollowUpBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentBillYsmxBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentHomeFiveBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentHomeFourBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentHomeOneBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentHomeThreeBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentHomeTwoBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentOrderAfterSalesBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentOrderSaleBindingImpl;
import com.soltanix.youhuigo.databinding.FragmentOrderWaitExamineBindingImpl;
import com.soltanix.youhuigo.databinding.PickerCameraDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder relies on that, treating 0 as "not one of these layouts" through its > 0 check.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALEEXAMINE = 1;

  private static final int LAYOUT_ACTIVITYAFTERSALEORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYAUTH = 3;

  private static final int LAYOUT_ACTIVITYAUTHNAME = 4;

  private static final int LAYOUT_ACTIVITYBILLDETAIL = 5;

  private static final int LAYOUT_ACTIVITYBINDZFB = 6;

  private static final int LAYOUT_ACTIVITYCUSTCAPTURE = 7;

  private static final int LAYOUT_ACTIVITYDECUTIONDETAIL = 8;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 9;

  private static final int LAYOUT_ACTIVITYINCOMEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYMYPOLICY = 11;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYORDERFENQIEXAMINE = 13;

  private static final int LAYOUT_ACTIVITYPICKEDMSG = 14;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 15;

  private static final int LAYOUT_ACTIVITYQUESTION = 16;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 17;

  private static final int LAYOUT_DIALOGAPPUPDATE = 18;

  private static final int LAYOUT_FRAGMENTBILLALL = 19;

  private static final int LAYOUT_FRAGMENTBILLWAITFOLLOWUP = 20;

  private static final int LAYOUT_FRAGMENTBILLYSMX = 21;

  private static final int LAYOUT_FRAGMENTHOMEFIVE = 22;

  private static final int LAYOUT_FRAGMENTHOMEFOUR = 23;

  private static final int LAYOUT_FRAGMENTHOMEONE = 24;

  private static final int LAYOUT_FRAGMENTHOMETHREE = 25;

  private static final int LAYOUT_FRAGMENTHOMETWO = 26;

  private static final int LAYOUT_FRAGMENTORDERAFTERSALES = 27;

  private static final int LAYOUT_FRAGMENTORDERSALE = 28;

  private static final int LAYOUT_FRAGMENTORDERWAITEXAMINE = 29;

  /**
   * The last and largest local id; 30 matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout means a new constant
   * here, a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, all using the same "layout/<name>_0" string.
   */
  private static final int LAYOUT_PICKERCAMERADIALOG = 30;

  /**
   * Keys are R.layout resource ids and values are the local constants above; it is filled once in
   * the static block when the class is initialised and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs one layout resource with its own local id, so the 30 R.layout ids must be
    // distinct; a repeated key would overwrite the earlier value and leave one local id
    // unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_examine, LAYOUT_ACTIVITYAFTERSALEEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_order_detail, LAYOUT_ACTIVITYAFTERSALEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_name, LAYOUT_ACTIVITYAUTHNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_detail, LAYOUT_ACTIVITYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_zfb, LAYOUT_ACTIVITYBINDZFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_capture, LAYOUT_ACTIVITYCUSTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decution_detail, LAYOUT_ACTIVITYDECUTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_detail, LAYOUT_ACTIVITYINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_policy, LAYOUT_ACTIVITYMYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_fenqi_examine, LAYOUT_ACTIVITYORDERFENQIEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picked_msg, LAYOUT_ACTIVITYPICKEDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_all, LAYOUT_FRAGMENTBILLALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_wait_follow_up, LAYOUT_FRAGMENTBILLWAITFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_ysmx, LAYOUT_FRAGMENTBILLYSMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_five, LAYOUT_FRAGMENTHOMEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_four, LAYOUT_FRAGMENTHOMEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_one, LAYOUT_FRAGMENTHOMEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_three, LAYOUT_FRAGMENTHOMETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_two, LAYOUT_FRAGMENTHOMETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_after_sales, LAYOUT_FRAGMENTORDERAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_sale, LAYOUT_FRAGMENTORDERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_wait_examine, LAYOUT_FRAGMENTORDERWAITEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_camera_dialog, LAYOUT_PICKERCAMERADIALOG);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_auth looks up
   * to 3, the view's tag must then be "layout/activity_auth_0", and an ActivityAuthBindingImpl is
   * returned. The same id with any other tag throws IllegalArgumentException, and an id not in the
   * table skips everything and returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id SparseIntArray.get yields 0, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 30 pass; any other layout falls straight to the final return null and
    // the view is not touched.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag must be present before the switch. Without this check a null tag would reach the
      // string comparison, fail it, and surface as IllegalArgumentException with "Received: null"
      // instead of this RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 30 has a case and each case either returns or throws, so there is no
      // default; a local id without a case would fall through to the null return at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFTERSALEEXAMINE: {
          // The constant string is the receiver of equals, so a tag that is not a String, or a
          // String naming another layout or carrying a suffix other than _0, compares false and
          // reaches the throw below rather than causing a ClassCastException.
          if ("layout/activity_after_sale_examine_0".equals(tag)) {
            return new ActivityAfterSaleExamineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sale_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSALEORDERDETAIL: {
          if ("layout/activity_after_sale_order_detail_0".equals(tag)) {
            return new ActivityAfterSaleOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sale_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHNAME: {
          if ("layout/activity_auth_name_0".equals(tag)) {
            return new ActivityAuthNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLDETAIL: {
          if ("layout/activity_bill_detail_0".equals(tag)) {
            return new ActivityBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDZFB: {
          if ("layout/activity_bind_zfb_0".equals(tag)) {
            return new ActivityBindZfbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_zfb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTCAPTURE: {
          if ("layout/activity_cust_capture_0".equals(tag)) {
            return new ActivityCustCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cust_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECUTIONDETAIL: {
          if ("layout/activity_decution_detail_0".equals(tag)) {
            return new ActivityDecutionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decution_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAIL: {
          if ("layout/activity_income_detail_0".equals(tag)) {
            return new ActivityIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPOLICY: {
          if ("layout/activity_my_policy_0".equals(tag)) {
            return new ActivityMyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERFENQIEXAMINE: {
          if ("layout/activity_order_fenqi_examine_0".equals(tag)) {
            return new ActivityOrderFenqiExamineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_fenqi_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKEDMSG: {
          if ("layout/activity_picked_msg_0".equals(tag)) {
            return new ActivityPickedMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picked_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
          if ("layout/activity_preview_image_0".equals(tag)) {
            return new ActivityPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLALL: {
          if ("layout/fragment_bill_all_0".equals(tag)) {
            return new FragmentBillAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLWAITFOLLOWUP: {
          if ("layout/fragment_bill_wait_follow_up_0".equals(tag)) {
            return new FragmentBillWaitFollowUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_wait_follow_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLYSMX: {
          if ("layout/fragment_bill_ysmx_0".equals(tag)) {
            return new FragmentBillYsmxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_ysmx is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFIVE: {
          if ("layout/fragment_home_five_0".equals(tag)) {
            return new FragmentHomeFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_five is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFOUR: {
          if ("layout/fragment_home_four_0".equals(tag)) {
            return new FragmentHomeFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEONE: {
          if ("layout/fragment_home_one_0".equals(tag)) {
            return new FragmentHomeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETHREE: {
          if ("layout/fragment_home_three_0".equals(tag)) {
            return new FragmentHomeThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETWO: {
          if ("layout/fragment_home_two_0".equals(tag)) {
            return new FragmentHomeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERAFTERSALES: {
          if ("layout/fragment_order_after_sales_0".equals(tag)) {
            return new FragmentOrderAfterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_after_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSALE: {
          if ("layout/fragment_order_sale_0".equals(tag)) {
            return new FragmentOrderSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERWAITEXAMINE: {
          if ("layout/fragment_order_wait_examine_0".equals(tag)) {
            return new FragmentOrderWaitExamineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_wait_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERCAMERADIALOG: {
          if ("layout/picker_camera_dialog_0".equals(tag)) {
            return new PickerCameraDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_camera_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Array form of getDataBinder. A null or empty array returns null at once. For a known layout
   * only views[0] is inspected and must carry a tag, otherwise RuntimeException is thrown. Every
   * path that does not throw returns null, because no case here constructs a binding from an
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id. Example: "layout/fragment_home_one_0"
   * gives R.layout.fragment_home_one; null, or a tag such as "layout/fragment_home_one_1" that is
   * not a key, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // its map is filled only when a tag lookup is first needed. A missing key returns null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since auto-unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, and only key 0 is stored, so id 0 gives "_all"
   * and every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new one-element list holding a freshly constructed mapper from
   * androidx.databinding.library.baseAdapters; capacity 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names read by convertBrIdToString. Because it is a separate nested class, its table
   * is built on first use, not when the outer class is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by view tag instead of resource id. Its keys must
   * stay identical to the tag strings tested in getDataBinder; otherwise getLayoutId returns an id
   * for a tag that getDataBinder then rejects, or 0 for one it would accept. With the default load
   * factor of 0.75, initial capacity 30 rounds up to a 32-slot table with threshold 24, so the
   * 25th put resizes it to 64.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Every tag uses the _0 suffix, as in getDataBinder, and every value is the R.layout id, not
      // the local constant from 1 to 30.
      sKeys.put("layout/activity_after_sale_examine_0", R.layout.activity_after_sale_examine);
      sKeys.put("layout/activity_after_sale_order_detail_0", R.layout.activity_after_sale_order_detail);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_auth_name_0", R.layout.activity_auth_name);
      sKeys.put("layout/activity_bill_detail_0", R.layout.activity_bill_detail);
      sKeys.put("layout/activity_bind_zfb_0", R.layout.activity_bind_zfb);
      sKeys.put("layout/activity_cust_capture_0", R.layout.activity_cust_capture);
      sKeys.put("layout/activity_decution_detail_0", R.layout.activity_decution_detail);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_income_detail_0", R.layout.activity_income_detail);
      sKeys.put("layout/activity_my_policy_0", R.layout.activity_my_policy);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_fenqi_examine_0", R.layout.activity_order_fenqi_examine);
      sKeys.put("layout/activity_picked_msg_0", R.layout.activity_picked_msg);
      sKeys.put("layout/activity_preview_image_0", R.layout.activity_preview_image);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/fragment_bill_all_0", R.layout.fragment_bill_all);
      sKeys.put("layout/fragment_bill_wait_follow_up_0", R.layout.fragment_bill_wait_follow_up);
      sKeys.put("layout/fragment_bill_ysmx_0", R.layout.fragment_bill_ysmx);
      sKeys.put("layout/fragment_home_five_0", R.layout.fragment_home_five);
      sKeys.put("layout/fragment_home_four_0", R.layout.fragment_home_four);
      sKeys.put("layout/fragment_home_one_0", R.layout.fragment_home_one);
      sKeys.put("layout/fragment_home_three_0", R.layout.fragment_home_three);
      sKeys.put("layout/fragment_home_two_0", R.layout.fragment_home_two);
      sKeys.put("layout/fragment_order_after_sales_0", R.layout.fragment_order_after_sales);
      sKeys.put("layout/fragment_order_sale_0", R.layout.fragment_order_sale);
      sKeys.put("layout/fragment_order_wait_examine_0", R.layout.fragment_order_wait_examine);
      sKeys.put("layout/picker_camera_dialog_0", R.layout.picker_camera_dialog);
    }
  }
}
