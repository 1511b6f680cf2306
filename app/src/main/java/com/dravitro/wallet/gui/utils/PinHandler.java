/*
 * Runs PIN entry through a single PincodeDialog, optionally in two steps where the PIN must be
 * typed again to confirm it. A static request method builds the handler, stores the title and
 * message resources plus the listener, and opens the dialog at once. Each entered PIN is routed by
 * whether finalPin is set. The first PIN is validated, and in two-step mode it is kept while the
 * same dialog is relabelled and cleared for the second entry. Handled outcomes dismiss the dialog
 * and call onPin or onPinError, with no retry after an error.
 */
package com.dravitro.wallet.gui.utils;

import android.app.Activity;

import com.dravitro.utils.security.DigitUtils;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.PincodeDialog;

public class PinHandler {

    public interface PinListener {
        void onPin(Pin pin);
        void onPinError(String message);
    }

    /**
     * Public so callers can reach the dialog; open() assigns it, and the same instance serves both
     * entry steps.
     */
    public PincodeDialog dialog;
    private Activity activity;
    private Pin finalPin;
    private int titleRes, messageRes, confirmationTitleRes, confirmationMessageRes;
    private PinListener listener;

    private PinHandler() {
    }

    /**
     * Both branches use the same title and description for the first entry; with confirmation, the
     * second step switches only the title.
     */
    public static PinHandler requestDefault(Activity activity, boolean isPinConfirmation, PinListener listener) {
        if (isPinConfirmation) {
            return request(activity,
                    R.string.frg_picker_title_pin_big, R.string.frg_picker_new_pin_description,
                    R.string.frg_picker_title_confirm_pin_big, R.string.frg_picker_new_pin_description,
                    listener);
        } else {
            return request(activity,
                    R.string.frg_picker_title_pin_big, R.string.frg_picker_new_pin_description,
                    listener);
        }
    }

    public static PinHandler request(Activity activity, int title, int message, PinListener listener) {
        // Passing -1 for both confirmation resources is what makes onFirstPin deliver the PIN at
        // once instead of asking again.
        return request(activity, title, message, -1, -1, listener);
    }

    public static PinHandler request(Activity activity, int title, PinListener listener) {
        // Uses 0 as the message resource id.
        return request(activity, title, 0, listener);
    }

    public static PinHandler request(Activity activity,
                                     int title, int message,
                                     int confirmationTitle, int confirmationMessage,
                                     PinListener listener) {
        PinHandler handler = new PinHandler();
        handler.activity = activity;
        handler.titleRes = title;
        handler.messageRes = message;
        handler.confirmationTitleRes = confirmationTitle;
        handler.confirmationMessageRes = confirmationMessage;
        handler.listener = listener;

        handler.open();

        return handler;
    }

    private void open() {

        dialog = new PincodeDialog(activity, titleRes, messageRes, false, new PincodeDialog.PincodeDialogListener() {
            @Override
            public void onPincode(Pin pin) {
                // finalPin stays null until a valid first PIN is accepted in two-step mode, so it
                // alone decides which step this entry belongs to.
                if (finalPin == null) {
                    onFirstPin(pin);
                } else {
                    onSecondPin(pin);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onFirstPin(Pin pin) {

        // Copies the positions into a new int array for the validator.
        int[] digits1 = new int[pin.getPositions().length];
        for (int i = 0; i < pin.getPositions().length; i++) {
            digits1[i] = pin.getPositions()[i];
        }

        // 0: valid, 1: duplicated digits, 2 and 3: rejected sequences
        switch (DigitUtils.isValidPinCode(digits1)) {
            case 0:
                // Both confirmation resources must be set; if either is -1, the flow is
                // single-step.
                if (confirmationTitleRes != -1 && confirmationMessageRes != -1) {
                    // Step 2
                    finalPin = pin;
                    dialog.setTitle(confirmationTitleRes);
                    dialog.setMessage(confirmationMessageRes);
                    // clear() empties the input so the same dialog collects the second PIN.
                    dialog.clear();
                } else {
                    dialog.dismiss();
                    listener.onPin(pin);
                }
                break;
            case 1:
                dialog.dismiss();
                listener.onPinError(activity.getString(R.string.data_message_pin_duplication));
                break;
            // Results 2 and 3 share one hard-coded message. Any value outside 0 to 3 matches no
            // case, so no callback fires and the dialog stays open.
            case 2:
            case 3:
                dialog.dismiss();
                listener.onPinError("Attenzione, le 4 cifre non devono essere consecutive");
                break;
        }
    }

    private void onSecondPin(Pin pin) {
        // Step 2
        String error = null;
        boolean samePin = false;

        // Checks run in order: empty, fewer than four positions, then a mismatch with the stored
        // first PIN. For example, a 3-digit entry reports too short before any comparison is made.
        if (pin.getPositions().length == 0) {
            error = activity.getString(R.string.data_message_pin_empty);
        } else if (pin.getPositions().length < 4) {
            error = activity.getString(R.string.data_message_pin_too_short);
        } else if (!Pin.isSamePin(finalPin, pin)) {
            error = activity.getString(R.string.data_message_pin_different);
        } else {
            samePin = true;
        }

        // The error is reported before dismissal, and the dialog closes on every path, so a
        // mismatch ends the flow rather than asking again.
        if (error != null) {
            listener.onPinError(error);
        }

        dialog.dismiss();

        if (samePin) {
            // Delivers the stored first PIN, which Pin.isSamePin found equal to this entry.
            listener.onPin(finalPin);
        }
    }
}
