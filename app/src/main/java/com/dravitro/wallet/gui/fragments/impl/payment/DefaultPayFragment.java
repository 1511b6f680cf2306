/*
 * Drives one payment on top of AbstractPayFragment: on each start it loads the card list into the
 * view. As the transaction asks, it supplies a CVV (from the card, the stored card or a dialog), a
 * PIN through AuthorizationFragment, and a 3DS page through Verify3dsFragment, whose end arrives
 * as message 1002. Completion, failure, timeout and refusal each close the loading dialog, send an
 * analytics action and update the view. Until completion, back press offers a refuse or report
 * choice; success of either marks the transaction as canceling and closes the screen. A card
 * picked in SelectCreditCardFragment returns as message 1005.
 */
package com.dravitro.wallet.gui.fragments.impl.payment;

import android.text.TextUtils;
import android.view.WindowManager;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RefuseType;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.InsertCvvDialog;
import com.dravitro.wallet.gui.fragments.base.AbstractPayFragment;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.InsertCreditCardFragment;
import com.dravitro.wallet.gui.iviews.PayViewInterface;
import com.dravitro.wallet.gui.layouts.PayLayoutComponent;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.transactions.interfaces.Cv2Listener;
import com.dravitro.wallet.transactions.interfaces.WebPageListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

import java.util.List;

public class DefaultPayFragment extends AbstractPayFragment<PayViewInterface> implements PayLayoutComponent.DialogListener {

    private static final String TAG = "ACME-WALLET-SDK-SLIM DefaultPayFragment";

    //region PLAIN METHODS

    private boolean transactionDone;

    /**
     * Runs on every start, so the card list is fetched again each time the fragment becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshCardList();
    }

    /**
     * The results go to cardsListSuccess and cardsListError; a failure is only logged and the view
     * is left as it was.
     */
    @Override
    public void refreshCardList() {
        Sparkling18.coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {

            @Override
            public void success(ResponseCardList response) {
                cardsListSuccess(response.getCreditCards());
            }

            @Override
            public void failure(ErrorCode error, String message) {
                cardsListError(message, error);

            }
        });
    }
    //endregion

    //region ABSTRACT METHODS
    @Override
    protected void createLayoutComponent() {
        PayLayoutComponent payLayoutComponent = new PayLayoutComponent();
        // Registers this fragment with the layout so the layout's dialogs call back into it.
        payLayoutComponent.dialogListener = this;
        setLayoutComponent(payLayoutComponent);
    }

    @Override
    protected void messageReceived(int code, DataBundle data) {
        // 1002 tells the listener stored by ask3ds that the 3DS step ended; 1005 is sent by
        // SelectCreditCardFragment going back with the picked card under "creditCard".
        switch (code) {
            case 1002:
                webPageListener.on3ds(true);
                break;
            case 1005:
                /* get the selected credit card */
                CreditCard creditCard = data.get("creditCard", null);
                /* set the selected credit card */
                setSelectedCreditCard(creditCard);
                break;
        }
    }
    //endregion

    //region PAY
    @Override
    public void pay() {
        Log.d(TAG, "> Pay");
        super.pay();
    }
    //endregion

    //region BACK PRESS
    @Override
    public boolean onBack() {
        // Before completion, back does not leave the screen: it shows the refuse choice and
        // consumes the event. transactionDone is always false on this branch.
        if (!transactionDone) {
            view.refuseTransaction(transactionDone);
            return true;
        } else {
            return super.onBack();
        }
    }

    @Override
    public void refuseChoosen(RefuseType refuseType) {
        // A GENERIC choice refuses the transaction; any other type is reported with that type.
        if (refuseType == RefuseType.GENERIC) {
            refuseTransaction();
        } else {
            reportTransaction(refuseType);
        }
    }

    @Override
    public void refuseSuccess() {
        closeLoading();
        showToast(R.string.frg_transaction_message_refuse_success);
        // The core marks the transaction as canceling before the screen closes; reportSuccess does
        // the same.
        Sparkling18.coreManager.transactionCore.setTransationCanceling(transaction);
        dispatchClose();
    }

    @Override
    public void refuseError(String message, ErrorCode error) {
        closeLoading();
        showToast(message);
    }

    @Override
    public void reportSuccess() {
        closeLoading();
        showToast(R.string.frg_transaction_message_report_success);
        Sparkling18.coreManager.transactionCore.setTransationCanceling(transaction);
        dispatchClose();
    }

    @Override
    public void reportError(String message, ErrorCode error) {
        closeLoading();
        showToast(message);
    }

    @Override
    public void changeCard() {
        // With no selected card the user is sent to add one instead of choosing from the list, and
        // a different analytics action is sent.
        if (selectedCard != null) {
            /* tapped on the button and send an event to backend */
            Sparkling18.coreManager.analyticsCore.getAnalytics()
                    .sendAction("ChooseCreditCard", "SPKPay", "Tapped on the credit card box to select a credit card");
            /* open the credit card list fragment */
            navigationController.push(SelectCreditCardFragment.class, data);
        } else {
            /* tapped on the button and send an event to backend */
            Sparkling18.coreManager.analyticsCore.getAnalytics()
                    .sendAction("AddCreditCard", "SPKPay", "Tapped on the credit card box to add a credit card");
            /* open the insert new credit card fragment */
            navigationController.push(InsertCreditCardFragment.class, data);
        }
    }

    @Override
    public void cardsListSuccess(List<CreditCard> creditCards) {
        view.setCreditCardFromList(creditCards);
    }

    @Override
    public void cardsListError(String errorMessage, ErrorCode errorCode) {
        Log.d(TAG, "< CardsForTransactions Error: " + errorMessage);
    }

    @Override
    public void askCv2(Transaction transaction, CreditCard creditCard, Cv2Listener cv2Listener) {
        // The base handling runs first. The CVV then comes from the card itself, then from the
        // stored copy found by id, then from a dialog. A found value is passed with false, and a
        // typed one with true.
        super.askCv2(transaction, creditCard, cv2Listener);

        String cvv = creditCard.getCvv();

        if (TextUtils.isEmpty(cvv))
            /* check if there is a stored cvv */
            cvv = Sparkling18.coreManager.instrumentCore.getCreditCard(creditCard.getId()).getCvv();

        if (!TextUtils.isEmpty(cvv))
            cv2Listener.onCv2(cvv, false);
        else {
            final InsertCvvDialog cvvDialog = new InsertCvvDialog(getActivity(), creditCard.getAlias());
            cvvDialog.setListener(new InsertCvvDialog.OnCvvDialogClosedListener() {

                @Override
                public void dispatchCvvDialogClosed() {
                    /* perform the callback */
                    String cvv = cvvDialog.getCvv();
                    cv2Listener.onCv2(cvv, true);
                    /* close the cvv dialog */
                    cvvDialog.dismiss();

                    // askedCv2 is cleared once the dialog closes; askPin's listener calls
                    // paymentStarted only while it is false. paymentStarted is called here only
                    // when the typed CVV passes checkCvv.
                    askedCv2 = false;

                    if (DataCheck.checkCvv(cvv))
                        view.paymentStarted();
                }
            });

            // The dialog cannot be cancelled or closed by touching outside, so it only ends
            // through its closed listener and the callback always fires.
            cvvDialog.setCancelable(false);
            cvvDialog.setCanceledOnTouchOutside(false);

            // The keyboard mode is set on the activity window only while the fragment has an
            // activity.
            if (getActivity() != null)
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            cvvDialog.show();
        }
    }

    @Override
    public void ask3ds(Transaction transaction, String webUrl, String targetUrl, WebPageListener webPageListener) {
        // Kept so message 1002 can report the end of the 3DS page; the loading dialog is closed
        // before the page is pushed.
        this.webPageListener = webPageListener;

        DataBundle data = new DataBundle();
        data.put("webUrl", webUrl);
        data.put("returnUrl", targetUrl);

        closeDialog();
        navigationController.push(Verify3dsFragment.class, data);
    }

    @Override
    public void askPin(Transaction transaction, AuthorizationListener authorizationListener) {
        DataBundle bundle = new DataBundle();
        // The PIN screen's code is passed on to the transaction's listener; cancelling does
        // nothing.
        bundle.put("listener", new AuthorizationFragment.Listener() {

            @Override
            public void onAuthorizationCode(AuthorizationCode authorizationCode) {
                authorizationListener.onComplete(authorizationCode);

                if (!askedCv2)
                    view.paymentStarted();
            }

            @Override
            public void onCancel() {

            }
        });

        navigationController.push(AuthorizationFragment.class, bundle);
    }

    @Override
    public void paymentCompleted(Transaction transaction) {
        Log.d(TAG, "< Pay completed");

        super.paymentCompleted(transaction);
        closeLoading();

        /* send an analytics event */
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("PaymentCompleted", "SPKPay", "A payment has been completed successfully");

        // From here on, back press uses the base behaviour instead of the refuse choice.
        transactionDone = true;

        view.paymentCompleted();
    }

    @Override
    public void paymentFailed(TransactionError transactionError, Transaction transaction) {
        Log.d(TAG, "< Pay failed: " + (transactionError != null ? transactionError.message : null));
        super.paymentFailed(transactionError, transaction);
        closeLoading();

        /* send an analytics event */
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("PaymentFailed", "SPKPay", "A payment has failed to complete because of an error");

        view.paymentFailed(transactionError);
    }

    @Override
    public void paymentTimeout(Transaction transaction) {
        Log.d(TAG, "< Pay Timeout");

        super.paymentTimeout(transaction);
        closeLoading();

        /* send an analytics event */
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("PaymentTimeout", "SPKPay", "The system took too long to complete a payment");

        // A timeout is wrapped as a TRANSACTION_TIMEOUT error so the view shows it through the
        // same failure path.
        view.paymentFailed(new TransactionError(ErrorCode.TRANSACTION_TIMEOUT, "Transazione non completata."));
    }

    @Override
    public void paymentRefused(TransactionError refusedError) {
        Log.d(TAG, "< Pay Refused");

        super.paymentRefused(refusedError);
        closeLoading();

        /* send an analytics event */
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("PaymentFailed", "SPKPay", "A payment has failed to complete because of an error");


        // A refusal is shown as a failure and sends the same analytics action as paymentFailed.
        view.paymentFailed(refusedError);
    }

    /**
     * Maps a status and the MasterPass flag to one of two strings per status; any status not
     * listed gets the generic-complete text. Example: EXECUTED with isMasterPass false returns the
     * executed message. When the fragment is not added it returns an empty string without reading
     * resources.
     */
    private String getMessage(TransactionStatus transactionStatus, boolean isMasterPass) {
        if (isAdded()) {
            if (transactionStatus == TransactionStatus.AUTHORIZED_PROCESSING) {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_user_authorized_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_user_authorized);
            } else if (transactionStatus == TransactionStatus.NOT_AUTHORIZED_PROCESSING) {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_user_canceled_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_user_canceled);
            } else if (transactionStatus == TransactionStatus.EXECUTED) {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_executed_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_executed);
            } else if (transactionStatus == TransactionStatus.REFUSED) {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_negated_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_negated);
            } else if (transactionStatus == TransactionStatus.BOOKED) {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_booked_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_booked);
            } else if (transactionStatus == TransactionStatus.EXPIRED) {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_expired_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_expired);
            } else {
                if (isMasterPass)
                    return getStringExt(R.string.alert_message_authorized_payment_generic_complete_masterpass);
                else
                    return getStringExt(R.string.alert_message_authorized_payment_generic_complete);
            }
        } else {
            return "";
        }
    }
    //endregion

    @Override
    public void showDialog() {
        // showDialog and closeDialog map the layout's dialog calls onto the loading overlay;
        // ask3ds also uses closeDialog.
        showLoading("Pagamento in corso");
    }

    @Override
    public void closeDialog() {
        closeLoading();
    }

    /**
     * Cancelling the report choice does nothing.
     */
    @Override
    public void reportCancel() {

    }
}
