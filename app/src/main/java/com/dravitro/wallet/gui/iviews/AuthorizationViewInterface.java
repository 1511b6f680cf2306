/*
 * The entered PIN is read back as a Pin. The view can also show a PIN error, clear the entry and
 * set up its fingerprint layout.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the PIN authorization screen.
 */
public interface AuthorizationViewInterface extends ViewInterface {
    void pinError(String errorString);
    void clearPin();
    void reloadCucpe();
    void setupFingerprintLayout();
    Pin getCode();
}
