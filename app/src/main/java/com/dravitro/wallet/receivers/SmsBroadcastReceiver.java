package com.dravitro.wallet.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and reads its status code and, on success, the message
 * text. Subclasses act on them after calling super.onReceive.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * CommonStatusCodes value of the last broadcast.
     */
    protected int statusCode = CommonStatusCodes.ERROR;

    /**
     * Text of the SMS received, null when none.
     */
    protected String originalMessage;

    @Override
    public void onReceive(Context context, Intent intent) {
        statusCode = CommonStatusCodes.ERROR;
        originalMessage = null;
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Object status = extras.get(SmsRetriever.EXTRA_STATUS);
        if (status instanceof Status) {
            statusCode = ((Status) status).getStatusCode();
        }
        if (statusCode == CommonStatusCodes.SUCCESS) {
            originalMessage = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        }
    }
}
