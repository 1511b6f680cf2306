/*
 * Collects a new credit card's number, holder, expiry, CVV and alias, checks them, and saves the
 * card once the user authorizes the operation. proceed checks the number locally, then asks the
 * server whether it is valid; only then does nextStep check the other fields in order and call
 * confirmCreditCard. That opens the authorization screen, saves the card with the returned code,
 * stores the CVV, and offers a verification dialog leading to VerifyCardFragment. The protected
 * fields keep the last accepted values, which the checks fall back on and onResume writes back.
 * Empty protected hooks let subclasses react to each stage.
 */
package com.dravitro.wallet.gui.fragments.impl.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.CheckCcValidity;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCheckCcValidity;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Stripe;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.SpkDialog;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.InsertCreditCardViewInterface;
import com.dravitro.wallet.gui.layouts.InsertCreditCardLayoutComponent;
import com.dravitro.wallet.gui.logic.InsertCreditCardLogicInterface;
import com.dravitro.wallet.interfaces.Callback;

public class InsertCreditCardFragment extends FrameworkFragment<InsertCreditCardLogicInterface, InsertCreditCardViewInterface> implements InsertCreditCardLogicInterface {
    /**
     * Bundle key read in onCreateView. When true, starting verification rebuilds the stack with
     * the vertical wallet instead of only going back.
     */
    public static final String SKIPPED_WALLET_KEY = "skippedWallet";
    protected boolean skippedWallet = false;
    /**
     * Last number that passed checkNumber, reused when the view later returns an empty one.
     */
    protected Pin pan;
    /**
     * Month and year come from setExpireDate(int, int) and are what checkDate judges. The
     * expireDate text only tells whether a date was entered at all.
     */
    protected int month;
    protected int year;
    protected String expireDate;
    protected String holder;
    protected String cvv;
    protected String alias;

    public InsertCreditCardFragment() {
        setName("InsertCreditCardFragment");
    }

    public static InsertCreditCardFragment newInstance() {
        InsertCreditCardFragment mInsertCreditCardFragment = new InsertCreditCardFragment();
        return mInsertCreditCardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // data is the bundle this fragment was pushed with; the flag is false when the key is
        // absent.
        if (data != null) skippedWallet = data.getBoolean(SKIPPED_WALLET_KEY, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new InsertCreditCardLayoutComponent());
    }

    @Override
    protected InsertCreditCardLogicInterface getLogicInterface() {
        return this;
    }

    @Override
    protected void messageReceived(int message, DataBundle dataBundle) {
        // Message 1007 ends the flow through verificationSuccess; other messages are ignored.
        if (message == 1007) {
            verificationSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the cached holder, date, CVV and alias so entered data reappears when the
        // fragment returns. The card number is not refilled here.
        view.fillData(holder, expireDate, cvv, alias);
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard before pausing so it does not stay open over the next screen.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        view.clearCardNumberFocus();
    }

    @Override
    public void proceed() {
        // checkNumber has already shown any error, so a null result just stops here.
        Pin pan = checkNumber(view.getPan());
        if (pan == null) return; // errore è già stato pubblicato in checkNumber
        this.pan = pan;
        checkCCValidity(pan);
    }

    @Override
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public void setExpireDate(int month, int year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public Pin checkNumber(Pin pan) {
        // A missing or empty input falls back to the cached number, so a valid number entered
        // earlier still counts.
        if (pan == null || pan.getPositions().length == 0) {
            pan = this.pan;
        }

        if (pan == null || pan.getPositions().length == 0) {
            view.onCardNumberError(getStringExt(R.string.data_message_pan_empty));
            return null;
        } else if (pan.getPositions().length < 12) {
            view.onCardNumberError(getStringExt(R.string.data_message_pan_not_valid));
            return null;
        }

        view.onCardNumberError(null);
        return pan;
    }

    @Override
    public boolean checkHolder(String holder) {
        // As with the other checks, an empty input falls back to the cached value, and only a
        // value that passes is cached.
        if (TextUtils.isEmpty(holder)) holder = this.holder;

        boolean holderValue;
        if (DataCheck.checkName(holder) == DataCheck.EMPTY) {
            view.onCardHolderError(getStringExt(R.string.data_message_holder_empty));
            holderValue = false;
        } else if (DataCheck.checkName(holder) == DataCheck.INVALID_NAME) {
            view.onCardHolderError(getStringExt(R.string.data_message_holder_validation));
            holderValue = false;
        } else {
            view.onCardHolderError(null);
            this.holder = holder;
            holderValue = true;
        }

        return holderValue;
    }

    @Override
    public boolean checkDate() {
        // Only the presence of the text is checked here; the date itself is judged from the month
        // and year fields.
        if (TextUtils.isEmpty(expireDate)) {
            view.onExpireDateError(getStringExt(R.string.data_message_expire_date_empty));
            return false;
        }

        // A result of 3 shows the semantic-validation message and 4 shows the past-date message.
        // Any other result clears the error and accepts the date.
        switch (DataCheck.checkExpireDate(month, year)) {
            case 3:
                view.onExpireDateError(getStringExt(R.string.data_message_expire_date_semantic_validation));
                return false;
            case 4:
                view.onExpireDateError(getStringExt(R.string.data_message_expire_date_past));
                return false;
            default:
                view.onExpireDateError(null);
        }

        return true;
    }

    @Override
    public boolean checkCvv(String cvv) {
        if (TextUtils.isEmpty(cvv)) cvv = this.cvv;

        // An empty input with nothing cached fails here. The empty-CVV message is also used for
        // any other rejected value.
        boolean isCheckCvvValid = DataCheck.checkCvv(cvv);
        if (!isCheckCvvValid) {
            view.onCvvError(getStringExt(R.string.data_message_cvv_empty));
            return false;
        } else {
            view.onCvvError(null);
            this.cvv = cvv;
        }

        return true;
    }

    @Override
    public boolean checkAlias(String alias) {
        // The customization flag is passed to the view. When checkPickerAlias returns true, every
        // alias check is skipped and true is returned.
        DataBundle data = Sparkling18.get().getCustomizationBundle();
        boolean aliasPicker = data.getBoolean("credit_card_alias_picker", false);
        if (!view.checkPickerAlias(aliasPicker)) {
            if (TextUtils.isEmpty(alias)) alias = this.alias;

            if (TextUtils.isEmpty(alias)) {
                view.onAliasError(getStringExt(R.string.data_message_alias_empty));
                return false;
            } else if (!DataCheck.isPlainText(alias)) {
                view.onAliasError(getStringExt(R.string.data_message_alias_validation));
                return false;
            } else {
                view.onAliasError(null);
                // The alias is cached before the duplicate test, so a name already in use stays
                // stored even though the check then fails.
                this.alias = alias;

                // Duplicates are refused unless the customization bundle allows them; any existing
                // instrument with this alias counts as a clash.
                if (!data.getBoolean("wallet_allow_duplicate_credit_cards_alias", false) && Sparkling18.coreManager.instrumentCore.getInstrument(alias) != null) {
                    view.onAliasError(getStringExt(R.string.data_message_alias_in_use));
                    return false;
                }
            }
        }

        return true;
    }

    public void confirmVerifyCard(final ResponseAddCreditCard result, final int expireDateYear, final int expireDateMonth, final String holder, final String cvv, final String alias) {
        SpkDialog.create(getActivity())
                .setTitle("Conferma")
                .setMessage(R.string.dlg_title_verify_card)
                .setPositiveButton(R.string.btn_proceed, new SpkDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // Starting verification adjusts the back stack first, so
                        // VerifyCardFragment is pushed on top of the wallet rather than on this
                        // form.
                        dialog.dismiss();

                        verificationStarted();

                        // Local card built from the server-assigned id and the entered details;
                        // the remaining fields are left empty.
                        CreditCard creditCard = new CreditCard(
                                result.getCreditCardParsed().getId(),
                                alias,
                                holder, null, expireDateMonth, expireDateYear, cvv, null, null, null, 0, null, null, false, false, null, null, null, 0, null, false, false);
                        DataBundle data = new DataBundle();
                        data.put("creditCard", creditCard);
                        onProceedToCardVerification();
                        navigationController.push(VerifyCardFragment.class, data);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new SpkDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        verificationCancelled();
                    }
                })
                .show();
    }

    protected void onProceedToCardVerification() {

    }

    /**
     * With skippedWallet set, goes back to the entry tagged 1006, or clears the whole stack if
     * that fails, then pushes the vertical wallet with this fragment's bundle. Otherwise it only
     * goes back.
     */
    protected void verificationStarted() {
        if (skippedWallet) {
            if (!navigationController.back(1006)) {
                navigationController.cleanNavigationStack();
            }

            navigationController.push(VerticalWalletFragment.class, data);
        } else {
            navigationController.back(1006);
        }
    }

    protected void verificationCancelled() {

    }

    /**
     * Closes the whole navigation once message 1007 arrives.
     */
    protected void verificationSuccess() {
        navigationController.close();
    }

    protected void creditCardAdded(ResponseAddCreditCard result, int expireDateYear, int expireDateMonth, String holder, String cvv, String alias) {
        confirmVerifyCard(result, expireDateYear, expireDateMonth, holder, cvv, alias);
    }

    /**
     * Holds the card data until the user authorizes. backOnFailure is sent in the bundle for
     * AuthorizationFragment, and the listener performs the save.
     */
    protected void confirmCreditCard(Stripe panStripe, Integer[] panPositions, final int expireDateYear, final int expireDateMonth, final String holder, final String cvv, final String alias) {
        DataBundle data = new DataBundle();
        data.put("backOnFailure", true);
        data.put("listener", new AuthorizationFragment.Listener() {
            @Override
            public void onAuthorizationCode(AuthorizationCode authorizationCode) {
                showLoading(R.string.dlg_wait_text_insert_card);

                // Id -1 is used for a card the server has not yet numbered; the real id comes back
                // in the response.
                final CreditCard creditCard = new CreditCard(-1, alias, holder, null, expireDateMonth, expireDateYear, cvv, null, null, null, 0, null, null, false, false, null, null, null, 0, null, false, false);
                Sparkling18.coreManager.instrumentCore.saveCreditCard(creditCard, panPositions, panStripe, authorizationCode, new Callback<ResponseAddCreditCard>() {
                    @Override
                    public void success(ResponseAddCreditCard response) {
                        closeLoading();

                        // The CVV is stored against the server-assigned id before the verification
                        // dialog is offered.
                        Sparkling18.coreManager.instrumentCore.insertCVVCreditCard(response.getCreditCardParsed().getId(), cvv);
                        creditCard.setCvv(cvv);

                        creditCardAdded(response, expireDateYear, expireDateMonth, holder, cvv, alias);
                    }


                    @Override
                    public void failure(ErrorCode errorCode, String message) {
                        // The error is shown both through the subclass hook and on the card number
                        // field; the form stays open for another attempt.
                        closeLoading();
                        creditCardVerifyError(message);
                        view.onCardNumberError(message);
                    }
                });
            }

            @Override
            public void onCancel() {
                // Declining authorization leaves the form open with a message on the card number
                // field.
                view.onCardNumberError("Per continuare, devi autorizzare l'operazione.");
            }
        });

        openAuthorization(data);
    }

    protected void creditCardError(String message) {

    }

    protected void creditCardVerifyError(String message) {

    }

    /**
     * Server-side check of the number. Both a negative answer and a failure end with an error on
     * the card number field, and only a positive answer reaches nextStep.
     */
    private void checkCCValidity(final Pin pan) {
        new CheckCcValidity(pan.getPositions(), pan.getStripe())
                .execute(getContext(), new Callback<ResponseCheckCcValidity>() {
                    @Override
                    public void success(ResponseCheckCcValidity data) {
                        if (!data.isOk()) {
                            view.onCardNumberError(getStringExt(R.string.data_message_pan_not_valid));
                        } else {
                            nextStep(pan);
                        }
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String message) {
                        // A PAN-not-valid error code is shown with the local not-valid text; any
                        // other error shows the server's message.
                        if (errorCode == ErrorCode.CREDIT_CARD_PAN_NOT_VALID) {
                            creditCardError(getStringExt(R.string.data_message_pan_not_valid));
                            view.onCardNumberError(getStringExt(R.string.data_message_pan_not_valid));
                        } else {
                            creditCardError(message);
                            view.onCardNumberError(message);
                        }
                    }
                });
    }

    protected void openAuthorization(DataBundle data) {
        navigationController.push(AuthorizationFragment.class, data);
    }

    private void nextStep(Pin ccNumber) {
        view.onCardNumberError(null);

        // Checks run in this order and stop at the first failure, so only one new field error is
        // set per attempt. Each passing check caches its value for the call below.
        if (!checkHolder(view.getHolder())) return;
        if (!checkDate()) return;
        if (!checkCvv(view.getCvv())) return;
        if (!checkAlias(view.getAlias())) return;

        if (ccNumber.getPositions().length > 0) {
            // Year comes before month here, matching the order of confirmCreditCard's parameters.
            confirmCreditCard(ccNumber.getStripe(), ccNumber.getPositions(), year, month, holder, cvv, alias);
        } else {
            view.onCardNumberError("Inserire il numero carta");
        }
    }
}
