/*
 * Keeps the digital ticketing desks session state: the current shop and the department list sorted
 * by description. Each is held in a BehaviorSubject of Result, so every subscriber gets the latest
 * value at once. Starting a session gets a Firebase token and posts it with the anacan id. It then
 * stores the returned shop, in memory and as per-user JSON in preferences, and hands the session
 * token to the token repository. Calls that carry the DTD token run through a transformer that
 * flushes the shop and the list when the error marks the session as expired, then rethrows the
 * error. At construction the saved shop is reloaded on the application scope.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDDepartementsListGetResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDStartSessionPostRequest
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.model.repository.utils.DigitalTicketingDesksErrorUtils
import it.bravetro.app.service.firebase.notification.rx.RxFirebase
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@Suppress("TooManyFunctions")
class DigitalTicketingDesksRepository
    @Inject
    constructor(
        @ApplicationScope
        applicationScope: CoroutineScope,
        private val userRepository: UserRepository,
        private val remoteConfig: RemoteConfig,
        private val networkProvider: NetworkProvider,
        internal val digitalTicketingTokenRepository: DigitalTicketingTokenRepository,
    ) : IFlushableRepository {
        // Seeded with an error Result rather than left empty, so subscribers see "no list"
        // immediately and isSuccess checks are false until a real list arrives.
        private val digitalTicketingDesksStoreDesksInfoListSubject: BehaviorSubject<Result<DTDDepartementsListGetResponse>> = BehaviorSubject.createDefault(createInvalidDepartmentListResponseResult())
        private val digitalTicketingDesksStoreInfoSubject: BehaviorSubject<Result<ShopResponse>> = BehaviorSubject.createDefault(createInvalidStoreResult())
        // Clearing the store goes through updateDigitalTicketingDesksStoreSync(null), so the
        // preference copy for the current user is overwritten as well, not just the in-memory
        // subject.
        override val flush: suspend () -> Unit = {
            clearStoreDesksInfoList()
            clearStoreInfo()
        }

        init {
            // runCatching swallows any failure from loading, leaving the seeded invalid store
            // result in place.
            applicationScope.launch {
                runCatching { digitalTicketingDesksStoreInfoSubject.onNext(createInitStoreResult()) }
            }
        }

        // hide() exposes the subject only as an Observable, so callers cannot cast it back and
        // push values.
        val storeDesksInfoListResultObservable: Observable<Result<DTDDepartementsListGetResponse>>
            get() = digitalTicketingDesksStoreDesksInfoListSubject.hide()

        val storeInfoResultObservable: Observable<Result<ShopResponse>>
            get() = digitalTicketingDesksStoreInfoSubject.hide()

        @SuppressWarnings("TooGenericExceptionCaught")
        suspend fun updateDigitalTicketingDesksStoreSync(store: ShopResponse?) {
            if (store != null) {
                digitalTicketingDesksStoreInfoSubject.onNext(Result(store))
            } else {
                if (digitalTicketingDesksStoreInfoSubject.value?.isSuccess == true) {
                    digitalTicketingDesksStoreInfoSubject.onNext(createInvalidStoreResult())
                }
            }
            saveDtdStore(store)
        }

        @SuppressWarnings("TooGenericExceptionCaught")
        private suspend fun saveDtdStore(store: ShopResponse?) {
            // The outer try covers serialization and the user lookup. The inner one covers only
            // the preference write; both failures are just logged.
            try {
                val json = JsonMapperManager.MAPPER.writeValueAsString(store)
                val userId = userRepository.getUserSync()?.userId
                try {
                    if (userId != null) {
                        // The key embeds the user id, so each user keeps a separate saved shop;
                        // for userId 42 the key ends in "_for_user_42".
                        KeyPreferences.prefs.getString(String.format("pref_dtd_session_store_string_for_user_%s", userId)).set(json)
                    } else {
                        Timber.d("DigitalTicketingDesksRepository.saveDtdStore :: userId not retrieved")
                    }
                } catch (e: Exception) {
                    Timber.d("DigitalTicketingDesksRepository.saveDtdStore :: " + e.message)
                }
            } catch (e: Exception) {
                Timber.d("DigitalTicketingDesksRepository.saveDtdStore :: " + e.message)
            }
        }

        @SuppressWarnings("TooGenericExceptionCaught")
        private suspend fun loadDtdStore(): ShopResponse? {
            // With no user there is no key to read, so json stays null.
            val userId = userRepository.getUserSync()?.userId
            val json: String? =
                if (userId != null) {
                    KeyPreferences.prefs.getString(String.format("pref_dtd_session_store_string_for_user_%s", userId)).get()
                } else {
                    null
                }

            // Parse failures are logged and turned into null, which createInitStoreResult maps to
            // the invalid store result.
            return try {
                JsonMapperManager.MAPPER.readValue(json, ShopResponse::class.java)
            } catch (e: Exception) {
                Timber.d("DigitalTicketingDesksRepository.loadDtdStore :: " + e.message)
                null
            }
        }

        // The chain is Firebase token, then the start-session POST, then both stores updated
        // together. zip emits true only after both updates complete; a missing session token is
        // passed on as an empty string.
        fun requestStartDigitalTicketingDeskSessionSingle(anacanId: String): Single<Boolean> {
            return RxFirebase
                .getFirebaseTokenSingle()
                .flatMap { firebaseToken ->
                    networkProvider.performDigitalTicketingDeskStartSessionPost(DTDStartSessionPostRequest(anacanId, firebaseToken))
                }
                .flatMap { response ->
                    Single.zip(
                        rxSingle { updateDigitalTicketingDesksStoreSync(response.shop) },
                        rxSingle { digitalTicketingTokenRepository.updateTokenInfoSync(response.sessionToken ?: "") },
                    ) { _, _ ->
                        true
                    }
                }
        }

        // Once the ticket call succeeds, the department list is fetched again, so the emitted
        // Boolean comes from that refresh and a failed refresh fails the booking.
        fun requestDeskTicketBookingSingle(deskId: String): Single<Boolean> =
            deskId.let {
                injectDTDToken(networkProvider.performDigitalTicketingDeskTicketGet(it))
                    .flatMap {
                        updateDesksQueuesStateSingle()
                    }
            }

        // Same flow as booking: cancel, then refresh the department queues.
        fun requestDeskTicketCancelSingle(deskId: String): Single<Boolean> =
            deskId.let {
                injectDTDToken(networkProvider.performDigitalTicketingDeskTicketDelete(it))
                    .flatMap {
                        updateDesksQueuesStateSingle()
                    }
            }

        // A null flag and an error from the remote config flow both become false.
        fun isDigitalTicketingDesksEnabledObservable(): Observable<Boolean> =
            remoteConfig.flow
                .asObservable()
                .map { it.digitalTicketingDesksEnabled == true }
                .onErrorReturnItem(false)

        fun isDigitalTicketingEnabledSingle(): Single<Boolean> {
            return isDigitalTicketingDesksEnabledObservable().toSingle()
        }

        // A session counts as valid only while a token exists and the shop Result is a success.
        // distinctUntilChanged drops repeated values caused by either source re-emitting.
        fun isDigitalTicketingDesksSessionValidObservable(): Observable<Boolean> =
            Observable
                .combineLatest(
                    digitalTicketingTokenRepository.hasTokenObservable(),
                    storeInfoResultObservable,
                ) { tokenExists, storeResult ->
                    tokenExists && storeResult.isSuccess
                }
                .distinctUntilChanged()

        fun isDigitalTicketingDesksSessionValidSingle(): Single<Boolean> {
            return isDigitalTicketingDesksSessionValidObservable().toSingle()
        }

        // Departments are sorted by description before publishing, e.g. "Bakery", "Butcher",
        // "Deli" whatever the server order. A null list is still wrapped and published as a
        // success.
        fun updateDesksQueuesStateSingle(): Single<Boolean> {
            return injectDTDToken(networkProvider.performDigitalTicketingDeskDepartementsListGet())
                .map {
                    updateStoreDesksInfoList(DTDDepartementsListGetResponse(it.list?.sortedBy { dep -> dep.description }))
                    true
                }
        }

        private fun clearStoreDesksInfoList() {
            updateStoreDesksInfoList(null)
        }

        private suspend fun clearStoreInfo() {
            updateDigitalTicketingDesksStoreSync(null)
        }

        // Same rule as for the store: null switches to the invalid result only from a success
        // state.
        private fun updateStoreDesksInfoList(response: DTDDepartementsListGetResponse?) {
            if (response != null) {
                digitalTicketingDesksStoreDesksInfoListSubject.onNext(Result(response))
            } else {
                if (digitalTicketingDesksStoreDesksInfoListSubject.value?.isSuccess == true) {
                    digitalTicketingDesksStoreDesksInfoListSubject.onNext(createInvalidDepartmentListResponseResult())
                }
            }
        }

        private fun createInvalidStoreResult(): Result<ShopResponse> {
            return Result.fromError(RuntimeException("invalid DT shop"))
        }

        private fun createInvalidDepartmentListResponseResult(): Result<DTDDepartementsListGetResponse> {
            return Result.fromError(RuntimeException("invalid DTD deskList"))
        }

        private suspend fun createInitStoreResult(): Result<ShopResponse> {
            return loadDtdStore()?.let { Result.fromData(it) } ?: createInvalidStoreResult()
        }

        // defer makes compose run at each subscription, so every subscriber gets its own
        // transformer around the token-bearing request.
        private fun <T> injectDTDToken(single: Single<T>): Single<T> {
            return Single.defer { single.compose(createSingleTransformerDTDToken()) }
        }

        // A new transformer instance per call. Being an inner class, it reaches
        // isDTDTokenSessionExpired and flush on this repository.
        private fun <T> createSingleTransformerDTDToken(): SingleTransformer<T, T> {
            return DTDTokenSingleTransformer()
        }

        private fun isDTDTokenSessionExpired(error: Throwable): Boolean {
            return DigitalTicketingDesksErrorUtils.isDTDTokenSessionExpired(error)
        }

        // Flushes the session when the DTD token has expired; the error is always propagated.
        private inner class DTDTokenSingleTransformer<T> : SingleTransformer<T, T> {
            /**
             * The flush is launched fire-and-forget, and its own errors are only logged. It is not
             * awaited, so the caller can receive the error before the subjects have been cleared.
             */
            override fun apply(upstream: Single<T>): SingleSource<T> {
                return upstream
                    .onErrorResumeNext { error: Throwable ->
                        if (isDTDTokenSessionExpired(error)) {
                            rxSingle { flush() }.subscribe({}, { Timber.d(it) })
                            throw error
                        } else {
                            throw error
                        }
                    }
            }
        }
    }
