package com.dravitro.wallet.gui.interfaces;

import com.dravitro.wallet.domain.CreditCard;

/**
 * Implemented by a wallet activity that can pay contactless with a card of its list.
 */
public interface ContactlessPaymentWallet {

    boolean isInContactlessPaymentMode();

    void payContactless(CreditCard creditCard);
}
