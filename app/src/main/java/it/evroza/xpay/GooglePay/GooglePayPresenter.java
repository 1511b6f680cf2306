/*
 * Drives a Google Pay payment from an availability check through to a server call.
 * checkGooglePayAvailability builds an IsReadyToPay request and reports a single boolean to the
 * listener. payWithGoogle stores the context, the request and the callback, sets the static XPay
 * MAC config, and launches the payment sheet with request code 991. The sheet's result comes back
 * through the activity into onActivityResult, which sends success to payByGoogle, reports cancel
 * directly, and turns errors into an ApiErrorResponse. Because onActivityResult relies on the
 * stored callback and request, payWithGoogle must run before any result arrives.
 */
package it.evroza.xpay.GooglePay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import it.evroza.xpay.CallBacks.GooglePayCallback;
import it.evroza.xpay.Models.Error;
import it.evroza.xpay.Models.WebApi.Config.MacConfig;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Requests.GooglePay.ApiGooglePayRequest;
import it.evroza.xpay.Models.WebApi.Responses.GooglePay.ApiGooglePayResponse;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.WebApi.Annotations.URI;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;
import it.evroza.xpay.WebApi.Utils.ApiUtils;
import it.evroza.xpay.XPay;

import org.json.JSONObject;

public class GooglePayPresenter implements IGooglePayContract.Presenter {

    /**
     * Links the AutoResolveHelper launch to the matching branch in onActivityResult. Results
     * carrying any other request code are ignored.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    private IGooglePayContract.View mView;
    private PaymentsClient mPaymentsClient;
    private GooglePayRequest apiGooglePayRequest;
    private Context mContext;
    private GooglePayCallback googlePayCallback;

    GooglePayPresenter(IGooglePayContract.View view) {
        mView = view;
    }

    @Override
    public void payWithGoogle(Context context,GooglePayRequest  apiGooglePayRequest, GooglePayCallback ayCallback) {
        mContext = context;
        // The cast needs the view to be an Activity, as GooglePayActivity is. The client is built
        // for the environment chosen on the request.
        mPaymentsClient = PaymentsUtil.createPaymentsClient((Activity) mView, apiGooglePayRequest.getSelectedEnvironment());
        this.apiGooglePayRequest = apiGooglePayRequest;
        this.googlePayCallback = ayCallback;
        // XPay.macConfig is static, so every call replaces the config for the whole process with
        // one built from this request's secret key.
        XPay.macConfig = new MacConfig(apiGooglePayRequest.getSecretKey());

        requestPayment(apiGooglePayRequest);
    }

    @Override
    public void checkGooglePayAvailability(EnvironmentUtils.Environment environment,
                                           JSONObject allowedNetworks,
                                           final IGooglePayListener googlePayListener) {

        JSONObject isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest(allowedNetworks);
        // A null JSON reports the service as unavailable without creating a payments client.
        if (isReadyToPayJson == null) {
            googlePayListener.onGooglePayAvailable(false);
            return;
        }
        // For any non-null JSONObject the instanceof test holds, so the New Relic instrumented
        // toString is the branch that runs.
        final IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(
                !(isReadyToPayJson instanceof JSONObject)
                ? isReadyToPayJson.toString()
                : JSONObjectInstrumentation.toString(isReadyToPayJson));
        if (request == null) {
            googlePayListener.onGooglePayAvailable(false);
            return;
        }

        // Replaces any client left by an earlier payWithGoogle with one for the environment passed
        // in here.
        mPaymentsClient = PaymentsUtil.createPaymentsClient((Activity) mView, environment);
        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // getResult rethrows a failed task as ApiException, which the catch below
                    // reports as false.
                    boolean result = task.getResult(ApiException.class);
                    googlePayListener.onGooglePayAvailable(result);
                } catch (ApiException exception) {
                    // Process error
                    googlePayListener.onGooglePayAvailable(false);
                }
            }
        });
    }

    private void requestPayment(GooglePayRequest apiGooglePayRequest) {
        JSONObject paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(
                PaymentsUtil.microsToString(apiGooglePayRequest.getAmount()),
                apiGooglePayRequest.getMerchantName(),
                apiGooglePayRequest.getTerminalId(),
                apiGooglePayRequest.getBillingParameters(),
                apiGooglePayRequest.getShippingParameters()
                );
        // A null JSON returns without starting the sheet, and the callback is not invoked.
        if (paymentDataRequestJson == null) {
            return;
        }
        PaymentDataRequest request =
                PaymentDataRequest.fromJson(!(paymentDataRequestJson instanceof JSONObject)
                        ? paymentDataRequestJson.toString()
                        : JSONObjectInstrumentation.toString(paymentDataRequestJson));

        // Shows the Google Pay sheet and delivers its outcome to the activity's onActivityResult
        // with request code 991.
        if (request != null) {
            AutoResolveHelper.resolveTask(
                    mPaymentsClient.loadPaymentData(request), (Activity) mView, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // value passed in AutoResolveHelper
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);

                        break;
                    case Activity.RESULT_CANCELED:
                        googlePayCallback.onCancel();
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handleError(status);
                        break;
                    // Any other result code is ignored, so the callback receives nothing.
                    default:
                        // Do nothing.
                }
                break;
            default:
                // Do nothing.
        }
    }

    private void handlePaymentSuccess(PaymentData paymentData) {
        payByGoogle(apiGooglePayRequest, googlePayCallback, paymentData);
    }

    @URI(uriName = "/paga/googlePay")
    private void payByGoogle(GooglePayRequest googlePayInfo, GooglePayCallback callback, PaymentData paymentData) {
        // These types must match payByGoogle's signature, because getURIByAPI is given this
        // method's name and parameter types to find the endpoint. Its @URI value is
        // "/paga/googlePay", so renaming the method or changing its parameters breaks that lookup.
        Class[] parameterTypes = new Class[]{GooglePayRequest.class, GooglePayCallback.class, PaymentData.class};
        ApiGooglePayRequest apiGooglePayRequest = new ApiGooglePayRequest(googlePayInfo);
        // Attaches the payment data returned by Google to the request sent to the XPay API.
        apiGooglePayRequest.setGooglePayPayload(paymentData);
        // Uses the context stored by payWithGoogle together with the request's timeout and
        // environment. The response is parsed as ApiGooglePayResponse and passed to the callback.
        ApiRequestUtils.doRequest(mContext, googlePayInfo.getTimeout(), googlePayInfo.getSelectedEnvironment(),
                ApiUtils.getURIByAPI(GooglePayPresenter.class, "payByGoogle", parameterTypes), apiGooglePayRequest, callback, ApiGooglePayResponse.class);
    }

    private void handleError(Status status) {
        // The numeric status code is turned into a string to become the error code, and the status
        // message is carried over as is.
        Error error = new Error(String.valueOf(status.getStatusCode()), status.getStatusMessage());
        googlePayCallback.onError(new ApiErrorResponse(error));
    }
}
