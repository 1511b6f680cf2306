/*
 * Keeps the current user's gamification profile and partner list in state flows, works out whether
 * the user is onboarded, and stores per-user dialog counters and timestamps in the data store.
 * refreshProfileSuspend requests a token built from the user's data, then the profile with that
 * token, and stores success or failure in _profileFlow. profileRefreshFlow triggers that refresh
 * when gamification data and a user appear. Partners are fetched into _partnersFlow under a mutex
 * and reused while that holds a success, with gold and silver views layered on top. flush resets
 * both caches to failures, and each preference method needs a logged-in user because its key
 * embeds the userId.
 */
package it.bravetro.app.model.repository

import android.annotation.SuppressLint
import android.util.Log
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile.RegionTeam
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.utils.addUTMs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Profile requests switch to the injected IO dispatcher; partner and preference calls run in
 * whatever context the caller uses.
 */
@SuppressLint("CheckResult")
class SVGamificationRepository @Inject constructor(
    private val networkProvider: NetworkProvider,
    internal val userRepository: UserRepository,
    private val sustainabilityRepository: SustainabilityRepository,
    private val dataStore: BravetroDataStore,
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) : IFlushableRepository {

    /**
     * Both caches are reset to failures, not to empty successes. The next partnersFlow pass
     * therefore fetches again, since it only reuses a success, and getProfileSuspend reports
     * UninitializedProfileException until a refresh. The lambda reads the two flows only when it
     * is invoked, so declaring it above them does no harm during construction.
     */
    override val flush: suspend () -> Unit = {
        _partnersFlow.value = createInvalidPartnerResult()
        _profileFlow.value = createUninitializedProfileResult()
    }

    /**
     * Seeded with an UninitializedProfileException failure, so readers get a failure before the
     * first refresh instead of waiting. refreshProfileSuspend overwrites it with every later
     * outcome, failures included, and the catch in profileRefreshFlow replaces it with an
     * invalid-profile failure.
     */
    private val _profileFlow: MutableStateFlow<Result<SVGamificationProfile>> = MutableStateFlow(createUninitializedProfileResult())
    val profileFlow: StateFlow<Result<SVGamificationProfile>> = _profileFlow.asStateFlow()

    /**
     * A null gamification value and a missing initiative code both map to an empty string, which
     * isUserOnboardedFlow treats as not onboarded.
     */
    private val gamificationInitiativeCodeFlow: Flow<String> = sustainabilityRepository.gamificationFlow
        .map { it?.initiativeInfo?.initiativeCode.orEmpty() }

    /**
     * True only when all three hold: a user is present, the initiative code is non-empty, and the
     * stored consents contain that code. For example, code A with consents [A, B] gives true,
     * while the same code with null consents gives false. distinctUntilChanged drops repeats, so
     * updates that leave the answer unchanged emit nothing.
     */
    val isUserOnboardedFlow: Flow<Boolean> = combine(
        userRepository.userResultFlow.map { it.data },
        gamificationInitiativeCodeFlow,
        userRepository.sustainabilityConsentFlow
    ) { user, initiativeCode, consents ->
        user != null && initiativeCode.isNotEmpty() && consents.orEmpty().contains(initiativeCode)
    }.distinctUntilChanged()

    /**
     * Runs only while collected and only after a non-null gamification value. The distinct check
     * sits after flatMapLatest, so a new gamification emission for the same userId does not
     * trigger another refresh. A null user emits nothing, and the next logged-in user refreshes
     * the profile again, even when it has the same userId as before.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val profileRefreshFlow: Flow<User> = sustainabilityRepository.gamificationFlow
        .filter { it != null }
        .flatMapLatest { userRepository.userResultFlow }
        .map { it.data }
        .distinctUntilChanged { old, user -> old?.userId == user?.userId }
        .filterNotNull()
        .onEach { refreshProfileSuspend() }
        .catch { _profileFlow.value = createInvalidProfileResult(it) }

    /**
     * Serializes the check, fetch and store step in partnersFlow, which both the gold and the
     * silver flows wrap.
     */
    private val partnersMutex = Mutex()

    /**
     * Starts as a failure, so the first pass through partnersFlow fetches from the network. After
     * a fetch it holds that fetch's Result, whether success or failure.
     */
    private val _partnersFlow = MutableStateFlow(createInvalidPartnerResult())
    /**
     * Each value of _partnersFlow goes through manageSessionFlow together with the user result
     * flow, then through the lambda below. The lambda's output is the list handed to the gold and
     * silver wrappers.
     */
    private val partnersFlow: Flow<List<SVGamificationPartnerModelView>> =
        _partnersFlow.asStateFlow().manageSessionFlow(userRepository.getUserResultFlow()) { partnersResult ->
            // Cached partners are reused; otherwise they are fetched and stored under the lock
            partnersMutex.withLock {
                // A cached success returns its stored list, or an empty one when that list is
                // null. Otherwise the fetch runs inside runCatching and its Result is stored
                // before returning. A failed request is therefore kept as a failure, so a later
                // pass tries again, and downstream gets an empty list instead of the exception.
                if (partnersResult.isSuccess) {
                    partnersResult.getOrNull().orEmpty()
                } else runCatching { getSvGamificationPartnersSuspend() }.let { partners ->
                    _partnersFlow.updateAndGet { partners }.getOrDefault(emptyList())
                }
            }
        }.filterNotNull()

    /**
     * Only gold partners are kept (GoldPartnersCollector). Links of the kept ones get e-commerce
     * UTMs carrying the partner name.
     */
    val goldPartnersFlow: Flow<List<GamificationPartner.Gold>> = GoldPartnersFlow(partnersFlow, this)
    /**
     * Only silver partners are kept (SilverPartnersCollector). No UTMs are added here.
     */
    val silverPartnersFlow: Flow<List<GamificationPartner.Silver>> = SilverPartnersFlow(partnersFlow)

    /**
     * Runs on the IO dispatcher, stores the outcome of one token-plus-profile request in
     * _profileFlow and returns that same Result. Exceptions become a stored failure instead of
     * being thrown; this includes the NullPointerException raised when the user or shop data is
     * missing. When injectFirstThresholdTimestamp is true, the current time in milliseconds is
     * sent with the token request; otherwise null is sent.
     */
    suspend fun refreshProfileSuspend(injectFirstThresholdTimestamp: Boolean = false): Result<SVGamificationProfile> = withContext(dispatcher) {
        _profileFlow.updateAndGet {
            Result.runCatching {
                getSvGamificationProfileRemoteSuspend(if (injectFirstThresholdTimestamp) System.currentTimeMillis() else null)
            }
        }
    }

    /**
     * profileFlow is a StateFlow, so first() returns the current value at once and never starts or
     * waits for a refresh. Before any refresh, or after flush, that value is the
     * UninitializedProfileException failure.
     */
    suspend fun getProfileSuspend(): Result<SVGamificationProfile> = profileFlow.first()

    /**
     * Declared as a member extension, so it can be called only with this repository in scope, as
     * GoldPartnersCollector does through with(repository). The source is the gamification_partner_
     * prefix followed by the partner name passed through lowercaseNoSpaces; a null name leaves
     * only the prefix. Campaign and term are the same for every partner.
     */
    fun String.enrichEcommerceUTMs(partnerName: String?) = addUTMs {
        source = "gamification_partner_${partnerName?.lowercaseNoSpaces.orEmpty()}"
        addAppMedium()
        campaign = "spesaonline"
        term = "acquista_su_heyconad_spesaonline"
    }

    /**
     * Suspends until partnersFlow emits once, which may start the partners fetch. The partners
     * lambda turns a failed fetch into an empty list.
     */
    suspend fun getGoldPartnersSuspend(): List<GamificationPartner.Gold> = run { goldPartnersFlow.first() }

    suspend fun getSilverPartnersSuspend(): List<GamificationPartner.Silver> = silverPartnersFlow.first()

    /**
     * The token call must finish first because its JWT is the only argument of the profile
     * request.
     */
    private suspend fun getSvGamificationProfileRemoteSuspend(firstThresholdTimestamp: Long?): SVGamificationProfile {
        return withContext(dispatcher) {
            networkProvider.performSVGamificationProfileGetSuspend(
                getSvGamificationTokenSuspend(firstThresholdTimestamp)
            )
        }
    }

    /**
     * Requires a logged-in user whose favorite shop has both a region name and an anacanId; if any
     * of these is missing, a NullPointerException is thrown. A missing name or fidelity card is
     * sent as an empty string and a missing birth date as 0. A response without a JWT yields an
     * empty string.
     */
    suspend fun getSvGamificationTokenSuspend(firstThresholdTimestamp: Long? = null): String {
        val user = userRepository.getUserResultSuspend().data!!

        return networkProvider.performSVGamificationTokenGetSuspend(
            user.name.orEmpty(),
            user.fidelityCard.orEmpty(),
            user.birthDate.orZero(),
            user.favoriteShop?.regionName!!,
            user.favoriteShop?.anacanId!!,
            firstThresholdTimestamp
        ).studiovatoreJwt.orEmpty()
    }

    /**
     * A null partner list in the response becomes an empty list. Request exceptions propagate, and
     * partnersFlow catches them with runCatching.
     */
    suspend fun getSvGamificationPartnersSuspend(): List<SVGamificationPartnerModelView> =
        networkProvider.performSVGamificationPartnersGetSuspend().marchiPartnerList.orEmpty()

    /**
     * Empty when there is no gamification value or no initiative code.
     */
    private suspend fun getGamificationInitiativeCodeSuspend() = sustainabilityRepository.getGamificationSuspend()?.initiativeInfo?.initiativeCode.orEmpty()

    /**
     * Adds a single consent for the current initiative code. Without gamification data that code
     * is empty, and isUserOnboardedFlow never counts an empty code as consented.
     */
    suspend fun acceptGamificationConsentSuspend() = arrayOf(getGamificationInitiativeCodeSuspend()).let {
        userRepository.updateSustainabilityConsentsSuspend(*it)
    }

    /**
     * Per-user counter: the key embeds the userId, and a missing entry reads as 0. A logged-in
     * user is required, otherwise data!! throws.
     */
    suspend fun getNumSeenSVGamificationBirthdayDialog() = dataStore.getIntSuspend(
        key = PrefSeenSVGamificationBirthdayDialogParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId)
    ).orZero()

    /**
     * Either jumps straight to 3 or adds one to the stored count, so 0 becomes 1 and 1 becomes 2.
     * The read and the write are separate data store calls.
     */
    suspend fun setNumSeenSVGamificationBirthdayDialog(neverSeeItAgain: Boolean) {
        dataStore.updateIntSuspend(
            key = PrefSeenSVGamificationBirthdayDialogParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId),
            value = if (neverSeeItAgain) 3 else getNumSeenSVGamificationBirthdayDialog() + 1
        )
    }

    /**
     * Uses the same counter scheme as the birthday dialog, under its own per-user key.
     */
    suspend fun getNumSeenSVGamificationSustainabilityDayDialog() = dataStore.getIntSuspend(
        key = PrefSeenSVGamificationSustainabilityDayDialogParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId)
    ).orZero()

    /**
     * Writes 3 when neverSeeItAgain is set, otherwise the stored value plus one.
     */
    suspend fun setNumSeenSVGamificationSustainabilityDayDialog(neverSeeItAgain: Boolean) {
        dataStore.updateIntSuspend(
            key = PrefSeenSVGamificationSustainabilityDayDialogParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId),
            value = if (neverSeeItAgain) 3 else getNumSeenSVGamificationSustainabilityDayDialog() + 1
        )
    }

    /**
     * Sets the counter back to 0, the same value a missing entry reads as.
     */
    suspend fun resetNumSeenSVGamificationSustainabilityDayDialog() {
        dataStore.updateIntSuspend(
            key = PrefSeenSVGamificationSustainabilityDayDialogParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId),
            value = 0
        )
    }

    /**
     * Stores a world number per user rather than a count; reads as 0 when nothing has been saved.
     */
    suspend fun getLastSeenSVGamificationStartedDialog() = dataStore.getIntSuspend(
        key = PrefLastSeenSVGamificationStartedDialogForUserKey.format(userRepository.getUserResultSuspend().data!!.userId)
    ).orZero()

    suspend fun setLastSeenSVGamificationStartedDialog(currentWorld: Int) {
        dataStore.updateIntSuspend(
            key = PrefLastSeenSVGamificationStartedDialogForUserKey.format(userRepository.getUserResultSuspend().data!!.userId),
            value = currentWorld
        )
    }

    /**
     * Holds the same kind of per-user world number as the started dialog, under a separate key.
     */
    suspend fun getLastSeenSVGamificationIsExpiringDialog() = dataStore.getIntSuspend(
        key = PrefLastSeenSVGamificationIsExpiringDialogForUserKey.format(userRepository.getUserResultSuspend().data!!.userId)
    ).orZero()

    suspend fun setLastSeenSVGamificationIsExpiringDialog(currentWorld: Int) {
        dataStore.updateIntSuspend(
            key = PrefLastSeenSVGamificationIsExpiringDialogForUserKey.format(userRepository.getUserResultSuspend().data!!.userId),
            value = currentWorld
        )
    }

    /**
     * A missing or null entry reads as false.
     */
    suspend fun getAlreadySeenSVGamificationCompletedDialog() = dataStore.getBooleanSuspend(
        PrefAlreadySeenSVGamificationCompletedDialogForUserKey.format(userRepository.getUserResultSuspend().data!!.userId)
    ) == true

    suspend fun setAlreadySeenSVGamificationCompletedDialog(alreadySeen: Boolean) {
        dataStore.updateBooleanSuspend(
            PrefAlreadySeenSVGamificationCompletedDialogForUserKey.format(userRepository.getUserResultSuspend().data!!.userId),
            alreadySeen
        )
    }

    /**
     * Stores the edition as a Long per user; getLastSeenEdition returns 0 until this runs.
     */
    suspend fun setLastSeenEdition(edition: Long) {
        dataStore.updateLongSuspend(
            key = PrefSeenSVParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId),
            value = edition
        )
    }

    suspend fun getLastSeenEdition(): Long {
        return dataStore.getLongSuspend(
            key = PrefSeenSVParamUserIdKey.format(userRepository.getUserResultSuspend().data!!.userId)
        ).orZero()
    }

    /**
     * A null timestamp is stored as 0, which the matching getter cannot tell apart from an entry
     * that was never written.
     */
    suspend fun updateSVGamificationInAppMsgId6SeenSuspend(timestamp: Long? = null) {
        dataStore.updateLongSuspend(PrefSVGamLastInAppMsgId6SeenKey.format(userRepository.getUserResultSuspend().data!!.userId), timestamp.orZero())
    }

    suspend fun getSVGamificationInAppMsgId6SeenSuspend(): Long {
        return dataStore.getLongSuspend(PrefSVGamLastInAppMsgId6SeenKey.format(userRepository.getUserResultSuspend().data!!.userId)).orZero()
    }

    /**
     * Same scheme as message 6, under its own key: null is stored as 0.
     */
    suspend fun updateSVGamificationInAppMsgId7SeenSuspend(timestamp: Long? = null) {
        dataStore.updateLongSuspend(PrefSVGamLastInAppMsgId7SeenKey.format(userRepository.getUserResultSuspend().data!!.userId), timestamp.orZero())
    }

    suspend fun getSVGamificationInAppMsgId7SeenSuspend(): Long {
        return dataStore.getLongSuspend(PrefSVGamLastInAppMsgId7SeenKey.format(userRepository.getUserResultSuspend().data!!.userId)).orZero()
    }

    /**
     * Same scheme for the last play date: null is stored as 0, and the getter returns 0 when
     * nothing is stored.
     */
    suspend fun updateSVGamificationLastPlayDateSeenSuspend(timestamp: Long? = null) {
        dataStore.updateLongSuspend(PrefSVGamLastPlayDateSavedKey.format(userRepository.getUserResultSuspend().data!!.userId), timestamp.orZero())
    }

    suspend fun getSVGamificationLastPlayDateSeenSuspend(): Long {
        return dataStore.getLongSuspend(PrefSVGamLastPlayDateSavedKey.format(userRepository.getUserResultSuspend().data!!.userId)).orZero()
    }

    /**
     * Reads the cached profile without refreshing it. Returns 0 when the profile is a failure or
     * the tracking value is null.
     */
    suspend fun getCurrentWorldEditionTrackingSuspend() = getProfileSuspend().getOrNull()?.currentWorldTrackings.orZero()

    /**
     * This failure is used before any refresh and after flush. Its exception type tells it apart
     * from createInvalidProfileResult, which carries the same message.
     */
    private fun createUninitializedProfileResult() = Result.failure<SVGamificationProfile>(UninitializedProfileException())

    private fun createInvalidProfileResult(cause: Throwable) = Result.failure<SVGamificationProfile>(RuntimeException("invalid profile", cause))

    /**
     * Partner failure that makes the next partnersFlow pass fetch again.
     */
    private fun createInvalidPartnerResult() = Result.failure<List<SVGamificationPartnerModelView>>(RuntimeException("no partners found"))

    class UninitializedProfileException : RuntimeException("invalid profile")

    companion object {
        private val mockProfile = SVGamificationProfile(
            avatar = "https://assets.example/assets/img/home/footer_madre.png",
            region = "Emilia Romagna",
            positionUser = 100,
            currentWorld = 10,
            numberOfPlays = 100,
            userState = "ONBOARDED",
            wordState = "in-corso",
            name="Nome Cognome",
            teams = listOf(
                RegionTeam(
                    id = "1",
                    name = "Friuli-Venezia Giulia Giulia",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199",
                    url10 = "www.google.it"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                ),
                RegionTeam(
                    id = "1",
                    name = "Emilia Romagna",
                    position = 1,
                    color1String = "#119922",
                    color2String = "#991199"
                )
            )
        )
    }
}

/**
 * Key templates: %s is filled with the userId, so each user has separate entries. These three are
 * internal and visible across the module; the rest are private to this file.
 */
internal const val PrefSVGamLastInAppMsgId6SeenKey = "pref_svgam_last_inapp_msg_id6_seen_%s"
internal const val PrefSVGamLastInAppMsgId7SeenKey = "pref_svgam_last_inapp_msg_id7_seen_%s"
internal const val PrefSVGamLastPlayDateSavedKey = "pref_svgam_last_play_date_saved_%s"
private const val PrefSeenSVGamificationBirthdayDialogParamUserIdKey = "pref_seen_svgam_birthday_dialog_param_user_id_%s"
private const val PrefSeenSVGamificationSustainabilityDayDialogParamUserIdKey = "pref_seen_svgam_sustainability_day_dialog_param_user_id_%s"
private const val PrefSeenSVParamUserIdKey = "pref_seen_sv_param_user_id_%s"
private const val PrefLastSeenSVGamificationStartedDialogForUserKey = "pref_last_seen_svgam_started_dialog_for_user_%s"
private const val PrefLastSeenSVGamificationIsExpiringDialogForUserKey = "pref_last_seen_svgam_is_expiring_dialog_for_user_%s"
private const val PrefAlreadySeenSVGamificationCompletedDialogForUserKey = "pref_already_seen_svgam_completed_dialog_for_user_%s"
