package com.dravitro.wallet.transactions.interfaces;

/**
 * Receives the CVV asked for during a payment.
 */
public interface Cv2Listener {

    /**
     * @param cv2 The CVV entered.
     * @param requestCv2 True if the CVV was typed in by the user, false if it was a stored one.
     */
    void onCv2(String cv2, boolean requestCv2);
}
