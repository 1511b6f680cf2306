/*
 * The card list view calls this for each per-card action: delete, make default, verify, select,
 * edit and update. It also asks for the current cards and whether item actions are hidden, and
 * starts refreshes that report back through an AbsWalletFragment.RefreshListener.
 */
package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.fragments.base.AbsWalletFragment;
import com.dravitro.wallet.gui.framework.LogicInterface;

import java.util.List;

/**
 * Logic contract of the card list screens.
 */
public interface AbsWalletLogicInterface extends LogicInterface {
    void refreshCreditCards(AbsWalletFragment.RefreshListener listener);
    void deleteCreditCard(CreditCard creditCard);
    void setDefaultCreditCard(CreditCard creditCard);
    void verifyCreditCard(CreditCard creditCard);
    void selectCreditCard(CreditCard creditCard);
    void editCreditCard(CreditCard creditCard);
    void updateCreditCard(CreditCard creditCard);
    boolean hideItemActions();
    List<CreditCard> getCreditCards();
}
