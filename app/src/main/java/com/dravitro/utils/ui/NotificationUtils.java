/*
 * Builds notifications from string resource ids, optionally formatted with arguments, and posts
 * them on a single channel. Each builder overload calls buildStyleNotification; the long-text
 * overloads add a BigTextStyle that holds the same text. When an Intent is given, it becomes the
 * tap action, and its extras carry the listener, the resolved title and the resolved message.
 * showNotification creates the channel and then posts, because on API 26 and above a notification
 * on a channel that does not exist is not shown.
 */
package com.dravitro.utils.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dravitro.utils.NotificationListener;

public class NotificationUtils {

    /**
     * Used as both the channel id when building and the id of the channel created in
     * showNotification, so the two must match.
     */
    public static final String PUSH_NOTIFICATION_CHANNEL = "0";

    public static Notification buildNotification(Context context, int title, int text, int iconRes, Intent intent, NotificationListener listener) {
        return buildStyleNotification(context, title, text, iconRes, null, intent, listener);
    }

    public static Notification buildNotification(Context context, int title, int text, int iconRes, Intent intent, NotificationListener listener, Object... formatArgs) {
        return buildStyleNotification(context, title, text, iconRes, null, intent, listener, formatArgs);
    }

    public static Notification buildLongTextNotification(Context context, int title, int text, int iconRes, Intent intent, NotificationListener listener) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(context.getString(text));
        return buildStyleNotification(context, title, text, iconRes, bigTextStyle, intent, listener);
    }

    public static Notification buildLongTextNotification(Context context, int title, int text, int iconRes, Intent intent, NotificationListener listener, Object... formatArgs) {
        // The expanded text is formatted with the same arguments as the collapsed content text, so
        // both views show the same message.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(context.getString(text, formatArgs));
        return buildStyleNotification(context, title, text, iconRes, bigTextStyle, intent, listener, formatArgs);
    }

    public static Notification buildStyleNotification(Context context,
                                                      int title,
                                                      int text,
                                                      int iconRes,
                                                      NotificationCompat.Style style,
                                                      Intent intent,
                                                      NotificationListener listener,
                                                      Object... formatArgs)
    {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, PUSH_NOTIFICATION_CHANNEL);

        // Auto-cancel dismisses the notification when it is tapped.
        mBuilder.setContentTitle(context.getString(title))
                .setContentText(context.getString(text, formatArgs))
                .setAutoCancel(true)
                .setVibrate(new long[] {1, 0, 1, 0})
                .setDefaults(Notification.DEFAULT_SOUND);

        // Zero means no icon was given, and the application icon is then used as the small icon.
        if (iconRes != 0) {
            mBuilder.setSmallIcon(iconRes);
        } else {
            mBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }

        if (style != null) {
            mBuilder.setStyle(style);
        }

        if (intent != null) {
            // Without an intent, tapping only dismisses the notification, since auto-cancel is
            // set.
            PendingIntent pendingIntent = createPendingIntent(context, title, text, intent, listener, formatArgs);
            mBuilder.setContentIntent(pendingIntent);
        }

        return mBuilder.build();
    }

    private static PendingIntent createPendingIntent(Context context,
                                                     int titleRes,
                                                     int textRes,
                                                     Intent intent,
                                                     NotificationListener listener,
                                                     Object[] formatArgs)
    {
        // The title and message are resolved again here, so the extras hold the same formatted
        // strings the notification shows.
        intent.putExtra("com.dravitro.utils.BroadcastReceiverUtils.OnTapCallbackExtra", listener)
                .putExtra("com.dravitro.utils.BroadcastReceiverUtils.NotificationTitleExtra", context.getString(titleRes))
                .putExtra("com.dravitro.utils.BroadcastReceiverUtils.NotificationMessageExtra", context.getString(textRes, formatArgs))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is shared by every call, so intents that differ only in extras map to one
        // PendingIntent. UPDATE_CURRENT makes the newest extras replace the old ones, and
        // IMMUTABLE stops the system from changing them.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void showNotification(Notification notification, Context context, boolean vibrate) {
        CharSequence name = "Push transaction channel";

        NotificationChannel channel = new NotificationChannel(PUSH_NOTIFICATION_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
            // Every call posts with id 0, so a new notification replaces the one already shown
            // rather than stacking.
            notificationManager.notify(0, notification);
        }
    }
}
