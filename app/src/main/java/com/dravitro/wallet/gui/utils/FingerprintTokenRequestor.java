/*
 * Supplies a fingerprint token to FingerprintHandler by asking the user for a PIN and registering
 * it with the server. requestToken opens a titled PIN dialog; the entered PIN is sent in an
 * AddPinCodeFingerprint call through the application-wide API executor, and the token in the
 * response goes to the callback. A server failure reports error code 1 with the server's detail,
 * and a cancelled PIN dialog reports code 0. Each use of the callback is null-checked.
 */
package com.dravitro.wallet.gui.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.dravitro.utils.security.FingerprintHandler;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.AddPinCodeFingerprint;
import com.dravitro.wallet.api.messages.responses.ResponseAddPinCodeFingerprint;
import com.dravitro.wallet.api.v02.AddPinCodeFingerprintApiCall;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.interfaces.Callback;

public class FingerprintTokenRequestor implements FingerprintHandler.TokenRequestor {
    private static final String LOG_TAG = FingerprintTokenRequestor.class.getSimpleName();

    /**
     * Used only to host the PIN dialog.
     */
    private Activity hostActivity;

    public FingerprintTokenRequestor(Activity activity) {
        super();

        this.hostActivity = activity;
    }

    @Override
    public void requestToken(final RequestTokenCallback callback) {
        PinHandler.request(
            hostActivity,
            R.string.frg_picker_title_pin,
            R.string.pincode_message,
            new PinHandler.PinListener() {
                @Override
                public void onPin(Pin pin) {
                    // The server call runs only after a PIN is entered; cancelling the dialog
                    // sends nothing.
                    AddPinCodeFingerprintApiCall addPinCodeFingerprintApiCall =
                        new AddPinCodeFingerprintApiCall(new AddPinCodeFingerprint(pin));

                    // Uses the static executor on Sparkling18.coreManager rather than one passed
                    // to the constructor.
                    Sparkling18.coreManager.apiExecutor.execute(addPinCodeFingerprintApiCall, new Callback<ResponseAddPinCodeFingerprint>() {
                        @Override
                        public void success(ResponseAddPinCodeFingerprint response) {
                            if (callback != null) {
                                callback.onSuccess(response.getFingerprintToken());
                            }
                        }

                        @Override
                        public void failure(ErrorCode errorCode, String detail) {
                            if (callback != null) {
                                callback.onError(1, detail);
                            }
                        }
                    });
                }

                @Override
                public void onPinError(String errorDetail) {

                }
            }
        ).dialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (callback != null) {
                        // Code 0 sets a user cancel apart from the code 1 sent on a server
                        // failure.
                        callback.onError(0, "Operazione annullata dall'utente.");
                    }
                }
            }
        );
    }
}
