/*
 * Asks for a new 4-digit PIN twice and hands it to a Listener once both entries match. The state
 * moves from PIN1 to PIN2 after a first entry that DigitUtils accepts. Any rejection or mismatch
 * moves it back to PIN1 and resets the view. On a match the listener gets the first Pin and the
 * fragment pops itself.
 */
package com.dravitro.wallet.gui.fragments.impl.security;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.security.DigitUtils;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.CreatePinCodeViewInterface;
import com.dravitro.wallet.gui.layouts.CreatePinCodeLayoutComponent;
import com.dravitro.wallet.gui.logic.CreatePinCodeLogicInterface;
import com.dravitro.wallet.gui.utils.State;

public class CreatePinCodeFragment extends FrameworkFragment<CreatePinCodeLogicInterface, CreatePinCodeViewInterface>
        implements CreatePinCodeLogicInterface {
    public static final String LISTENER_KEY = "listener";
    public static final String NAME_KEY = "name";

    /**
     * Tells which entry is expected; set to PIN1 on every start.
     */
    protected State state;
    /**
     * The first accepted entry, kept so that PIN2 can compare against it.
     */
    protected Pin pin;
    protected Listener listener;

    public CreatePinCodeFragment() {
        super();
        // Replaced in onStart by the bundle's name or, without one, the create_pin_title string.
        setName("de");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Name and listener are read on every start, and the state is reset, so coming back to
        // this fragment restarts at the first entry.
        this.name = data.getString(NAME_KEY, getStringExt(R.string.create_pin_title));
        this.listener = (Listener) data.get(LISTENER_KEY, null);
        state = State.PIN1;
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new CreatePinCodeLayoutComponent());
    }

    @Override
    protected void messageReceived(int messageId, DataBundle data) {

    }

    @Override
    public void checkPin(int pinLength) {
        // The error text is cleared on each call during the first entry; during confirmation any
        // earlier text stays visible.
        if (state == State.PIN1) {
            view.setError("");
        }
        if (pinLength == 4) {
            switch (state) {
                case PIN1:
                    pin = view.getCode();
                    int[] pinArray = new int[pin.getPositions().length];
                    for (int i = 0; i < pin.getPositions().length; i++) {
                        pinArray[i] = pin.getPositions()[i];
                    }
                    int errorType = DigitUtils.isValidPinCode(pinArray);
                    // 0: valid, 1: duplicate digits, 2/3: consecutive digits
                    switch (errorType) {
                        case 0:
                            // Switching to PIN2 clears the keypad so the four digits can be typed
                            // again for confirmation.
                            confirmPinCode();
                            view.setMessage(getStringExt(R.string.create_pin_confirm));
                            break;
                        case 1:
                            view.setError(getActivity().getString(R.string.data_message_pin_duplication));
                            resetPincode();
                            break;

                        case 2:
                            view.setError("Attenzione, le 4 cifre non devono essere consecutive.");
                            resetPincode();
                            break;
                        case 3:
                            view.setError("Attenzione, le 4 cifre non devono essere consecutive.");
                            resetPincode();
                            break;
                    }
                    break;
                case PIN2:
                    // Compares the stored first PIN with the second entry; on a match the listener
                    // is called before back(), and it must be non-null here because it is not
                    // checked.
                    if (pin.isSamePin(view.getCode())) {
                        listener.onPin(pin);
                        navigationController.back();
                    } else {
                        view.setError("I PIN CODE non corrispondono");
                        resetPincode();
                    }
                    break;
            }
        }
    }

    protected void confirmPinCode() {
        state = State.PIN2;
        view.clearKeypad();
    }

    /**
     * Drops back to the first entry; pin is overwritten at the next accepted first entry.
     */
    protected void resetPincode() {
        state = State.PIN1;
        view.resetPincode();
    }

    // Overridden methods

    @Override
    protected CreatePinCodeLogicInterface getLogicInterface() {
        return this;
    }

    // Listener

    public interface Listener {
        public void onPin(Pin pinCode);
    }
}
