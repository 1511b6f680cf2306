/*
 * Declares the pay screen's logic: the transaction and selected card, paying and changing card,
 * and loading the card list. It also covers refusing or reporting a transaction with a chosen
 * RefuseType. Each of these has success and error entries, and reporting also has a cancel entry.
 */
package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RefuseType;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.transactions.interfaces.TransactionFlowListener;

import java.util.List;

/**
 * Logic contract of the pay screen. The pay logic is also the listener of the payment flow it
 * starts.
 */
public interface PayLogicInterface extends LogicInterface, TransactionFlowListener {
    Transaction getTransaction();
    CreditCard getSelectedCreditCard();
    void setSelectedCreditCard(CreditCard creditCard);
    void pay();
    void changeCard();
    void refreshCardList();
    void getCardsForTransaction();
    void cardsListSuccess(List<CreditCard> creditCards);
    /**
     * This error entry and those below take the message first and the ErrorCode second, the
     * reverse of Callback.failure.
     */
    void cardsListError(String errorMessage, ErrorCode errorCode);
    void refuseChoosen(RefuseType refuseType);
    void refuseTransaction();
    void refuseSuccess();
    void refuseError(String message, ErrorCode errorCode);
    void reportTransaction(RefuseType refuseType);
    void reportSuccess();
    void reportError(String message, ErrorCode errorCode);
    void reportCancel();
}
