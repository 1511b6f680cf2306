/*
 * The view is told whether fingerprint authentication is available and, when it is not, whether
 * the hardware exists. fingerprintOperation takes a boolean state.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the fingerprint settings screen.
 */
public interface FingerprintSettingsViewInterface extends ViewInterface {
    void closeFingerprintRequest();
    void authAvailable();
    void authNotAvailable(boolean isHardwareAvailable);
    void fingerprintOperation(boolean state);
}
