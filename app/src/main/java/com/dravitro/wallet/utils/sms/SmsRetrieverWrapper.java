/*
 * Wraps the Play services SMS Retriever to pull a six-digit verification code out of an incoming
 * SMS. startListening registers an internal broadcast receiver for SMS_RETRIEVED_ACTION and starts
 * the retriever. The receiver then forwards either the first six-digit run in the message or a
 * timeout to the listener. stopListening and resumeListening unregister and re-register that same
 * receiver, and isRegistered records which is the case so neither acts twice.
 */
package com.dravitro.wallet.utils.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SupportErrorDialogFragment;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.dravitro.wallet.receivers.SmsBroadcastReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmsRetrieverWrapper {

    private VerificationCodeListener listener;
    private SmsBroadcastReceiverInternal broadcastReceiver;
    /**
     * Tracks whether broadcastReceiver is currently registered with context, so stopListening only
     * unregisters after a matching registration.
     */
    private boolean isRegistered = false;
    private Context context;

    public SmsRetrieverWrapper(VerificationCodeListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }


    /**
     * Returns an error dialog fragment when Google Play services are not available,
     * otherwise null.
     */
    public SupportErrorDialogFragment checkPlayServicesUpdated(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // Returns null both when services are available and when no dialog exists for the error
        // status.
        if (status != ConnectionResult.SUCCESS) {
            Dialog error = googleApiAvailability.getErrorDialog(activity, status, 0);
            if (error != null) {
                SupportErrorDialogFragment f = SupportErrorDialogFragment.newInstance(error);
                return f;
            }
        }
        return null;
    }
    /**
     * Starts listening for authentication SMS messages.
     */
    public void startListening(VerificationCodeListener listener) {
        // Unregisters any receiver left from an earlier call first, so only the new one stays
        // registered. The listener passed here replaces the one given to the constructor.
        stopListening();
        broadcastReceiver = new SmsBroadcastReceiverInternal();
        ContextCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_EXPORTED);

        this.listener = listener;
        isRegistered = true;
        startSmsRetriever();
    }

    public void stopListening(){
        if (isRegistered) {
            // broadcastReceiver is kept after unregistering, so resumeListening can register it
            // again without restarting the retriever.
            context.unregisterReceiver(broadcastReceiver);
            isRegistered =false;
        }
    }

    public void resumeListening(){
        try {
            // Does nothing before the first startListening, when there is no receiver yet.
            // Registration errors are printed rather than thrown.
            if (!isRegistered && broadcastReceiver != null) {
                ContextCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_EXPORTED);
                isRegistered = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void startSmsRetriever() {
        Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
        task.addOnSuccessListener(v -> {});
        // Only a failure to start is reported here, because message results arrive through the
        // broadcast receiver.
        task.addOnFailureListener(e -> {
            if (listener != null){
                listener.onInitializationError(e);
            }
        });
    }

    private class SmsBroadcastReceiverInternal extends SmsBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // statusCode and originalMessage are inherited fields, read after super.onReceive has
            // handled the intent. Statuses other than SUCCESS and TIMEOUT are ignored.
            switch (statusCode) {
                case CommonStatusCodes.SUCCESS:
                    if(!TextUtils.isEmpty(originalMessage) && listener != null){
                        Pattern pattern = Pattern.compile("\\d{6}");
                        Matcher matcher = pattern.matcher(originalMessage);
                        // find takes the first run of six digits anywhere in the text; for
                        // example, "Your code is 482913." yields "482913". A message with no such
                        // run gives no callback.
                        if (matcher.find()) {
                            listener.onVerificationCodeReceived(matcher.group());
                        }
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    if (listener != null){
                        listener.onTimeout();
                    }
                    break;
            }
        }
    }

    public interface VerificationCodeListener {
        void onVerificationCodeReceived(String code);
        void onTimeout();
        void onInitializationError(Exception e);
    }

}
