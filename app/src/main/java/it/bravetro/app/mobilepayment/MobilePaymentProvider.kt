/*
 * Adapts a callback-based mobile-payment SDK to RxJava Singles and Completables, and keeps a
 * per-user enabled flag in preferences that is mirrored into a StateFlow. Construction initialises
 * the SDK, sets its xPay environment and forwards its analytics events to TrackingManager. Each
 * SDK call is wrapped in Single.create or Completable.create, and the emitter fires from the SDK
 * callback. Enabling and disabling go through setMobilePaymentEnabledCompletable, which on disable
 * first logs out and resets the session, then writes the flag and the flow. Querying wallet status
 * starts a session first.
 */
package it.bravetro.app.mobilepayment

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravitro.bravetro_plugin.Bravetro
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.SPKAnalyticsInterfaceHandler
import com.dravitro.utils.core.Ambient
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.core.SessionCore
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.enums.WalletStatusAPI
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.interfaces.CreditCardAvailableCallback
import com.dravitro.wallet.interfaces.CreditCardsCallback
import com.dravitro.wallet.interfaces.StartSessionListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.constants.C
import it.bravetro.app.mobilepayment.model.MobilePaymentAuthBundle
import it.bravetro.app.mobilepayment.model.utils.MobilePaymentModelUtils
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.service.firebase.notification.rx.RxFirebase
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.main.MainActivity
import it.evroza.xpay.Utils.EnvironmentUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Singleton
class MobilePaymentProvider @Inject constructor(
    @ApplicationContext private val context: Context) {

    companion object {
        private const val MP_SERVER_URL = "https://pcp.dravitro.com/pcp"
        private const val MP_WALLET_NAME = "bravetro"
        /**
         * Enum valueOf throws IllegalArgumentException if no constant has this name, so a wrong
         * name fails when the companion is first loaded.
         */
        private val MP_XPAY_ENV = EnvironmentUtils.Environment.valueOf("PROD")
    }

    /**
     * Starts as false and is not read from preferences at construction, so collectors see false
     * until a setMobilePaymentEnabledStatus path runs, for example
     * setMobilePaymentEnabledStatusFromUser.
     */
    private val _mobilePaymentEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val mobilePaymentEnabledFlow: StateFlow<Boolean> = _mobilePaymentEnabledFlow.asStateFlow()

    var isMobilePaymentCurrentRegistrationCompleted = false

    /**
     * The SDK is initialised before the environment and analytics listener are set, because those
     * later calls go through the SDK objects that init sets up.
     */
    init {
        Timber.d("MobilePay initialization")
        // The system property bravetro.mpServerUrl points a run at another server (the
        // mobile-payment server stand-in on this machine, e.g. "http://127.0.0.1:PORT/pcp").
        Bravetro.init(context,  Ambient(System.getProperty("bravetro.mpServerUrl") ?: MP_SERVER_URL, MP_WALLET_NAME, MainActivity::class.java))
        Sparkling18.setxPayEnvironment(MP_XPAY_ENV)
        initAnalytics()
    }

    fun destroy() {
        Sparkling18.coreManager.dispose()
    }

    /**
     * Emits only true or an error, never false. With checkIfEnabled false the stored flag is
     * ignored, which lets updateWalletActiveSingle query a wallet that is not yet enabled. An
     * already started session returns true without calling the SDK.
     */
    fun performSessionStartSingle(user: User, checkIfEnabled: Boolean = true): Single<Boolean> {
        return Single.create { emitter ->
            val isMPEnabled = if (checkIfEnabled) isMobilePaymentEnabledSync(user) else true
            if (checkIfEnabled && !isMPEnabled) {
                emitter.onError(RuntimeException("MP MobilePay session not started: Mobile Payment not enabled by user"))
                return@create
            }
            if (isSessionStarted()) {
                emitter.onSuccess(true)
                return@create
            }
            // The Single settles only when one of these listener methods is called.
            Bravetro.get().startSession(context, object : StartSessionListener {
                override fun onSessionStarted() {
                    Timber.d("MobilePay session started")
                    emitter.onSuccess(true)
                }

                override fun onSessionFailed() {
                    Timber.d("MobilePay session FAILED!")
                    emitter.onError(RuntimeException("MobilePay session FAILED!"))
                }
            })
        }
    }

    fun stopSession() {
        // performSessionStartSingle reads this session type through isSessionStarted to decide
        // whether a new session must be started.
        Sparkling18.coreManager.sessionCore.resetPcpSession()
    }

    /**
     * Without a password token the result is false whatever is stored. The key is per user, for
     * example userId 42 gives "pref_mobile_payment_enabled_boolean_for_user_42".
     */
    fun isMobilePaymentEnabledSync(user: User) : Boolean {
        if (user.passwordToken == null) {
            return false
        }
        return KeyPreferences.prefs.getBoolean("pref_mobile_payment_enabled_boolean_for_user_%s".format(user.userId)).get()
    }

    fun isSessionStarted(): Boolean {
        return Sparkling18.coreManager.sessionCore.pcpSessionType != SessionCore.SessionType.SESSION_NONE
    }

    fun isLogged() : Boolean {
        return Bravetro.get().isLogged
    }

    /**
     * A false from the logout callback still arrives as success(false). The error path sees only
     * exceptions thrown from inside the create block.
     */
    fun performLogoutSingle(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            Bravetro.get().logout { success ->
                emitter.onSuccess(success)
            }
        }.doOnSuccess { response ->
            Timber.d("MP LOGOUT: SUCCESS $response")
        }.doOnError {
            Timber.d("MP LOGOUT: FAILURE")
        }
    }

    /**
     * The session reset runs only after logout emits, for either boolean. If logout errors, the
     * session is left as it is.
     */
    fun flushMobilePaymentSingle(): Single<Boolean> {
        return performLogoutSingle().map {
            stopSession()
            it
        }
    }

    /**
     * On SDK success this emits true and stores the flag as false, which first logs out and resets
     * the session. On failure the stored flag and the flow are left unchanged.
     */
    fun disableWalletSingle(user: User) : Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            Bravetro.get().disableWallet(object : Callback<ApiResponse> {
                override fun success(result: ApiResponse) {
                    emitter.onSuccess(true)
                }

                override fun failure(errorCode: ErrorCode, errorMessage: String) {
                    // The SDK errorCode is dropped. Only the message travels, as the cause of an
                    // ApiErrorException tagged C.ERROR_CODE_MP.
                    emitter.onError(ApiErrorException(C.ERROR_CODE_MP, throwable = RuntimeException(errorMessage)))
                }
            })
        }.flatMap { isDisabled ->
            setMobilePaymentEnabledCompletable(user, !isDisabled).toSingleDefault(isDisabled)
        }
    }

    /**
     * Steps run in order: session start ignoring the flag, then the Firebase token, then the
     * wallet status, then storing the result. ACTIVE stores true. INACTIVE stores false, which
     * also triggers logout and a session reset. Any other status errors and leaves the flag
     * untouched.
     */
    fun updateWalletActiveSingle(user: User) : Single<Boolean> {
        return performSessionStartSingle(user, checkIfEnabled = false).flatMap {
            RxFirebase.getFirebaseTokenSingle().flatMap { firebaseToken ->
                val bundle = MobilePaymentAuthBundle(firebaseToken, user, null)
                Single.create<Boolean> { emitter ->
                    Bravetro.get().getWalletStatusApi(MobilePaymentModelUtils.convertAuthBundleToLoginStrategy(bundle)) {
                        when (it) {
                            WalletStatusAPI.ACTIVE -> emitter.onSuccess(true)
                            WalletStatusAPI.INACTIVE -> emitter.onSuccess(false)
                            else -> emitter.onError(RuntimeException("Bravetro.get().getWalletStatusApi ERROR"))
                        }
                    }
                }.flatMap { isWalletActive ->
                    setMobilePaymentEnabledCompletable(bundle.user, isWalletActive).toSingleDefault(isWalletActive)
                }
            }
        }
    }

    /**
     * With enable false, the flag is written only after logout and the session reset finish, so a
     * failed logout writes nothing. With enable true, the write happens as soon as the Completable
     * is subscribed.
     */
    fun setMobilePaymentEnabledCompletable(user: User, enable: Boolean): Completable {
        return (if (!enable) flushMobilePaymentSingle().ignoreElement() else Completable.complete())
            .doOnComplete {
                setMobilePaymentEnabledStatus(user, enable)
            }
    }

    /**
     * Pushes the stored flag into the flow without any logout, even when the flag is false.
     */
    fun setMobilePaymentEnabledStatusFromUser(user: User) {
        val isMPEnabled = isMobilePaymentEnabledSync(user)
        setMobilePaymentEnabledStatus(user, isMPEnabled)
    }

    private fun setMobilePaymentEnabledStatus(user: User, enable: Boolean) {
        KeyPreferences.prefs.getBoolean("pref_mobile_payment_enabled_boolean_for_user_%s".format(user.userId)).set(enable)
        _mobilePaymentEnabledFlow.value = enable
    }

    /**
     * With a null user, only logout and the session reset run; the preferences and the flow are
     * not touched.
     */
    fun refreshMobilePaymentEnabledCompletable(user: User?): Completable {
        if (user == null) {
            return flushMobilePaymentSingle().ignoreElement()
        }
        // Re-applying the stored flag means a stored false also triggers logout and a session
        // reset. A false is written before that logout, not when it ends: a logout still under way
        // would otherwise turn off the wallet that an activation enabled meanwhile.
        if (isMobilePaymentEnabledSync(user)) return setMobilePaymentEnabledCompletable(user, true)
        return Completable.fromAction { setMobilePaymentEnabledStatus(user, false) }
            .andThen(flushMobilePaymentSingle().ignoreElement())
    }

    /**
     * An unavailable card becomes success(false), not an error, so callers branch on the value.
     * subscribeOn makes the SDK call start on the io scheduler.
     */
    fun isCreditCardAvailableSingle(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            Bravetro.get().isCreditCardAvailableForPayment(object : CreditCardAvailableCallback {
                override fun onCardAvailable() {
                    emitter.onSuccess(true)
                }

                override fun onCardUnavailable(errorCode: ErrorCode?) {
                    Timber.d("MP credit card not available: ${errorCode?.name ?: "code not returned"}")
                    emitter.onSuccess(false)
                }
            })
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A null list from the SDK becomes an empty list, so subscribers never receive null.
     */
    fun getCreditCardListSingle(): Single<List<CreditCard>> {
        return Single.create<List<CreditCard>> { emitter ->
            Bravetro.get().getCreditCards(object : CreditCardsCallback {
                override fun onSuccess(creditCardList: MutableList<CreditCard>?) {
                    emitter.onSuccess(creditCardList ?: emptyList())
                }

                override fun onError(errorCode: ErrorCode?, errorMessage: String?) {
                    emitter.onError(RuntimeException("MP credit card list retrieve error: ${errorCode?.name ?: "code not returned"} | $errorMessage"))
                }
            })
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Checks and marks in one call: the first call for a userId returns false and records it, and
     * later calls return true. For example, with stored {"a":true}, asking for "b" returns false
     * and stores {"a":true,"b":true}; asking for "b" again returns true. A null userId is never
     * added to the map.
     */
    fun isMPTutorialShown(userId: String?) : Boolean {
        val history = getMPTutorialShown()
        return if (history.containsKey(userId)) {
            true
        } else {
            userId?.let { history.put(it, true) }
            val gson = Gson()
            val serializedMap = gson.toJson(history)
            // Despite the key name, the value stored is the JSON string of the whole map, which is
            // what getMPTutorialShown reads back.
            KeyPreferences.prefs.getString("pref_mobile_payment_first_access_executed_boolean").set(serializedMap)
            false
        }
    }

    fun resetPinSingle(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            Bravetro.get().resetPin(object : Callback<ApiResponse> {
                override fun success(result: ApiResponse) {
                    emitter.onSuccess(true)
                }

                override fun failure(errorCode: ErrorCode, errorMessage: String) {
                    emitter.onError(ApiErrorException(C.ERROR_CODE_MP, throwable = RuntimeException(errorMessage)))
                }
            })
        }
    }

    /**
     * Users without a userCard get an error without any SDK call. The check runs when this method
     * is called, not at subscription.
     */
    fun performMobilePaymentUpdateTokenCompletable(bundle: MobilePaymentAuthBundle): Completable {
        return if (bundle.user.userCard == null) {
            Completable.error(RuntimeException("Only card owners are authorized to use MP"))
        } else {
            Completable.create { emitter ->
                // card owner login for MP -> update token
                val loginStrategy = MobilePaymentModelUtils.convertAuthBundleToLoginStrategy(bundle)
                Bravetro.get().updateToken(loginStrategy,
                    object : Callback<ApiResponse> {
                        override fun success(response: ApiResponse?) {
                            Timber.d("MP update token: success")
                            emitter.onComplete()
                        }

                        override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                            emitter.onError(ApiErrorException(C.ERROR_CODE_MP, throwable = RuntimeException(errorMessage)))
                        }
                    })
            }
        }
    }

    /**
     * When the preference is absent it defaults to the JSON of an empty map, so parsing gives an
     * empty map on first use. The TypeToken supplies the generic HashMap<String, Boolean> type
     * that Gson needs, since Kotlin erases it at runtime.
     */
    private fun getMPTutorialShown(): HashMap<String, Boolean> {
        val gson = Gson()
        val emptyMap = HashMap<String, Boolean>()
        val emptyMapSerialized = gson.toJson(emptyMap)
        val seenAlertListSerialized = KeyPreferences.prefs.getString("pref_mobile_payment_first_access_executed_boolean", emptyMapSerialized).get()
        val type = object : TypeToken<HashMap<String, Boolean>>() {
        }.type
        return gson.fromJson(seenAlertListSerialized, type)
    }

    /**
     * Only the tracking types "State" and "Action" are forwarded; any other type is dropped. A
     * null context map becomes an empty map.
     */
    private fun initAnalytics() {
        BravetroAnalytics.setAnalyticsListener(object : SPKAnalyticsInterfaceHandler {
            override fun sendAnalyticsWithTrackingType(trackingType: String, trackingName: String, context: Map<String, String>?) {
                if (trackingType == "State") {
                    TrackingManager.trackState(trackingName, context ?: mapOf())
                }
                else if (trackingType == "Action") {
                    TrackingManager.trackAction(trackingName, context ?: mapOf())
                }
            }
        })
    }
}
