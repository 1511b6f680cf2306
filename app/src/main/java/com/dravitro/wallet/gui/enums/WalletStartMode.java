package com.dravitro.wallet.gui.enums;

/**
 * First screen of the wallet navigation: the card list, the card insertion or the insertion of an
 * external card.
 */
public enum WalletStartMode {
    NORMAL,
    INSERT_CREDIT_CARD,
    INSERT_EXTERNAL_CARD
}
