/*
 * Runs the wallet user's sign-in lifecycle against the backend: login, registration, enrolling an
 * extra device, password and PIN changes, logout, wallet disabling and account deletion. Each
 * public operation builds a request object, hands it to APIExecutor, and in the success callback
 * copies session ids into SessionCore, validation hashes and tokens into PreferencesManager, and
 * local-key material into CompatibilityEncryptionCore before notifying the caller. Shared state is
 * the in-memory authentication state and current user plus the persisted preferences, and
 * getUserId reads the in-memory user before the stored id. Clearing is layered: clearLoginData
 * resets sessions and profile fields, removeUserPreferences wipes stored credentials, and clearAll
 * also empties the local database tables.
 */
package com.dravitro.wallet.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.utils.managers.preferences.impl.FingerprintTokenIVPreference;
import com.dravitro.utils.managers.preferences.impl.FingerprintTokenPreference;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.interfaces.LoginStrategy;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.Answers;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.models.TransactionJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.CheckUser;
import com.dravitro.wallet.api.messages.requests.DeleteAccountRequest;
import com.dravitro.wallet.api.messages.requests.DisableWallet;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceAccept;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceAcceptNoPincode;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceCompleteBoarding;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq;
import com.dravitro.wallet.api.messages.requests.ExternalSignUp;
import com.dravitro.wallet.api.messages.requests.GetPendingTransactionsList;
import com.dravitro.wallet.api.messages.requests.GetWalletStatus;
import com.dravitro.wallet.api.messages.requests.Logout;
import com.dravitro.wallet.api.messages.requests.RegisterWalletUser;
import com.dravitro.wallet.api.messages.requests.ResetPinCode;
import com.dravitro.wallet.api.messages.requests.ResetUser;
import com.dravitro.wallet.api.messages.requests.UpdateUserPassword;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAcceptNoPincode;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceCompleteBoarding;
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp;
import com.dravitro.wallet.api.messages.responses.ResponseGetWalletStatus;
import com.dravitro.wallet.api.messages.responses.ResponsePendingTransactionsList;
import com.dravitro.wallet.api.messages.responses.ResponseRegisterUser;
import com.dravitro.wallet.api.messages.responses.ResponseResetPinCode;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateUserPassword;
import com.dravitro.wallet.api.v01.DeleteAccountApiCall;
import com.dravitro.wallet.api.v02.CheckUserApiCall;
import com.dravitro.wallet.api.v02.DisableWalletApiCall;
import com.dravitro.wallet.api.v02.EnableNewDeviceAcceptApiCall;
import com.dravitro.wallet.api.v02.EnableNewDeviceAcceptNoPincodeApiCall;
import com.dravitro.wallet.api.v02.EnableNewDeviceCompleteBoardingApiCall;
import com.dravitro.wallet.api.v02.EnableNewDeviceReqApiCall;
import com.dravitro.wallet.api.v02.ExternalSignUpApiCall;
import com.dravitro.wallet.api.v02.GetPendingTransactionsListApiCall;
import com.dravitro.wallet.api.v02.GetWalletStatusApiCall;
import com.dravitro.wallet.api.v02.LogoutApiCall;
import com.dravitro.wallet.api.v02.RegisterWalletUserApiCall;
import com.dravitro.wallet.api.v02.ResetPinCodeApiCall;
import com.dravitro.wallet.api.v02.ResetUserApiCall;
import com.dravitro.wallet.api.v02.UpdateUserPasswordApiCall;
import com.dravitro.wallet.core.compatibility.CompatibilityEncryptionCore;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.domain.enums.UserStatus;
import com.dravitro.wallet.enums.AuthenticationState;
import com.dravitro.wallet.enums.CheckPendingTransactionStatus;
import com.dravitro.wallet.enums.WalletStatus;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.CheckPendingTransactionInterface;
import com.dravitro.wallet.interfaces.DeleteAccountInterface;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;
import com.dravitro.wallet.managers.events.Events;
import com.dravitro.wallet.managers.preferences.impl.DeviceFingerprintPreference;
import com.dravitro.wallet.managers.preferences.impl.DeviceMdesStatusPreference;
import com.dravitro.wallet.managers.preferences.impl.DeviceValidationPreference;
import com.dravitro.wallet.managers.preferences.impl.DropCreditCardTablePreference;
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference;
import com.dravitro.wallet.managers.preferences.impl.FirstStartPreference;
import com.dravitro.wallet.managers.preferences.impl.JiffyAuthorizationTokenPreference;
import com.dravitro.wallet.managers.preferences.impl.LocalKeyPasswordPreference;
import com.dravitro.wallet.managers.preferences.impl.LocalKeyUserValidationPreference;
import com.dravitro.wallet.managers.preferences.impl.PasswordValidationCodePreference;
import com.dravitro.wallet.managers.preferences.impl.PasswordVerificationStringPreference;
import com.dravitro.wallet.managers.preferences.impl.PinValidationPreference;
import com.dravitro.wallet.managers.preferences.impl.RememberMePreference;
import com.dravitro.wallet.managers.preferences.impl.UpdatePasswordUserPreference;
import com.dravitro.wallet.managers.preferences.impl.UpdateTimestampCardListPreference;
import com.dravitro.wallet.managers.preferences.impl.UseAndroidKeystorePreference;
import com.dravitro.wallet.managers.preferences.impl.UserConsensusPreference;
import com.dravitro.wallet.managers.preferences.impl.UserEmailPreference;
import com.dravitro.wallet.managers.preferences.impl.UserEmailValidationStatusPreference;
import com.dravitro.wallet.managers.preferences.impl.UserIdPreference;
import com.dravitro.wallet.managers.preferences.impl.UserNamePreference;
import com.dravitro.wallet.managers.preferences.impl.UserPhoneCountryPreference;
import com.dravitro.wallet.managers.preferences.impl.UserPhonePreference;
import com.dravitro.wallet.managers.preferences.impl.UserPhoneValidationStatusPreference;
import com.dravitro.wallet.managers.preferences.impl.UserProfileCompletedPreference;
import com.dravitro.wallet.managers.preferences.impl.UserSurnamePreference;
import com.dravitro.wallet.managers.preferences.impl.UserValidationPreference;
import com.dravitro.wallet.managers.preferences.impl.VersionPreference;
import com.dravitro.wallet.managers.preferences.impl.WalletStatusPreference;
import com.dravitro.wallet.utils.data.CommitRequestTask;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the current user and authentication state for one wallet instance. Callers must route
 * login, registration and device-enrollment results through it so session, preference and
 * local-key state stay consistent with each other.
 */
public class AuthenticationCore {

    /**
     * Action of the local broadcast sent by updatePassword after the server accepts a new
     * password. Other components listen for this action rather than for an EventManager event.
     */
    public static final String EVENT_PASSWORD_CHANGED = "com.dravitro.ppt.event.passwordchanged";

    private Context context;
    private APIExecutor apiExecutor;
    private SessionCore sessionCore;
    private DeviceCore deviceCore;
    private InstrumentCoreInterface instrumentCore;
    private EncryptionCore encryptionCore;
    private EventManager eventManager;
    /**
     * Kept in memory only and never written to preferences, so a new instance always starts at
     * NOT_LOGGED whatever was stored before. isLogged and isLogging derive their answers from this
     * field alone.
     */
    private AuthenticationState authenticationState;
    private PreferencesManager preferencesManager;

    /**
     * Current user as last set by login, registration or device acceptance. getUserId prefers this
     * object's id over the stored one, so replacing it changes which per-user wallet-status key
     * later writes go to.
     */
    private UserJson user;

    public AuthenticationCore(Context context,
                              DeviceCore deviceCore,
                              SessionCore sessionCore,
                              InstrumentCoreInterface instrumentCore,
                              EncryptionCore encryptionCore,
                              EventManager eventManager,
                              PreferencesManager preferencesManager,
                              APIExecutor apiExecutor) {
        this.context = context;
        this.deviceCore = deviceCore;
        this.sessionCore = sessionCore;
        this.instrumentCore = instrumentCore;
        this.encryptionCore = encryptionCore;
        this.eventManager = eventManager;
        this.preferencesManager = preferencesManager;
        this.apiExecutor = apiExecutor;

        // Starts with an empty UserJson rather than null, so getUser and
        // createPasswordVerificationString have an object to read before any server response
        // arrives.
        user = new UserJson();

        setAuthenticationState(AuthenticationState.NOT_LOGGED);
    }

    /**
     * Rebuilds the compatibility local key from stored data at startup; passing null selects the
     * user-validation path instead of the password path.
     */
    public void init() {
        initCompatibilityLocalKey(null);
    }

    /**
     * With a password, the local key is derived from it. With null, the stored user-validation
     * hash is used, and only when it is non-empty; otherwise nothing is initialised.
     */
    public void initCompatibilityLocalKey(String password) {

        if (password == null) {
            if (!getUserValidation().isEmpty()) {
                CompatibilityEncryptionCore.get().initLocalKeyWithUserValidation(getUserValidation());
            }
        }
        else {
            CompatibilityEncryptionCore.get().initLocalKeyWithPassword(password);
        }
    }

    public boolean rememberLogin() {
        return false;
    }

    /**
     * Signs in with the user built by the strategy. On success it stores the session ids,
     * validation hashes and token, initialises the local key, marks the wallet active and may
     * dispatch LOGIN_SUCCESSFUL. On failure it resets the state to NOT_LOGGED and dispatches
     * LOGIN_FAILED.
     */
    public void login(final LoginStrategy loginStrategy, final Callback<ResponseExternalSignUp> callback) {

        // LOGGING is set before the request goes out so isLogging reports true while the call is
        // pending. Both callbacks replace it with another state.
        setAuthenticationState(AuthenticationState.LOGGING);

        final UserJson user = loginStrategy.buildUser();
        final ExternalSignUp externalSignUp = new ExternalSignUp(user);
        final ExternalSignUpApiCall externalSignUpApiCall = new ExternalSignUpApiCall(externalSignUp);

        eventManager.dispatchEvent(Events.LOGIN_STARTED.event);

        apiExecutor.execute(externalSignUpApiCall, new Callback<ResponseExternalSignUp>() {

            @Override
            public void success(ResponseExternalSignUp response) {

                // A device status above zero wipes all stored user data and local tables first.
                // This must run before the stores below, or clearAll would erase the fresh user id
                // and validation hashes just written.
                if (response.getDevice().getStatus() > 0) {
                    clearAll();
                }

                setAuthenticationState(AuthenticationState.SERVER_LOGGED);
                AuthenticationCore.this.user = response.getUser();
                // Stores the strategy's hash under UserIdPreference, not the id from the response
                // user. retrieveUserId therefore returns that hash whenever the in-memory user has
                // no id.
                preferencesManager.store(loginStrategy.getHash(), new UserIdPreference());
                sessionCore.setPcpSessionId(response.getSessionId());
                sessionCore.setPcpSessionType(response.getSessionType());

                Log.d("NEXI-WALLET-SDK-SLIM", "< externalSignUp(): SUCCESS" + "\n sessionID: " + response.getSessionId() + "\n sessionType: " + response.getSessionType());

                // Login never supplies a password validation code, so manageLogin keeps the
                // previously stored one. A missing device validation is passed as an empty string.
                // When the strategy has no password, the pwd from the response user is used for
                // the local key and verification string.
                manageLogin(response.getSession().getAuthid(),
                        response.getSession().getExternalAuthId(),
                        response.getSession().getTimestamp(),
                        response.getUserValidation().getHash(),
                        response.getDeviceValidation() == null ? "" : response.getDeviceValidation().getHash(),
                        response.getUser().getUserStatus(),
                        loginStrategy.getPassword() == null ? response.getUser().getPwd() : loginStrategy.getPassword(),
                        null,
                        response.getSession().getJiffyAuthorizationToken());

                // The ACTIVE wallet status is stored only inside this branch, after the caller has
                // been notified. A login started without a callback leaves the stored status as it
                // was.
                if (callback != null) {
                    callback.success(response);
                    preferencesManager.store(WalletStatus.ACTIVE.getCode(), new WalletStatusPreference(getUserId()));
                }

                // LOGIN_SUCCESSFUL is dispatched only when the server sent a device validation and
                // the device status is zero. A device with a positive status, whose data was wiped
                // above, logs in without this event.
                if (response.getDeviceValidation() != null && response.getDevice().getStatus() == 0) {
                    dispatchSuccessfulLoginEvent();
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {

                // Only the state is reset here. Preferences and session values from an earlier
                // login are left untouched.
                setAuthenticationState(AuthenticationState.NOT_LOGGED);

                if (callback != null) {
                    callback.failure(errorCode, description);
                }

                eventManager.dispatchEvent(Events.LOGIN_FAILED.event);
            }
        });
    }

    /**
     * Sends the user name as the id of an otherwise empty UserJson and relays the server's answer
     * unchanged. No local state is read or written.
     */
    public void checkUser(final String userName, final Callback<ApiResponse> callback) {

        final UserJson userJson = new UserJson();
        userJson.setId(userName);

        CheckUserApiCall checkUserApiCall = new CheckUserApiCall(new CheckUser(userJson));

        apiExecutor.execute(checkUserApiCall, new Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse response) {
                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (callback != null) {
                    callback.failure(errorCode, description);
                }
            }
        });
    }

    /**
     * Deletes the account on the server using the given authorization code. On success it also
     * wipes local data through logout().
     */
    public void deleteAccount(AuthorizationCode authorizationCode, final DeleteAccountInterface deleteAccountInterface) {

        DeleteAccountRequest deleteAccountRequest = new DeleteAccountRequest(authorizationCode);
        DeleteAccountApiCall deleteAccountApiCall = new DeleteAccountApiCall(deleteAccountRequest);

        apiExecutor.execute(deleteAccountApiCall, new Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse response) {
                // The local wipe, the caller notification and DELETE_ACCOUNT_SUCCESSFUL all sit
                // behind the null check. A call with a null interface deletes the account remotely
                // but leaves local data in place.
                if (deleteAccountInterface != null) {
                    // logout() runs before the interface is told, so the success handler already
                    // sees cleared preferences and NOT_LOGGED.
                    logout();
                    deleteAccountInterface.onDeleteAccountSuccess();

                    eventManager.dispatchEvent(Events.DELETE_ACCOUNT_SUCCESSFUL.event);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (deleteAccountInterface != null) {
                    deleteAccountInterface.onDeleteAccountFailure(errorCode, description);
                }
            }
        });
    }

    /**
     * Drops stored credentials and the state but, unlike clearAll, keeps the local database
     * tables.
     */
    private void clearAfterResetPin() {
        setAuthenticationState(AuthenticationState.NOT_LOGGED);
        removeUserPreferences();
    }

    public void resetPassword(final Pin pin, final Callback<ApiResponse> callback) {
    }

    /**
     * Resets the user on the server. On success, local credentials are cleared and the wallet is
     * marked INACTIVE before the caller hears back.
     */
    public void resetPin(final Callback<ApiResponse> onResetPinFinishedCallback) {

        ResetUserApiCall resetUserCall = new ResetUserApiCall(new ResetUser());
        apiExecutor.execute(resetUserCall, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse response) {
                clearAfterResetPin();

                // UserIdPreference has just been removed, so getUserId can only return the
                // in-memory user's id here. If that id is empty, the stored fallback is gone as
                // well.
                preferencesManager.store(WalletStatus.INACTIVE.getCode(), new WalletStatusPreference(getUserId()));

                if (onResetPinFinishedCallback != null) {
                    onResetPinFinishedCallback.success(response);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (onResetPinFinishedCallback != null) {
                    onResetPinFinishedCallback.failure(errorCode, description);
                }
            }
        });
    }

    /**
     * Disables the wallet for the current device and user, then logs out locally on success.
     */
    public void disableWallet(final Callback<ApiResponse> callback) {

        UserJson user = Sparkling18Core.coreManager.authenticationCore.getUser();
        // The in-memory user may have no id, for example the empty UserJson set in the
        // constructor. In that case the stored id is copied into it. This changes the shared user
        // object itself, not a copy.
        if (TextUtils.isEmpty(user.getId())) {
            String userId = preferencesManager.retrieveString(new UserIdPreference(), "");
            if (!TextUtils.isEmpty(userId)) {
                user.setId(userId);
            }
        }

        // The device comes from the global core manager, and the user is the object completed just
        // above.
        DisableWallet disableWalletRequest = new DisableWallet(Sparkling18Core.coreManager.deviceCore.getDevice(), user);
        DisableWalletApiCall disableWalletApiCall =  new DisableWalletApiCall(disableWalletRequest);

        apiExecutor.execute(disableWalletApiCall, new Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse response) {
                // As in deleteAccount, logout and the INACTIVE store only happen when a callback
                // was given.
                if (callback != null) {
                    logout();
                    callback.success(response);
                    preferencesManager.store(WalletStatus.INACTIVE.getCode(), new WalletStatusPreference(getUserId()));
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (callback != null) {
                    callback.failure(errorCode, description);
                }
            }
        });
    }

    /**
     * Local-only logout: clears preferences and tables, then records INACTIVE. clearAll has
     * removed the stored user id, so the status key depends on the in-memory user's id.
     */
    public void logout() {
        clearAll();
        preferencesManager.store(WalletStatus.INACTIVE.getCode(), new WalletStatusPreference(getUserId()));
    }

    /**
     * Server logout. The local wipe runs whether the server call succeeds or fails, so the device
     * never stays signed in because of a network error.
     */
    public void logout(final Callback<ApiResponse> onLogoutFinished) {

        LogoutApiCall logoutApiCall = new LogoutApiCall(new Logout());

        eventManager.dispatchEvent(Events.LOGOUT_STARTED.event);

        apiExecutor.execute(logoutApiCall, new Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse response) {

                // The success event is dispatched before the local wipe, so its listeners can
                // still read the user data.
                eventManager.dispatchEvent(Events.LOGOUT_SUCCESSFUL.event);
                logout();
                if (onLogoutFinished != null) {
                    onLogoutFinished.success(response);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {

                eventManager.dispatchEvent(Events.LOGOUT_FAILED.event);
                logout();
                if (onLogoutFinished != null) {
                    onLogoutFinished.failure(errorCode, description);
                }
            }
        });
    }

    /**
     * Deletes every row of the three local tables (a null where clause matches all rows) but keeps
     * the tables themselves.
     */
    public void clearLocalData() {
        Sparkling18Core.coreManager.dbAdapter.database.delete("credit_cards", null, null);
        Sparkling18Core.coreManager.dbAdapter.database.delete("tasks", null, null);
        Sparkling18Core.coreManager.dbAdapter.database.delete("transactions", null, null);
    }

    /**
     * Ends the session while keeping the device registration. Sessions and profile fields are
     * dropped, but the user id, PIN and password validation, and device preferences survive.
     */
    public void clearLoginData() {
        sessionCore.resetPcpSession();
        sessionCore.resetSession();
        setAuthenticationState(AuthenticationState.NOT_LOGGED);
        preferencesManager.remove(new UserNamePreference());
        preferencesManager.remove(new UserEmailPreference());
        preferencesManager.remove(new UserEmailValidationStatusPreference());
        preferencesManager.remove(new UserPhonePreference());
        preferencesManager.remove(new UserPhoneCountryPreference());
        preferencesManager.remove(new UserPhoneValidationStatusPreference());
        preferencesManager.remove(new UserSurnamePreference());

        // The sentinel value makes isAlreadyRegistered return false. It is also passed to
        // CompatibilityEncryptionCore, replacing the user validation the local key was built from.
        setUserValidation("invalid-user-validation");

        // Re-initialises the session only after both resets above, so init starts from an empty
        // session.
        sessionCore.init(null);
    }

    /**
     * Removes every credential, profile, device and settings preference this class knows.
     * Wallet-status entries are stored per user id and are not removed here, so logout paths write
     * INACTIVE explicitly afterwards.
     */
    private void removeUserPreferences() {

        preferencesManager.remove(new FingerprintTokenPreference());
        preferencesManager.remove(new FingerprintTokenIVPreference());
        preferencesManager.remove(new FingerprintEnabledPreference());

        preferencesManager.remove(new PinValidationPreference());
        preferencesManager.remove(new UserIdPreference());
        preferencesManager.remove(new UserValidationPreference());
        preferencesManager.remove(new UserConsensusPreference());
        preferencesManager.remove(new UserEmailPreference());
        preferencesManager.remove(new UserEmailValidationStatusPreference());
        preferencesManager.remove(new UserNamePreference());
        preferencesManager.remove(new UserPhoneCountryPreference());
        preferencesManager.remove(new UserPhonePreference());
        preferencesManager.remove(new UserPhoneValidationStatusPreference());
        preferencesManager.remove(new UserProfileCompletedPreference());
        preferencesManager.remove(new UserSurnamePreference());
        preferencesManager.remove(new PasswordValidationCodePreference());
        preferencesManager.remove(new PasswordVerificationStringPreference());
        preferencesManager.remove(new DeviceFingerprintPreference());
        preferencesManager.remove(new DeviceMdesStatusPreference());
        preferencesManager.remove(new DeviceValidationPreference());
        preferencesManager.remove(new LocalKeyPasswordPreference());
        preferencesManager.remove(new LocalKeyUserValidationPreference());
        preferencesManager.remove(new UpdatePasswordUserPreference());
        preferencesManager.remove(new UpdateTimestampCardListPreference());
        preferencesManager.remove(new DropCreditCardTablePreference());
        preferencesManager.remove(new FirstStartPreference());
        preferencesManager.remove(new JiffyAuthorizationTokenPreference());
        preferencesManager.remove(new UseAndroidKeystorePreference());
        preferencesManager.remove(new RememberMePreference());
        preferencesManager.remove(new VersionPreference());
    }

    /**
     * Full local wipe in this order: state, then preferences, then database tables. Nothing on the
     * server is changed.
     */
    public void clearAll() {
        setAuthenticationState(AuthenticationState.NOT_LOGGED);
        removeUserPreferences();
        clearLocalData();
    }

    /**
     * Registers a user from separate fields. On success it stores the given user name as the user
     * id and applies the returned session, PIN, device, user and password validation hashes
     * through manageUserRegistrationResponse.
     */
    public void register(final String userName, final String password, final AuthorizationCode code, String consentId, final PhoneNumber phoneNumber, boolean[] consensus, final Callback<ResponseRegisterUser> callback) {

        RegisterWalletUser registerWalletUser = new RegisterWalletUser(userName, password, code, consentId, phoneNumber, consensus);
        final RegisterWalletUserApiCall registerWalletUserApiCall = new RegisterWalletUserApiCall(registerWalletUser);

        apiExecutor.execute(registerWalletUserApiCall, new Callback<ResponseRegisterUser>() {
            @Override
            public void success(ResponseRegisterUser response) {

                // This overload does not replace the in-memory user, so the verification string
                // built during manageSuccessfulRegistration uses whatever user was held before.
                preferencesManager.store(userName, new UserIdPreference());

                // The vwKey hash is read from the response and passed on, but
                // manageUserRegistrationResponse does not use it.
                manageUserRegistrationResponse(response.getSession().getAuthid(),
                        response.getSession().getTimestamp(),
                        response.getPincodeValidation().getHash(),
                        response.getDeviceValidation().getHash(),
                        response.getUserValidation().getHash(),
                        password,
                        response.getPasswordValidationCode().getHash(),
                        response.getVwKey().getHash(),
                        response.getSession().getJiffyAuthorizationToken());

                sessionCore.setPcpSessionId(response.getSessionId());
                sessionCore.setPcpSessionType(response.getSessionType());

                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (callback != null) {
                    callback.failure(errorCode, description);
                }
            }
        });
    }

    /**
     * Registers from a complete UserJson. Unlike the other overload, it adopts that user before
     * storing anything and dispatches REGISTRATION_AND_LOGIN_SUCCESSFUL at the end.
     */
    public void register(final UserJson user, final AuthorizationCode code, final Callback<ResponseRegisterUser> callback) {

        RegisterWalletUser registerWalletUser = new RegisterWalletUser(user, code);

        final RegisterWalletUserApiCall registerWalletUserApiCall = new RegisterWalletUserApiCall(registerWalletUser);
        apiExecutor.execute(registerWalletUserApiCall, new Callback<ResponseRegisterUser>() {
            @Override
            public void success(ResponseRegisterUser response) {

                // The user is set before manageUserRegistrationResponse runs, so the password
                // verification string is built from this user's id.
                AuthenticationCore.this.user = user;

                preferencesManager.store(user.getId(), new UserIdPreference());

                manageUserRegistrationResponse(response.getSession().getAuthid(),
                        response.getSession().getTimestamp(),
                        response.getPincodeValidation().getHash(),
                        response.getDeviceValidation().getHash(),
                        response.getUserValidation().getHash(),
                        user.getPwd(),
                        response.getPasswordValidationCode().getHash(),
                        response.getVwKey().getHash(),
                        response.getSession().getJiffyAuthorizationToken());

                sessionCore.setPcpSessionId(response.getSessionId());
                sessionCore.setPcpSessionType(response.getSessionType());

                if (callback != null) {
                    callback.success(response);
                }

                // The event is dispatched after the caller's success handler has run, whether or
                // not a callback was given.
                eventManager.dispatchEvent(Events.REGISTRATION_AND_LOGIN_SUCCESSFUL.event);
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (callback != null) {
                    callback.failure(errorCode, description);
                }
            }
        });
    }

    /**
     * Asks the server to start verifying this device in the given mode. The callback must be
     * non-null because both outcomes call it without a check.
     */
    public void requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode mode, final Callback<ApiResponse> callback) {
        EnableNewDeviceReq enableNewDeviceReq = new EnableNewDeviceReq(mode);

        // INACTIVE is recorded before the request is sent, and neither outcome restores it. The
        // wallet stays inactive until a later accept or login stores ACTIVE.
        preferencesManager.store(WalletStatus.INACTIVE.getCode(), new WalletStatusPreference(getUserId()));

        EnableNewDeviceReqApiCall enableNewDeviceReqApiCall = new EnableNewDeviceReqApiCall(enableNewDeviceReq);
        apiExecutor.execute(enableNewDeviceReqApiCall, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse response) {
                callback.success(response);
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                callback.failure(errorCode, description);
            }
        });
    }

    /**
     * Completes onboarding for a new device with the user and PIN data. The server returns fresh
     * PIN and password validation hashes, which replace the stored ones.
     */
    public void requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode mode, final UserJson user, PincodeJson pincodeJson, final Callback<ResponseEnableNewDeviceCompleteBoarding> callback) {

        // pincodeJson is dereferenced at once, so it must be non-null, and so must callback.
        EnableNewDeviceCompleteBoarding enableNewDeviceCompleteBoarding = new EnableNewDeviceCompleteBoarding(user, mode, pincodeJson.getCucpe());

        EnableNewDeviceCompleteBoardingApiCall enableNewDeviceCompleteBoardingApiCall = new EnableNewDeviceCompleteBoardingApiCall(enableNewDeviceCompleteBoarding);

        preferencesManager.store(WalletStatus.INACTIVE.getCode(), new WalletStatusPreference(getUserId()));

        apiExecutor.execute(enableNewDeviceCompleteBoardingApiCall, new Callback<ResponseEnableNewDeviceCompleteBoarding>() {
            @Override
            public void success(ResponseEnableNewDeviceCompleteBoarding response) {
                // The in-memory user becomes the server's copy, but the stored id on the next line
                // comes from the user passed in. The two can differ if the server returns another
                // id.
                AuthenticationCore.this.user = response.getUser();
                preferencesManager.store(user.getId(), new UserIdPreference());
                setPinValidation(response.getPincodeValidation().getHash());
                setPasswordValidationCode(response.getPasswordValidationCode().getHash());
                callback.success(response);
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                callback.failure(errorCode, description);
            }
        });
    }

    /**
     * Accepts this device into an existing account using the pending verification session id and
     * an authorization code. Success is treated as a full login: session, local key, validation
     * hashes, login event and ACTIVE status are all applied.
     */
    public void enableExtraDeviceAccept(String sessionId, final String password, final UserJson user, AuthorizationCode code, final Callback<ResponseEnableNewDeviceAccept> callback) {

        EnableNewDeviceAccept acceptNewDevice = new EnableNewDeviceAccept(user, sessionId, code);
        EnableNewDeviceAcceptApiCall enableNewDeviceAcceptApiCall = new EnableNewDeviceAcceptApiCall(acceptNewDevice);
        apiExecutor.execute(enableNewDeviceAcceptApiCall, new Callback<ResponseEnableNewDeviceAccept>() {
            @Override
            public void success(ResponseEnableNewDeviceAccept response) {

                // As in onboarding, the in-memory user is the response's user while the stored id
                // comes from the argument.
                AuthenticationCore.this.user = response.getUser();

                preferencesManager.store(user.getId(), new UserIdPreference());

                manageSuccessfulRegistration(response.getSession().getAuthid(),
                        response.getSession().getExternalAuthId(),
                        response.getSession().getTimestamp(),
                        response.getUserValidation().getHash(),
                        response.getDeviceValidation().getHash(),
                        password,
                        response.getSession().getJiffyAuthorizationToken());

                sessionCore.setPcpSessionId(response.getSessionId());
                sessionCore.setPcpSessionType(response.getSessionType());

                // PIN and password validation codes are stored after the session is set up. Only
                // this overload receives them; the no-PIN-code variant keeps the previous ones.
                manageDeviceRegistrationStart(response.getPincodeValidation().getHash(),
                        response.getPasswordValidationCode().getHash());

                callback.success(response);

                // dispatch post login event
                dispatchSuccessfulLoginEvent();

                // ACTIVE is written after the callback and the login event, so listeners that read
                // the wallet status during them still see the INACTIVE value stored when
                // verification started.
                preferencesManager.store(WalletStatus.ACTIVE.getCode(), new WalletStatusPreference(getUserId()));
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                callback.failure(errorCode, description);
            }
        });
    }

    /**
     * Same flow as the other accept overload, without PIN data or an authorization code.
     */
    public void enableExtraDeviceAccept(String sessionId, final String password, final Callback<ResponseEnableNewDeviceAcceptNoPincode> callback) {

        EnableNewDeviceAcceptNoPincode acceptNewDevice = new EnableNewDeviceAcceptNoPincode(sessionId);
        EnableNewDeviceAcceptNoPincodeApiCall enableNewDeviceAcceptApiCall = new EnableNewDeviceAcceptNoPincodeApiCall(acceptNewDevice);
        apiExecutor.execute(enableNewDeviceAcceptApiCall, new Callback<ResponseEnableNewDeviceAcceptNoPincode>() {
            @Override
            public void success(ResponseEnableNewDeviceAcceptNoPincode response) {

                AuthenticationCore.this.user = response.getUser();

                // Here the stored id comes from the response user, so a null user in the response
                // throws before anything else is stored.
                preferencesManager.store(AuthenticationCore.this.user.getId(), new UserIdPreference());

                manageSuccessfulRegistration(response.getSession().getAuthid(),
                        response.getSession().getExternalAuthId(),
                        response.getSession().getTimestamp(),
                        response.getUserValidation().getHash(),
                        response.getDeviceValidation().getHash(),
                        password,
                        response.getSession().getJiffyAuthorizationToken());

                sessionCore.setPcpSessionId(response.getSessionId());
                sessionCore.setPcpSessionType(response.getSessionType());

                callback.success(response);

                // dispatch post login event
                dispatchSuccessfulLoginEvent();

                preferencesManager.store(WalletStatus.ACTIVE.getCode(), new WalletStatusPreference(getUserId()));
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                callback.failure(errorCode, description);
            }
        });
    }

    /**
     * Changes the password on the server. On success it re-keys local storage, stores the new
     * password validation code, announces the change and flags a pending request for the next
     * login.
     */
    public void updatePassword(final Context context, String oldPassword, final String newPassword, AuthorizationCode authorizationCode, final Callback<ResponseUpdateUserPassword> callback) {

        UpdateUserPassword updateUserPassword = new UpdateUserPassword(oldPassword, newPassword, authorizationCode);
        UpdateUserPasswordApiCall updateUserPasswordApiCall = new UpdateUserPasswordApiCall(updateUserPassword);

        apiExecutor.execute(updateUserPasswordApiCall, new Callback<ResponseUpdateUserPassword>() {
            @Override
            public void success(ResponseUpdateUserPassword response) {

                // The local key is updated only after the server accepts the change, so a failed
                // call leaves the old password valid both locally and remotely.
                CompatibilityEncryptionCore.get().updatePassword(newPassword);
                setPasswordValidationCode(response.getPasswordValidationCode().getHash());

                Intent intent = new Intent(EVENT_PASSWORD_CHANGED);
                // Uses the context argument, not the one held by this class, to reach the local
                // broadcast manager.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                // This flag makes manageLogin run a CommitRequestTask on the next login.
                // removeUserPreferences is what clears it.
                preferencesManager.store(true, new UpdatePasswordUserPreference());

                callback.success(response);
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                callback.failure(errorCode, description);
            }
        });
    }

    /**
     * Requests a PIN change backed by the answers and token. Only the new PIN validation hash is
     * stored locally; password and session data are untouched.
     */
    public void requestPincodeChange(final Answers answers, Pin pin, final String token, final Callback<ResponseResetPinCode> callback) {

        ResetPinCode restPinCode = new ResetPinCode(answers, new PincodeJson(pin), token);

        ResetPinCodeApiCall resetPinCodeApiCall = new ResetPinCodeApiCall(restPinCode);
        apiExecutor.execute(resetPinCodeApiCall, new Callback<ResponseResetPinCode>() {
            @Override
            public void success(ResponseResetPinCode response) {

                setPinValidation(response.getResetPinCodeJson().getPincodeValidation().getHash());

                callback.success(response);
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                callback.failure(errorCode, description);
            }
        });
    }

    /**
     * Looks up transactions waiting for authorization and reports NoPending, Pending with the id
     * of the most recently updated one, or Error.
     */
    public void checkPendingTransaction(final CheckPendingTransactionInterface checkPendingTransactionCallback) {

        GetPendingTransactionsList getPendingTransactionsList = new GetPendingTransactionsList(TransactionStatus.TO_BE_AUTHORIZED.id);

        GetPendingTransactionsListApiCall getPendingTransactionsListApiCall = new GetPendingTransactionsListApiCall(getPendingTransactionsList);
        apiExecutor.execute(getPendingTransactionsListApiCall, new Callback<ResponsePendingTransactionsList>() {
            @Override
            public void success(ResponsePendingTransactionsList response) {

                // A null response, list or item collection is reported as Error, not NoPending. An
                // empty collection is the only NoPending case.
                if (response != null && response.getList() != null && response.getList().getItem() != null) {
                    if (response.getList().getItem().isEmpty()) {
                        if (checkPendingTransactionCallback != null) {
                            checkPendingTransactionCallback.onCheckPendingFinished(CheckPendingTransactionStatus.NoPending.INSTANCE);
                        }
                    }
                    else {

                        // get the most recent pending transaction
                        List<TransactionJson> items = response.getList().getItem();
                        // Sorts the response's own list in place, ascending by last update time.
                        Collections.sort(items, new Comparator<TransactionJson>() {

                            public int compare(TransactionJson v1, TransactionJson v2) {
                                return Long.compare(v1.getLastUpdateTimestamp(), v2.getLastUpdateTimestamp());
                            }
                        });

                        if (checkPendingTransactionCallback != null) {
                            // After the ascending sort the last element is the newest. For
                            // example, timestamps 100, 300 and 200 sort to 100, 200, 300, and the
                            // id of the transaction updated at 300 is reported.
                            TransactionJson transactionJson = items.get(items.size() - 1);
                            checkPendingTransactionCallback.onCheckPendingFinished(new CheckPendingTransactionStatus.Pending(transactionJson.getId()));
                        }
                    }
                }
                else {
                    if (checkPendingTransactionCallback != null) {
                        checkPendingTransactionCallback.onCheckPendingFinished(CheckPendingTransactionStatus.Error.INSTANCE);
                    }
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                if (checkPendingTransactionCallback != null) {
                    checkPendingTransactionCallback.onCheckPendingFinished(CheckPendingTransactionStatus.Error.INSTANCE);
                }
            }
        });
    }

    /**
     * Plain setter with no checks or events; any state, including LOGGING, can be set directly.
     */
    public void setAuthenticationState(AuthenticationState authenticationState) {
        this.authenticationState = authenticationState;
    }

    public void setUser(UserJson user) {
        this.user = user;
    }

    /**
     * Overwrites the stored PIN validation hash. Registration, onboarding, device acceptance and
     * PIN change all route through here.
     */
    public void setPinValidation(String validation) {
        preferencesManager.store(validation, new PinValidationPreference());
    }

    public void setPasswordValidationCode(String validation) {
        preferencesManager.store(validation, new PasswordValidationCodePreference());
    }

    /**
     * A stored user validation counts as registered unless it is empty or the sentinel written by
     * clearLoginData. After clearLoginData this returns false, although the user id and device
     * data remain stored.
     */
    public boolean isAlreadyRegistered() {

        String userValidation = getUserValidation();
        return !userValidation.contentEquals("invalid-user-validation") && !userValidation.isEmpty();
    }

    /**
     * True while no password verification string is stored. That string is written on registration
     * and device acceptance, and on login only when a password is known; removeUserPreferences
     * deletes it.
     */
    public boolean isFirstLogin() {
        return getPasswordVerificationString().isEmpty();
    }

    /**
     * Both server and local login count. LOGGING and NOT_LOGGED do not.
     */
    public boolean isLogged() {
        return authenticationState == AuthenticationState.SERVER_LOGGED
                || authenticationState == AuthenticationState.LOCALLY_LOGGED;
    }
    public boolean isLogging() {
        return authenticationState == AuthenticationState.LOGGING;
    }

    public String getPasswordValidationCode() {
        return preferencesManager.retrieveString(new PasswordValidationCodePreference(), "");
    }

    public AuthenticationState getAuthenticationState() {
        return authenticationState;
    }

    public String retrieveUserId() {
        return preferencesManager.retrieveString(new UserIdPreference(), "");
    }

    public String getUserValidation() {
        return preferencesManager.retrieveString(new UserValidationPreference(), "");
    }

    public String getPinValidation() {
        return preferencesManager.retrieveString(new PinValidationPreference(), "");
    }

    public String getJiffyAuthorizationToken() {
        return preferencesManager.retrieveString(new JiffyAuthorizationTokenPreference(), "");
    }

    /**
     * Prefers the in-memory user's non-empty id and otherwise falls back to the stored id. After
     * removeUserPreferences the fallback is gone, so only the in-memory id can still be returned.
     */
    public String getUserId() {
        if (user != null && user.getId() != null && !user.getId().isEmpty()) {
            return user.getId();
        }
        else {
            return retrieveUserId();
        }
    }

    /**
     * Null when no user object is held, for example after setUser(null).
     */
    public UserStatus getUserStatus() {
        return user != null ? user.getUserStatus() : null;
    }

    public UserJson getUser() {
        return user;
    }

    public Context getContext() {
        return context;
    }

    private void dispatchSuccessfulLoginEvent() {
        eventManager.dispatchEvent(Events.LOGIN_SUCCESSFUL.event);
    }

    /**
     * Applies a successful login: session values, tokens and validation hashes, the local key for
     * active users, any pending commit request, and the password verification string.
     */
    private void manageLogin(final String sessionId,
                             final String externalSessionId,
                             final long sessionTimestamp,
                             final String userValidation,
                             final String deviceValidation,
                             final UserStatus userStatus,
                             final String password,
                             final String passwordValidationCode,
                             final String jiffyAuthorizationToken) {

        // The state is set first, so it stays SERVER_LOGGED even if a later step throws and the
        // rest is skipped.
        try {
            setAuthenticationState(AuthenticationState.SERVER_LOGGED);

            sessionCore.setSessionId(sessionId);
            sessionCore.setExternalSessionId(externalSessionId);
            sessionCore.setSessionTimestamp(sessionTimestamp);

            // set password validation code
            if (passwordValidationCode != null) {
                // The login path always passes null, so this store is skipped and the code saved
                // earlier is kept.
                setPasswordValidationCode(passwordValidationCode);
            }

            // set jiffy token
            setJiffyAuthorizationTokenCode(jiffyAuthorizationToken);

            // set user validation
            setUserValidation(userValidation);

            // set device validation
            deviceCore.setDeviceValidation(deviceValidation);

            // init local key
            if (userStatus != null && userStatus.isActive()) {
                // Only active users get the local key rebuilt. A null userStatus is treated as not
                // active.
                initCompatibilityLocalKey(password);
            }

            // commit a pending request
            boolean commitPendingRequest = preferencesManager.retrieveBoolean(new UpdatePasswordUserPreference(), false);
            // The flag set by updatePassword triggers a CommitRequestTask. The flag is not cleared
            // here.
            if (commitPendingRequest) {
                CommitRequestTask commitSetupRequestTask = new CommitRequestTask();
                commitSetupRequestTask.execute((Void) null);
            }

            // Without a password, the verification string from an earlier session is kept as it
            // is.
            if (password != null) {
                createPasswordVerificationString();
            }
        }
        catch(Exception e) {
            // Any failure is only printed. Values stored before the failing step stay in place,
            // and the caller still receives success.
            e.printStackTrace();
        }
    }

    /**
     * Encrypts the current user's id, mixed with random content, under the local key and stores
     * the result. Its presence is what isFirstLogin checks.
     */
    private void createPasswordVerificationString() {
        if (user != null) {
            String stringToEncrypt = SecurityUtils.addRandomContent(user.getId());
            String encryptedString = encryptionCore.localEncrypt(stringToEncrypt);
            preferencesManager.store(encryptedString, new PasswordVerificationStringPreference());
        }
    }

    /**
     * Registration variant: stores the PIN and password validation codes first, then runs the
     * shared successful-registration steps with no external session id.
     */
    private void manageUserRegistrationResponse(final String sessionId,
                                                final long sessionTimestamp,
                                                final String pinValidation,
                                                final String deviceValidation,
                                                final String userValidation,
                                                final String password,
                                                final String passwordValidationCode,
                                                String vwKey,
                                                final String jiffyAuthorizationToken) {

        // store password validation code and pinValidation
        setPasswordValidationCode(passwordValidationCode);
        setPinValidation(pinValidation);

        // Passing null for the external session id keeps any external session id already held by
        // SessionCore.
        manageSuccessfulRegistration(sessionId, null, sessionTimestamp, userValidation, deviceValidation, password, jiffyAuthorizationToken);
    }

    /**
     * Stores the two validation hashes returned when a device is accepted.
     */
    private void manageDeviceRegistrationStart(final String pinValidation, final String passwordValidationCode) {

        // store password validation code and pinValidation
        setPasswordValidationCode(passwordValidationCode);
        setPinValidation(pinValidation);
    }

    /**
     * Shared by registration and device acceptance: marks the user as server-logged, sets up the
     * session, creates the local key from the password and stores the verification string and
     * validation hashes.
     */
    private void manageSuccessfulRegistration(final String sessionId,
                                              final String externalSessionId,
                                              final long sessionTimestamp,
                                              final String userValidation,
                                              final String deviceValidation,
                                              final String password,
                                              final String jiffyAuthorizationToken) {

        setAuthenticationState(AuthenticationState.SERVER_LOGGED);

        sessionCore.setSessionId(sessionId);
        sessionCore.setSessionTimestamp(sessionTimestamp);

        // Only overwritten when provided, so registration keeps whatever external id the session
        // already had.
        if (externalSessionId != null) {
            sessionCore.setExternalSessionId(externalSessionId);
        }

        // A null or empty password skips key creation, and the verification string is then
        // encrypted with the existing local key.
        if (password != null && !password.isEmpty()) {
            CompatibilityEncryptionCore.get().createLocalKey(password);
        }

        // store password verification string
        createPasswordVerificationString();

        // store userValidation
        preferencesManager.store(userValidation, new UserValidationPreference());

        // store deviceValidation
        deviceCore.setDeviceValidation(deviceValidation);

        // The user validation here goes straight to preferences, without passing it to
        // CompatibilityEncryptionCore as setUserValidation does.
        setJiffyAuthorizationTokenCode(jiffyAuthorizationToken);
    }

    /**
     * Updates the compatibility encryption layer before persisting, so both hold the same user
     * validation.
     */
    private void setUserValidation(String userValidation) {
        CompatibilityEncryptionCore.get().updateUserValidation(userValidation);
        preferencesManager.store(userValidation, new UserValidationPreference());
    }

    private void setJiffyAuthorizationTokenCode(String jiffyAuthorizationToken) {
        preferencesManager.store(jiffyAuthorizationToken, new JiffyAuthorizationTokenPreference());
    }

    private String getPasswordVerificationString() {
        return preferencesManager.retrieveString(new PasswordVerificationStringPreference(), "");
    }

    /**
     * Queries the server for the wallet status of the given user and relays the result without
     * storing it. The callback must be non-null.
     */
    public void getWalletStatus(UserJson userJson, final Callback<ResponseGetWalletStatus> onGetWalletStatusCallback) {

        GetWalletStatus getWalletStatus = new GetWalletStatus(userJson);
        GetWalletStatusApiCall getWalletStatusApiCall = new GetWalletStatusApiCall(getWalletStatus);

        apiExecutor.execute(getWalletStatusApiCall, new Callback<ResponseGetWalletStatus>() {
            @Override
            public void success(ResponseGetWalletStatus response) {
                onGetWalletStatusCallback.success(response);
            }

            @Override
            public void failure(ErrorCode errorCode, String description) {
                onGetWalletStatusCallback.failure(errorCode, description);
            }
        });
    }
}
