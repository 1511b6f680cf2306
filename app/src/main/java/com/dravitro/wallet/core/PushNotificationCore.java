/*
 * Turns incoming push payloads, given as string maps, into refresh broadcasts, state changes and
 * Callback calls, and sends the push token to the server. manageNotificationMessage parses the
 * type, id, status, title and message keys. It resolves title and message to string resource ids
 * kept in fields, then routes by GCM1APP8IntentType to a handler per type. The transaction,
 * loyalty and coupon handlers broadcast REFRESH_INTENT with an entity name before calling the
 * callback. The change-device path first marks the wallet inactive. Until setCallback is called,
 * handlers still refresh but call nothing.
 */
package com.dravitro.wallet.core;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravitro.utils.NotificationListener;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.interfaces.LoginStrategy;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.UpdateToken;
import com.dravitro.wallet.api.v02.UpdateTokenApiCall;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.enums.WalletStatus;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;
import com.dravitro.wallet.managers.preferences.impl.WalletStatusPreference;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PushNotificationCore {
    /**
     * Single-letter payload keys: type code, id, transaction status, title resource name and
     * message resource name.
     */
    private static final String NOTIFICATION_INTENT_TYPE_KEY = "t";
    private static final String NOTIFICATION_TRANSACTION_ID_KEY = "i";
    private static final String NOTIFICATION_TRANSACTION_STATUS_KEY = "s";
    private static final String NOTIFICATION_TITLE_KEY = "c";
    private static final String NOTIFICATION_MESSAGE_KEY = "m";
    /**
     * Names of string resources used when the payload's title or message names don't resolve.
     */
    private static final String NOTIFICATION_TITLE_DEFAULT = "ntf_title_generic";
    private static final String NOTIFICATION_MESSAGE_DEFAULT = "ntf_empty_message";

    /**
     * Action of the refresh broadcast; refreshEntity puts one of the ENTITY_ names under
     * EXTRA_ENTITY.
     */
    public static final String REFRESH_INTENT = "com.dravitro.ppt.intent.refresh";
    public static final String EXTRA_ENTITY = "com.dravitro.ppt.extra.entity";
    public static final String EXTRA_ID = "com.dravitro.ppt.extra.id";
    public static final String EXTRA_FROM_SERVER = "com.dravitro.ppt.extra.from_server";
    public static final String ENTITY_WALLET = "com.dravitro.ppt.entity.wallet";
    public static final String ENTITY_COUPON = "com.dravitro.ppt.entity.coupon";
    public static final String ENTITY_FIDELITY = "com.dravitro.ppt.entity.fidelity";
    public static final String ENTITY_TRANSACTION = "com.dravitro.ppt.entity.transaction";
    public static final String ENTITY_CARD_HCE = "com.dravitro.ppt.entity.card.hce";
    public static final String ENTITY_DEVICE_HCE = "com.dravitro.ppt.entity.device.hce";

    /**
     * Overwritten on every manageNotificationMessage call and turned into titleResId and msgResId
     * by initializeNotificationMessage, so these fields hold the last message's values.
     */
    private String title, message;
    private Callback callback;
    private int notificationIconResId, titleResId, msgResId;
    /**
     * Values are cast to Class when read for TRANSACTION.
     */
    private HashMap<GCM1APP8IntentType,Object> notificationIntentDispatcher;
    private TransactionCoreInterface transactionCore;
    private com.dravitro.wallet.core.AuthenticationCore authenticationCore;

    /**
     * Types of message
     */
    public enum GCM1APP8IntentType {
        TRANSACTION (0),
        LOYALTY (1),
        COUPON (2),
        MDES_DEVICE (6),
        MDES_CARD (7),
        CHANGE_DEVICE (8),
        UNDEFINED (99);


        /**
         * The numeric code sent in the payload's type key; codes 3, 4 and 5 match no constant.
         */
        final long id;

        GCM1APP8IntentType(long id) {
            this.id = id;
        }

        /**
         * Scans the constants in order. An unmatched code such as 5 returns null rather than
         * UNDEFINED, while 99 returns UNDEFINED.
         */
        public static GCM1APP8IntentType fromCode(long anInt) {
            for (GCM1APP8IntentType type:
            values()) {
                if (type.id == anInt)
                    return type;
            }
            return null;
        }
    }

    /**
     * Callback for received messages
     */
    public interface Callback{
        void onTransactionNotificationMessage(int icon, int title, int message, Class intentClass, Long transactionId, TransactionStatus transactionState, boolean caretVisibility, NotificationListener listener);
        void onLoyaltyNotificationMessage(int icon, int title, int message, Long loyaltyId, boolean isAlreadyRegistered, NotificationListener listener);
        void onCouponNotificationMessage(int icon, int title, int message, Long couponId, boolean isAlreadyRegistered, NotificationListener listener);
        void onWalletNotificationMessage(int icon, Class intentClass, int message, NotificationListener listener);
        void onDeviceChangeNotificationMessage(int icon, int title, int message, NotificationListener listener);
    }
    /**
     * Callback for notification build
     */
    public interface NotifyPushNotification{
        void onNotificationBuilt(Notification notification);
    }

    /**
     * Callback and intent dispatcher stay null until their setters are called.
     */
    public PushNotificationCore(TransactionCoreInterface transactionCore,  com.dravitro.wallet.core.AuthenticationCore authenticationCore) {
        this.transactionCore = transactionCore;
        this.authenticationCore = authenticationCore;
        notificationIconResId = 0;
        title = "";
        message = "";
    }

    /**
     * Returns the icon expected for the message
     * @return the icon resource id
     */
    public int getNotificationIconResId() {
        return notificationIconResId;
    }

    /**
     * Set the message icon to use
     * @param notificationIconResId the icon resource id
     */
    public void setNotificationIconResId(int notificationIconResId) {
        this.notificationIconResId = notificationIconResId;
    }

    /**
     * Returns the intent associated to each type of notification type
     * @return the notification type to intent map
     */
    public HashMap<GCM1APP8IntentType, Object> getNotificationIntentDispatcher() {
        return notificationIntentDispatcher;
    }

    /**
     * Set the intents to trigger for each notification type
     * @param notificationIntentDispatcher the notification type to intent map
     */
    public void setNotificationIntentDispatcher(HashMap<GCM1APP8IntentType, Object> notificationIntentDispatcher) {
        this.notificationIntentDispatcher = notificationIntentDispatcher;
    }

    /**
     * Builds the request from loginStrategy.buildUser() and wraps the caller's callback, so a null
     * callback is allowed. The server's response or error is passed on unchanged.
     */
    public void updateToken(LoginStrategy loginStrategy, APIExecutor apiExecutor, final com.dravitro.wallet.interfaces.Callback<ApiResponse> callback) {

        UpdateToken UpdateTokenRequest = new UpdateToken(loginStrategy.buildUser());
        UpdateTokenApiCall UpdateTokenApiCall = new UpdateTokenApiCall(UpdateTokenRequest);

        com.dravitro.wallet.interfaces.Callback<ApiResponse> updateTokenCallback = new com.dravitro.wallet.interfaces.Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse extras) {
                if(callback != null)
                    callback.success(extras);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                if(callback != null)
                    callback.failure(errorCode, errorMessage);
            }
        };

        apiExecutor.execute(UpdateTokenApiCall, updateTokenCallback);
    }


    /**
     * Get message type from notification message type_key
     * @return the notification type
     *
     */
    public GCM1APP8IntentType getNotificationType(Map<String, String> data) {
        // A missing or non-numeric type value throws NumberFormatException and leaves UNDEFINED. A
        // numeric code with no constant yields null from fromCode.
        GCM1APP8IntentType gcmType = GCM1APP8IntentType.UNDEFINED;

        try {
            gcmType = GCM1APP8IntentType.fromCode(Long.parseLong(data.get(NOTIFICATION_INTENT_TYPE_KEY)));
        } catch(NumberFormatException e){
            Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
        }catch(NullPointerException e){
            Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
        }
        return gcmType;
    }

    /**
     * Treater method for notification messages received
     * @param ctx the context
     * @param data the notification payload
     */
    public void manageNotificationMessage(Context ctx, Map<String, String> data) {
        manageNotificationMessage(ctx, data, null);
    }

    /**
     * Treater method for notification messages received
     * @param ctx the context
     * @param data the notification payload
     * @param listener Event Listener
     */
    public void manageNotificationMessage(Context ctx, Map<String, String> data, NotificationListener listener) {

        // get message info
        String t = data.get(NOTIFICATION_INTENT_TYPE_KEY);
        // A missing or non-numeric type keeps UNDEFINED; an unknown numeric code makes type null.
        GCM1APP8IntentType type = GCM1APP8IntentType.UNDEFINED;
        try {
            type = GCM1APP8IntentType.fromCode(Long.parseLong(t));
        } catch(NumberFormatException e){
            Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
        }


        Long i = null;
        try {
            // Stays null when the id key is missing or not a number; handlers receive it as is.
            i = Long.parseLong(data.get(NOTIFICATION_TRANSACTION_ID_KEY));
        } catch(NumberFormatException e){
            Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
        }

        Long s = null;
        String s_str = data.get(NOTIFICATION_TRANSACTION_STATUS_KEY);
        // The status is parsed only when present; otherwise s stays null and the transaction
        // handler passes a null status.
        if(s_str!= null){
            try {
                s = Long.parseLong(s_str);
            } catch(NumberFormatException e){
                Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
            }
        }

        try{
            // Map.get returns null for a missing key; initializeNotificationMessage treats null
            // like empty and falls back to defaults.
            title = data.get(NOTIFICATION_TITLE_KEY);
        }catch(Exception e){
            Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
        }
        try{
            message = data.get(NOTIFICATION_MESSAGE_KEY);
        }catch(Exception e){
            Log.d("SAMPLEPAY-WALLET-SDK-SLIM PushNotificationCore", "Error: "+e.getMessage());
        }

        // A null type (unknown code) skips resource resolution and handling entirely. UNDEFINED
        // resolves the resources but dispatches nothing.
        if(type != null) {

            initializeNotificationMessage(ctx);

            // manage notification type
            switch (type) {
                case TRANSACTION:
                    manageTransactionNotificationMessage(ctx, i, s, listener);
                    break;
                case LOYALTY:
                    manageLoyaltyNotificationMessage(ctx, i, listener);
                    break;
                case COUPON:
                    manageCouponNotificationMessage(ctx, i, listener);
                    break;
                case CHANGE_DEVICE:
                    // Stores the INACTIVE wallet status for the current user through the global
                    // core before the callback is told of the device change.
                    Sparkling18Core.coreManager.preferencesManager.store(WalletStatus.INACTIVE.getCode(), new WalletStatusPreference(Sparkling18Core.coreManager.authenticationCore.getUserId()));
                    manageChangeDeviceNotificationMessage(listener);
                    break;
                case UNDEFINED:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Errors from refreshing transactions are swallowed so the broadcast and the callback still
     * run. The caret flag is true only when both id and status are present and the status is
     * TO_BE_AUTHORIZED.
     */
    private void manageTransactionNotificationMessage(Context ctx, Long i, Long s, NotificationListener listener) {
        try {
            //Refresh local list because of notification message
            transactionCore.refreshTransactions(true);
        }catch (Exception e){}

        // check if tto be authorized
        TransactionStatus status = s != null ? TransactionStatus.fromId(s.intValue()) : null;

        // send reload when transaction arrives
        refreshEntity(ctx, ENTITY_TRANSACTION);

        if(callback != null) {

            Class intent = null;
            try {
                // The intent class comes from the dispatcher only if TRANSACTION is mapped; any
                // exception, such as a failed cast, leaves it null.
                if (this.notificationIntentDispatcher != null && this.notificationIntentDispatcher.containsKey(GCM1APP8IntentType.TRANSACTION)) {
                    intent = (Class) this.notificationIntentDispatcher.get(GCM1APP8IntentType.TRANSACTION);
                }
            } catch (Exception e) {
            }
            callback.onTransactionNotificationMessage(notificationIconResId, titleResId, msgResId, intent, i, status, i != null && status != null && isToBeShown(i, status), listener);
        }
    }

    private void manageLoyaltyNotificationMessage(Context ctx, Long i, NotificationListener listener) {
        // user has been donate a loyalty
        // send reload when loyalty arrives
        refreshEntity(ctx, ENTITY_FIDELITY);
        if(callback != null) {
            // Also passes whether the user is already registered, read from authenticationCore at
            // this moment.
            callback.onLoyaltyNotificationMessage(notificationIconResId, titleResId, msgResId, i, authenticationCore.isAlreadyRegistered(), listener);
        }
    }

    private void manageCouponNotificationMessage(Context ctx, Long i, NotificationListener listener) {
        // user has been donate a coupon
        // send reload when coupon arrives
        refreshEntity(ctx, ENTITY_COUPON);

        if(callback != null) {
            callback.onCouponNotificationMessage(notificationIconResId, titleResId, msgResId, i, authenticationCore.isAlreadyRegistered(), listener);
        }
    }

    /**
     * Only notifies the callback; the wallet status was already set by the caller.
     */
    private void manageChangeDeviceNotificationMessage(NotificationListener listener) {
        // user has been moved to a new device
        if(callback != null) {
            callback.onDeviceChangeNotificationMessage(notificationIconResId, titleResId, msgResId, listener);
        }
    }

    /**
     * Example: with no title and m="x_key", the title id comes from x_key and the message id from
     * ntf_empty_message. If x_key is not a string resource, the title id then falls back to
     * ntf_title_generic. An empty message is replaced by the generic title name first.
     */
    private void initializeNotificationMessage(Context ctx) {
        if(TextUtils.isEmpty(message))
            message = NOTIFICATION_TITLE_DEFAULT;

        if (TextUtils.isEmpty(title)) {
            titleResId = getResId(ctx,message);
            msgResId = getResId(ctx,NOTIFICATION_MESSAGE_DEFAULT);
        } else {
            titleResId = getResId(ctx,title);
            msgResId = getResId(ctx,message);
        }

        // getIdentifier returns 0 for an unknown name, which triggers these fallbacks.
        if (titleResId == 0)
            titleResId = getResId(ctx,NOTIFICATION_TITLE_DEFAULT);

        if (msgResId == 0)
            msgResId = getResId(ctx,NOTIFICATION_MESSAGE_DEFAULT);
    }

    /**
     * Looks up a string resource by name in the app's own package; returns 0 when none exists.
     */
    private int getResId(Context context, String localizedKey) {
        return context.getResources().getIdentifier(localizedKey, "string", context.getPackageName());
    }

    /**
     * Reads the static int field named resName from class c by reflection; any failure prints the
     * stack trace and returns -1.
     */
    private int getResId(String resName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Checks datas to decides if need to show caret
     * @param transactionId the transaction id
     * @param transactionState the transaction status
     * @return true if the transaction is to be authorized
     */
    private boolean isToBeShown(long transactionId, TransactionStatus transactionState) {
        // Only TO_BE_AUTHORIZED yields true; transactionId is not consulted.
        switch(transactionState){
            case TO_BE_AUTHORIZED:
                //TODO check if expired.
                return true;
            default: return false;
        }
    }

    /**
     * Broadcast to refresh sdk entities
     * @param context the context
     * @param entity - the entity name that needs to be updated
     */
    private void refreshEntity(Context context, String entity) {
        // Receivers registered for REFRESH_INTENT can read EXTRA_ENTITY to know which entity to
        // reload.
        Intent intentBroadcast = new Intent(REFRESH_INTENT);
        intentBroadcast.putExtra(EXTRA_ENTITY, entity);
        context.sendBroadcast(intentBroadcast);
    }

    /**
     * Sets the callback waiting for push notifications
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        // Replaces any earlier callback. Passing null stops all callback calls, while the refresh
        // broadcasts go on.
        this.callback = callback;
    }
}
