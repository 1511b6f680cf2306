package com.dravitro.wallet.gui.enums;

/**
 * Steps of the PIN change screen: first the security answer is verified, then the new PIN is set.
 */
public enum EditPincodeState {
    ANSWER_VERIFICATION,
    UPDATE_PINCODE
}
