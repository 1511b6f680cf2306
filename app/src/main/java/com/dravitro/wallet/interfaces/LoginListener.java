package com.dravitro.wallet.interfaces;

import android.content.Context;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp;

/**
 * Follows a login. processResult sees the server's answer before the outcome is known;
 * a failure goes through processFailure, which by default reports it to failure. A device that
 * must be verified first reports verificationStarted, then successWithVerification.
 */
public abstract class LoginListener {

    /**
     * Called with the server's answer to the login, before success or the device verification.
     */
    public void processResult(ResponseExternalSignUp result) {
    }

    /**
     * Called when the login fails; reports to failure unless overridden.
     */
    public void processFailure(Context context, ErrorCode errorCode, String errorMessage) {
        failure(errorCode, errorMessage);
    }

    public abstract void success();

    public abstract void successWithVerification();

    /**
     * The device must be verified: the bundle holds the user ("user") and password ("password").
     */
    public abstract void verificationStarted(DataBundle data);

    public abstract void failure(ErrorCode errorCode, String errorMessage);
}
