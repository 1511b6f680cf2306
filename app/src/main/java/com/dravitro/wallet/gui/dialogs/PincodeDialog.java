package com.dravitro.wallet.gui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;

/**
 * Asks for the 4 digit PIN on the secure keypad. The PIN goes to the listener as soon as the
 * fourth digit is typed.
 */
public class PincodeDialog extends Dialog {

    private static final int PIN_LENGTH = 4;

    private final TextView textMessage;

    private final TextView textPin;

    private final SecureKeypadView keypad;

    /**
     * @param title Title resource.
     * @param listener Told the PIN typed; the dialog closes then.
     */
    public PincodeDialog(Activity activity, @StringRes int title, PincodeDialogListener listener) {
        this(activity, title, 0, true, listener);
    }

    /**
     * @param title Title resource.
     * @param message Message resource, 0 for none.
     * @param dismissOnPin True to close the dialog when the PIN is typed, false to leave it to the
     *                     listener.
     * @param listener Told the PIN typed.
     */
    public PincodeDialog(Activity activity, @StringRes int title, @StringRes int message, final boolean dismissOnPin,
                         final PincodeDialogListener listener) {
        super(activity);
        setTitle(title);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        textMessage = new TextView(activity);
        layout.addView(textMessage);
        setMessage(message);

        textPin = new TextView(activity);
        layout.addView(textPin);

        keypad = new SecureKeypadView(activity);
        layout.addView(keypad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        keypad.setKeyListener(new AbstractKeypadView.OnKeyListener() {
            @Override
            public void onKey(AbstractKeypadView keypadView, int value) {
                if (textPin.length() == PIN_LENGTH) {
                    Pin pin = keypad.getCode();
                    if (dismissOnPin) {
                        dismiss();
                    }
                    listener.onPincode(pin);
                }
            }
        });

        setContentView(layout);
        keypad.show(textPin, PIN_LENGTH);
    }

    /**
     * @param message Message resource, 0 for none.
     */
    public void setMessage(@StringRes int message) {
        if (message != 0) {
            textMessage.setText(message);
        } else {
            textMessage.setText("");
        }
    }

    /**
     * Empties the typed PIN, for a new entry.
     */
    public void clear() {
        keypad.clear();
    }

    /**
     * Told the PIN typed.
     */
    public interface PincodeDialogListener {
        void onPincode(Pin pin);
    }
}
