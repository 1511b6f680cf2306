/*
 * Groups setting up, cancelling and exposing a fingerprint handler with enabling fingerprint,
 * which needs an authorization code the caller already holds.
 */
package com.dravitro.wallet.gui.logic;

import com.dravitro.utils.security.FingerprintHandler;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the fingerprint enable screen.
 */
public interface FingerprintLogicInterface extends LogicInterface {
    void setupFingerprintHandler();
    void cancelFingerprintAuthorization();
    void enableFingerprint(AuthorizationCode authorizationCode);
    FingerprintHandler getFingerprintHandler();
}
