/*
 * Creates a notification channel group and channel, then posts progress notifications on that
 * channel. A ChannelBuilder collects the channel's settings, and init turns it into a
 * NotificationChannel, so every builder setter must run before init. notifyProgress posts on the
 * builder's channel id, so on Android 8.0 and later init has to run first for the channel to
 * exist. cancelAll removes every notification the app has posted.
 */
package com.soltanix.youhuigo.uitils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知工具：Android 8.0起创建渠道组和ChannelBuilder描述的渠道，在该渠道上发送进度通知
 */
public class NotificationUtils {

    private Context context;
    private NotificationManager manager;
    private ChannelBuilder channelBuilder;

    /**
     * The system NotificationManager is looked up once here, and every later call goes through it.
     */
    public NotificationUtils(Context context, ChannelBuilder channelBuilder) {
        this.context = context;
        this.channelBuilder = channelBuilder;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Below Android 8.0 there are no channels, so nothing is created. The group comes from the
     * arguments, while the channel comes entirely from the ChannelBuilder. The group is created
     * first, so a channel that names it finds it.
     */
    public void init(String channelId, String channelName, String channelGroupId, String channelGroupName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannelGroup(new NotificationChannelGroup(channelGroupId, channelGroupName));
            manager.createNotificationChannel(channelBuilder.build());
        }
    }

    public void notifyProgress(int id, PendingIntent pendingIntent, int smallIcon, int largeIcon, String ticker,
                               String subText, String contentTitle, String contentText, int max, int progress) {
        // Android 8.0 and later use the channel id, and lower versions ignore it. The large icon
        // is decoded into a Bitmap on each call. The bar is determinate: max 100 with progress 40
        // shows it 40% filled.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelBuilder.channelId)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setTicker(ticker)
                .setSubText(subText)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setProgress(max, progress, false);
        // Posting again with the same id updates this notification in place, which is how the
        // progress advances.
        manager.notify(id, builder.build());
    }

    public void cancelAll() {
        manager.cancelAll();
    }

    /**
     * 通知渠道的描述：所属渠道组、渠道id、名称、重要程度及提醒方式
     */
    public static class ChannelBuilder {
        /**
         * These are read only when build runs. Any setting that was never set keeps the Java
         * defaults of false and 0.
         */
        private String groupId;
        private String channelId;
        private String channelName;
        private int importance;
        private boolean byPassDnd;
        private int lightColor;
        private boolean showBadge;
        private boolean enableLight;
        private boolean enableSound;
        private boolean enableVibrate;
        private int visibility;

        public ChannelBuilder(String groupId, String channelId, String channelName, int importance) {
            this.groupId = groupId;
            this.channelId = channelId;
            this.channelName = channelName;
            this.importance = importance;
        }

        public ChannelBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public ChannelBuilder setByPassDnd(boolean byPassDnd) {
            this.byPassDnd = byPassDnd;
            return this;
        }

        public ChannelBuilder setLightColor(int lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public ChannelBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public ChannelBuilder setEnableLight(boolean enableLight) {
            this.enableLight = enableLight;
            return this;
        }

        public ChannelBuilder setEnableSound(boolean enableSound) {
            this.enableSound = enableSound;
            return this;
        }

        public ChannelBuilder setEnableVibrate(boolean enableVibrate) {
            this.enableVibrate = enableVibrate;
            return this;
        }

        public ChannelBuilder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        /**
         * Reached only from init, inside its Android 8.0 check, because NotificationChannel does
         * not exist below that version.
         */
        private NotificationChannel build() {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setGroup(groupId);
            channel.setBypassDnd(byPassDnd);
            channel.setLightColor(lightColor);
            channel.setShowBadge(showBadge);
            channel.enableLights(enableLight);
            channel.enableVibration(enableVibrate);
            // Sound is changed only when it is disabled: setting it to null removes the sound the
            // channel would otherwise have by default.
            if (!enableSound) {
                channel.setSound(null, null);
            }
            // If visibility was left at 0, this is Notification.VISIBILITY_PRIVATE.
            channel.setLockscreenVisibility(visibility);
            return channel;
        }
    }
}
