/*
 * Keeps each user's dressing selections and decides which dressing, if any, to propose. Remote
 * config, cached dressing data and the default label are combined into the configured list, which
 * the user's birth date then narrows into the available list. The selected dressing is derived per
 * user and restarts when the user changes. The proposed dressing combines the enabled flag, the
 * available and selected dressings, the birth date and user id, and a manual refresh trigger. It
 * skips any dressing whose banner was already interacted with in its start year, and selections
 * and interaction flags persist in the data store under keys formatted with the user id.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.settings.state.Dressing
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@Singleton
class DressingRepository @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val userRepository: UserRepository,
    private val dataStore: BravetroDataStore,
    private val remoteTextRepository: RemoteTextRepository,
    private val configProvider: RemoteConfig
) : IFlushableRepository {

    /**
     * Holds the stored fixed, temporary and prioritary dressing ids; null means no id of that
     * kind, and defaultSelection has all three null.
     */
    data class DressingSelectionTuple(
        val fixed: String?,
        val temporary: String?,
        val prioritary: String?
    ) {
        companion object {
            val defaultSelection = DressingSelectionTuple(null, null, null)
        }
    }

    internal val dressingEnabledFlow: Flow<Boolean> = DressingEnabledFlow(configProvider.flow)
    internal val defaultDressingFlow = DefaultDressingFlow(remoteTextRepository.getLabelFlow("mobileapp_label_default_dressing_name"))

    /**
     * Starts null and is set back to null by flush.
     */
    private val _dressingsFlow: MutableStateFlow<List<DressingGet.DressingResponseEntry>?> =
        MutableStateFlow(null)


    /**
     * Emits only when the combined list differs from the previous one, so equal recomputations
     * from any of the three sources don't reach availableDressingsFlow.
     */
    private val configuredDressingsFlow: Flow<List<Dressing>> = combine(
        configProvider.flow,
        cacheRepository.dressingFlow,
        defaultDressingFlow,
        ::configuredDressings
    ).distinctUntilChanged()

    /**
     * Clears only the in-memory list; stored selections and interaction flags in the data store
     * stay as they are.
     */
    override val flush: suspend () -> Unit = {
        _dressingsFlow.value = null
    }

    /**
     * The birth date is mapped and deduplicated, so user updates that leave it unchanged don't
     * recompute availability; combine emits only once both sources have emitted.
     */
    internal val availableDressingsFlow: Flow<List<Dressing>> = combine(
        configuredDressingsFlow,
        userRepository
            .userResultFlow
            .map { it.data?.birthDate }
            .distinctUntilChanged(),
        ::availableDressings
    ).onEach(::logAvailableDressings)

    /**
     * Holds the last dressing passed to setSelectedDressingIdSuspend and starts null;
     * selectedDressingTupleIdFlow reads it.
     */
    internal val _dressingSelectedChangeFlow: MutableStateFlow<Dressing?> = MutableStateFlow(null)

    /**
     * flatMapLatest cancels the previous user's inner flow when a new user arrives, so no
     * selection for the old user is emitted after a switch; null results are dropped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val selectedDressingFlow: Flow<Dressing> =
        NonNullUserFlow(userRepository.getUserResultFlow())
            .flatMapLatest { user -> flow { emitSelectedDressings(this, user.userId) }.filterNotNull() }
            .distinctUntilChanged()

    /**
     * Has no replay and no buffer: emit suspends until current collectors receive it, and a signal
     * sent with no collector is lost.
     */
    private val _refreshProposedDressingFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Yields the one dressing to propose, or null. onStart emits a Unit so combine gets the
     * refresh source's first value without waiting for an explicit refresh.
     */
    private val currentlyProposedDressing =
        combine(
            dressingEnabledFlow,
            availableDressingsFlow,
            selectedDressingFlow,
            BirthDateAndUserIdFlow(userRepository.getUserResultFlow()),
            _refreshProposedDressingFlow.onStart { emit(Unit) }
        ) { dressingEnabled, availableDressings, selectedDressing, (birthDate, userId), _ ->

            if (!dressingEnabled)
                // With dressings disabled nothing is proposed, whatever the other inputs hold.
                return@combine null

            // Only birthday and temporary dressings that are currently available can be proposed;
            // the sort decides the winner, since the first eligible one is returned.
            val validDressings = availableDressings.filter {
                when (it) {
                    is Dressing.BirthdayDressing -> it.isAvailable(birthDate)
                    is Dressing.TemporaryDressing -> it.isAvailable()
                    else -> false
                }
            }.sortedWith(Dressing.dressingSettingsOrdering)

            val elegibleDressings = validDressings.filter {
                // The year of the birthday range start, or of the temporary start date, keys the
                // interaction flag, so the same dressing can be proposed again in a later year.
                val dressingYear = when (it) {
                    is Dressing.BirthdayDressing -> {
                        // Without a birth date the birthday range cannot be computed, so birthday
                        // dressings are skipped.
                        if (birthDate == null)
                            return@filter false
                        Calendar.getInstance().apply {
                            timeInMillis = it.getBirthdayRange(birthDate).first
                        }.get(Calendar.YEAR)
                    }

                    is Dressing.TemporaryDressing -> Calendar.getInstance().apply {
                        timeInMillis = it.startDate
                    }.get(Calendar.YEAR)

                    else -> return@filter false
                }
                // Senza id utente non si possono verificare le interazioni: il dressing è proponibile
                if (userId == null)
                    return@filter true
                // Propongo il dressing solo se non è mai stato interagito
                val isInteracted =
                    isDressingBannerInteractedSuspend(userId, it.id, dressingYear)
                if (isInteracted)
                    return@filter false

                // Il dressing già selezionato viene segnato come interagito e non proposto
                if (it.id == selectedDressing.id) {
                    // This filter writes as a side effect: once the flag is stored, later
                    // emissions drop this dressing at the interaction check above, even after the
                    // selection changes.
                    setDressingBannerInteractedSuspend(userId, it.id, dressingYear)
                    return@filter false
                }

                // Con un compleanno selezionato non propongo i temporanei iniziati prima del compleanno
                if (selectedDressing is Dressing.BirthdayDressing &&
                    it is Dressing.TemporaryDressing &&
                    birthDate != null &&
                    selectedDressing.getBirthdayRange(birthDate).first >= it.startDate
                )
                    return@filter false

                return@filter true
            }

            // Because the list was sorted, this is the highest-ordered eligible dressing; null
            // when none remain.
            return@combine elegibleDressings.firstOrNull()
        }

    fun getDressingEnabledFlow(): Flow<Boolean> = dressingEnabledFlow
    fun getAvailableDressingsFlow() = availableDressingsFlow

    /**
     * Resolves the selection tuple for the userId passed in, not the session user, from the last
     * set dressing; equal consecutive results are dropped.
     */
    internal fun selectedDressingTupleIdFlow(userId: String?) =
        SelectedDressingTupleIdFlow(_dressingSelectedChangeFlow.asStateFlow().manageSessionFlow(userRepository.getUserResultFlow()) {
            resolveSelectedDressingTuple(userId, it)
        }).distinctUntilChanged()

    /**
     * A null userId becomes an empty string here, whereas the storage getters format null into the
     * key as text, e.g. PREF_SELECTED_FIXED_DRESSING_null.
     */
    internal fun selectedDressingCombiner(userId: String?): suspend (DressingSelectionTuple, List<Dressing>, Boolean, Dressing.DefaultDressing) -> Dressing? =
        { tuple, availableDressings, dressingEnabled, defaultDressing ->
            selectedDressing(userId.orEmpty(), tuple, availableDressings, dressingEnabled, defaultDressing)
        }


    fun getSelectedDressingFlow() = selectedDressingFlow
    fun getCurrentlyProposedDressing() = currentlyProposedDressing

    /**
     * Suspends until current collectors of currentlyProposedDressing receive the signal; with none
     * collecting, the signal is dropped.
     */
    suspend fun refreshCurrentlyProposedDressingSuspend() {
        _refreshProposedDressingFlow.emit(Unit)
    }

    /**
     * Only updates the in-memory state; nothing is written to the data store here.
     */
    fun setSelectedDressingIdSuspend(dressing: Dressing) {
        _dressingSelectedChangeFlow.value = dressing
    }

    /**
     * Computes the year the same way the proposal filter does, so the flag goes under a key of the
     * same shape. Guests share the id guest, and a non-guest with a null userId gets an empty id,
     * e.g. FLAG_INTERACTED_DRESSING_BANNERS__ followed by the year.
     */
    suspend fun setDressingBannerInteractedSuspend(dressing: Dressing, user: User) {
        val birthDate = user.birthDate

        val dressingYear = when (dressing) {
            is Dressing.BirthdayDressing -> {
                // A birthday dressing cannot be flagged without a birth date, and any other kind
                // returns without writing.
                if (birthDate == null)
                    return
                Calendar.getInstance().apply {
                    timeInMillis = dressing.getBirthdayRange(birthDate).first
                }.get(Calendar.YEAR)
            }

            is Dressing.TemporaryDressing -> Calendar.getInstance().apply {
                timeInMillis = dressing.startDate
            }.get(Calendar.YEAR)

            else -> return
        }

        setDressingBannerInteractedSuspend(
            if (user.isGuest) USER_ID_GUEST else user.userId ?: "",
            dressing.id, dressingYear
        )
    }


    /**
     * The key embeds userId through %s, so each user keeps separate selections; a null userId
     * yields a key ending in null.
     */
    internal suspend fun getSelectedPrioritaryDressingSuspend(userId: String?) : String? =
        dataStore.getStringSuspend(String.format(PREF_SELECTED_PRIORITARY_DRESSING,userId))

    internal suspend fun getSelectedTemporaryDressingSuspend(userId: String?): String? =
        dataStore.getStringSuspend(String.format(PREF_SELECTED_TEMPORARY_DRESSING, userId))

    internal suspend fun getSelectedFixedDressingSuspend(userId: String?): String? =
        dataStore.getStringSuspend(String.format(PREF_SELECTED_FIXED_DRESSING, userId))

    /**
     * A null dressingId removes the key rather than storing a value; the temporary and fixed
     * updates below follow the same rule on their own keys.
     */
    internal suspend fun updateSelectedPrioritaryDressingSuspend(userId: String?, dressingId: String?) {
        val key = String.format(PREF_SELECTED_PRIORITARY_DRESSING, userId)
        if (dressingId != null) {
            dataStore.updateStringSuspend(key, dressingId)
        } else {
            dataStore.removeStringSuspend(key)
        }
    }

    internal suspend fun updateSelectedTemporaryDressingSuspend(userId: String?, dressingId: String?) {
        val key = String.format(PREF_SELECTED_TEMPORARY_DRESSING, userId)
        if (dressingId != null) {
            dataStore.updateStringSuspend(key, dressingId)
        } else {
            dataStore.removeStringSuspend(key)
        }
    }

    internal suspend fun updateSelectedFixedDressingSuspend(userId: String?, dressingId: String?) {
        val key = String.format(PREF_SELECTED_FIXED_DRESSING, userId)
        if (dressingId != null) {
            dataStore.updateStringSuspend(key, dressingId)
        } else {
            dataStore.removeStringSuspend(key)
        }
    }

    /**
     * The set for one user and year holds every interacted dressing id; a missing set counts as
     * not interacted.
     */
    private suspend fun isDressingBannerInteractedSuspend(
        userId: String?,
        dressingId: String,
        startYear: Int
    ): Boolean {
        val dressings = dataStore.getStringSetSuspend(
            String.format(
                FLAGSET_INTERACTED_DRESSING_BANNERS_BY_USER_BY_YEAR,
                userId,
                startYear
            )
        )
        return dressings?.contains(dressingId) ?: false
    }

    /**
     * Adds the id to the existing set, or starts a new set when none is stored; adding an id that
     * is already present leaves the set unchanged.
     */
    private suspend fun setDressingBannerInteractedSuspend(
        userId: String?,
        dressingId: String,
        startYear: Int
    ) {

        val key = String.format(
            FLAGSET_INTERACTED_DRESSING_BANNERS_BY_USER_BY_YEAR,
            userId,
            startYear
        )
        val dressings = dataStore.getStringSetSuspend(key)

        dataStore.updateStringSetSuspend(key,
            (dressings ?: setOf()) + dressingId
        )
    }

    /**
     * Falls back to a default-constructed response when the cache returns null.
     */
    private suspend fun getDressingsSuspend(): DressingGet.Response =
        cacheRepository.getDressingSuspend() ?: DressingGet.Response()

    companion object {

        private fun mockDressing(index: Int) = DressingGet.DressingResponseEntry(
            id = "Dressing $index",
            name = "Dressing $index",
            componentImageUrl = "https://picsum.photos/${1400 + index}/2400",
            homepageBackgroundUrl = "https://picsum.photos/${1400 + index}/2400",
            profileBackgroundUrl = "https://picsum.photos/${1400 + index}/2400",
            themeIconUrl = "https://picsum.photos/${64 + index}/64",
            previewBackgroundUrl = "https://picsum.photos/${1400 + index}/2400",
        )

        val dressingMockList = listOf(
            mockDressing(0),
            mockDressing(1),
            mockDressing(2),
            mockDressing(3),
            mockDressing(4),
            mockDressing(6).copy(id = "birthday", name = "Compleanno"),
            mockDressing(7).copy(
                id = "Temporary-${System.currentTimeMillis()}",
                name = "Festa della geometria",
                startDate = "02-02",
                endDate = "03-02",
                profileBackgroundUrl = "https://upload.wikimedia.org/wikipedia/commons/c/c9/Svg_example4.svg",
                homepageBackgroundUrl = "https://upload.wikimedia.org/wikipedia/commons/c/c9/Svg_example4.svg",
                componentImageUrl = "https://upload.wikimedia.org/wikipedia/commons/c/c9/Svg_example4.svg",
                themeIconUrl = "https://upload.wikimedia.org/wikipedia/commons/c/c9/Svg_example4.svg",
                previewBackgroundUrl = "https://upload.wikimedia.org/wikipedia/commons/c/c9/Svg_example4.svg"
            )
        )

        // Takes two %s slots, user id then start year; for example, user u1 and year Y give
        // FLAG_INTERACTED_DRESSING_BANNERS_u1_Y.
        private const val FLAGSET_INTERACTED_DRESSING_BANNERS_BY_USER_BY_YEAR =
            "FLAG_INTERACTED_DRESSING_BANNERS_%s_%s"

        private const val PREF_SELECTED_PRIORITARY_DRESSING =
            "PREF_SELECTED_PRIORITARY_DRESSING_%s"

        private const val PREF_SELECTED_TEMPORARY_DRESSING =
            "PREF_SELECTED_TEMPORARY_DRESSING_%s"

        private const val PREF_SELECTED_FIXED_DRESSING =
            "PREF_SELECTED_FIXED_DRESSING_%s"

        // Replaces the userId of guest users in interaction keys, so all guests share one set per
        // year.
        private const val USER_ID_GUEST = "guest"
    }
}
