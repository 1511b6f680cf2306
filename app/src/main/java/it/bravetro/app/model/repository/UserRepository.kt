/*
 * Keeps the current user, whether registered or guest, in memory as a state flow and as a
 * persisted entry in the data store, and derives flows, suspend getters and Rx wrappers from it.
 * Most mutations call the network inside runCatching and pass the outcome to manageUserRefresh,
 * which rethrows a failure or, when a token exists, refetches the user and publishes it if it is
 * stable. Guest store edits skip the network and are written straight into the state flow and the
 * stored entry. updateUser keeps the two copies in step: a result with data rewrites the stored
 * user, and a result without data removes it. The deprecated Rx extensions at the end perform the
 * same refetch for Single chains.
 */
package it.bravetro.app.model.repository

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Observable
import io.reactivex.Single
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.commons.extensions.isEsbBalanceNotFoundError
import it.bravetro.app.commons.rx.toSingle
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.constants.asCooperativeOrCND
import it.bravetro.app.exceptions.UserGuestException
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostRequest
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.InitiativesConsentPostRequest
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.ShopWishlistRequest
import it.bravetro.app.model.remote.data.SocialConfirmRequest
import it.bravetro.app.model.remote.data.SocialLoginRequest
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.UserBalanceGet
import it.bravetro.app.model.remote.data.UserPostRequest
import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.toAssociateDematerializedCardPlusPostRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

/**
 * Acts as the flushable repository through the flush property, which points at
 * flushCurrentUserSuspend.
 */
class UserRepository @Inject constructor(
    internal val networkProvider: NetworkProvider,
    internal val sessionRepository: SessionRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val mobilePaymentProvider: MobilePaymentProvider,
    private val dataStore: BravetroDataStore,
) : IFlushableRepository {

    /**
     * Set to true only after refreshUserSuspend publishes a stable user, and set back to false by
     * flushCurrentUserSuspend; those writes and fetchedRemotelySuspend go through mutex.
     */
    internal var fetchedRemotely = false
    /**
     * Also held across the whole of flushCurrentUserSuspend, so the token clear, the flag reset
     * and the user reset happen as one step relative to other holders.
     */
    internal val mutex = Mutex()

    /**
     * Persisted copy under KEY_USER, written encrypted by updateCachedUserSuspend and removed by
     * flushCachedUserSuspend; the sync getters fall back to it when the in-memory result has no
     * data.
     */
    val cachedUserFlow: Flow<User?> = dataStore.jsonObjectFlow<User>(KEY_USER, true)

    /**
     * Starts as an error result, so isSuccess is false and userFlow emits nothing until a user is
     * published.
     */
    internal val _userResultFlow: MutableStateFlow<Result<User>> =
        MutableStateFlow(createInvalidUserResult())

    // Every emitted user also refreshes the mobile payment enabled status
    val userResultFlow: Flow<Result<User>> = _userResultFlow
        .map { manageBravetroPayRefresh(it) }
        .flowOn(dispatcher)

    /**
     * The property userResultFlow already compiles to a getter with this name and the same erased
     * signature, so the JVM name is changed to avoid a clash; the error is kept and only the data
     * type becomes nullable.
     */
    @JvmName("getUserResultFlowOf")
    fun getUserResultFlow(): Flow<Result<User?>> = userResultFlow.map { Result<User?>(it.data, it.error) }

    /**
     * Results without data are dropped, so first() on this flow suspends until some user is
     * published.
     */
    val userFlow: Flow<User> = userResultFlow
        .mapNotNull { it.data }

    /**
     * Reports 0 while there is no user; repeated equal types are not emitted again.
     */
    val userTypeFlow: Flow<Int> = userResultFlow
        .map { it.data?.userType ?: 0 }
        .distinctUntilChanged()

    /**
     * Both !! throw when there is no user or no favorite shop, which fails the flow; the callers
     * in this class wrap getFavoriteShopSuspend in runCatching for that reason.
     */
    val favoriteStoreFlow: Flow<ShopResponse> = userResultFlow
        .map { it.data!!.favoriteShop!! }
        .distinctUntilChanged()

    /**
     * An upstream failure is replaced by one empty list, after which the flow completes.
     */
    val savedStoresFlow: Flow<List<SavedStores>> = userResultFlow
        .map { it.data?.wishlistStores.orEmpty() }
        .catch { emit(emptyList()) }
        .distinctUntilChanged()

    /**
     * Missing consents give an empty list, and null codes are removed.
     */
    val sustainabilityConsentFlow: Flow<List<String>> = userResultFlow
        .map { it.data?.initiativesConsent.orEmpty().filterNotNull() }

    /**
     * Ends the session's user: the token, the in-memory result and the stored user.
     */
    override val flush: suspend () -> Unit = ::flushCurrentUserSuspend

    suspend fun fetchedRemotelySuspend() = mutex.withLock { fetchedRemotely }

    /**
     * Emits false whenever there is no user data, whatever the interval.
     */
    fun isValidIntervalFlow(interval: DoublePointInfo?): Flow<Boolean> =
        userResultFlow.map { it.data?.isValidInterval(interval) == true }

    suspend fun getUserTypeSuspend() =
        userTypeFlow.first()

    suspend fun isUserGuestSuspend() =
        getUserTypeSuspend() == C.USER_TYPE_GUEST

    fun getUserResultObservable(): Observable<Result<User>> =
        userResultFlow.asObservable()

    suspend fun getUserResultSuspend() =
        userResultFlow.first()

    /**
     * For an existing guest, only the favorite shop changes. If memory has no user but storage
     * does, the stored user is reused. A non-guest or a fresh install gets a new guest user that
     * holds only this store. isGuest is set again on each copy, so the flag survives whether or
     * not copy carries it. The result is then passed through updateUser, which also writes it to
     * storage.
     */
    suspend fun updateUserAsGuestSuspend(storeResponse: ShopResponse) {
        (if (isUserGuestSync()) {
            val cachedUser = getCachedUserSuspend()
            _userResultFlow
                .updateAndGet { prevResult ->
                    val prevUser = prevResult.data
                    if (prevUser == null && cachedUser != null)
                        Result.fromData(cachedUser.copy(favoriteShop = storeResponse).apply { isGuest = true })
                    else
                    prevResult.copy(data = prevUser?.copy(favoriteShop = storeResponse).apply {
                        this?.isGuest = true
                    })
                }
        } else {
            Result.fromData(createUserGuest(storeResponse))
        }).let { updateUser(it) }
    }

    /**
     * Mirrors updateUserAsGuestSuspend but replaces the wishlist. Calling it for a non-guest
     * throws, and the add and remove callers catch this and rethrow it through manageUserRefresh.
     */
    private suspend fun updateGuestSavedStores(savedStores: List<SavedStores>) {
        if (!isUserGuestSync()) throw RuntimeException("The User is not a Guest")
        val cachedUser = getCachedUserSuspend()
        _userResultFlow
            .updateAndGet { prevResult ->
                val prevUser = prevResult.data
                if (prevUser == null && cachedUser != null)
                    Result.fromData(cachedUser.copy(wishlistStores = savedStores).apply { isGuest = true })
                else
                prevResult.copy(data = prevUser?.copy(wishlistStores = savedStores).apply {
                    this?.isGuest = true
                })
            }.also { updateUser(userResult = it) }
    }

    /**
     * Changes only the in-memory user, not the stored copy, and does nothing while there is no
     * user data.
     */
    fun updatePasswordToken(tk: String) {
        _userResultFlow.update { result -> result.copy(data = result.data?.copy(passwordToken = tk)) }
    }

    /**
     * True when either the in-memory result succeeded or a stored user exists, even after the
     * in-memory value was reset.
     */
    suspend fun hasUserSync() = _userResultFlow.value.isSuccess || getCachedUserSuspend() != null

    /**
     * Prefers the in-memory user and reads storage only when it is missing.
     */
    suspend fun getUserSync() = _userResultFlow.value.data ?: getCachedUserSuspend()

    internal suspend fun isUserGuestSync() =
        _userResultFlow.value.data?.isGuest == true || getCachedUserSuspend()?.isGuest == true

    /**
     * The token is cleared first, so a manageUserRefresh that runs afterwards finds no token and
     * returns null instead of refetching. The error result also removes the stored user.
     */
    suspend fun flushCurrentUserSuspend() {
        mutex.withLock {
            sessionRepository.clearTokenInfoSuspend()
            fetchedRemotely = false
            updateUser(createInvalidUserResult())
        }
    }

    /**
     * An error result becomes a failed Single, and a success emits its user.
     */
    fun getUserSingle(): Single<User> = getUserResultObservable().toSingle().flatMap { result ->
        if (result.isError) Single.error(result.error) else Single.just(result.data)
    }

    /**
     * The session cache is flushed only after the delete call succeeds; a failure is returned
     * inside the Result and is not thrown.
     */
    suspend fun performDeleteUserSuspend() = runCatching { networkProvider.performDoUserDelete().await() }
        .onSuccess { sessionRepository.flushSessionCacheSuspend() }

    /**
     * Only the success of the PUT matters; the returned user comes from the refetch, or is null
     * when there is no token.
     */
    suspend fun performUserPutSuspend(user: User): User? =
        runCatching { networkProvider.performDoUserPut(user = user).await() }
            .let { manageUserRefresh(result = it) }

    /**
     * Without a user, the CND cooperative code is used; an empty string is returned when the
     * config has no PDF for that code.
     */
    suspend fun getPrivacyPdfSuspend(config: RemoteConfigModel): String {
        val cooperativeCode = getUserResultSuspend().data
            ?.let { user -> user.cooperativeCode.asCooperativeOrCND.code }
            ?: Cooperative.CND.code
        return config.privacyPDF?.get(cooperativeCode) ?: ""
    }

    suspend fun getFavoriteShopSuspend() =
        favoriteStoreFlow.first()

    suspend fun updateFavoriteShopSuspend(
        shopResponse: ShopResponse,
        removeOldFavoriteFromSaved: Boolean = true,
        addNewStoreToSaved: Boolean = true
    ) {
        // The old favorite and the saved list are read before the change, so the checks below use
        // the state from before the update.
        val oldFavorite = runCatching { getFavoriteShopSuspend() }.getOrNull()
        val savedStores = getSavedStoresSuspend()
        runCatching {
            if (!isUserGuestSuspend())
                // A missing anacanId is sent as an empty string.
                networkProvider.performDoFavoriteShopPutSuspend(shopResponse.anacanId ?: "")
            else
                updateUserAsGuestSuspend(storeResponse = shopResponse)
        }.mapCatching {
            // The nested add and remove each run their own manageUserRefresh; a failure they
            // rethrow is caught by mapCatching and rethrown by the outer manageUserRefresh.
            // Example: saved [A] with favorite A changed to B ends with saved [B], because add
            // gives [A,B] and removing A with isPrevFavorite leaves [B].
            if (addNewStoreToSaved && savedStores.none { it.anacanId == shopResponse.anacanId })
                addSavedStoreSuspend(shopResponse)

            if (removeOldFavoriteFromSaved && oldFavorite != null)
                removeSavedStoreSuspend(oldFavorite.anacanId, isPrevFavorite = true)
        }.let { manageUserRefresh(result = it) }
    }

    suspend fun getSavedStoresSuspend() = savedStoresFlow.first()

    suspend fun addSavedStoreSuspend(
        shop: ShopResponse
    ) {
        runCatching {
            // An empty id or an already-saved store throws here, and manageUserRefresh rethrows
            // the error to the caller.
            if (shop.anacanId.isNullOrEmpty()) throw RuntimeException("Invalid anacanId")
            getSavedStoresSuspend().let { currentStores ->
                val currentFavorite = runCatching { getFavoriteShopSuspend() }
                    .map { favorite ->
                        SavedStores(
                            favorite.anacanId ?: "",
                            favorite.signboardDescription ?: "",
                            favorite.address ?: "",
                            favorite.cooperativeCode ?: ""
                        )
                    }.getOrNull()
                // The current favorite is appended after the new store, and distinctBy keeps the
                // first entry for each id, so the favorite always stays in the list. Example:
                // saved [X], favorite F, adding S gives [X,S,F].
                if (currentStores.any { it.anacanId == shop.anacanId }) throw RuntimeException("Store already saved")
                (currentStores
                    .plus(
                        SavedStores(
                            shop.anacanId,
                            shop.signboardDescription ?: "",
                            shop.address ?: "",
                            shop.cooperativeCode ?: ""
                        )
                    )
                    .plus(currentFavorite)
                    .filterNotNull()
                    .distinctBy { it.anacanId })
                    .let { updateSavedStoresSuspend(it) }
            }
        }.let { manageUserRefresh(result = it) }
    }

    /**
     * The current favorite, when readable, is merged into the saved list before filtering, so it
     * stays saved unless it is the store being removed. isPrevFavorite skips the not-found check,
     * because the old favorite may only be present as the favorite.
     */
    suspend fun removeSavedStoreSuspend(
        anacanId: String?,
        isPrevFavorite: Boolean = false
    ) {
        runCatching {
            if (anacanId.isNullOrEmpty()) throw RuntimeException("Invalid anacanId")
            val favoriteStore = runCatching { getFavoriteShopSuspend() }
                .map { favorite ->
                    SavedStores(
                        favorite.anacanId ?: "",
                        favorite.signboardDescription ?: "",
                        favorite.address ?: "",
                        favorite.cooperativeCode ?: ""
                    )
                }.getOrNull()
            (getSavedStoresSuspend().plus(favoriteStore))
                .let { currentStores ->
                    if (!isPrevFavorite && currentStores.none { it?.anacanId == anacanId })
                        // This is the failure when the id is neither saved nor the favorite.
                        throw RuntimeException("Store already deleted")
                    currentStores
                        .filterNotNull()
                        .filter { it.anacanId != anacanId }
                        .distinctBy { it.anacanId }
                        .let { updateSavedStoresSuspend(it) }
                }
        }.let { manageUserRefresh(result = it) }
    }

    /**
     * A guest's list is written locally; any other user sends the whole list in one PUT.
     */
    private suspend fun updateSavedStoresSuspend(savedStores: List<SavedStores>) {
        if (isUserGuestSuspend()) updateGuestSavedStores(savedStores)
        else networkProvider.performDoShopWishlistPut(ShopWishlistRequest(wishlist = savedStores)).await()
    }

    suspend fun getSustainabilityConsentsSuspend() =
        sustainabilityConsentFlow.first()

    suspend fun hasSustainabilityConsentsSuspend(initiativeCode: String) =
        getSustainabilityConsentsSuspend().any { it == initiativeCode }

    /**
     * New codes are added to the existing ones without duplicates, and the full list is posted.
     * Example: existing [a] plus ("a","b") posts [a,b].
     */
    suspend fun updateSustainabilityConsentsSuspend(vararg initiatives: String): User? =
        runCatching {
            (getSustainabilityConsentsSuspend() + initiatives.toList())
                .distinct()
                .let { networkProvider.performInitiativesConsentSuspend(InitiativesConsentPostRequest(it)) }
        }.let { manageUserRefresh(result = it) }

    suspend fun updatePrivacyConsentsSuspend(
        privacyList: List<CardPrivacy>?,
        contactPointsList: List<CardPrivacy>? = null
    ) {
        runCatching {
            // With no user, !! throws, and manageUserRefresh rethrows the error. Because of
            // getOrNull(1), a list with fewer than two entries counts as no second consent.
            getUserResultSuspend().data!!
                .copy(
                    privacyList = privacyList,
                    contactPointsList = contactPointsList
                )
                .let { user ->
                    if (user.privacyList?.getOrNull(1)?.hasConsent == true)
                        user
                    else
                        // Without the second privacy consent these fields are cleared
                        user.copy(
                            onlineShopping = listOf(""),
                            pets = listOf(""),
                            familyHobbies = listOf(""),
                            familyEatingHabits = listOf(""),
                            familyMembersNumber = 0
                        )
                }.let { user -> networkProvider.performUserPutSuspend(user) }
        }.let { manageUserRefresh(result = it) }
    }

    suspend fun registerUserSuspend(request: UserPostRequest): User? =
        runCatching {
            // After the account is created, it logs in with the same credentials; a missing email
            // or password fails through !!, and that error is rethrown.
            networkProvider.performDoUserPost(request = request).await()
            networkProvider.performDoLoginTokenPost(request.email!!, request.password!!).await()
        }.let { manageUserRefresh(result = it) }

    /**
     * The sign-in call is not inside runCatching, so its failure propagates directly without the
     * log line; only the token login goes through manageUserRefresh.
     */
    suspend fun registerUserWithSocialSuspend(request: UserPostRequest): User? =
        networkProvider.performDoSocialSignin(request = request).await()
            .let { loginSocialTokenSuspend(request.socialToken!!) }

    suspend fun confirmSocialAssociationSuspend(request: SocialConfirmRequest): User? =
        networkProvider.performDoSocialConfirmAssociation(socialConfirmAssociationRequest = request).await()
            .let { loginSocialTokenSuspend(request.socialToken!!) }

    /**
     * Both social flows end here, and the user is refetched when a token is present afterwards.
     */
    private suspend fun loginSocialTokenSuspend(socialToken: String): User? =
        runCatching {
            networkProvider
                .performDoSocialLoginTokenPost(SocialLoginRequest(socialToken = socialToken))
                .await()
        }.let { manageUserRefresh(result = it) }

    suspend fun performEmailPut(
        email: String,
        cce: String,
        updateGccMail: Boolean,
        toAddress: String? = null,
        digitalSign: String? = null
    ): User? =
        runCatching {
            networkProvider
                .performDoEmailPut(email, cce, updateGccMail, toAddress, digitalSign)
                .await()
        }.let { manageUserRefresh(result = it) }

    /**
     * The user is returned only if sessionRepository reports a token after this call; otherwise
     * the result is null.
     */
    suspend fun loginTokenSuspend(
        email: String,
        password: String
    ): User? =
        runCatching {
            networkProvider.performDoLoginTokenPost(email, password)
                .await()
        }.let { manageUserRefresh(result = it) }

    suspend fun isValidInterval(interval: DoublePointInfo?) =
        isValidIntervalFlow(interval = interval).first()

    /**
     * Uses the deprecated Rx extension, so the user refetch is chained after the email change and
     * the change response is emitted.
     */
    fun performDoChangeEmailPutSingle(email: String, password: String, updateAlsoGcc: Boolean = false): Single<GenericResponse> =
        networkProvider.performDoChangeEmailPut(email = email, password = password, updateAlsoGcc = updateAlsoGcc)
            .manageUserRefresh(this, mobilePaymentProvider, networkProvider)

    suspend fun performDematerializedCardRequestSuspend(request: AssociateDematerializedCardPostRequest): User? =
        runCatching { networkProvider.performDoAssociateDematerializedCardPost(request).await() }
            .let { manageUserRefresh(result = it) }

    suspend fun performAddCardPlusRequestSuspend(request: CardPlusRequestBundle): User? =
        runCatching {
            networkProvider.performDoAssociateDematerializedCardPlusPost(request.toAssociateDematerializedCardPlusPostRequest()).await()
        }.let { manageUserRefresh(result = it) }

    suspend fun updatePasswordSuspend(currentPassword: String, newPassword: String): User? =
        runCatching { networkProvider.performDoChangePasswordPut(currentPassword, newPassword).await() }
            .let { manageUserRefresh(result = it) }

    /**
     * A synthetic success forces a refetch without any preceding call, and returns null when there
     * is no token.
     */
    suspend fun performUserRefreshSuspend(): User? = manageUserRefresh(kotlin.Result.success(true))

    suspend fun getBalanceFromRemoteSuspend(
        initiativeCode: String,
        fallbackIfBalanceNotFound: Boolean = true,
    ): UserBalanceGet.Response {
        // An error result is thrown as is, and a guest gets UserGuestException; both checks happen
        // before any network call.
        with(getUserResultSuspend()) {
            if (isError) throw error!!
            if (data!!.isGuest) throw UserGuestException()
        }

        return runCatching {
            networkProvider.performUserBalanceGetSuspend(
                request = UserBalanceGet.Request(
                    fidelityCard = getUserResultSuspend().data!!.fidelityCard!!,
                    initiativeCode = initiativeCode
                )
            )
        }.onFailure { error ->
            if (fallbackIfBalanceNotFound && error.isEsbBalanceNotFoundError()) {
                // runCatching and onFailure are inline, so this return exits the whole method with
                // a zero balance, but only for the ESB balance-not-found error with the fallback
                // on. Every other error is rethrown by getOrThrow.
                return UserBalanceGet.Response(
                    initiativeCode = initiativeCode,
                    cumulativeBalance = 0,
                    spentBalance = 0,
                    lastUpdate = null
                )
            }
        }.getOrThrow()
    }

    /**
     * Storage is updated before the flow value is set, so collectors never see a user that differs
     * from the one just stored.
     */
    internal suspend fun updateUser(userResult: Result<User>) {
        userResult.data?.let { updateCachedUserSuspend(user = it) } ?: flushCachedUserSuspend()
        _userResultFlow.value = userResult
    }

    /**
     * This error result is the reset state, used at startup and on flush.
     */
    private fun createInvalidUserResult() = Result.fromError<User>(RuntimeException("invalid user"))

    private fun createUserGuest(storeResponse: ShopResponse) =
        User(favoriteShop = storeResponse).apply { isGuest = true }

    /**
     * Takes the first value from the stored-user flow.
     */
    internal suspend fun getCachedUserSuspend() = cachedUserFlow.first()

    internal suspend fun updateCachedUserSuspend(user: User) {
        // A serialization or encryption failure is only logged, and the previously stored entry
        // remains.
        runCatching { dataStore.aesUtils.encryptUnsafe(JsonMapperManager.MAPPER.writeValueAsString(user)) }
            .onSuccess { dataStore.updateStringSuspend(key = KEY_USER, value = it) }
            .onFailure { Timber.d(it) }
    }

    private suspend fun flushCachedUserSuspend() {
        dataStore.removeJsonObjectSuspend(KEY_USER)
    }

    private suspend fun refreshUserSuspend(): User =
        withContext(Dispatchers.IO) {
            runCatching { networkProvider.performDoUserGet().await() }
                .onSuccess { user ->
                    mobilePaymentProvider.setMobilePaymentEnabledStatusFromUser(user)

                    if (user.isStable()) {
                        updateUser(userResult = Result.fromData(user))
                        mutex.withLock { fetchedRemotely = true }
                    } else {
                        LogInstrumentation.d("UserRepository", "User not stable, user update skipped")
                    }
                }.getOrThrow()
        }

    /**
     * The earlier call's failure is rethrown first, so no refetch happens after a failed call;
     * every failure is logged and then rethrown to the caller.
     */
    private suspend fun manageUserRefresh(result: @JvmSuppressWildcards kotlin.Result<*>) =
        runCatching {
            result.getOrThrow()
            if (sessionRepository.hasTokenSuspend()) refreshUserSuspend() else null
        }.onFailure {
            LogInstrumentation.e("UserRepository", "User not updated. Cause: " + it.message)
        }.getOrThrow()

    /**
     * Waits for the mobile payment completable and then passes the result on unchanged, so an
     * error from it fails the collection of userResultFlow.
     */
    internal suspend fun manageBravetroPayRefresh(result: Result<User>): Result<User> =
        mobilePaymentProvider.refreshMobilePaymentEnabledCompletable(result.data).await()
            .let { result }

    companion object {
        /**
         * This is the data store key under which the encrypted user JSON is stored.
         */
        private const val KEY_USER = "user"
    }
}

/**
 * After the upstream succeeds, it refetches the user and then emits the original response; an
 * error in either step fails the Single.
 */
@Deprecated("", replaceWith = ReplaceWith("UserRepository.refreshUserSuspend()"))
fun <T> Single<T>.manageUserRefresh(
    userRepository: UserRepository,
    mobilePaymentProvider: MobilePaymentProvider,
    networkProvider: NetworkProvider,
): Single<T> {
    return this
        .flatMap { response: T ->
            manageUserRefreshInternal(userRepository, mobilePaymentProvider, networkProvider)
                .map {
                    return@map response
                }
        }
}

/**
 * Replaces the upstream value with the refetched user.
 */
@Deprecated("", replaceWith = ReplaceWith("UserRepository.refreshUserSuspend()"))
fun <T> Single<T>.manageUserRefreshChainPropagation(
    userRepository: UserRepository,
    mobilePaymentProvider: MobilePaymentProvider,
    networkProvider: NetworkProvider,
): Single<User> {
    return this
        .flatMap {
            manageUserRefreshInternal(userRepository, mobilePaymentProvider, networkProvider)
        }
}


/**
 * Unlike refreshUserSuspend, this sets the mobile payment status on the main thread and never
 * changes fetchedRemotely; a stable user is published through updateUser inside rxSingle, and
 * downstream work then moves to the computation scheduler.
 */
@Deprecated("", replaceWith = ReplaceWith("UserRepository.refreshUserSuspend()"))
private fun manageUserRefreshInternal(
    userRepository: UserRepository,
    mobilePaymentProvider: MobilePaymentProvider,
    networkProvider: NetworkProvider,
): Single<User> {
    return networkProvider.performDoUserGet()
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { userResponse: User ->
            mobilePaymentProvider.setMobilePaymentEnabledStatusFromUser(userResponse)
            if (userResponse.isStable()) {
                rxSingle {
                    userRepository.updateUser(Result.fromData(userResponse))
                    userResponse
                }
            } else {
                Timber.d("User not stable, user update skipped")
                Single.just(userResponse)
            }
        }
        .observeOn(Schedulers.computation())
}
