package com.dravitro.wallet.interfaces;

import android.app.Activity;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateCreditCard;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Stripe;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The user's cards: the list kept on the device, refreshed from the server, and the operations on
 * a card. Listeners hear when the list changes.
 */
public interface InstrumentCoreInterface {

    void addListener(InstrumentModelListener listener);

    void removeListener(InstrumentModelListener listener);

    /**
     * True once the card list has been loaded from the server.
     */
    boolean isCardLoaded();

    List<CreditCard> getCreditCards();

    CreditCard getCreditCard(long id);

    /**
     * The card with this alias, or null.
     */
    CreditCard getInstrument(String alias);

    /**
     * Keeps the card's CVV on the device only.
     */
    void insertCVVCreditCard(int id, String cvv);

    void refreshCardList2(Callback<ResponseCardList> callback);

    void saveCreditCard(Activity activity, CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                        AuthorizationCode authorizationCode, Callback<ResponseAddCreditCard> callback);

    void saveCreditCard(Activity activity, CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                        AuthorizationCode authorizationCode, Callback<ResponseAddCreditCard> callback,
                        Function0<Unit> analyticFunction);

    void saveCreditCard(CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                        AuthorizationCode authorizationCode, Callback<ResponseAddCreditCard> callback);

    void updateCreditCard(CreditCard creditCard, AuthorizationCode authorizationCode,
                          Callback<ResponseUpdateCreditCard> callback);

    void deleteCreditCard(long id, AuthorizationCode authorizationCode, String validation,
                          Callback<ResponseCancelCreditCard> callback);

    void setDefaultCreditCard(CreditCard creditCard);

    void setDefaultCreditCard(CreditCard creditCard, Callback<ApiResponse> callback);

    enum InstrumentChangeReason {
        INSTRUMENT_LIST_UPDATED
    }

    interface InstrumentModelListener {
        void onInstrumentModelChanged(InstrumentChangeReason reason);
    }
}
