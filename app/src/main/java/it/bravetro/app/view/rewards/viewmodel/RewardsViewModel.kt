/*
 * Builds the Rewards screen state from the gifts of the user's favourite store, the user's
 * eligibility flags, and remote texts and images. Gift fetches are cached per store id in a
 * state-flow map, and only successful results are stored. The gifts are then filtered by
 * eligibility and mapped to empty, filled or error content. That content is combined with the top
 * bar and description label into uiState. A card click looks the gift up again through the same
 * cached flow, then either redirects through the helper or emits a navigation event.
 */
package it.bravetro.app.view.rewards.viewmodel

import android.net.Uri
import androidx.compose.ui.graphics.Color
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.parseColor
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.BravetroTopBarStrokeButtonAction
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GiftGetItem
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.BravetroDaysRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SpaceAnniversaryRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.rewards.state.RewardsUIState
import it.bravetro.app.view.rewards.trackings.RewardsTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ViewModel that represents State for the Rewards screen.
 * This class behaves like a mapping between business logic and the state of the UI.
 * It depends on: [RemoteTextRepository], [RemoteImagesRepository], [RewardsTrackingHelper], [NetworkProvider].
 * It depends on: [UserRepository].
 *
 * @property remoteTextRepository automatically injected by Hilt, depend on UI state.
 * @property networkProvider: automatically injected by Hilt, to fetch remote content.
 */
@HiltViewModel
class RewardsViewModel @Inject constructor(
    bravetroDaysRepository: BravetroDaysRepository,
    spaceAnniversaryRepository: SpaceAnniversaryRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    internal val remoteImagesRepository: RemoteImagesRepository,
    private val userRepository: UserRepository,
    internal val networkProvider: NetworkProvider,
    private val collectionsRepository: CollectionsRepository,
    private val trackingHelper: RewardsTrackingHelper,
    internal val errorPlaceholderHelper: ErrorPlaceholderHelper
) : AComposeViewModel<RewardsUIState, RewardsViewModel.Event>(),
    IHeyBravetroViewModel {
    /**
     * Only one event exists; cardClickedJob emits it through propagateEvent for every gift except
     * CARRASS.
     */
    sealed interface Event {
        data class Navigate(val uri: Uri) : Event
    }

    /**
     * Each id equals the constant's name, and gift ids from the network are compared with these
     * strings to decide visibility and click handling.
     */
    enum class Reward(val id: String) {
        GAM24("GAM24"),
        GAM25("GAM25"),
        MIPREMIO24("MIPREMIO24"),
        MIPREMIO25("MIPREMIO25"),
        EXTMIPREMIO24("EXTMIPREMIO24"),
        EXTMIPREMIO25("EXTMIPREMIO25"),
        THUN24("THUN24"),
        CORIPET("CORIPET"),
        REFRESH24("REFRESH24"),
        SPAZIO("SPAZIO"),
        CDAYS("CDAYS"),
        HUBCOLL("HUBCOLL"),
        DIGITALSTAMPS("DIGITALSTAMPS"),
        BUONISCUOLA("BUONISCUOLA"),
        CARRASS("CARRASS")
    }

    companion object {
        /**
         * Set as the id of the single stroke button that topBarFlow places in the top bar.
         */
        const val TOP_BAR_ACTION_ID_COUPONS_BUTTON: String = "top_bar_action_id_coupons_button"
    }

    /**
     * Held for the whole check-and-fetch, so waiting collectors see a result stored by the first
     * one instead of fetching again; it serialises fetches for every store, not just one.
     */
    private val itemsMutex = Mutex()

    /**
     * Keyed by the store's anacanId, and holds only successful results. Entries are added but
     * never removed, so switching back to a store reuses its earlier gifts.
     */
    private val _giftsResultFlow: MutableStateFlow<Map<String, Result<Map<String, GiftGetItem>>>> =
        MutableStateFlow(emptyMap())

    // Reuses a cached successful result for the store; otherwise, under the mutex, takes a
    // successful result already stored for it or fetches the gifts, storing only a success.
    private val giftsResultFlow =
        userRepository
            .favoriteStoreFlow
            .map { favoriteStore -> favoriteStore.anacanId!! }
            .distinctUntilChanged()
            .transformLatest { anacanId ->
                this.emitAll(
                    _giftsResultFlow
                        .asStateFlow()
                        .map { gifts ->
                            gifts[anacanId].takeIf { result ->
                                result?.isSuccess == true
                            } ?: itemsMutex.withLock {
                                // Re-read under the lock because another collector may have stored
                                // a result while this one waited. Only a successful entry is
                                // returned here instead of fetching again.
                                _giftsResultFlow.value[anacanId]?.takeIf { result -> result.isSuccess }
                                    ?: runCatching {
                                        // runCatching turns a network exception into a failed
                                        // Result that is returned but not stored. Gifts
                                        // with a null or empty id are dropped, and with
                                        // duplicate ids associateBy keeps the last item.
                                        networkProvider.performGiftsSuspend(anacanId)
                                            .filterNot { it.id.isNullOrEmpty() }
                                            .associateBy { it.id!! }
                                    }.onFailure { throwable ->
                                        if (throwable is CancellationException) throw throwable
                                    }.also { result ->
                                        if (result.isSuccess) {
                                            // The map is copied so the StateFlow sees a new value
                                            // and emits. That emission runs the map above again,
                                            // which now finds the stored success and emits it. A
                                            // failure is not stored, so it is fetched again on the
                                            // next emission of this map.
                                            _giftsResultFlow.update { previousResultMap ->
                                                previousResultMap.toMutableMap()
                                                    .apply { put(anacanId, result) }
                                            }
                                        }
                                    }
                            }
                        }
                )
            }
            .filterNotNull()
            .manageLoading()

    /**
     * A failed Result passes through unchanged, because Result.map only transforms a success. Any
     * eligibility flag changing re-filters the cached gifts without fetching.
     */
    private val visibleItemsFlow =
        combine(
            giftsResultFlow,
            bravetroDaysRepository.canUserParticipateFlow,
            spaceAnniversaryRepository.canUserParticipateFlow,
            collectionsRepository.isUserEligibleToSeeSchoolVouchersFlow,
            collectionsRepository.isUserEligibleToSeeDigitalStampsFlow,
            collectionsRepository.isCollectionsHubVisibleForUserFlow
        ) { gifts, canUserParticipateBravetroDays, canUserParticipateSpaceAnniversary, isEligibleSchoolVouchers, isEligibleDigitalStamps, isCollectionsHubVisibleForUser ->
            return@combine gifts.map {
                // Keeps the map's insertion order, which associateBy takes from the fetched list.
                // For example, a gift with id "CDAYS" is dropped while
                // canUserParticipateBravetroDays is false, and an id not listed below is always
                // kept.
                it.values.toList().filterNot { gift ->
                    when (gift.id) {
                        Reward.CDAYS.id -> !canUserParticipateBravetroDays
                        Reward.SPAZIO.id -> !canUserParticipateSpaceAnniversary
                        Reward.BUONISCUOLA.id -> !isEligibleSchoolVouchers
                        Reward.DIGITALSTAMPS.id -> !isEligibleDigitalStamps
                        Reward.HUBCOLL.id -> !isCollectionsHubVisibleForUser
                        else -> false
                    }
                }
            }
        }

    /**
     * Rebuilt on each dictionary emission, so the title and button label follow remote text
     * updates.
     */
    private val topBarFlow: Flow<BravetroTopBarState> =
        remoteTextRepository
            .dictionaryWrapperFlow
            .map { dictionaryWrapper ->
                val title =
                    dictionaryWrapper.get("mobileapp_text_prizes_title")
                // The button id must match TOP_BAR_ACTION_ID_COUPONS_BUTTON for a click to be
                // recognised by its id.
                val actions =
                    listOf(
                        BravetroTopBarStrokeButtonAction(
                            id = TOP_BAR_ACTION_ID_COUPONS_BUTTON,
                            state =
                                ButtonState(
                                    label =
                                        dictionaryWrapper.get(
                                            "mobileapp_text_prizes_my_coupons_button"
                                        )
                                )
                        )
                    )
                // The first two arguments are positional; only the text style is passed by name.
                BravetroTopBarState(
                    title,
                    null,
                    actions,
                    titleTextStyle =
                        BravetroTextStyle
                            .titleTitleHeavyBlack30ptLeft
                )
            }

    /**
     * Supplies the description shown above the cards as topLabel.
     */
    private val labelFlow: Flow<String> =
        remoteTextRepository.getLabelFlow("mobileapp_text_prizes_description")

    /**
     * transformLatest cancels the previous inner flow on each new list, so a still-running
     * empty-state combine stops once gifts appear.
     */
    private val contentFlow =
        visibleItemsFlow.transformLatest { quickAccessItemsResult ->
            this.emitAll(
                if (quickAccessItemsResult.isSuccess) {
                    // isSuccess was checked just above, so this returns the list rather than
                    // throwing.
                    val gifts = quickAccessItemsResult.getOrThrow()
                    // Empty after eligibility filtering as well, for example when the only gift is
                    // CDAYS and the user cannot take part. This branch keeps following dictionary
                    // and image updates.
                    if (gifts.isEmpty()) {
                        combine(
                            remoteTextRepository.dictionaryWrapperFlow,
                            remoteImagesRepository.flow
                        ) { dictionaryWrapper, remoteImagesWrapper ->
                            RewardsUIState.Content.Empty(
                                imageUrl =
                                    remoteImagesWrapper.getImageUrl("rewardsEmptyBox"),
                                text =
                                    dictionaryWrapper.get(
                                        "mobileapp_text_prizes_empty_state"
                                    )
                            )
                        }
                    } else {
                        // A single emission, since the cards depend only on the gift list, which
                        // transformLatest replaces on change.
                        flowOf(
                            RewardsUIState.Content.Filled(
                                cards =
                                    gifts.mapNotNull { item ->
                                        when (item) {
                                            is GiftGetItem.Priority -> {
                                                // Ids were already filtered non-empty when fetched,
                                                // so this skip only covers a null id. A missing
                                                // textColor falls back to Color.White, which is also
                                                // passed to parseColor as its default.
                                                item.id?.let { id ->
                                                    RewardsUIState.Content.Filled.Card.Priority(
                                                        id = id,
                                                        title = item.title.orEmpty(),
                                                        description = item.description.orEmpty(),
                                                        imageBackground = item.imageBackground,
                                                        textColor = item.textColor?.parseColor(Color.White) ?: Color.White
                                                    )
                                                }
                                            }
                                            is GiftGetItem.Other -> {
                                                // Same mapping as Priority, but with an icon and a
                                                // background colour, both of which default to white
                                                // when absent.
                                                item.id?.let { id ->
                                                    RewardsUIState.Content.Filled.Card.Base(
                                                        id = id,
                                                        title = item.title.orEmpty(),
                                                        iconUrl = item.icon,
                                                        backgroundColor = item.backgroundColor?.parseColor(Color.White) ?: Color.White,
                                                        textColor = item.textColor?.parseColor(Color.White) ?: Color.White
                                                    )
                                                }
                                            }
                                        }
                                    }
                            )
                        )
                    }
                } else {
                    // The throwable itself is not shown; the content comes only from the shared
                    // error placeholder.
                    errorPlaceholderHelper.placeholderFlow.map { placeholder ->
                        RewardsUIState.Content.Error(
                            imageResId = placeholder.imageResId,
                            title = placeholder.title,
                            description = placeholder.description
                        )
                    }
                }
            )
        }

    /**
     * Emits only after all three flows have emitted; until then, collectors see the default
     * RewardsUIState().
     */
    override val uiState: StateFlow<RewardsUIState> =
        combine(
            topBarFlow,
            labelFlow,
            contentFlow
        ) { topBarState, label, content ->
            RewardsUIState(
                topBarState = topBarState,
                topLabel = label,
                content = content
            )
        }.onStart {
            // Records the prizes-page view when collection of the combined flow starts.
            trackingHelper.paginaPremi()
        }.stateInViewModelScopeWhileSubscribed(initialValue = RewardsUIState())

    /***
     * The function to call when a card is clicked.
     * @param id the identifier for the clicked card.
     * */

    fun cardClickedJob(id: String) =
        launchCoroutine {
            // The id must belong to a gift in the latest successful result for the current store.
            // Otherwise, the lookup gives null and this line throws.
            val item = getBannerSuspend(id = id)!!
            // Tracking runs before the redirect or navigation, using an empty name when the title
            // is null.
            trackingHelper.tapSuBannerIniziativa(
                bannerId = id,
                bannerName = item.title.orEmpty()
            )
            // CARRASS opens its raw uri string through the redirect helper, marked external and
            // authenticated. Every other gift becomes a Navigate event.
            when (item.id) {
                Reward.CARRASS.id -> {
                    // The CARRASS gift must carry a uri.
                    val uri = item.uri!!
                    heyBravetroRedirectHelper.redirectToInsuranceSuspend(
                        urlInfo =
                            UrlInfo(
                                url = uri,
                                isExternal = true,
                                isAuth = true
                            )
                    )
                }
                else -> {
                    // A null uri throws here, so every other clicked gift needs a uri.
                    propagateEvent(Event.Navigate(item.uri?.toUri()!!))
                }
            }
        }

    /**
     * Starts a new collection of giftsResultFlow and takes its first value. A cached success
     * answers without a fetch, while a cache miss fetches under the mutex. The lookup uses the
     * unfiltered map, so a gift hidden by eligibility can still be found. A failure or an unknown
     * id returns null.
     */
    private suspend fun getBannerSuspend(id: String) = giftsResultFlow.first().getOrNull()?.get(id)
}
