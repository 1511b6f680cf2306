package com.dravitro.wallet.interfaces;

/**
 * Told whether the answer to the security question was saved.
 */
public interface SecurityAnswerCallback {

    void onSuccess();

    void onError(String error);
}
