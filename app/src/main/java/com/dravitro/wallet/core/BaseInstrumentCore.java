/*
 * Keeps the user's payment cards in step between the server and the local database, and tells
 * registered listeners whenever the stored list changes. Server operations go out through
 * APIExecutor, except deletion, which the request sends itself. Only on success does an operation
 * touch the database; it then notifies listeners and last calls the caller's callback, while
 * failures go to the callback and change nothing locally. A refresh replaces the stored list
 * through storeCreditCards, which keeps CVVs already stored for cards the server still lists.
 * Adding a card strips its CVV before sending and puts it back on the stored copy after the server
 * confirms.
 */
package com.dravitro.wallet.core;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.AddCreditCardNew;
import com.dravitro.wallet.api.messages.requests.CancelCreditCard;
import com.dravitro.wallet.api.messages.requests.GetCardListNew;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateCreditCard;
import com.dravitro.wallet.api.v02.AddCreditCardApiCall;
import com.dravitro.wallet.api.v02.GetCardListNewApiCall;
import com.dravitro.wallet.api.v02.SetDefaultUserCreditCardApiCall;
import com.dravitro.wallet.db.DbAdapter;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Stripe;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;
import com.dravitro.wallet.managers.events.Events;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The user's cards. The list comes from the server and is kept in the local database, where the
 * CVVs typed by the user stay on the device only. Every change of the list is told to the
 * listeners.
 */
public class BaseInstrumentCore implements InstrumentCoreInterface {

    /**
     * Used here only to send the card cancellation request.
     */
    protected final Context context;

    /**
     * Local card store; every read method in this class answers from it rather than from the
     * server.
     */
    protected final DbAdapter dbAdapter;

    /**
     * Runs the ApiCall objects and reports the outcome to a Callback as success or failure.
     */
    protected final APIExecutor apiExecutor;

    protected final PreferencesManager preferencesManager;

    /**
     * Receives the CREDIT_CARD_DELETED event after a deletion succeeds.
     */
    protected final EventManager eventManager;

    /**
     * Copy-on-write, so each notify loop walks a snapshot: a listener may add or remove listeners
     * from inside its callback without a ConcurrentModificationException, and the change only
     * affects later notifications.
     */
    private final List<InstrumentModelListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Becomes true on the first successful refresh; nothing in this class sets it back, and a
     * failed refresh leaves it unchanged.
     */
    private boolean cardLoaded;

    public BaseInstrumentCore(Context context, DbAdapter dbAdapter, APIExecutor apiExecutor,
                              PreferencesManager preferencesManager, EventManager eventManager) {
        this.context = context;
        this.dbAdapter = dbAdapter;
        this.apiExecutor = apiExecutor;
        this.preferencesManager = preferencesManager;
        this.eventManager = eventManager;
    }



    /* Listeners *********************************************************************************/

    @Override
    public void addListener(InstrumentModelListener listener) {
        // Null is ignored, and a listener already present (compared by equals) is not added twice,
        // so each listener gets one call per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(InstrumentModelListener listener) {
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
    }

    /**
     * Each caller runs this only after its database write, so listeners that read getCreditCards
     * see the new state.
     */
    protected void notifyInstrumentListUpdated() {
        for (InstrumentModelListener listener : listeners) {
            listener.onInstrumentModelChanged(InstrumentChangeReason.INSTRUMENT_LIST_UPDATED);
        }
    }



    /* Local list ********************************************************************************/

    @Override
    public boolean isCardLoaded() {
        return cardLoaded;
    }

    @Override
    public List<CreditCard> getCreditCards() {
        // Answers from the database only; the result is whatever the last refresh or operation
        // stored, so it may be empty before the first refresh.
        return dbAdapter.getCreditCards();
    }

    @Override
    public CreditCard getCreditCard(long id) {
        return dbAdapter.getCreditCard(id);
    }

    @Override
    public CreditCard getInstrument(String alias) {
        // Looks the card up by its alias instead of its id.
        return dbAdapter.getCreditCard(alias);
    }

    @Override
    public void insertCVVCreditCard(int id, String cvv) {
        // The CVV is stored on the device only; an unknown id leaves everything unchanged.
        CreditCard creditCard = dbAdapter.getCreditCard(id);
        if (creditCard != null) {
            creditCard.setCvv(cvv);
            dbAdapter.updateCreditCard(creditCard);
        }
    }

    /**
     * Replaces the local list with the server's, keeping the CVVs stored for the cards still
     * there.
     */
    protected void storeCreditCards(List<CreditCard> creditCards) {
        // Ids the server listed, collected in full before the deletion pass so that pass removes
        // only cards absent from the server's list, never ones just inserted.
        Set<Integer> ids = new HashSet<>();
        for (CreditCard creditCard : creditCards) {
            ids.add(creditCard.getId());
            CreditCard stored = dbAdapter.getCreditCard(creditCard.getId());
            if (stored != null) {
                // An empty or missing CVV from the server does not erase the one the user typed; a
                // non-empty one replaces it.
                String cvv = creditCard.getCvv();
                if (cvv == null || cvv.isEmpty()) {
                    creditCard.setCvv(stored.getCvv());
                }
                dbAdapter.updateCreditCard(creditCard);
            } else {
                dbAdapter.insertCreditCard(creditCard);
            }
        }
        // Example: stored ids 1, 2 and 3 and server ids 2 and 4 give card 2 updated with its CVV
        // kept, card 4 inserted, and cards 1 and 3 deleted here. An empty server list deletes
        // every stored card.
        for (CreditCard stored : dbAdapter.getCreditCards()) {
            if (!ids.contains(stored.getId())) {
                dbAdapter.deleteCreditCard(stored.getId());
            }
        }
    }



    /* Server operations *************************************************************************/

    @Override
    public void refreshCardList2(final Callback<ResponseCardList> callback) {
        // On success the order is database, then the loaded flag, then listeners, then the caller,
        // so everything downstream sees the stored list.
        apiExecutor.execute(new GetCardListNewApiCall(new GetCardListNew()), new Callback<ResponseCardList>() {
            @Override
            public void success(ResponseCardList response) {
                storeCreditCards(response.getCreditCards());
                cardLoaded = true;
                notifyInstrumentListUpdated();
                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                // On failure the stored list and cardLoaded stay as they were.
                if (callback != null) {
                    callback.failure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void saveCreditCard(Activity activity, CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                               AuthorizationCode authorizationCode, Callback<ResponseAddCreditCard> callback) {
        // Delegates without an analytics hook, so a success only stores the card and notifies.
        saveCreditCard(creditCard, panPositions, panStripe, authorizationCode, callback, null);
    }

    @Override
    public void saveCreditCard(Activity activity, CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                               AuthorizationCode authorizationCode, Callback<ResponseAddCreditCard> callback,
                               Function0<Unit> analyticFunction) {
        // Passes the analytics hook on; it runs once, right after the server accepts the card.
        saveCreditCard(creditCard, panPositions, panStripe, authorizationCode, callback, analyticFunction);
    }

    @Override
    public void saveCreditCard(CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                               AuthorizationCode authorizationCode, Callback<ResponseAddCreditCard> callback) {
        saveCreditCard(creditCard, panPositions, panStripe, authorizationCode, callback, null);
    }

    /**
     * The CVV is not sent: it is stored with the card on the device once the server added it.
     */
    private void saveCreditCard(CreditCard creditCard, Integer[] panPositions, Stripe panStripe,
                                AuthorizationCode authorizationCode, final Callback<ResponseAddCreditCard> callback,
                                final Function0<Unit> analyticFunction) {
        // The CVV is kept in this closure and the caller's object is left holding an empty CVV, so
        // AddCreditCardNew is built without it.
        final String cvv = creditCard.getCvv();
        creditCard.setCvv("");
        apiExecutor.execute(new AddCreditCardApiCall(new AddCreditCardNew(creditCard, panPositions, panStripe, authorizationCode)),
                new Callback<ResponseAddCreditCard>() {
                    @Override
                    public void success(ResponseAddCreditCard response) {
                        if (analyticFunction != null) {
                            // Runs on the callback's thread before the card is stored locally.
                            analyticFunction.invoke();
                        }
                        // The lambda runs in doInBackground, off the main thread, and inserts the
                        // server's parsed card, not the caller's object, with the kept CVV.
                        // onPostExecute runs on the main thread afterwards, so listeners and the
                        // callback hear of the card only once it is stored. A null response skips
                        // the insert but still notifies and calls back.
                        new AddCreditCardTask(result -> {
                            CreditCard added = result.getCreditCardParsed();
                            added.setCvv(cvv);
                            dbAdapter.insertCreditCard(added);
                        }) {
                            @Override
                            protected void onPostExecute(Void unused) {
                                notifyInstrumentListUpdated();
                                if (callback != null) {
                                    callback.success(response);
                                }
                            }
                        }.execute(response);
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        if (callback != null) {
                            callback.failure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void updateCreditCard(final CreditCard creditCard, AuthorizationCode authorizationCode,
                                 final Callback<ResponseUpdateCreditCard> callback) {
        // The caller's object is written to the database only on success, so a rejected update
        // leaves the stored card as it was; the request itself carries only the fields that
        // UpdateCreditCard copies.
        apiExecutor.execute(new UpdateCreditCardApiCall(new UpdateCreditCard(creditCard, authorizationCode)),
                new Callback<ResponseUpdateCreditCard>() {
                    @Override
                    public void success(ResponseUpdateCreditCard response) {
                        dbAdapter.updateCreditCard(creditCard);
                        notifyInstrumentListUpdated();
                        if (callback != null) {
                            callback.success(response);
                        }
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        if (callback != null) {
                            callback.failure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void deleteCreditCard(final long id, AuthorizationCode authorizationCode, String validation,
                                 final Callback<ResponseCancelCreditCard> callback) {
        // Sent through the request's own execute with the context instead of through apiExecutor.
        new CancelCreditCard(id, validation, authorizationCode).execute(context, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse response) {
                // Deletes the row, notifies listeners and broadcasts the event, all before the
                // caller's callback runs.
                dbAdapter.deleteCreditCard(id);
                notifyInstrumentListUpdated();
                eventManager.dispatchEvent(Events.CREDIT_CARD_DELETED.event);
                if (callback != null) {
                    // The callback gets a ResponseCancelCreditCard in every case: the response
                    // itself when it has that type, otherwise a newly constructed one.
                    callback.success(response instanceof ResponseCancelCreditCard
                            ? (ResponseCancelCreditCard) response : new ResponseCancelCreditCard());
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                if (callback != null) {
                    callback.failure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void setDefaultCreditCard(CreditCard creditCard) {
        // With no callback, neither success nor failure is reported back; listeners are still told
        // of a success.
        setDefaultCreditCard(creditCard, null);
    }

    @Override
    public void setDefaultCreditCard(final CreditCard creditCard, final Callback<ApiResponse> callback) {
        // The card must not be null, because its id is read here before anything is sent.
        apiExecutor.execute(new SetDefaultUserCreditCardApiCall(new SetDefaultUserCreditCard(creditCard.getId())),
                new Callback<ApiResponse>() {
                    @Override
                    public void success(ApiResponse response) {
                        // The local default changes only after the server accepts it.
                        dbAdapter.setDefaultCreditCard(creditCard.getId());
                        notifyInstrumentListUpdated();
                        if (callback != null) {
                            callback.success(response);
                        }
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        if (callback != null) {
                            callback.failure(errorCode, errorMessage);
                        }
                    }
                });
    }



    /* Tasks *************************************************************************************/

    /**
     * Runs the given action on an added card's response off the main thread, for example storing
     * the card in the local database.
     */
    public static class AddCreditCardTask extends AsyncTask<ResponseAddCreditCard, Void, Void> {

        /**
         * Runs on the background thread, so it must not touch views.
         */
        private final Consumer<ResponseAddCreditCard> action;

        public AddCreditCardTask(Consumer<ResponseAddCreditCard> action) {
            this.action = action;
        }

        @Override
        protected Void doInBackground(ResponseAddCreditCard... responses) {
            // Each non-null response is handed to the action in order, and nulls are skipped.
            for (ResponseAddCreditCard response : responses) {
                if (response != null) {
                    action.accept(response);
                }
            }
            return null;
        }
    }



    /* Update card operation *********************************************************************/

    /**
     * Changes the data of a card (alias, holder, expiry), authorized by the user.
     */
    static class UpdateCreditCard extends ApiSessionPincodeValidationRequest<ResponseUpdateCreditCard> {
        private final int idCreditCard;
        private final String alias;
        private final String holder;
        private final int expireMonth;
        private final int expireYear;

        /**
         * Copies the card's id, alias, holder and expiry at construction, so later changes to the
         * card do not alter this request; the base request receives UPDATE_CREDIT_CARD and the
         * authorization code.
         */
        UpdateCreditCard(CreditCard creditCard, AuthorizationCode authorizationCode) {
            super(RequestType.UPDATE_CREDIT_CARD, authorizationCode);
            this.idCreditCard = creditCard.getId();
            this.alias = creditCard.getAlias();
            this.holder = creditCard.getHolder();
            this.expireMonth = creditCard.getExpireMonth();
            this.expireYear = creditCard.getExpireYear();
        }
    }

    /**
     * Binds UpdateCreditCard to the V2 UPDATE_CREDIT_CARD operation and parses the reply as
     * ResponseUpdateCreditCard.
     */
    static class UpdateCreditCardApiCall extends ApiCall<UpdateCreditCard, ResponseUpdateCreditCard> {
        UpdateCreditCardApiCall(UpdateCreditCard request) {
            super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_CREDIT_CARD.code(), RequestType.UPDATE_CREDIT_CARD.getRootElementName(),
                    RequestType.UPDATE_CREDIT_CARD.getParameterType(), request, ResponseUpdateCreditCard.class);
        }
    }
}
