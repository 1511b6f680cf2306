/*
 * Runs the mobile payment login for the current user through the Bravetro plugin and reports each
 * step as a MobilePaymentResult tagged with one of the companion constants.
 * performMobilePaymentAuthObservable combines a Firebase token and the user into an auth bundle
 * and rejects users without a card. It then asks the provider to start a session: if the provider
 * already reports a login it emits OK at once, otherwise it runs the plugin login and turns each
 * listener callback into an emission or an error. refreshMobilePaymentAuthSingle narrows this flow
 * to a boolean, and logout flushes the provider state.
 */
package it.bravetro.app.mobilepayment.view

import android.content.Context

import com.dravitro.bravetro_plugin.Bravetro
import com.dravitro.bravetro_plugin.login.BravetroLoginListener
import com.dravitro.bravetro_plugin.login.BravetroLoginStrategy
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.api.messages.enums.ErrorCode

import dagger.hilt.android.qualifiers.ActivityContext
import io.reactivex.Observable
import io.reactivex.Single

import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.constants.C
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.mobilepayment.model.MobilePaymentAuthBundle
import it.bravetro.app.mobilepayment.model.utils.MobilePaymentModelUtils
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.firebase.notification.rx.RxFirebase
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.widget.helper.RemoteTextManager

import javax.inject.Inject

import timber.log.Timber

class MobilePaymentAuthHelper @Inject constructor(
    val userRepository: UserRepository,
    private val mobilePaymentProvider: MobilePaymentProvider,
    @ActivityContext private val context: Context,
) {

    /**
     * Pairs a tag from the companion constants with optional plugin data; in the shown code only
     * the verification-started callback passes a dataMap, which may itself be null.
     */
    data class MobilePaymentResult(val resultTag: String, val dataMap: DataBundle?)

    companion object {

        /**
         * Callers tell results apart by string equality on these tags, as
         * refreshMobilePaymentAuthSingle does with MP_AUTH_RESULT_OK.
         */
        const val MP_AUTH_RESULT_OK = "mp_auth_result_ok"
        const val MP_AUTH_RESULT_SUCCESS_WITH_VERIFICATION = "mp_auth_result_success_with_verification"
        const val MP_AUTH_RESULT_VERIFICATION_STARTED = "mp_auth_result_verification_started"
        const val MP_RESULT_LOGOUT_OK = "mp_result_logout_ok"
        const val MP_RESULT_LOGOUT_SKIPPED = "mp_result_logout_skipped"
    }

    /**
     * Looked up again on every access rather than cached; the !! throws if no Activity can be
     * reached from the injected context, and it is read only when the plugin login actually runs.
     */
    private val activity get() = context.findClosestActivity()!!

    /**
     * Emits:
     *   MP_AUTH_RESULT_OK ->
     *     onNext() with null dataMap
     *   MP_AUTH_RESULT_SUCCESS_WITH_VERIFICATION ->
     *     onNext() with null dataMap
     *   MP_AUTH_RESULT_VERIFICATION_STARTED ->
     *     onNext() with nullable dataMap -> MPAuth data response
     *
     * onError emits
     *   ApiErrorException with mp error code and generic error message
     * */
    fun performMobilePaymentAuthObservable(
        checkIfEnabled: Boolean = true,
        phoneNumberForced: String? = null
    ): Observable<MobilePaymentResult> {
        // Both sources must succeed: if either the token or the user fetch fails, the zip fails
        // and no session or login is attempted.
        return Single.zip(
            RxFirebase.getFirebaseTokenSingle(),
            userRepository.getUserSingle()
        ) { firebaseToken: String, user: User ->
            MobilePaymentAuthBundle(
                notificationToken = firebaseToken,
                user = user,
                phoneNumberForced = phoneNumberForced
            )
        }.flatMapObservable { authModel ->
            if (authModel.user.userCard != null) {
                performMobilePaymentAuthLoginObservable(
                    authModel = authModel,
                    checkIfEnabled = checkIfEnabled
                )
            } else {
                // Card-less users get a plain RuntimeException, not an ApiErrorException, so they
                // carry no MP error code.
                Observable.error(RuntimeException("Only card owners are authorized to use MP"))
            }
        }
    }

    /**
     * Emits:
     *   true if MP_AUTH_RESULT_OK
     * onError emits
     *   ApiErrorException with mp error code and generic error message
     * */
    fun refreshMobilePaymentAuthSingle(): Single<Boolean> {
        // Uses the defaults, so the enabled check runs and no phone number is forced.
        return performMobilePaymentAuthObservable()
            .map { result ->
                if (result.resultTag != MP_AUTH_RESULT_OK) {
                    // Any tag other than OK becomes an error; for example, a fresh login that
                    // reports VERIFICATION_STARTED fails the refresh with ERROR_CODE_MP.
                    throw ApiErrorException(
                        apiErrorCode = C.ERROR_CODE_MP,
                        throwable = RuntimeException("Not tracked Error")
                    )
                } else true
            }
            .toSingle()
    }

    fun performMobilePaymentLogoutSingle(): Single<MobilePaymentResult> {
        // Whatever the flush emits is discarded; each successful flush maps to LOGOUT_OK, and
        // flush errors pass through unchanged.
        return mobilePaymentProvider.flushMobilePaymentSingle()
            .map {
                MobilePaymentResult(MP_RESULT_LOGOUT_OK, null)
            }
    }

    private fun performMobilePaymentAuthLoginObservable(
        authModel: MobilePaymentAuthBundle,
        checkIfEnabled: Boolean
    ): Observable<MobilePaymentResult> {
        // Built up front from the bundle, which already holds the notification token, the user and
        // any forced phone number.
        val strategy: BravetroLoginStrategy = createAuthStrategy(authModel)
        return userRepository.getUserSingle()
            .flatMap {
                // The session result value is not used further; only its success lets the flow go
                // on to the login check, and its failure ends the flow.
                mobilePaymentProvider.performSessionStartSingle(
                    user = it,
                    checkIfEnabled = checkIfEnabled
                )
            }.flatMapObservable {
                // Skips the plugin login entirely when the provider already holds a login.
                if (mobilePaymentProvider.isLogged()) {
                    Observable.just(MobilePaymentResult(MP_AUTH_RESULT_OK, null))
                } else {
                    // The listener may emit several times on one subscription, for example
                    // verification-started followed by success-with-verification, so this stays an
                    // Observable.
                    Observable.create<MobilePaymentResult> { emitter ->
                        Bravetro.get().login(activity, strategy, object : BravetroLoginListener() {
                            // The token is only stored in the repository and is never emitted to
                            // subscribers.
                            override fun setPasswordToken(passwordToken: String) {
                                passwordToken?.let {
                                    userRepository.updatePasswordToken(it)
                                }
                                Timber.d("MP auth: passwordToken received")
                            }

                            override fun verificationStarted(dataMap: DataBundle?) {
                                Timber.d("MP auth: verificationStarted")
                                emitter.onNext(MobilePaymentResult(MP_AUTH_RESULT_VERIFICATION_STARTED, dataMap))
                            }

                            override fun successWithVerification() {
                                Timber.d("MP auth: successWithVerification")
                                emitter.onNext(MobilePaymentResult(MP_AUTH_RESULT_SUCCESS_WITH_VERIFICATION, null))
                            }

                            override fun success() {
                                Timber.d("MP auth: success")
                                emitter.onNext(MobilePaymentResult(MP_AUTH_RESULT_OK, null))
                            }

                            override fun failure(code: ErrorCode?, errorMsg: String?) {
                                Timber.d("MP auth: failure -> $errorMsg")
                                // Specific use case is treated in a different manner
                                //  in order we can customize the error dialog text
                                if (code == ErrorCode.USER_ID_LOCKED) {
                                    emitter.onError(
                                        ApiErrorException(
                                            apiErrorCode = C.ERROR_CODE_MP_USER_LOCKED,
                                            throwable = RuntimeException(errorMsg)
                                        )
                                    )
                                    // Returning here keeps the locked case from also reaching the
                                    // generic onError below.
                                    return
                                }
                                // Every other code, including a null code, ends up here as the
                                // generic MP error carrying the plugin's message.
                                emitter.onError(
                                    ApiErrorException(
                                        apiErrorCode = C.ERROR_CODE_MP,
                                        throwable = RuntimeException(errorMsg)
                                    )
                                )
                            }

                        })
                    }.onErrorResumeNext { throwable: Throwable ->
                        if (throwable is ApiErrorException
                            && throwable.apiErrorCode == C.ERROR_CODE_MP_USER_LOCKED
                        ) {
                            // The label replaces the plugin message; if the Maybe is empty, "Not
                            // tracked Error" is used instead. The rethrown error carries
                            // ERROR_CODE_MP, so callers see the generic code with a user-locked
                            // text: a USER_ID_LOCKED failure thus surfaces as ERROR_CODE_MP plus
                            // this label.
                            RemoteTextManager.getLabelMaybe(
                                labelId = "mobileapp_label_mobile_payment_login_error_blocked_user_label"
                            ).defaultIfEmpty(
                                "Not tracked Error"
                            ).flatMapObservable { userIdLockedErrorLabel ->
                                Observable.error(
                                    ApiErrorException(
                                        apiErrorCode = C.ERROR_CODE_MP,
                                        throwable = RuntimeException(userIdLockedErrorLabel)
                                    )
                                )
                            }
                        } else {
                            // Every other error, including generic MP failures, passes through
                            // untouched.
                            Observable.error(throwable)
                        }
                    }
                }
            }
    }

    /**
     * The mapping from bundle to plugin strategy lives entirely in MobilePaymentModelUtils.
     */
    private fun createAuthStrategy(authModel: MobilePaymentAuthBundle): BravetroLoginStrategy {
        return MobilePaymentModelUtils.convertAuthBundleToLoginStrategy(authModel)
    }
}
