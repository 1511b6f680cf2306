/*
 * Drives card enrollment verification. The card comes from the fragment's data bundle under
 * CREDIT_CARD_KEY, and a valid CVV is obtained, with the view asking for one when the stored CVV
 * fails DataCheck.checkCvv. An enrollment request carrying the card id, the CVV and returnUrl is
 * then executed, and on success the view receives a web URL. checkUrl watches later URLs and, when
 * one begins with returnUrl, ends the flow by going back with a message. Any failure, including a
 * missing card, is reported through the view before navigating back.
 */
package com.dravitro.wallet.gui.fragments.impl.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.VerifyEnrollment;
import com.dravitro.wallet.api.messages.responses.ResponseVerifyEnrollment;
import com.dravitro.wallet.api.v02.VerifyEnrollmentApiCall;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.VerifyCardViewInterface;
import com.dravitro.wallet.gui.layouts.VerifyCardLayoutComponent;
import com.dravitro.wallet.gui.logic.VerifyCardLogicInterface;
import com.dravitro.wallet.interfaces.Callback;

/**
 * Card verification fragment class
 */
public class VerifyCardFragment extends FrameworkFragment<VerifyCardLogicInterface, VerifyCardViewInterface> implements VerifyCardLogicInterface {

    /**
     * Key under which the caller must store the CreditCard in the data bundle; onCreateView casts
     * the stored value to CreditCard.
     */
    public static final String CREDIT_CARD_KEY = "creditCard";

    /**
     * Sent with the enrollment request and also compared as a prefix in checkUrl, so both uses
     * rely on this single value.
     */
    private final String returnUrl;

    protected CreditCard creditCard;

    /**
     * Set during view creation when no card was supplied; the error report and back navigation are
     * deferred to onResume.
     */
    private boolean emptyCard;

    public VerifyCardFragment() {
        returnUrl = "http://1app8mps.local";
        emptyCard = false;
        setName("Verifica carta");
    }



    /* Lifecycle *********************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        creditCard = (CreditCard) data.get(CREDIT_CARD_KEY, null);

        // Three outcomes: a missing card only sets emptyCard, an invalid stored CVV makes the view
        // prompt for one (checkCvv continues from there), otherwise verification starts
        // immediately.
        if (creditCard == null)
            emptyCard = true;
        else if (!DataCheck.checkCvv(creditCard.getCvv()))
            view.insertCvv(creditCard);
        else
            verifyEnrollment();

        return v;
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new VerifyCardLayoutComponent());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (emptyCard) {
            view.verifyEnrollmentFailure(ErrorCode.CREDIT_CARD_NOT_PRESENT, null);
            navigationController.back();
        }
    }

    @Override
    protected void messageReceived(int i, DataBundle dataBundle) { }

    @Override
    protected VerifyCardLogicInterface getLogicInterface() {
        // The fragment serves as its own logic interface, so the layout's calls land on checkCvv
        // and checkUrl below.
        return this;
    }



    /* VerifyCardLogicInterface ******************************************************************/

    @Override
    public void checkCvv(String cvv) {
        if (DataCheck.checkCvv(cvv)) {
            // The CVV is stored through the instrument core and on the in-memory card before
            // retrying, because verifyEnrollment reads it back from creditCard.
            Sparkling18.coreManager.instrumentCore.insertCVVCreditCard(creditCard.getId(), cvv);
            creditCard.setCvv(cvv);
            showToast(R.string.data_message_cvv_insert);

            verifyEnrollment();
        } else {
            showToast(R.string.data_message_cvv_empty);
        }
    }

    @Override
    public boolean checkUrl(String url) {
        // Prefix match, so the return address followed by any extra path or query also counts;
        // returning true tells the caller this URL was consumed.
        if (url.startsWith(returnUrl)) {
            Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("EnrollmentCompleted", "SPKVerifyCard", "Card enrollment has been completed on the web");

            verificationCompleted();
            return true;
        }

        return false;
    }



    /* Internal **********************************************************************************/

    protected void verifyEnrollment() {
        VerifyEnrollmentApiCall call = new VerifyEnrollmentApiCall(new VerifyEnrollment(creditCard.getId(), creditCard.getCvv(), returnUrl));
        Sparkling18.coreManager.apiExecutor.execute(call, new Callback<ResponseVerifyEnrollment>() {

            @Override
            public void success(ResponseVerifyEnrollment response) {
                // Only the checkout session's web URL is taken from the response and handed to the
                // view.
                view.verifyEnrollmentSuccess(response.getCheckoutSession().getWebUrl());
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                view.verifyEnrollmentFailure(errorCode, message);
                // The view shows the error and the fragment then navigates back, so no retry
                // happens from here.
                navigationController.back();
            }

        });
    }

    /**
     * Passes message id 1007 so that back(int) delivers it to the page beneath this one instead of
     * doing a plain pop.
     */
    protected void verificationCompleted() {
        // Message sent to the previous fragment once verification is done
        navigationController.back(1007);
    }
}
