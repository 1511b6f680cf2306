/*
 * Turns each kind of wallet push message into an Android notification whose tap Intent targets
 * either the given activity class or the host's main activity. Every handler builds the
 * notification through NotificationUtils and then routes it through notify, which either passes it
 * to the NotifyPushNotification hook or posts it directly. Transaction messages also carry the
 * transaction id and a from-notification flag in the Intent; the other kinds carry no extras.
 */
package com.dravitro.wallet.utils.various;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.dravitro.utils.NotificationListener;
import com.dravitro.utils.ui.NotificationUtils;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.core.PushNotificationCore;
import com.dravitro.wallet.domain.enums.TransactionStatus;

/**
 * Shows the wallet's push messages as notifications. A tap opens the activity given for the
 * message, or the host's main activity. When a NotifyPushNotification is given, the built
 * notification goes to it instead of being shown.
 */
public class DefaultPushNotificationCallback implements PushNotificationCore.Callback {

    /**
     * Extra read by the opened activity to find the transaction; its value is a Long and may be
     * null.
     */
    public static final String EXTRA_TRANSACTION_ID = "com.dravitro.ppt.extra.transactionid";

    /**
     * Boolean extra, always true, marking an Intent built here.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "com.dravitro.ppt.gui.activities.FromNotification";

    private final Context context;

    private final PushNotificationCore.NotifyPushNotification notifyPushNotification;

    public DefaultPushNotificationCallback(Context context, PushNotificationCore.NotifyPushNotification notifyPushNotification) {
        this.context = context;
        this.notifyPushNotification = notifyPushNotification;
    }

    /**
     * Only a transaction still to be authorized (caret visible) is notified.
     */
    @Override
    public void onTransactionNotificationMessage(int icon, int title, int message, Class intentClass, Long transactionId,
                                                 TransactionStatus transactionState, boolean caretVisibility,
                                                 NotificationListener listener) {
        // A transaction message with a hidden caret produces no notification at all, not even
        // through the hook.
        if (!caretVisibility) {
            return;
        }
        Intent intent = createIntent(intentClass);
        intent.putExtra(EXTRA_TRANSACTION_ID, transactionId);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        notify(NotificationUtils.buildNotification(context, title, message, icon, intent, listener));
    }

    @Override
    public void onLoyaltyNotificationMessage(int icon, int title, int message, Long loyaltyId, boolean isAlreadyRegistered,
                                             NotificationListener listener) {
        // The loyalty id and the registration flag are not used; a tap opens the main activity.
        notify(NotificationUtils.buildNotification(context, title, message, icon, createIntent(null), listener));
    }

    @Override
    public void onCouponNotificationMessage(int icon, int title, int message, Long couponId, boolean isAlreadyRegistered,
                                            NotificationListener listener) {
        // The coupon id and the registration flag are not used; a tap opens the main activity.
        notify(NotificationUtils.buildNotification(context, title, message, icon, createIntent(null), listener));
    }

    @Override
    public void onWalletNotificationMessage(int icon, Class intentClass, int message, NotificationListener listener) {
        // One string resource serves as both title and text, since the message gives no separate
        // title.
        notify(NotificationUtils.buildNotification(context, message, message, icon, createIntent(intentClass), listener));
    }

    @Override
    public void onDeviceChangeNotificationMessage(int icon, int title, int message, NotificationListener listener) {
        // Uses the long-text builder so a long device-change message is not cut to one line.
        notify(NotificationUtils.buildLongTextNotification(context, title, message, icon, createIntent(null), listener));
    }

    /**
     * With a null class the target comes from Sparkling18Core.coreManager, which must be set up
     * before any push arrives.
     */
    private Intent createIntent(Class intentClass) {
        Class target = (intentClass != null) ? intentClass : Sparkling18Core.coreManager.ambient.getMainActivity();
        return new Intent(context, target);
    }

    private void notify(Notification notification) {
        // With a hook present the notification is only handed over; posting it becomes the hook's
        // job.
        if (notifyPushNotification != null) {
            notifyPushNotification.onNotificationBuilt(notification);
        } else {
            NotificationUtils.showNotification(notification, context, true);
        }
    }
}
