/*
 * Acts as the public entry point of a wallet SDK and hands almost every call to one shared
 * CoreManager, which the constructor builds and stores in a static field. Instance and static
 * methods both read that field, so a Sparkling18Core must be constructed before anything else is
 * called. Most operations are asynchronous: each builds a request or calls a sub-core, then turns
 * the Callback's success or failure into the caller's listener type, often storing user, session
 * or device state first. Login either refreshes the card list or runs new-device preparation and
 * the verification hooks. Pending card contracts and transaction ids wait in preferences as JSON
 * until their notify calls succeed.
 */
package com.dravitro.wallet;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.dravitro.utils.core.Ambient;
import com.dravitro.utils.data.CountryUtils;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.various.Utils;
import com.dravitro.wallet.api.interfaces.LoginStrategy;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.UserPreRegistrationJson;
import com.dravitro.wallet.api.messages.requests.EnableNewDevicePrepare;
import com.dravitro.wallet.api.messages.requests.GetAllQuestions;
import com.dravitro.wallet.api.messages.requests.GetCucpe;
import com.dravitro.wallet.api.messages.requests.LoginWithPincode;
import com.dravitro.wallet.api.messages.requests.NotifyUpdateCards;
import com.dravitro.wallet.api.messages.requests.NotifyUpdatedTransactions;
import com.dravitro.wallet.api.messages.requests.ValidatePreRegistration;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.messages.responses.ResponseCucpe;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDevicePrepare;
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp;
import com.dravitro.wallet.api.messages.responses.ResponseGetAllQuestions;
import com.dravitro.wallet.api.messages.responses.ResponseGetTableTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseGetWalletStatus;
import com.dravitro.wallet.api.messages.responses.ResponseLoginWithPincode;
import com.dravitro.wallet.api.messages.responses.ResponseStartSession;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionList;
import com.dravitro.wallet.api.v01.GetAllQuestionsApiCall;
import com.dravitro.wallet.api.v02.EnableNewDevicePrepareApiCall;
import com.dravitro.wallet.api.v02.GetCucpeApiCall;
import com.dravitro.wallet.api.v02.LoginWithPinCodeApiCall;
import com.dravitro.wallet.api.v02.NotifyUpdateCardApiCall;
import com.dravitro.wallet.api.v02.NotifyUpdatedTransactionApiCall;
import com.dravitro.wallet.api.v02.ValidatePreRegistrationApiCall;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.Answer;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.UserStatus;
import com.dravitro.wallet.enums.AuthenticationState;
import com.dravitro.wallet.enums.PaymentFlowEnum;
import com.dravitro.wallet.enums.WalletStatus;
import com.dravitro.wallet.enums.WalletStatusAPI;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.CreateCucpeListener;
import com.dravitro.wallet.interfaces.CreditCardAvailableCallback;
import com.dravitro.wallet.interfaces.CreditCardsCallback;
import com.dravitro.wallet.interfaces.DeleteAccountInterface;
import com.dravitro.wallet.interfaces.GetWalletStatusApiInterface;
import com.dravitro.wallet.interfaces.LoginListener;
import com.dravitro.wallet.interfaces.LogoutInterface;
import com.dravitro.wallet.interfaces.SecurityAnswerCallback;
import com.dravitro.wallet.interfaces.SecurityQuestionsCallback;
import com.dravitro.wallet.interfaces.StartSessionListener;
import com.dravitro.wallet.interfaces.TransactionListener;
import com.dravitro.wallet.interfaces.TransactionsCallback;
import com.dravitro.wallet.managers.core.CoreManager;
import com.dravitro.wallet.managers.events.Events;
import com.dravitro.wallet.managers.preferences.impl.CardContractsPreference;
import com.dravitro.wallet.managers.preferences.impl.TransactionNotifiedPreference;
import com.dravitro.wallet.managers.preferences.impl.WalletStatusPreference;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.TransactionFlowListener;
import com.dravitro.wallet.utils.security.PinConverter;
import com.dravitro.wallet.utils.various.DefaultPushNotificationCallback;
import com.dravitro.wallet.utils.various.RegistrationStatusCallback;

import it.evroza.xpay.Utils.EnvironmentUtils;

import java.lang.reflect.Type;
import java.util.List;

public class Sparkling18Core {

    /**
     * Log tag for every log call in this class except notifyTransactions, which passes its own
     * literal tag.
     */
    public static final String TAG = "NEXI-WALLET-SDK-SLIM";

    /**
     * Not assigned anywhere in this class.
     */
    protected static Sparkling18Core sparkling18;

    /**
     * Static, so it is shared by all instances and static methods, and every constructor call
     * replaces it. The context and ambient of the most recently built instance then apply
     * everywhere.
     */
    public static CoreManager coreManager;

    /**
     * SDK identification strings are public and not final, so any code can overwrite them at
     * runtime.
     */
    public static String sdkName = "spk18-wallet-sdk-android";

    public static String sdkVersion = "{slim-1.10.12}";

    public static String protocolVersion = "1.3.0";

    /**
     * Number of PIN digits. createPin does not check the pin against it before using it.
     */
    public static final int PINCODE_LENGTH = 4;

    /**
     * Order matters: the manager is created and assigned, postInit runs with the context, then the
     * wallet name from the ambient and a default push callback are set on its sub-cores.
     * CountryUtils is initialised only when its phone number util is not yet present, so building
     * a second instance does not initialise it again.
     */
    public Sparkling18Core(Context context, Ambient ambient, PaymentFlowEnum paymentFlowEnum) {
        Sparkling18Core.coreManager = new CoreManager(context, ambient, paymentFlowEnum);
        coreManager.postInit(context);
        coreManager.deviceCore.setWalletName(ambient.getWalletName());
        coreManager.pushNotificationCore.setCallback(new DefaultPushNotificationCallback(context, null));
        if(CountryUtils.getPhoneNumberUtilInstance()==null)
            CountryUtils.init(context);
    }

    /**
     * Reads through the static manager, so it throws a NullPointerException if no instance has
     * been constructed yet.
     */
    public static String getWalletName() {
        return coreManager.ambient.getWalletName();
    }

    /**
     * Like getWalletName, this needs the constructor to have run first.
     */
    public static String getServerUrl() {
        return coreManager.ambient.getServerUrl();
    }

    /**
     * Empty in this class; a subclass may override it.
     */
    protected void showVerification(Activity hostActivity, UserJson user, String password) {

    }

    /**
     * Disposes the shared static manager, which affects every instance. The static field still
     * points at the disposed manager afterwards.
     */
    public void onTerminate() {
        coreManager.dispose();
    }

    /**
     * Starts a session with the server, if the device is connected to the internet.
     *
     * @param context  the context used to check the internet connection
     * @param callback the callback to be executed when session has finished
     */
    public void startSession(Context context, final StartSessionListener callback) {
        // When offline, no request is sent: SESSION_FAILED is dispatched and onSessionFailed is
        // called right away, on the caller's thread.
        if (Utils.isConnectedToInternet(context)) {
            Log.d(TAG, "> startSession()");

            // STARTING is dispatched before the request, so event listeners always see it before
            // STARTED or FAILED.
            coreManager.eventManager.dispatchEvent(Events.SESSION_STARTING.event);

            coreManager.sessionCore.init(new Callback<ResponseStartSession>() {
                @Override
                public void success(ResponseStartSession result) {
                    coreManager.eventManager.dispatchEvent(Events.SESSION_STARTED.event);
                    // A null listener is allowed; the event is still dispatched either way.
                    if (callback != null)
                        callback.onSessionStarted();
                    Log.d(TAG, "< startSession(): SUCCESS");
                }

                @Override
                public void failure(ErrorCode code, String error) {
                    coreManager.eventManager.dispatchEvent(Events.SESSION_FAILED.event);
                    if (callback != null)
                        callback.onSessionFailed();
                    Log.d(TAG, "< startSession(): FAILURE");
                }
            });
        } else {
            coreManager.eventManager.dispatchEvent(Events.SESSION_FAILED.event);
            if (callback != null)
                callback.onSessionFailed();
        }
    }

    /**
     * Logs the user in with the given strategy.
     * If the strategy has no password, the local data is cleared first and the password
     * returned by the server is used to prepare a new device.
     *
     * @param loginStrategy the data of the user.
     * @param callback      the callback to return the data containing the status of the login
     */

    public void login(final Activity hostActivity, LoginStrategy loginStrategy, final LoginListener callback) {
        // A strategy without a password clears local data before the request is sent, so the
        // response is applied to an empty local state.
        if (loginStrategy.getPassword() == null)
            coreManager.authenticationCore.clearLocalData();

        coreManager.authenticationCore.login(loginStrategy, new Callback<ResponseExternalSignUp>() {
            @Override
            public void success(ResponseExternalSignUp responseExternalSignUp) {
                // A null response does nothing, and no listener method is called.
                if (responseExternalSignUp != null) {
                    // The change-device flag and the user are stored before processResult, so the
                    // listener already sees the updated state.
                    coreManager.deviceCore.setChangeDevice(responseExternalSignUp.getDevice().isChangeDevice());
                    coreManager.authenticationCore.setUser(responseExternalSignUp.getUser());
                    if (callback != null)
                        callback.processResult(responseExternalSignUp);

                    // Takes the card-refresh path only when all three hold: deviceValidation is
                    // present, its hash is non-null, and the device status is 0. Any other
                    // combination goes to new-device preparation.
                    if (responseExternalSignUp.getDeviceValidation() != null && responseExternalSignUp.getDeviceValidation().getHash() != null && responseExternalSignUp.getDevice().getStatus() == 0) {
                        coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {
                            @Override
                            public void success(ResponseCardList responseCardList) {
                                if (callback != null)
                                    callback.success();
                            }

                            @Override
                            public void failure(ErrorCode code, String error) {
                                // A failed card refresh still reports success, so login never
                                // fails because the card list could not be loaded.
                                if (callback != null)
                                    callback.success();
                            }
                        });
                    } else {
                        // All authentication data is cleared before new-device preparation. The
                        // user id passed is the strategy's hash. The password is the strategy's
                        // own, or the server user's pwd when the strategy had none; for example, a
                        // null strategy password sends responseExternalSignUp.getUser().getPwd().
                        coreManager.authenticationCore.clearAll();
                        enableNewDevicePrepare(hostActivity, loginStrategy.getHash(), loginStrategy.getPassword() == null ? responseExternalSignUp.getUser().getPwd() : loginStrategy.getPassword(), callback);
                    }
                }
            }

            @Override
            public void failure(ErrorCode code, String error) {
                // An empty or null error is replaced by the generic error string from resources,
                // read through the encryption core's context. The null checks skip this when the
                // manager or that core is missing.
                if (TextUtils.isEmpty(error) && coreManager != null && coreManager.encryptionCore != null)
                    error = coreManager.encryptionCore.getContext().getString(R.string.generic_error);
                if (callback != null)
                    callback.processFailure(hostActivity, code, error);
            }
        });
    }

    /**
     * It allows the logged user to delete own account.
     *
     * @param authorizationCode the authorization code entered by the user to validate delete.
     * @param callback          the callback to return the data containing the status of delete.
     */
    public void deleteAccount(AuthorizationCode authorizationCode, DeleteAccountInterface callback) {
        // The result goes straight to the caller's interface with no handling in this class.
        coreManager.authenticationCore.deleteAccount(authorizationCode, callback);
    }

    /**
     * Logs the current user out.
     */
    public void logout() {
        // Only the authentication core's logout is called; unlike the callback overload, no
        // session reset or state change happens here.
        coreManager.authenticationCore.logout();
    }

    /**
     * Logs the current user out and resets the local session.
     *
     * @param callback the callback to return the status of the logout
     */
    public void logout(final LogoutInterface callback) {
        Log.d(TAG, "> Logout started...");
        // The PCP session the logout is sent on: its answer resets that session only.
        final String pcpSessionId = coreManager.sessionCore.getPcpSessionId();

        // The server outcome only decides the boolean passed to onLogoutFinished; local cleanup
        // runs on both paths.
        coreManager.authenticationCore.logout(new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                resetSessionAfterLogout(pcpSessionId);
                Log.d(TAG, "< Logout finished (SUCCESS)");
                if (callback != null)
                    callback.onLogoutFinished(true);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                Log.e(TAG, "logout on server failed(" + code + "): " + error);
                // reset session even if the request was not successful
                resetSessionAfterLogout(pcpSessionId);
                Log.d(TAG, "< Logout finished (FAILURE)");
                if (callback != null)
                    callback.onLogoutFinished(false);
            }
        });
    }

    /**
     * Resets the PCP session, then the general session, and finally marks the user NOT_LOGGED.
     * isLogged and isLogging read that state. A session started after the logout was sent (its
     * answer comes later) is left alone.
     */
    private void resetSessionAfterLogout(String pcpSessionId) {
        if (!TextUtils.equals(pcpSessionId, coreManager.sessionCore.getPcpSessionId())) return;
        coreManager.sessionCore.resetPcpSession();
        coreManager.sessionCore.resetSession();
        coreManager.authenticationCore.setAuthenticationState(AuthenticationState.NOT_LOGGED);
    }

    /**
     * This method can be called when the user want to add his own 4 digit pin
     *
     * @param pin      the 4 digit pin chosen by the user
     * @param callback to inform about the new private generated cucpe
     */
    public void createPin(final String pin, final CreateCucpeListener callback) {
        // The request is built with 1, and only the first stripe of the response is used below.
        GetCucpe getCucpe = new GetCucpe(1);
        final GetCucpeApiCall getCucpeApiCall = new GetCucpeApiCall(getCucpe);
        coreManager.apiExecutor.execute(getCucpeApiCall, new Callback<ResponseCucpe>() {
            @Override
            public void success(ResponseCucpe result) {
                // The first stripe and the raw pin are combined by preparePin, and the result goes
                // to the listener. The callback is not null-checked, so it must be non-null.
                String cucpe = GsonInstrumentation.toJson(new Gson(), new PincodeJson(PinConverter.Companion.preparePin(result.getStripes()[0], pin)));
                callback.success(cucpe);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                callback.failure(code, error);
            }
        });
    }

    /**
     * This method is needed to retrieve the detail of a Transaction given the transaction id
     *
     * @param idTransaction  the unique id of the transaction
     * @param transactionListener the listener to get the state and retrieve the transaction details
     */
    public void getTransactionDetail(long idTransaction, final TransactionListener transactionListener) {
        // On success the server transaction and its credit card are wrapped in one domain
        // Transaction. The listener must be non-null.
        coreManager.transactionCore.getTransactionDetail(idTransaction, new Callback<ResponseTransactionDetail>() {
            @Override
            public void success(ResponseTransactionDetail result) {
                transactionListener.success(
                        new Transaction(result.getTransaction(), result.getCreditCard()));
            }

            @Override
            public void failure(ErrorCode code, String error) {
                transactionListener.failure(code, error);
            }
        });
    }

    /**
     * This method is needed to retrieve the detail of a table Transaction given the transaction id
     *
     * @param idTransaction  the unique id of the transaction
     * @param transactionListener the listener to get the state and retrieve the transaction details
     */
    public void getTableTransactionDetail(long idTransaction, String Ctr, final TransactionListener transactionListener) {
        // Ctr is passed through unchanged. Unlike getTransactionDetail, the Transaction here is
        // built from the transaction alone, with no card.
        coreManager.transactionCore.getTableTransactionDetail(idTransaction, Ctr, new Callback<ResponseGetTableTransaction>() {
            @Override
            public void success(ResponseGetTableTransaction result) {
                transactionListener.success(
                        new Transaction(result.getTransaction()));
            }

            @Override
            public void failure(ErrorCode code, String error) {
                transactionListener.failure(code, error);
            }
        });
    }

    /**
     * This function is needed to set an additional security answer for a particular account
     *
     * @param authorizationCode the authorizationCode of the logged user,
     *                          it is needed to check if the user is authentic
     * @param question          instance of Question choiced by the logged user to communicate it to the API
     * @param answer            the new security answer provided by the user to create / edit the question
     * @param callback          the callback that will be executed when the event finished
     */
    public void setSecurityAnswer(AuthorizationCode authorizationCode, Question question, String answer, final SecurityAnswerCallback callback) {
        // The Answer carries only the chosen question's id and the new text; the rest of the
        // Question object is not sent.
        Answer answerClass = new Answer();
        answerClass.setIdQuestion(question.getId());
        answerClass.setAnswerText(answer);

        // Adapts the user core's callback. On failure only the error string reaches the caller,
        // with no ErrorCode.
        coreManager.userCore.updateSecurityQuestion(answerClass, authorizationCode, new UserCore.UserCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * This function has to be called in order to retrieve the list of additional security questions
     *
     * @param callback the interface to be called to be able to retrieve the list of question
     */
    public void getSecurityQuestions(final SecurityQuestionsCallback callback) {
        GetAllQuestions getAllQuestions = new GetAllQuestions();
        GetAllQuestionsApiCall apiCall = new GetAllQuestionsApiCall(getAllQuestions);
        coreManager.apiExecutor.execute(apiCall, new Callback<ResponseGetAllQuestions>() {
            @Override
            public void success(ResponseGetAllQuestions result) {
                // The question list is unwrapped from result.getQuestions().getItem(); a null
                // wrapper in the response would throw here.
                List<Question> questions = result.getQuestions().getItem();
                callback.onSuccess(questions);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /**
     * This function has to be called in order to retrieve the list of transactions
     *
     * @param external true if external transactions have to be retrieved
     * @param callback the instance of the callback to retrieve the list
     */
    public void getTransactions(boolean external, int from, int to, int block, final TransactionsCallback callback) {
        // The first argument is always true in both overloads. from, to and block are forwarded
        // unchanged, and the flag also picks which list is returned: external=true returns
        // getTransactionsExternal(), and false returns getTransactions().
        coreManager.transactionCore.refreshTransactions(true, external, from, to, block, new Callback<ResponseTransactionList>() {
            @Override
            public void success(ResponseTransactionList result) {
                if (external) {
                    callback.onSuccess(result.getTransactionsExternal());
                } else {
                    callback.onSuccess(result.getTransactions());
                }
            }

            @Override
            public void failure(ErrorCode code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /**
     * This overload uses the core's shorter refresh and always returns the internal list.
     */
    public void getTransactions(final TransactionsCallback callback) {
        coreManager.transactionCore.refreshTransactions(true, new Callback<ResponseTransactionList>() {
            @Override
            public void success(ResponseTransactionList result) {
                callback.onSuccess(result.getTransactions());
            }

            @Override
            public void failure(ErrorCode code, String error) {
                callback.onError(code, error);
            }
        });
    }

    public void startPayment(final TransactionFlowListener listener, Transaction transaction, CreditCard creditCard) {
        // Each payment gets a new TransactionFlow that reports to the given listener. Nothing here
        // keeps a reference to it.
        TransactionFlow transactionFlow = new TransactionFlow(listener);
        transactionFlow.startPayment(transaction, creditCard);
    }

    /**
     * This function has to be called in order to retrieve the list of credit cards registered for the user
     *
     * @param callback the interface to be called to be able to retrieve the list of card
     */
    public void getCreditCards(final CreditCardsCallback callback) {
        // Always fetches a fresh list from the server and returns the cards from the response, not
        // the cached list.
        coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {
            @Override
            public void success(ResponseCardList result) {
                callback.onSuccess(result.getCreditCards());
            }

            @Override
            public void failure(ErrorCode code, String error) {
                callback.onError(code, error);
            }
        });
    }


    /**
     * This function can be called when the user wants to know if he can register passing from the
     * user registration flow
     *
     * @param completion returns true if the user is already registered
     */
    public void checkRegistrationStatus(final String emailOrPaymentNumber, final RegistrationStatusCallback completion) {

        // Returns true at once, with no network call, when a user is logged in or logging in.
        if (isLogged() || isLogging()) {
            completion.completion(true);
            return;
        }

        // The identifier is lowercased before validation. The request is sent with country "IT"
        // and the current wallet name.
        UserPreRegistrationJson userForValidation = new UserPreRegistrationJson(emailOrPaymentNumber.toLowerCase(), null, new PhoneNumber("", ""));

        ValidatePreRegistrationApiCall validatePreRegistration = new ValidatePreRegistrationApiCall(new ValidatePreRegistration(userForValidation, "IT", getWalletName()));
        coreManager.apiExecutor.execute(validatePreRegistration, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                // A successful pre-registration check means the identifier is free, so it reports
                // false (not registered).
                completion.completion(false);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                // Only USERID_ALREADY_IN_USE means "registered" (true). Every other failure goes
                // to error with its original code and message.
                if (code == ErrorCode.USERID_ALREADY_IN_USE)
                    completion.completion(true);
                else {
                    completion.error(code, error);
                }
            }
        });

    }


    /**
     * This function can be called when the user wants to know if he can register passing from the
     * user registration flow
     *
     * @param emailOrPaymentNumber      userEmail or paymentNumber
     * @param completion returns errors from checked user
     */
    public void checkUser(final String emailOrPaymentNumber, final Callback<ApiResponse> completion) {

        // A pass-through wrapper that accepts a null completion.
        coreManager.authenticationCore.checkUser(emailOrPaymentNumber, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if (completion != null) completion.success(result);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                if (completion != null) completion.failure(code, error);
            }
        });
    }


    public void isCreditCardAvailableForPayment(final CreditCardAvailableCallback callback) {
        coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {
            @Override
            public void success(ResponseCardList result) {
                // After the refresh, the scan reads the instrument core's cached list rather than
                // the response. The first verified card reports available and returns.
                for (CreditCard cc : coreManager.instrumentCore.getCreditCards()) {
                    if (cc.getIsVerified()) {
                        if (callback != null)
                            callback.onCardAvailable();
                        return;
                    }
                }
                // Reached when the list is empty or has no verified card, and reported as
                // CREDIT_CARD_NOT_PRESENT. A refresh failure passes the server's code instead.
                if (callback != null)
                    callback.onCardUnavailable(ErrorCode.CREDIT_CARD_NOT_PRESENT);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                if (callback != null)
                    callback.onCardUnavailable(code);
            }
        });
    }

    /**
     * Synchronous version: scans only the cached cards, with no network call. An empty cache
     * returns false.
     */
    public boolean isCreditCardAvailableForPayment() {
        for (CreditCard cc : coreManager.instrumentCore.getCreditCards()) {
            if (cc.getIsVerified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the device has a user logged in
     */
    public boolean hasCredentials() {
        // True exactly when the authentication core says this is not a first login.
        return !coreManager.authenticationCore.isFirstLogin();
    }

    /**
     * @return true if the user in logged
     */
    public boolean isLogged() {
        return coreManager.authenticationCore.isLogged();
    }

    /**
     * @return true if the user is logging
     */
    public boolean isLogging() {
        return coreManager.authenticationCore.isLogging();
    }

    /**
     * @return the list of the credit cards currently registered
     */
    public List<CreditCard> getCachedCreditCards() {
        // Returns the cached list with no refresh; use getCreditCards for fresh data.
        return coreManager.instrumentCore.getCreditCards();
    }

    /**
     * @return the list of the transactions currently present on the wallet
     */
    public List<Transaction> getCachedTransactions() {
        // Returns the cached transactions with no refresh; use getTransactions for fresh data.
        return coreManager.transactionCore.getTransactions();
    }

    /**
     * Both login paths call this with loginStrategy.getHash() as userId and the resolved password.
     * The callback is not null-checked here, so it must be non-null.
     */
    protected void enableNewDevicePrepare(Activity hostActivity, String userId, String password, LoginListener callback) {
        EnableNewDevicePrepare callbackEnableNewDevicePrepare = new EnableNewDevicePrepare(userId, password);
        EnableNewDevicePrepareApiCall apiCallEnableNewDevicePrepare = new EnableNewDevicePrepareApiCall(callbackEnableNewDevicePrepare);
        coreManager.apiExecutor.execute(apiCallEnableNewDevicePrepare, new Callback<ResponseEnableNewDevicePrepare>() {
            @Override
            public void success(ResponseEnableNewDevicePrepare result) {
                UserJson user = result.getUser();
                // The returned user is stored before any check, so it is kept even when the method
                // then reports failure.
                coreManager.authenticationCore.setUser(user);
                // Fails only when both email and cell are unvalidated; one validated contact is
                // enough to continue.
                if ((!user.isEmailIsValidated() && !user.isCellIsValidated())) {
                    callback.failure(ErrorCode.USER_MAIL_PHONE_INVALID, "È necessario validare almeno la mail o il numero di cellulare per accedere all\\'app");
                } else {
                    // Active users and ACTIVE_WEB users get their id and password set, then a
                    // bundle with keys "user" and "password" is sent to verificationStarted. Next
                    // the showVerificationMode hook runs, and last successWithVerification. Any
                    // other status calls no callback at all.
                    if (user.getUserStatus().isActive() || user.getUserStatus() == UserStatus.ACTIVE_WEB) {
                        user.setId(userId);
                        user.setPwd(password);
                        DataBundle bundle = new DataBundle();
                        bundle.put("user", user);
                        bundle.put("password", password);
                        callback.verificationStarted(bundle);
                        showVerificationMode(hostActivity, user, password);
                        callback.successWithVerification();
                    }
                }
            }

            @Override
            public void failure(ErrorCode code, String error) {
                callback.failure(code, error);
            }
        });
    }

    /**
     * Empty in this class. It is called between verificationStarted and successWithVerification,
     * so an override runs before success is reported.
     */
    protected void showVerificationMode(Activity hostActivity, UserJson user, String password) {

    }

    /**
     * Reads the stored JSON from CardContractsPreference, defaulting to an empty string. The
     * anonymous TypeToken keeps the List<String> generic type for parsing.
     */
    public static List<String> getVerifiedContracts() {
        Gson gson = new Gson();
        String json = Sparkling18Core.coreManager.preferencesManager.retrieveString(new CardContractsPreference(), "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return (List<String>) GsonInstrumentation.fromJson(gson, json, type);
    }

    public static void setVerifiedContracts(List<String> cardContracts) {
        // Serialises the whole list and overwrites whatever was stored before.
        Sparkling18Core.coreManager.preferencesManager.store(GsonInstrumentation.toJson(new Gson(), cardContracts), new CardContractsPreference());
    }

    public static void notifyContracts(List<String> cardContracts) {
        // A null list sends nothing. On success the stored contract list is removed; on failure it
        // stays, so a later notifyContracts can send it again.
        if (cardContracts != null) {
            NotifyUpdateCardApiCall notifyUpdateCardApiCall = new NotifyUpdateCardApiCall(new NotifyUpdateCards(cardContracts));
            Sparkling18Core.coreManager.apiExecutor.execute(notifyUpdateCardApiCall, new Callback<ApiResponse>() {
                @Override
                public void success(ApiResponse result) {
                    Sparkling18Core.coreManager.preferencesManager.remove(new CardContractsPreference());
                }

                @Override
                public void failure(ErrorCode code, String error) {
                }
            });
        }
    }

    public static List<Long> getUnnotifiedTransactions() {
        Gson gson = new Gson();
        // Same storage pattern as getVerifiedContracts, but for transaction ids in
        // TransactionNotifiedPreference.
        String json = Sparkling18Core.coreManager.preferencesManager.retrieveString(new TransactionNotifiedPreference(), "");
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        return (List<Long>) GsonInstrumentation.fromJson(gson, json, type);
    }

    public static void updateUnnotifiedTransactions(List<Long> updatedCardTransactionIds) {
        // Overwrites the stored id list; it does not merge with ids already stored.
        Sparkling18Core.coreManager.preferencesManager.store(GsonInstrumentation.toJson(new Gson(), updatedCardTransactionIds), new TransactionNotifiedPreference());
    }

    public static void notifyTransactions(NotifyUpdatedTransactions notifyUpdatedTransactions, final Callback<ApiResponse> callback) {
        NotifyUpdatedTransactionApiCall notifyUpdatedTransactionApiCall = new NotifyUpdatedTransactionApiCall(notifyUpdatedTransactions);
        Sparkling18Core.coreManager.apiExecutor.execute(notifyUpdatedTransactionApiCall, new Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse response) {
                // The stored ids are removed here and also on failure below, so after any reply
                // the pending list is gone.
                Sparkling18Core.coreManager.preferencesManager.remove(new TransactionNotifiedPreference());
                if (callback != null) callback.success(response);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                Sparkling18Core.coreManager.preferencesManager.remove(new TransactionNotifiedPreference());

                Log.e("Sparkling18Core", "ErrorCode: " + code);

                if (callback != null) callback.failure(code, error);
            }
        });
    }

    /**
     * Static and separate from coreManager. It stays null until setxPayEnvironment is called.
     */
    private static EnvironmentUtils.Environment xPayEnvironment;

    public static EnvironmentUtils.Environment getxPayEnvironment() {
        return xPayEnvironment;
    }

    public static void setxPayEnvironment(EnvironmentUtils.Environment xPayEnvironment) {
        Sparkling18Core.xPayEnvironment = xPayEnvironment;
    }


    public WalletStatus getWalletStatus(String userId) {
        // The preference key is per user. When nothing is stored, the code of INACTIVE is used, so
        // a user never seen before reports INACTIVE.
        int code = coreManager.preferencesManager.retrieveInteger(new WalletStatusPreference(userId), WalletStatus.INACTIVE.getCode());
        return WalletStatus.Companion.fromCode(code);
    }

    public WalletStatus getCurrentUserWalletStatus() {
        // Uses the id held by the authentication core, so the result depends on which user is
        // currently set.
        return getWalletStatus(coreManager.authenticationCore.getUserId());
    }

    public void disableWallet(final Callback<ApiResponse> callback) {
        // A pass-through wrapper that accepts a null callback.
        coreManager.authenticationCore.disableWallet(new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if (callback != null) callback.success(result);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                if (callback != null) callback.failure(code, error);
            }
        });
    }

    public void resetPin(final Callback<ApiResponse> callback) {
        // A pass-through wrapper that accepts a null callback.
        coreManager.authenticationCore.resetPin(new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if (callback != null) callback.success(result);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                if (callback != null) callback.failure(code, error);
            }
        });
    }

    public void getWalletStatusApi(LoginStrategy loginStrategy, final GetWalletStatusApiInterface getWalletStatusApiCallback) {
        // The user sent for the status query is built from the strategy, not taken from the stored
        // user.
        UserJson user = loginStrategy.buildUser();

        coreManager.authenticationCore.getWalletStatus(user, new Callback<ResponseGetWalletStatus>() {
            @Override
            public void success(ResponseGetWalletStatus response) {
                // A two-way mapping: an enabled response gives ACTIVE, and anything else gives
                // INACTIVE.
                if (response.isEnabled()) {
                    getWalletStatusApiCallback.onGetWalletStatusApiFinished(WalletStatusAPI.ACTIVE);
                } else {
                    getWalletStatusApiCallback.onGetWalletStatusApiFinished(WalletStatusAPI.INACTIVE);
                }
            }

            @Override
            public void failure(ErrorCode code, String error) {
                // Compares the codes' string values rather than the enum constants, so a
                // DEVICE_UNKNOWN failure maps to INACTIVE and every other failure to ERROR.
                if (code.getCode().equals(ErrorCode.DEVICE_UNKNOWN.getCode())) {
                    // if the app receive this error code, the wallet status is inactive
                    getWalletStatusApiCallback.onGetWalletStatusApiFinished(WalletStatusAPI.INACTIVE);
                } else {
                    // otherwise the status is unknown
                    getWalletStatusApiCallback.onGetWalletStatusApiFinished(WalletStatusAPI.ERROR);
                }
            }
        });
    }

    public void loginWithPinCode(String username, String password, Pin pin, final Callback<ResponseLoginWithPincode> callback) {

        // The pin is wrapped in an AuthorizationCode and sent with the username and password in a
        // single request.
        LoginWithPincode request = new LoginWithPincode(
                username,
                password,
                new AuthorizationCode(pin)
        );

        LoginWithPinCodeApiCall loginWithPinCodeApiCall = new LoginWithPinCodeApiCall(request);
        coreManager.apiExecutor.execute(loginWithPinCodeApiCall, new Callback<ResponseLoginWithPincode>() {
            @Override
            public void success(ResponseLoginWithPincode result) {
                // The session id, external session id and timestamp are all stored before the
                // callback runs, so code in the callback already sees the new session.
                coreManager.sessionCore.setSessionId(result.getSession().getAuthid());
                coreManager.sessionCore.setExternalSessionId(result.getSession().getExternalAuthId());
                coreManager.sessionCore.setSessionTimestamp(result.getSession().getTimestamp());
                if (callback != null) callback.success(result);
            }

            @Override
            public void failure(ErrorCode code, String error) {
                if (callback != null) callback.failure(code, error);
            }
        });
    }

    public void loginAfterRecoveryAccount(final Activity hostActivity, LoginStrategy loginStrategy, final LoginListener callback) {

        // Same start as login: a strategy without a password clears local data first.
        if (loginStrategy.getPassword() == null)
            coreManager.authenticationCore.clearLocalData();

        coreManager.authenticationCore.login(loginStrategy, new Callback<ResponseExternalSignUp>() {
            @Override
            public void success(ResponseExternalSignUp responseExternalSignUp) {
                if (responseExternalSignUp != null) {
                    coreManager.deviceCore.setChangeDevice(responseExternalSignUp.getDevice().isChangeDevice());
                    coreManager.authenticationCore.setUser(responseExternalSignUp.getUser());
                    if (callback != null)
                        callback.processResult(responseExternalSignUp);

                    // Same three-part condition as login for choosing the card-refresh path, and a
                    // failed refresh also reports success.
                    if (responseExternalSignUp.getDeviceValidation() != null && responseExternalSignUp.getDeviceValidation().getHash() != null && responseExternalSignUp.getDevice().getStatus() == 0) {
                        coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {
                            @Override
                            public void success(ResponseCardList responseCardList) {
                                if (callback != null)
                                    callback.success();
                            }

                            @Override
                            public void failure(ErrorCode code, String error) {
                                if (callback != null)
                                    callback.success();
                            }
                        });
                    } else {
                        // Unlike login, clearAll is not called before new-device preparation, so
                        // stored authentication data stays in place. The user id and password are
                        // resolved the same way.
                        enableNewDevicePrepare(hostActivity, loginStrategy.getHash(), loginStrategy.getPassword() == null ? responseExternalSignUp.getUser().getPwd() : loginStrategy.getPassword(), callback);
                    }
                }
            }

            @Override
            public void failure(ErrorCode code, String error) {
                // Same fallback to the generic error string as in login.
                if (TextUtils.isEmpty(error) && coreManager != null && coreManager.encryptionCore != null)
                    error = coreManager.encryptionCore.getContext().getString(R.string.generic_error);
                if (callback != null)
                    callback.processFailure(hostActivity, code, error);
            }
        });
    }

    public void updateToken(LoginStrategy loginStrategy, final Callback<ApiResponse> callback) {
        // Passes the shared API executor to the push notification core.
        coreManager.pushNotificationCore.updateToken(loginStrategy, coreManager.apiExecutor,
                new Callback<ApiResponse>() {
                    @Override
                    public void success(ApiResponse response) {
                        // A null success response is dropped, and the caller's callback is then
                        // never called. The callback must be non-null, since neither path checks
                        // it.
                        if (response != null) {
                            callback.success(response);
                        }
                    }

                    @Override
                    public void failure(ErrorCode code, String error) {
                        callback.failure(code, error);
                    }
                });
    }

}
