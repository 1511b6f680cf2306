package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.data.CurrencyUtils;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.AuthorizeTransaction;
import com.dravitro.wallet.api.messages.requests.SubmitPaymentExternalService;
import com.dravitro.wallet.api.messages.responses.ResponseSubmitPaymentExternalService;
import com.dravitro.wallet.api.v02.SubmitPaymentExternalServiceCall;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of the {@link StateHandler} interface that handles the process that authorizes the transaction
 */
public class TransactionStateAuthorizeTransaction implements StateHandler {

    /**
     * This list is an instance field reused on every entry. enter clears it first so a retry does
     * not send the previous card entry a second time.
     */
    private List<AuthorizeTransaction.CreditPaymentInfo> creditCardsInfo = new ArrayList<>();

    /**
     * Authorizes the given transaction according to the type of the selected credit card.
     *
     * @param entity the transaction entity to process
     */
    @Override
    public void enter(final TransactionFlow entity) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAuthorizeTransaction", "enter");
        creditCardsInfo.clear();
        // The payment info is built for every card type, but only the type 0 path sends it.
        processPaymentInformations(entity);
        // The external card type selects the backend. Type 0 uses acceptTransaction with the
        // payment info list and requestCV2. Type 1 submits to the external service by transaction
        // id and card id. Any other value fails with CREDIT_CARD_TYPE_NOT_PRESENT.
        if (entity.creditCard.getExternalCardType() == 0) {
            Sparkling18Core.coreManager.transactionCore.acceptTransaction(entity.inputTransaction, creditCardsInfo, null, entity.authorizationCode, new Callback<Long>() {
                @Override
                public void success(Long data) {
                    onAuthorizeTransactionSuccess(entity);
                }

                @Override
                public void failure(ErrorCode errorCode, String errorMessage) {
                    onAuthorizeTransactionFailure(entity, errorCode, errorMessage);
                }
            }, entity.requestCV2);
        } else if (entity.creditCard.getExternalCardType() == 1) {
            SubmitPaymentExternalService submitPayment = new SubmitPaymentExternalService(entity.authorizationCode, entity.inputTransaction.getId(), entity.creditCard.getId());
            SubmitPaymentExternalServiceCall apiCall = new SubmitPaymentExternalServiceCall(submitPayment);
            Sparkling18Core.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseSubmitPaymentExternalService>() {
                @Override
                public void success(ResponseSubmitPaymentExternalService response) {
                    // The external service reports old and new amounts, parsed with the
                    // transaction's decimal digits. GET_TRANSACTION_DETAIL later copies them from
                    // inputTransaction onto outputTransaction.
                    if (entity.inputTransaction != null) {
                        entity.inputTransaction.setNewAmount(CurrencyUtils.parseAmount(response.getNewAmount(), entity.inputTransaction.getDecimalDigits()));
                        entity.inputTransaction.setOldAmount(CurrencyUtils.parseAmount(response.getOldAmount(), entity.inputTransaction.getDecimalDigits()));
                    }
                    onAuthorizeTransactionSuccess(entity);
                }

                @Override
                public void failure(ErrorCode errorCode, String errorMessage) {
                    onAuthorizeTransactionFailure(entity, errorCode, errorMessage);
                }
            });
        } else {
            onAuthorizeTransactionFailure(entity, ErrorCode.CREDIT_CARD_TYPE_NOT_PRESENT, "Credit card type not present");
        }
    }

    /**
     * Process the payment information from the given transaction and create the corresponding
     * {@link AuthorizeTransaction.CreditPaymentInfo} object to be added to the list of credit card
     * information used for authorizing the transaction.
     *
     * @param entity the transaction entity to process
     */
    private void processPaymentInformations(TransactionFlow entity) {
        BigDecimal amount = entity.inputTransaction.getAmount();

        AuthorizeTransaction.CreditPaymentInfo creditCardCreditPaymentInfo = new AuthorizeTransaction.CreditPaymentInfo();
        creditCardCreditPaymentInfo.setCreditCardId(entity.creditCard.getId());
        // This can be null or empty for cards that skipped ASK_CV2.
        creditCardCreditPaymentInfo.setCvv2(entity.creditCard.getCvv());
        AuthorizeTransaction.CreditPaymentInfo.DataJson creditCardValidation = new AuthorizeTransaction.CreditPaymentInfo.DataJson();
        creditCardValidation.setData(entity.creditCard.getValidation());
        creditCardCreditPaymentInfo.setCreditcardValidation(creditCardValidation);

        // The amount is sent in hundredths with decimal digits fixed at 2, whatever the currency.
        // For example, 12.345 becomes 1234, because longValue truncates the extra digit.
        creditCardCreditPaymentInfo.setAmount(amount.movePointRight(2).longValue());
        creditCardCreditPaymentInfo.setDecimalDigits(2);

        creditCardCreditPaymentInfo.setCurrency(entity.inputTransaction.getCurrency().getCurrencyCode());
        creditCardsInfo.add(creditCardCreditPaymentInfo);
    }

    /**
     * Called when the authorization of a transaction is successful. It changes the state of the
     * given {@link TransactionFlow} object to {@link TransactionFlowState#WAITING}.
     *
     * @param entity The transaction entity to process.
     */
    private void onAuthorizeTransactionSuccess(TransactionFlow entity) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAuthorizeTransaction", "< AuthorizeTransaction SUCCESS -> call WAITING");
        // Success here only means the request was accepted. The final outcome is resolved by the
        // states that follow WAITING.
        entity.stateMachine.changeState(TransactionFlowState.WAITING);
    }

    /**
     * Called when the authorization of a transaction is unsuccessful. It changes the state of the
     * given {@link TransactionFlow} object to {@link TransactionFlowState#ERROR}.
     *
     * @param entity       The transaction entity to process.
     * @param errorCode    The error code of the authorization failure.
     * @param errorMessage The error message of the authorization failure.
     */
    private void onAuthorizeTransactionFailure(TransactionFlow entity, ErrorCode errorCode, String errorMessage) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAuthorizeTransaction", "< AuthorizeTransaction FAILURE -> call ERROR");
        // The backend error code and message are passed through unchanged for the ERROR state to
        // report.
        entity.error = new TransactionError(errorCode, errorMessage);
        entity.stateMachine.changeState(TransactionFlowState.ERROR);
    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return false;
    }

    @Override
    public void update(TransactionFlow entity) {

    }

    @Override
    public void exit(TransactionFlow entity) {

    }
}
