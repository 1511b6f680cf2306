package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the fingerprint enable screen.
 */
public interface EnableFingerprintViewInterface extends ViewInterface {
    void closeFingerprintRequest();
}
