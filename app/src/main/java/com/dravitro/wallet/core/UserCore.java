/*
 * Keeps a cached copy of the signed-in user's details and sends the wallet API requests that
 * change them. Every read of user details goes through the private reloadUser(Callback), which
 * fetches the details only while a session exists, stores the result, then broadcasts USER_UPDATED
 * before answering the caller. The update, verify and security-answer methods send their request,
 * report the outcome to an optional UserCallback, and on success trigger a silent reload so the
 * cache catches up. A login event triggers the same reload, so the instance must be built with the
 * EventManager that dispatches LOGIN_SUCCESSFUL.
 */
package com.dravitro.wallet.core;

import com.dravitro.utils.managers.events.Event;
import com.dravitro.utils.managers.events.EventListener;
import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.models.UserConsentJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.GetUserDetails;
import com.dravitro.wallet.api.messages.requests.SetUserAnswers;
import com.dravitro.wallet.api.messages.requests.UpdateUserConsent;
import com.dravitro.wallet.api.messages.requests.UpdateWalletUserDetails;
import com.dravitro.wallet.api.messages.requests.UpdateWalletUserDetailsWithoutPincode;
import com.dravitro.wallet.api.messages.requests.ValidateUserCellphone;
import com.dravitro.wallet.api.messages.requests.ValidateUserEmail;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;
import com.dravitro.wallet.api.v01.SetUserAnswersApiCall;
import com.dravitro.wallet.api.v02.GetUserDetailsApiCall;
import com.dravitro.wallet.api.v02.UpdateUserConsentApiCall;
import com.dravitro.wallet.api.v02.UpdateWalletUserDetailApiCall;
import com.dravitro.wallet.api.v02.UpdateWalletUserDetailWithoutPincodeApiCall;
import com.dravitro.wallet.api.v02.ValidateUserCellphoneApiCall;
import com.dravitro.wallet.api.v02.ValidateUserEmailApiCall;
import com.dravitro.wallet.domain.Answer;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.managers.events.Events;

import java.util.ArrayList;
import java.util.List;

public class UserCore implements EventListener {

    /**
     * Receives the outcome of a write request; on failure only the server's message is passed on
     * and the ErrorCode is dropped.
     */
    public interface UserCallback {
        void onSuccess();
        void onFailure(String errorMessage);
    }

    /**
     * Receives a user only on success; the reload paths that use it never signal a failure.
     */
    public interface UserResultListener {
        void onUserAvailable(UserJson user);
    }

    /**
     * Like UserResultListener but also receives the ErrorCode and message when the reload request
     * fails.
     */
    public interface ExtendedUserResultListener {
        void onUserAvailable(UserJson user);
        void onFailure(ErrorCode statusCode, String errorMessage);
    }

    /**
     * Null until the first successful details fetch or consent update; only those two success
     * paths write it, and a failed request leaves the previous value in place.
     */
    private UserJson user;
    private SessionCore sessionCore;
    private APIExecutor apiExecutor;
    private EventManager eventManager;

    /**
     * Registering here means one instance reacts to every event the manager dispatches from the
     * moment it is built.
     */
    public UserCore(SessionCore sessionCore, APIExecutor apiExecutor, EventManager eventManager) {
        this.sessionCore = sessionCore;
        this.apiExecutor = apiExecutor;
        this.eventManager = eventManager;
        this.eventManager.addListener(this);
    }

    /**
     * Any other event is ignored; a login starts a reload with no caller waiting on it.
     */
    @Override
    public void onEvent(Event event) {
        if(event.is(Events.LOGIN_SUCCESSFUL.event))
            reloadUser();
    }

    /**
     * Answers at once from the cache when one is held; otherwise it waits for a fetch, and if that
     * fetch fails or no session exists the listener is never called.
     */
    public void getUserOrReload(UserResultListener resultListener) {
        if (user != null) {
            resultListener.onUserAvailable(user);
        } else {
            reloadUser(resultListener);
        }
    }

    /**
     * Same as above, except a failed fetch reaches onFailure; with no session neither method is
     * called.
     */
    public void getUserOrReload(ExtendedUserResultListener resultListener) {
        if (user != null) {
            resultListener.onUserAvailable(user);
        } else {
            reloadUser(resultListener);
        }
    }

    /**
     * Fire-and-forget reload used after writes: the result matters only through the updated cache
     * and the USER_UPDATED event.
     */
    public void reloadUser() {
        reloadUser(new Callback<ResponseUserDetails>() {
            @Override
            public void success(ResponseUserDetails result) {

            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {

            }
        });
    }

    /**
     * The failure branch is empty, so a caller waiting here gets no signal when the request fails.
     */
    public void reloadUser(final UserResultListener resultListener) {
        reloadUser(new Callback<ResponseUserDetails>() {
            @Override
            public void success(ResponseUserDetails result) {
                resultListener.onUserAvailable(result.getUser());
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {

            }
        });
    }

    /**
     * Passes both outcomes through, so callers that must stop waiting on errors should use this
     * overload.
     */
    public void reloadUser(final ExtendedUserResultListener resultListener) {
        reloadUser(new Callback<ResponseUserDetails>() {
            @Override
            public void success(ResponseUserDetails result) {
                resultListener.onUserAvailable(result.getUser());
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {
                resultListener.onFailure(statusCode, errorMessage);
            }
        });
    }

    /**
     * Converts the JSON model to a domain User and sends it with no callback.
     */
    public void updateUser(UserJson user, AuthorizationCode authorizationCode) {
        updateUser(new User(user), authorizationCode, null);
    }

    public void updateUser(UserJson user, AuthorizationCode authorizationCode, final UserCallback callback) {
        updateUser(new User(user), authorizationCode, callback);
    }

    public void updateUser(User user, AuthorizationCode authorizationCode) {
        updateUser(user, authorizationCode, null);
    }

    /**
     * The authorization code travels with the request, so the server can refuse the change when it
     * is wrong; that refusal arrives in failure.
     */
    public void updateUser(User user, AuthorizationCode authorizationCode, final UserCallback callback) {
        UpdateWalletUserDetails request = new UpdateWalletUserDetails(user, authorizationCode);
        UpdateWalletUserDetailApiCall call = new UpdateWalletUserDetailApiCall(request);
        apiExecutor.execute(call, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                // The callback runs before the reload starts, so getUser() inside onSuccess still
                // returns the old details; wait for USER_UPDATED to read the new ones.
                if (callback != null) {
                    callback.onSuccess();
                }

                reloadUser();
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    public void updateUserWithoutPincode(UserJson user) {
        updateUserWithoutPincode(user, null);
    }

    /**
     * Builds the request from the JSON model with no authorization code attached.
     */
    public void updateUserWithoutPincode(UserJson user, final UserCallback callback) {
        UpdateWalletUserDetailsWithoutPincode request = new UpdateWalletUserDetailsWithoutPincode(user);
        UpdateWalletUserDetailWithoutPincodeApiCall call = new UpdateWalletUserDetailWithoutPincodeApiCall(request);
        // Sends through the executor held by Sparkling18Core.coreManager, not the one given to the
        // constructor, so it relies on that global being set up.
        Sparkling18Core.coreManager.apiExecutor.execute(call, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if (callback != null) {
                    callback.onSuccess();
                }

                reloadUser();
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    public void updateUserWithoutPincode(User user) {
        updateUserWithoutPincode(user, null);
    }

    /**
     * Domain objects are converted to UserJson and then take the path above.
     */
    public void updateUserWithoutPincode(User user, UserCallback callback) {
        updateUserWithoutPincode(new UserJson(user), callback);
    }

    /**
     * Success only means the server accepted the request; the refreshed details arrive later
     * through the reload.
     */
    public void verifyEmail(String email, final UserCallback callback) {
        ValidateUserEmail request = new ValidateUserEmail(email);
        ValidateUserEmailApiCall call = new ValidateUserEmailApiCall(request);

        apiExecutor.execute(call, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if(callback != null) {
                    callback.onSuccess();
                }

                reloadUser();
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {
                if(callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Same flow as verifyEmail: optional callback first, then a silent reload on success.
     */
    public void verifyMobile(PhoneNumber phoneNumber, final UserCallback callback) {
        ValidateUserCellphone mobile = new ValidateUserCellphone(phoneNumber);
        ValidateUserCellphoneApiCall call = new ValidateUserCellphoneApiCall(mobile);

        apiExecutor.execute(call, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if(callback != null) {
                    callback.onSuccess();
                }

                reloadUser();
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {
                if(callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Without a callback, success or failure is seen only through the later reload.
     */
    public void updateSecurityQuestion(Answer answer, AuthorizationCode authorizationCode) {
        updateSecurityQuestion(answer, authorizationCode, null);
    }

    /**
     * Wraps the single answer in a new list so one code path builds the request.
     */
    public void updateSecurityQuestion(Answer answer, AuthorizationCode authorizationCode, final UserCallback callback) {
        List<Answer> answers = new ArrayList<>();
        answers.add(answer);

        updateSecurityQuestion(answers, authorizationCode, callback);
    }

    public void updateSecurityQuestion(List<Answer> answers, AuthorizationCode authorizationCode) {
        updateSecurityQuestion(answers, authorizationCode, null);
    }

    /**
     * Like updateUserWithoutPincode, this sends through the global Sparkling18Core.coreManager
     * executor.
     */
    public void updateSecurityQuestion(List<Answer> answers, AuthorizationCode authorizationCode, final UserCallback callback) {
        ListJson<Answer> list = new ListJson<>();
        list.setCount(answers.size());
        list.setItem(answers);

        SetUserAnswers request = new SetUserAnswers();
        request.setAnswers(list);
        // The authorization code is wrapped as the request's pincode.
        request.setPincode(new PincodeJson(authorizationCode));

        SetUserAnswersApiCall call = new SetUserAnswersApiCall(request);
        Sparkling18Core.coreManager.apiExecutor.execute(call, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                if (callback != null) {
                    callback.onSuccess();
                }

                reloadUser();
            }

            @Override
            public void failure(ErrorCode statusCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Unlike the other writes, this returns the full details response and stores the user straight
     * from it instead of starting a second fetch.
     */
    public void updateUserConsent(UserConsentJson userConsent, final Callback<ResponseUserDetails> callback) {
        // Requires an authenticated session; any other session type fails at once without a
        // network call.
        if(sessionCore.getPcpSessionType() == SessionCore.SessionType.SESSION_AUTH) {
            UpdateUserConsent request = new UpdateUserConsent(userConsent);
            UpdateUserConsentApiCall call = new UpdateUserConsentApiCall(request);
            apiExecutor.execute(call, new Callback<ResponseUserDetails>() {
                @Override
                public void success(ResponseUserDetails result) {
                    // The cache is replaced here, but no USER_UPDATED event is dispatched, so
                    // event listeners do not learn of this change.
                    user = result.getUser();
                    if (callback != null) {
                        callback.success(result);
                    }
                }

                @Override
                public void failure(ErrorCode statusCode, String errorMessage) {
                    if (callback != null) {
                        callback.failure(statusCode, errorMessage);
                    }
                }
            });
        } else if(callback != null) {
            // Called synchronously, before updateUserConsent returns, unlike the asynchronous
            // failures from the executor.
            callback.failure(ErrorCode.AUTH_SESSION_NOT_PRESENT, "Auth session not found");
        }
    }

    /**
     * May return null before any fetch has succeeded; getUserOrReload handles that case.
     */
    public UserJson getUser() {
        return user;
    }

    /**
     * The single fetch path that all public reloads and login handling end in.
     */
    private void reloadUser(final Callback<ResponseUserDetails> callback) {
        // With no session the method returns without calling the callback at all, so a caller
        // waiting on it is never answered.
        if(sessionCore.getPcpSessionType() != SessionCore.SessionType.SESSION_NONE) {
            GetUserDetailsApiCall call = new GetUserDetailsApiCall(new GetUserDetails());
            apiExecutor.execute(call, new Callback<ResponseUserDetails>() {
                @Override
                public void success(ResponseUserDetails result) {
                    // The cache is written before the event goes out, so listeners that call
                    // getUser() during dispatch see the new details.
                    user = result.getUser();
                    // The event fires before the caller's callback, so event listeners always run
                    // first.
                    eventManager.dispatchEvent(Events.USER_UPDATED.event);
                    if(callback != null){
                        callback.success(result);
                    }
                }

                @Override
                public void failure(ErrorCode statusCode, String errorMessage) {
                    if(callback != null){
                        callback.failure(statusCode, errorMessage);
                    }
                }
            });
        }
    }

}
