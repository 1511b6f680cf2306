/*
 * PIN entry screen. The secure keypad writes into the hidden tvFakePin view, and four dot images
 * mirror how many characters it holds. On every key press the dots are redrawn and the count goes
 * to the logic's checkPin. The logic reads the entered Pin through getCode and reports failures
 * through pinError, which clears, reloads and reshows the keypad. setupFingerprintLayout swaps the
 * icon and message for fingerprint confirmation.
 */
package com.dravitro.wallet.gui.layouts;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.AuthorizationViewInterface;
import com.dravitro.wallet.gui.logic.AuthorizationLogicInterface;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;

/**
 * @description The layout component implementation for the authorization fragment.
 */
public class AuthorizationLayoutComponent extends LayoutComponent implements AuthorizationViewInterface {

    protected TextView tvTitle;
    /**
     * Keypad target whose text length is the only count of digits entered; the PIN value itself
     * comes from skvKeypad.getCode.
     */
    protected TextView tvFakePin;
    protected TextView tvMessage;
    protected TextView tvError;

    protected ImageView ivInfo;
    protected ImageView ivLock;

    protected SecureKeypadView skvKeypad;

    protected ImageView ivPin0;
    protected ImageView ivPin1;
    protected ImageView ivPin2;
    protected ImageView ivPin3;

    protected AuthorizationLogicInterface logic;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorization;
    }

    @Override
    public void setLogicInterface(final LogicInterface li) {
        this.logic = (AuthorizationLogicInterface) li;
    }

    @Override
    public void bindViews() {
        tvTitle = (TextView) this.bind(R.id.tv_title);
        tvFakePin = (TextView) this.bind(R.id.tv_fake_pin);
        tvMessage = (TextView) this.bind(R.id.tv_message);
        tvError = (TextView) this.bind(R.id.tv_error);

        ivInfo = (ImageView) this.bind(R.id.iv_info);
        ivLock = (ImageView) this.bind(R.id.iv_lock);

        skvKeypad = (SecureKeypadView) this.bind(R.id.skv_keypad);

        ivPin0 = (ImageView) this.bind(R.id.iv_pin_0);
        ivPin1 = (ImageView) this.bind(R.id.iv_pin_1);
        ivPin2 = (ImageView) this.bind(R.id.iv_pin_2);
        ivPin3 = (ImageView) this.bind(R.id.iv_pin_3);
    }

    @Override
    public void setupViews(final DataBundle data) {
        this.skvKeypad.setKeyListener(new AbstractKeypadView.OnKeyListener() {
            @Override
            public void onKey(final AbstractKeypadView keypad, final int value) {
                // The character count of tvFakePin drives the dots and the logic. For example,
                // after a third key the count is 3: three dots are full, and checkPin receives 3.
                final int pinCount = AuthorizationLayoutComponent.this.tvFakePin.length();
                updatePinLayout(pinCount);
                AuthorizationLayoutComponent.this.logic.checkPin(pinCount);
            }
        });

        // Completion and back-on-empty are ignored here. Only a validation error with length below
        // minLength shows a message, so an over-long entry produces no text.
        this.skvKeypad.setKeypadActionListener(new AbstractKeypadView.OnKeypadActionListener<Pin>() {
            @Override
            public void onDone(final AbstractKeypadView keypad, final Pin value) {
            }

            @Override
            public void onEmptyBack(final AbstractKeypadView keypad) {
            }

            @Override
            public void onValidationError(final AbstractKeypadView keypad, final int length, final int minLength, final int maxLength) {
                if (length < minLength) {
                    pinTooShortError();
                }
            }
        });

        // Attaches the keypad to the hidden PIN view. pinError repeats this call after a reset.
        this.skvKeypad.show(tvFakePin, 4);
    }

    /**
     * Order matters: the error text is set first, then the entered code is cleared, the keypad
     * reloaded, and reattached to tvFakePin. The null check skips the keypad steps if views are
     * not bound yet.
     */
    @Override
    public void pinError(final String errorString) {
        this.tvError.setText(errorString);
        if (skvKeypad != null) {
            skvKeypad.clear();
            skvKeypad.reload();
            skvKeypad.show(tvFakePin, 4);
        }
    }

    @Override
    public void clearPin() {
        if (skvKeypad != null) {
            skvKeypad.clear();
        }
    }

    /**
     * Reloads the keypad only if it is bound; unlike pinError, it neither clears the code nor
     * reattaches.
     */
    @Override
    public void reloadCucpe() {
        if (skvKeypad != null) {
            skvKeypad.reload();
        }
    }

    /**
     * Changes only the lock icon and the message asking the user to confirm with a fingerprint or
     * with the PIN; the keypad stays active, so PIN entry remains possible.
     */
    @Override
    public void setupFingerprintLayout() {
        this.ivLock.setImageResource(R.drawable.ic_fingerprint_big);
        this.tvMessage.setText("Conferma l'operazione posizionando il dito sul lettore fingerprint o procedi inserendo il PIN CODE");
    }

    /**
     * No null check, so the views must be bound before the logic calls this.
     */
    @Override
    public Pin getCode() {
        return skvKeypad.getCode();
    }


    protected void pinTooShortError() {
        this.tvError.setText(R.string.data_message_pin_too_short);
    }

    /**
     * A count n fills the first n dots and empties the rest. For example, 2 gives ivPin0 and
     * ivPin1 full and ivPin2 and ivPin3 empty. Counts outside 0 to 4 leave the dots unchanged.
     */
    protected void updatePinLayout(final int pinCount) {
        switch (pinCount) {
            case 0:
                setPinOff(ivPin0);
                setPinOff(ivPin1);
                setPinOff(ivPin2);
                setPinOff(ivPin3);
                break;

            case 1:
                setPinOn(ivPin0);
                setPinOff(ivPin1);
                setPinOff(ivPin2);
                setPinOff(ivPin3);
                break;

            case 2:
                setPinOn(ivPin0);
                setPinOn(ivPin1);
                setPinOff(ivPin2);
                setPinOff(ivPin3);
                break;

            case 3:
                setPinOn(ivPin0);
                setPinOn(ivPin1);
                setPinOn(ivPin2);
                setPinOff(ivPin3);
                break;

            case 4:
                setPinOn(ivPin0);
                setPinOn(ivPin1);
                setPinOn(ivPin2);
                setPinOn(ivPin3);
                break;

            default:
                break;
        }
    }

    /**
     * setPinOn and setPinOff only swap the drawable, so a dot's look depends on the last call made
     * for it.
     */
    protected void setPinOn(final ImageView ivPin) {
        ivPin.setImageResource(R.drawable.pin_number_full);
    }

    protected void setPinOff(final ImageView ivPin) {
        ivPin.setImageResource(R.drawable.pin_number_empty);
    }

}
