/*
 * Contract for fingerprint settings logic: enable with an authorization code, disable, cancel a
 * pending authorization, read the current state, and set up the fingerprint handler.
 */
package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.gui.framework.LogicInterface;

public interface FingerprintSettingsLogicInterface extends LogicInterface {
    void enableFingerprint(AuthorizationCode authorizationCode);
    boolean isFingerprintEnabled();
    void cancelFingerprintAuthorization();
    void disableFingerprint();
    void setupFingerprintHandler();
}
