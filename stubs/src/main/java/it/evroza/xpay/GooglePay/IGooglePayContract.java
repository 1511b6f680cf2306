/*
 * Stand-in for the XPay card-gateway SDK's Google Pay view/presenter contract (not served
 * here), as GooglePayActivity and GooglePayPresenter implement it.
 */
package it.evroza.xpay.GooglePay;

import android.content.Context;
import android.content.Intent;

import it.evroza.xpay.CallBacks.GooglePayCallback;
import it.evroza.xpay.Utils.EnvironmentUtils;

import org.json.JSONObject;

public interface IGooglePayContract {

    interface View {
        void payWithGoogle(Context context, GooglePayRequest request, GooglePayCallback callback);

        void checkGooglePayAvailability(EnvironmentUtils.Environment environment, JSONObject allowedCardNetworks,
                                        IGooglePayListener googlePayListener);
    }

    interface Presenter {
        void payWithGoogle(Context context, GooglePayRequest request, GooglePayCallback callback);

        void checkGooglePayAvailability(EnvironmentUtils.Environment environment, JSONObject allowedCardNetworks,
                                        IGooglePayListener googlePayListener);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
