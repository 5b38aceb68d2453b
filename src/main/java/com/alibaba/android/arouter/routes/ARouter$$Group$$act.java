/*
 * Registers the two activity routes of the act group in the caller's atlas map, each keyed by its
 * route path and described by a RouteMeta naming the target activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltanix.youhuigo.ui.act.gesture.GestureLoginActivity;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;

import java.util.Map;

public class ARouter$$Group$$act implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the RouteMeta stores its lowercase form.
    atlas.put("/act/SmsLoginActivity", RouteMeta.build(RouteType.ACTIVITY, SmsLoginActivity.class, "/act/smsloginactivity", "act", null, -1, Integer.MIN_VALUE));
    atlas.put("/act/gestureLogin", RouteMeta.build(RouteType.ACTIVITY, GestureLoginActivity.class, "/act/gesturelogin", "act", null, -1, Integer.MIN_VALUE));
  }
}
