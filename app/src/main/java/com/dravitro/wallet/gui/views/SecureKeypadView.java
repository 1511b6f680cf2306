/*
 * Shows a keypad whose key images come from a stripe fetched through the core API executor, and
 * turns key taps into a Pin built with that same stripe. prepareKeyboard requests the stripe,
 * stores it, places its bitmaps shifted by one position and hands them to the base class.
 * parseSequence later maps each tapped key position back to an element index, so a sequence parsed
 * before the request succeeds yields a Pin with a null stripe.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetCucpe;
import com.dravitro.wallet.api.messages.responses.ResponseCucpe;
import com.dravitro.wallet.api.v02.GetCucpeApiCall;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Stripe;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.interfaces.Callback;

import java.util.Arrays;
import java.util.List;

public class SecureKeypadView extends AbstractKeypadView<Pin> {

    // ==== INTERNAL ATTRIBUTES ====
    private Stripe stripe;

    // ==== CONSTRUCTORS ====
    public SecureKeypadView(Context context) {
        super(context);
    }

    public SecureKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureKeypadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SecureKeypadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // ==== AbstractKeypadView METHODS ====
    @Override
    protected Pin parseSequence(String keySequence) {
        int sequenceLength = keySequence.length();
        Integer[] keys = new Integer[sequenceLength];
        for (int i = 0; i < sequenceLength; i++) {
            try {
                // This undoes the one-position shift used when placing the bitmaps: key '1' shows
                // element 0 and gives (1+9)%10 = 0, and key '0' shows element 9 and gives (0+9)%10
                // = 9. A non-digit character throws, is only logged, and leaves that slot null.
                keys[i] = (Integer.parseInt(keySequence.substring(i, i + 1)) + 9) % 10;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return new Pin(stripe, keys);
    }

    @Override
    protected void prepareKeyboard() {
        // ignore edit mode
        if (isInEditMode()) {
            return;
        }

        super.prepareKeyboard();
        GetCucpeApiCall getCucpeApiCall = new GetCucpeApiCall(new GetCucpe(1));
        Sparkling18.coreManager.apiExecutor.execute(getCucpeApiCall, new Callback<ResponseCucpe>() {
            @Override
            public void success(ResponseCucpe responseCucpe) {
                stripe = responseCucpe.getStripes()[0];

                List<Bitmap> keysElement = stripe.getElements();
                // The array has one slot per element plus slot 0, capped at ten. With ten
                // elements, element 9 wraps to slot 0; with three elements there are four slots
                // and slot 0 stays null.
                Bitmap[] bitmaps = new Bitmap[Math.min(keysElement.size() + 1, 10)];
                for (int i = 0; i < keysElement.size(); i++) {
                    int idx = (i + 1) % 10;
                    bitmaps[idx] = keysElement.get(i);
                }
                onKeyboardPrepared(Arrays.asList(bitmaps));
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                // Only NO_CONNECTION gets its own message; every other error code gets the generic
                // text.
                onKeyboardError(getResources().getString(errorCode == ErrorCode.NO_CONNECTION ?
                        R.string.generic_message_no_connection : R.string.generic_message_error));
            }
        });
    }

    @Override
    public boolean isObfuscated() {
        return true;
    }
}
