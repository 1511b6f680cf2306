package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Told how a request for the user's authorization (PIN or fingerprint) ended.
 */
public interface AuthorizationListener {

    void onComplete(AuthorizationCode authorizationCode);

    void onPinError(String errorDetail);

    void onCancel();
}
