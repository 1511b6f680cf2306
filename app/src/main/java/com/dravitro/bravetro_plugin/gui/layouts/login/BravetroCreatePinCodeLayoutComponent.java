/*
 * Runs the PIN-creation screen: the user types into a hidden EditText while four dot images show
 * how many characters have been entered. Setup sends a state analytics event, binds the views,
 * requests a stripe from the server asynchronously, and routes taps on the PIN area to the hidden
 * field and soft keyboard. Each text change redraws the dots and passes the length to the logic
 * object, which calls back into the reset, error and message methods. getCode combines the fetched
 * stripe with the typed text. setLogicInterface and bindViews must run before setupViews, because
 * the listeners use the bound fields and the logic.
 */
package com.dravitro.bravetro_plugin.gui.layouts.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dravitro.bravetro_plugin.BravetroAnalytics;
import com.dravitro.bravetro_plugin.BravetroAnalyticsKt;
import com.dravitro.bravetro_plugin.R;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetCucpe;
import com.dravitro.wallet.api.messages.responses.ResponseCucpe;
import com.dravitro.wallet.api.v02.GetCucpeApiCall;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Stripe;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.CreatePinCodeViewInterface;
import com.dravitro.wallet.gui.logic.CreatePinCodeLogicInterface;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.utils.security.PinConverter;

import java.util.HashMap;

public class BravetroCreatePinCodeLayoutComponent extends LayoutComponent implements CreatePinCodeViewInterface {

    public ImageView bBack;

    public View vEditPin;

    public TextView tvMessage;
    public TextView tvPinGuide;

    public EditText etFakePin;
    public TextView tvError;

    public ImageView ivPin0, ivPin1, ivPin2, ivPin3;
    /**
     * Set only by a successful cucpe response and null until then; getCode passes it on as it
     * stands.
     */
    private Stripe stripe;

    /**
     * Cast in setLogicInterface, so any LogicInterface that is not a CreatePinCodeLogicInterface
     * throws ClassCastException there.
     */
    public CreatePinCodeLogicInterface logic;

    @Override
    public int getLayoutId() {
        return R.layout.bravetro_fragment_create_pin_code;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        logic = (CreatePinCodeLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        // The keys are passed as strings here, while setError passes the enum keys to the Kotlin
        // helper.
        HashMap<String,String> attr = new HashMap<>();
        attr.put(BravetroAnalytics.KeyPath.NomeFlusso.toString(), "Attivazione MP");
        attr.put(BravetroAnalytics.KeyPath.StepFlusso.toString(), "Step 3. Creazione PIN MP");
        attr.put(BravetroAnalytics.KeyPath.EvStepFlusso.toString(), "1");
        BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                BravetroAnalytics.TrackingType.State.toString(),
                BravetroAnalytics.TrackingName.ChoosePaymentPIN.toString(),
                attr
        );
        
        // The back button id comes from the wallet GUI resources; every other id comes from this
        // plugin's R.
        bBack = (ImageView) bind(com.dravitro.wallet.gui.R.id.b_cancel);

        vEditPin = bind(R.id.v_edit_pin);

        tvMessage = (TextView) bind(R.id.tv_message);
        tvPinGuide = (TextView) bind(R.id.tv_pin_guide);

        etFakePin = (EditText) bind(R.id.et_fake_pin);
        tvError = (TextView) bind(R.id.tv_error);

        ivPin0 = (ImageView) bind(R.id.iv_pin_0);
        ivPin1 = (ImageView) bind(R.id.iv_pin_1);
        ivPin2 = (ImageView) bind(R.id.iv_pin_2);
        ivPin3 = (ImageView) bind(R.id.iv_pin_3);
    }

    @Override
    public void setupViews(final DataBundle dataBundle) {
        // The host context must be an AppCompatActivity, or the cast fails when the button is
        // clicked.
        bBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) context).onBackPressed();
            }
        });

        // Get the cucpe stripes from the server
        GetCucpeApiCall getCucpeApiCall = new GetCucpeApiCall(new GetCucpe(1));

        Sparkling18.coreManager.apiExecutor.execute(getCucpeApiCall, new Callback<ResponseCucpe>() {
            @Override
            public void success(ResponseCucpe cucpe) {
                // Only the first stripe in the response is kept, and getCode later uses it to
                // prepare the Pin.
                stripe = cucpe.getStripes()[0];
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                // This new bundle shadows the setupViews parameter; closing with it reports the
                // error code and message to whoever opened the screen.
                DataBundle dataBundle = new DataBundle();
                dataBundle.put("ErrorCode", errorCode);
                dataBundle.put("ErrorMessage", errorMessage);
                navigationController.close(dataBundle);
            }
        });


        // Only ACTION_DOWN is consumed: it focuses the hidden field and opens the keyboard. Every
        // other action returns false and is left to other handlers.
        vEditPin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etFakePin != null) {
                        etFakePin.requestFocus();
                        showIME(etFakePin);
                    }

                    return true;
                }

                return false;
            }
        });

        // The watcher is attached last, after all the views are set up, so that text edits from
        // that point on reach logic.checkPin.
        etFakePin.addTextChangedListener(pinWatcher);
    }

    @Override
    public void resumed() {
        super.resumed();

        // Runs on every resume, so the keyboard comes back after the screen returns from the
        // background.
        etFakePin.requestFocus();
        showIME(etFakePin);
    }

    @Override
    public void clearKeypad() {
        // The watcher is detached so that clearing the text does not fire afterTextChanged and
        // call logic.checkPin(0); the dots are reset by hand instead, and the watcher is then
        // attached again.
        etFakePin.removeTextChangedListener(pinWatcher);

        etFakePin.setText(null);
        updatePinLayout(0);

        etFakePin.addTextChangedListener(pinWatcher);
    }

    @Override
    public void resetPincode() {
        etFakePin.removeTextChangedListener(pinWatcher);

        etFakePin.setText(null);
        updatePinLayout(0);
        // Unlike clearKeypad, this also restores the initial prompt text.
        tvMessage.setText(context.getText(R.string.bravetro_create_pincode_choose_pincode));

        etFakePin.addTextChangedListener(pinWatcher);
    }

    @Override
    public void setError(String error) {
        tvError.setText(error);

        // Both null and "" hide the error label; any other text shows it.
        if (TextUtils.isEmpty(error)) tvError.setVisibility(View.GONE);
        else tvError.setVisibility(View.VISIBLE);

        HashMap<BravetroAnalytics.KeyPath, String> attr;
        // An analytics event goes out only for a non-empty error, so clearing the error with null
        // or "" sends nothing.
        if (error != null && !error.isEmpty()) {

            attr = new HashMap<>();
            attr.put(BravetroAnalytics.KeyPath.NomeFlusso, "Attivazione MP");
            attr.put(BravetroAnalytics.KeyPath.StepFlusso, "Step 3. Creazione PIN MP");
            attr.put(BravetroAnalytics.KeyPath.EvSystemError, "1");
            attr.put(BravetroAnalytics.KeyPath.MsgError, error);
            BravetroAnalyticsKt.sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    BravetroAnalytics.TrackingType.Action,
                    BravetroAnalytics.TrackingName.SystemError,
                    attr
            );
        }
    }

    @Override
    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    public Pin getCode() {
        // Reads the current text at call time, so the result depends on both the typed characters
        // and whether the stripe request has succeeded.
        return PinConverter.Companion.preparePin(stripe, etFakePin.getText().toString());
    }

    /**
     * Field initializers run at construction, so this watcher exists before setupViews and the
     * reset methods use it.
     */
    private TextWatcher pinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The length is read from the field rather than from s; both refer to the same text.
            int pinLength = etFakePin.length();

            updatePinLayout(pinLength);

            // The logic gets only the length; it reads the actual code later through getCode.
            logic.checkPin(pinLength);
        }
    };

    private void updatePinLayout(int pinLength) {
        // Only lengths 0 to 4 have a case. For example, 5 characters match nothing, so the dots
        // keep their previous state.
        switch (pinLength) {
            case 0: {
                setPinOff(ivPin0);
                setPinOff(ivPin1);
                setPinOff(ivPin2);
                setPinOff(ivPin3);
                break;
            }

            case 1: {
                setPinOn(ivPin0);
                setPinOff(ivPin1);
                setPinOff(ivPin2);
                setPinOff(ivPin3);
                break;
            }

            case 2: {
                setPinOn(ivPin0);
                setPinOn(ivPin1);
                setPinOff(ivPin2);
                setPinOff(ivPin3);
                break;
            }

            case 3: {
                setPinOn(ivPin0);
                setPinOn(ivPin1);
                setPinOn(ivPin2);
                setPinOff(ivPin3);
                break;
            }

            case 4: {
                setPinOn(ivPin0);
                setPinOn(ivPin1);
                setPinOn(ivPin2);
                setPinOn(ivPin3);
                break;
            }
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline the
     * request.
     */
    private void showIME(View view) {
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the view's own context to load the filled drawable, so it does not depend on the
     * component's context field.
     */
    private void setPinOn(ImageView imageView) {
        imageView.setImageDrawable(ActivityCompat.getDrawable(imageView.getContext(), R.drawable.bravetro_pin_number_full_drawable));
    }

    /**
     * Loads the empty drawable the same way, giving the unfilled dot for positions not yet typed.
     */
    private void setPinOff(ImageView imageView) {
        imageView.setImageDrawable(ActivityCompat.getDrawable(imageView.getContext(),  R.drawable.bravetro_pin_number_empty_drawable));
    }
}
