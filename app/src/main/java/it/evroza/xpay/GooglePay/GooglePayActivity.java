/*
 * Acts as the activity-side View of the Google Pay contract and hands every call to a
 * GooglePayPresenter it creates for itself. Payment and availability requests go to the presenter,
 * and the presenter uses this activity as the Activity that launches the Google Pay sheet. The
 * sheet's result then returns through onActivityResult, which the activity forwards back to the
 * same presenter. onStart and onStop report lifecycle changes to the New Relic
 * ApplicationStateMonitor, and _nr_trace holds a trace set through _nr_setTrace.
 */
package it.evroza.xpay.GooglePay;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

import it.evroza.xpay.CallBacks.GooglePayCallback;
import it.evroza.xpay.Utils.EnvironmentUtils;

import org.json.JSONObject;

public class GooglePayActivity extends AppCompatActivity implements IGooglePayContract.View, TraceFieldInterface {

    /**
     * Built during field initialization with this activity, so it exists before any lifecycle
     * callback. The presenter later casts that reference to Activity.
     */
    private IGooglePayContract.Presenter mPresenter = new GooglePayPresenter(this);

    @Override
    public void payWithGoogle(Context context, GooglePayRequest  apiGooglePayRequest ,GooglePayCallback callback) {
        mPresenter.payWithGoogle(context,apiGooglePayRequest ,callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the presenter can match the request code it used when it
        // launched the payment sheet.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void checkGooglePayAvailability(EnvironmentUtils.Environment environment, JSONObject allowedCardNetworks, IGooglePayListener googlePayListener) {
        mPresenter.checkGooglePayAvailability(environment, allowedCardNetworks, googlePayListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed after super.onStart so the monitor sees the activity once the framework has
        // started it; onStop follows the same order.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
}
