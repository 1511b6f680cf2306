/*
 * Drives the leaflets-and-promotions screen. It resolves a store id from the route or from the
 * user's favourite shop, then loads that store and its leaflets, and merges them with dictionary
 * texts and promotion banners into one screen state. A single mutable store id starts a chain of
 * flows: the store flow feeds the leaflet list, the store selector and every click handler. Each
 * handler waits for the first loaded store before emitting an Action. Every Action carries the
 * store's id and cooperative.
 */
package it.bravetro.app.view.leaflets.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.repository.BannerRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState
import it.bravetro.app.view.leaflets.state.LeafletListUIState
import it.bravetro.app.view.leaflets.state.LeafletListUIState.PagerItem
import it.bravetro.app.view.main.state.BannerWidgetState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@HiltViewModel
class LeafletListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val storesRepository: StoresRepository,
    private val leafletRepository: LeafletRepository,
    private val bannerRepository: BannerRepository,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
) : AComposeViewModel<LeafletListUIState, LeafletListViewModel.Action>(), InAppRatingUnderpageViewModel {

    /**
     * Route arguments are read once at construction, so the ids below stay fixed for the life of
     * this view model.
     */
    private val args: BravetroGraph.LeafletGraph.List = savedStateHandle.toRoute()

    val anacanId: String? = args.anacanId
    val leafletId: String? = args.leafletId

    /**
     * Starts as null, and the filterNotNull below holds every downstream flow until
     * updateSelectedStoreJob sets a real id.
     */
    private val _selectedStoreFlow = MutableStateFlow<String?>(null)
    /**
     * Only successful store loads pass filterOnlySuccess, so consumers such as the click handlers
     * receive store objects they can read directly.
     */
    private val selectedStoreFlow = _selectedStoreFlow.asStateFlow().filterNotNull()
        .mapLoading { storesRepository.getStoreFromAnacanIdSuspend(it)!! }
        .filterOnlySuccess()

    /**
     * toResult keeps a failed load as a Result, so the leaflets tab can show it. The lazily
     * started state flow shares one loaded list, and filterNotNull skips its null seed so first()
     * waits for a real outcome.
     */
    private val leafletsResultFlow = selectedStoreFlow
        .mapLoading { selectedStore ->
            leafletRepository.getLeafletListSuspend(selectedStore.anacanId!!).leaflets.orEmpty()
        }
        .toResult()
        .stateInViewModelScopeLazily(null)
        .filterNotNull()

    /**
     * Each job here is launched but suspends on first() until a store arrives, so the order of
     * launch does not decide when each one runs.
     */
    init {
        trackPageJob()
        updateSelectedStoreJob(anacanId)
        // A leaflet id in the route opens that leaflet directly once the list is loaded
        leafletId?.takeIf { it.isNotEmpty() }?.let { leafletId ->
            launchCoroutineWithLoading {
                // Waits for the loaded list. If the id is not in it, the result is null and
                // nothing opens.
                val detail = getLeafletSuspend(leafletId)
                // Leaflets with flyer products open in the leaflet view; all others open as a
                // plain PDF.
                detail?.run { if (hasFlyerProducts) openLeafletJob(leafletId) else openPdfJob(leafletId) }
            }
        }
        // Hands the view model scope to the helper, so its underpage work is cancelled together
        // with this view model.
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
    }

    fun tabPromotionsClickedJob() = launchCoroutine {
        val selected = selectedStoreFlow.first()
        // The safe-call chain ends in == true, so a missing tab, a null banner state or a null
        // list all give false.
        val onEmpty = (promotionsTabFlow.first() as? PagerItem.PromotionsTab)
            ?.bannerWidgetState?.banners?.isEmpty() == true
        propagateEvent(Action.TabPromotions(selected.anacanId.orEmpty(), selected.cooperative, onEmpty))
    }

    fun tabLeafletsClickedJob() = launchCoroutine {
        val selected = selectedStoreFlow.first()
        // Reads the current leaflets tab value and reports whether its cards are in the Empty
        // state.
        val onEmpty = leafletsTabFlow.first().cards is LeafletCardsListUIState.Empty
        propagateEvent(Action.TabLeaflets(selected.anacanId.orEmpty(), selected.cooperative, onEmpty))
    }

    fun openLeafletJob(leafletId: String) = launchCoroutine {
        val selectedStore = selectedStoreFlow.first()
        // An id that is not in the loaded list, or a list that failed to load, ends the job
        // without emitting an event.
        val detailIndex = getLeafletSuspend(leafletId) ?: return@launchCoroutine
        propagateEvent(
            Action.OpenLeaflet(
                selectedStore.anacanId.orEmpty(),
                selectedStore.cooperative,
                leafletId,
                detailIndex.pdfUrl.orEmpty(),
                detailIndex.mainMechanic.orEmpty()
            )
        )
    }

    fun openPdfJob(leafletId: String) = launchCoroutine {
        val selectedStore = selectedStoreFlow.first()
        val detailIndex = getLeafletSuspend(leafletId) ?: return@launchCoroutine
        propagateEvent(
            Action.OpenPdf(selectedStore.anacanId.orEmpty(), selectedStore.cooperative, leafletId, detailIndex.pdfUrl.orEmpty())
        )
    }

    /**
     * A passed id wins; otherwise the favourite shop's id is used. A StateFlow ignores a value
     * equal to its current one, so calling this twice with "A" loads the store only once.
     */
    fun updateSelectedStoreJob(anacanId: String?) = launchCoroutineWithLoading {
        _selectedStoreFlow.value = anacanId ?: userRepository.getFavoriteShopSuspend().anacanId!!
    }

    /**
     * Uses the current store but takes the leaflet id from the repository's low-fixed detail, not
     * from the loaded list.
     */
    fun bannerClickedJob(banner: BannerItem, position: Int) = launchCoroutineWithLoading {
        val selected = selectedStoreFlow.first()
        val anacanId = selected.anacanId.orEmpty()
        val cooperative = selected.cooperative
        val leaflet = leafletRepository.getLeafletLowFixedDetailSuspend()
        val leafletId = leaflet.leafletId.orEmpty()
        propagateEvent(Action.LowFixedBanner(anacanId, cooperative, leafletId, banner))
    }

    /**
     * Emits the tracking event only after the first store has loaded.
     */
    private fun trackPageJob() = launchCoroutine {
        val selected = selectedStoreFlow.first()
        propagateEvent(Action.TrackPage(selected.anacanId.orEmpty(), selected.cooperative))
    }

    /**
     * Returns null when the list failed to load or when no leaflet has the given id. When the id
     * appears more than once, find returns the first match.
     */
    private suspend fun getLeafletSuspend(leafletId: String) =
        leafletsResultFlow.first().getOrNull()?.find { it.leafletId == leafletId }

    /**
     * The title is rebuilt whenever the dictionary changes. The empty top bar state shows until
     * then.
     */
    private val topBarFlow = remoteTextRepository.dictionaryWrapperFlow.map { wrapper ->
        BravetroTopBarState(wrapper.get("mobileapp_label_leaflet_and_promotion_title"))
    }.stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Emits again when either the store or the dictionary changes.
     */
    private val storeSelectorFlow = combine(
        selectedStoreFlow,
        remoteTextRepository.dictionaryWrapperFlow
    ) { selectedStore, wrapper ->
        val label = wrapper.get("mobileapp_label_leaflet_shop")
        // A null address becomes an empty string. For example, a sign "X" with no address gives "X
        // " with a trailing space.
        val address = selectedStore.address?.let { "\u2022 $it" }
        LeafletListUIState.StoreSelector(
            label,
            selectedStore.signboardDescription.orEmpty() + " " + address.orEmpty().toBold()
        )
    }.filterOnlySuccess().stateInViewModelScopeWhileSubscribed(LeafletListUIState.StoreSelector())

    /**
     * Exactly one of the banner state or the error placeholder is non-null, depending on whether
     * the PROMOTIONS banner list is empty.
     */
    private val promotionsTabFlow: Flow<PagerItem> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        bannerRepository.getBannerFlow("PROMOTIONS")
    ) { wrapper, banners ->
        PagerItem.PromotionsTab(
            wrapper.get("mobileapp_label_other_promotion_tab_title"),
            if (banners.isNotEmpty()) BannerWidgetState(banners) else null,
            if (banners.isEmpty()) LeafletCardsListUIState.getErrorPlaceholder(wrapper) else null
        )
    }.stateInViewModelScopeWhileSubscribed(PagerItem.PromotionsTab())

    /**
     * The whole Result is passed on, so getFromLeafletResult can turn a failed load into a card
     * state of its own.
     */
    private val leafletsTabFlow = leafletsResultFlow
        .combine(remoteTextRepository.dictionaryWrapperFlow) { leaflets, wrapper ->
            PagerItem.LeafletsTab(
                wrapper.get("mobileapp_label_leaflet_tab_title"),
                LeafletCardsListUIState.getFromLeafletResult(leaflets, wrapper)
            )
        }
        .filterOnlySuccess()
        .stateInViewModelScopeWhileSubscribed(PagerItem.LeafletsTab())

    /**
     * The leaflets tab comes first and promotions second. distinctUntilChanged drops a pair equal
     * to the previous one, so the pager is not rebuilt for nothing.
     */
    private val pagerFlow = combine(
        leafletsTabFlow,
        promotionsTabFlow
    ) { leaflets, promotions -> listOf(leaflets, promotions) }.distinctUntilChanged()


    /**
     * Each input flow has its own default value, so this state can be built before the store or
     * the dictionary has loaded.
     */
    override val uiState: StateFlow<LeafletListUIState> = combine(
        topBarFlow,
        storeSelectorFlow,
        pagerFlow
    ) { topAppBar, storeSelector, pager ->
        LeafletListUIState(
            topBarState = topAppBar,
            storeSelector = storeSelector,
            pagerItems = pager
        )
    }.stateInViewModelScopeWhileSubscribed(LeafletListUIState())


    /**
     * Every event repeats the store id and cooperative, so any receiver can read them from the
     * base type without matching the subclass.
     */
    sealed class Action(open val anacanId: String, open val cooperative: Cooperative?) {
        data class TrackPage(override val anacanId: String, override val cooperative: Cooperative?) :
            Action(anacanId, cooperative)

        // mainMechanics comes from the leaflet's mainMechanic, with null turned into an empty
        // string.
        data class OpenLeaflet(
            override val anacanId: String,
            override val cooperative: Cooperative?,
            val leafletId: String,
            val pdfUrl: String,
            val mainMechanics: String,
        ) : Action(anacanId, cooperative)

        data class OpenPdf(
            override val anacanId: String,
            override val cooperative: Cooperative?,
            val leafletId: String,
            val pdfUrl: String,
        ) : Action(anacanId, cooperative)

        data class TabLeaflets(
            override val anacanId: String,
            override val cooperative: Cooperative?, val isEmpty: Boolean
        ) : Action(anacanId, cooperative)

        data class TabPromotions(
            override val anacanId: String,
            override val cooperative: Cooperative?, val isEmpty: Boolean
        ) : Action(anacanId, cooperative)

        // leafletId is the low-fixed leaflet from the repository, not the leaflet that was
        // clicked.
        data class LowFixedBanner(
            override val anacanId: String,
            override val cooperative: Cooperative?, val leafletId: String, val banner: BannerItem
        ) : Action(anacanId, cooperative)
    }
}
