package com.dravitro.wallet.transactions.interfaces;

/**
 * Receives the outcome of the 3-D Secure page.
 */
public interface WebPageListener {

    /**
     * @param success True if the verification completed, false if it was cancelled or failed.
     */
    void on3ds(boolean success);
}
