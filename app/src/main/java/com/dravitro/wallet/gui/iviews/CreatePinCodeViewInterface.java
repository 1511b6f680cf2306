/*
 * The entered PIN is read back as a Pin. The view can clear the keypad, reset the PIN, and show an
 * error or a message text.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the PIN creation screen.
 */
public interface CreatePinCodeViewInterface extends ViewInterface {
    void clearKeypad();
    void resetPincode();
    void setError(String message);
    void setMessage(String message);
    Pin getCode();
}
