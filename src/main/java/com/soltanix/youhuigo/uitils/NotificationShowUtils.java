/*
 * Shows one download-progress notification through NotificationUtils. init returns one lazily
 * created shared instance. initNotify must run before progress or cancel, because it stores the
 * context and builds the channel and the NotificationUtils that both use. Every update reuses
 * notification id 0, so each progress call replaces the same notification instead of adding a new
 * one.
 */
package com.soltanix.youhuigo.uitils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.soltanix.youhuigo.R;

public class NotificationShowUtils {
    private static NotificationShowUtils notificationShowUtils;

    private int notificationId = 0;
    private String channelGroupId = "channelGroupId1";
    private String channelId = "channelId1";
    private String channelName = "channelName1";
    private String channelGroupName = "channelGroupName1";

    private PendingIntent pendingIntent;
    private String ticker;
    private String subText;
    private String contentTitle;
    private String contentText;
    private NotificationUtils.ChannelBuilder channelBuilder;
    private NotificationUtils notificationUtils;

    private Context context;

    public static NotificationShowUtils init() {
        if (notificationShowUtils == null) {
            notificationShowUtils = new NotificationShowUtils();
        }
        return notificationShowUtils;
    }

    public void initNotify(Context c) {
        context = c;
        // The intent is empty, and FLAG_IMMUTABLE states the mutability that Android 12 and later
        // require for every PendingIntent.
        pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        contentTitle = context.getString(R.string.app_name);
        contentText = "正在下载";
        // The channel makes no sound, no vibration and no light, hides the badge, can bypass Do
        // Not Disturb and shows on the lock screen.
        channelBuilder = new NotificationUtils.ChannelBuilder(channelGroupId, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                .setChannelName(channelName)
                .setByPassDnd(true)
                //设置呼吸灯颜色
                .setLightColor(Color.GREEN).setShowBadge(false)
                .setEnableLight(false)//是否使用呼吸灯
                .setEnableSound(false)//是否使用声音
                .setEnableVibrate(false)//是否使用震动
                //设置锁屏可见 VISIBILITY_PRIVATE=隐藏 VISIBILITY_PUBLIC=可见
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationUtils = new NotificationUtils(context, channelBuilder);
        notificationUtils.init(channelId, channelName, channelGroupId, channelGroupName);

    }

    public void progress(int progress) {
        // The progress is taken as a percentage of 100, so progress 45 shows "正在下载45%" with the
        // bar at 45 of 100.
        contentText = "正在下载" + progress + "%";
        // Nothing here sets ticker or subText, so they are passed as null.
        notificationUtils.notifyProgress(notificationId, pendingIntent, R.mipmap.app_logo, R.mipmap.app_logo, ticker
                , subText, contentTitle, contentText, 100, progress);

    }

    /**
     * Valid only after initNotify, because notificationUtils is null until then.
     */
    public void cancel(){
        notificationUtils.cancelAll();
    }
}
