/*
 * Builds the screen state for the product list of one promotional mechanic inside a leaflet.
 * Navigation arguments read from the saved state choose the store, leaflet and mechanic. Cold
 * flows load the store, leaflet detail and mechanic background, and from these derive the header,
 * top bar and product cards. The products feed a filter helper that owns search, category, fab and
 * empty-placeholder state, and everything is merged into one LeafletProductsState. Favourite and
 * filter actions are handed to the favourites manager and the filter helper, and each returns a
 * Job.
 */
package it.bravetro.app.view.leaflets.viewmodel

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFavoriteProductsViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFilterViewModel
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager
import it.bravetro.app.view.leaflets.helper.LeafletFilterViewModelHelper
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import it.bravetro.app.view.leaflets.state.LeafletProductListHeader
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class LeafletMechanicsViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    @Suppress("SpellCheckingInspection") val leafletRepository: LeafletRepository,
    private val storesRepository: StoresRepository,
    private val leafletFavoriteProductsManager: LeafletFavoriteProductsManager,
    val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository,
    override val trackingHelper: LeafletTrackingHelper,
    savedStateHandle: SavedStateHandle
) : AComposeViewModel<LeafletProductsState, Unit>(), ILeafletViewModel, ILeafletFilterViewModel,
    ILeafletFavoriteProductsViewModel {

    /**
     * Decodes the saved state as the PromotionalMechanics route, so the handle must have been
     * filled by navigation to that destination.
     */
    private val args =
        savedStateHandle.toRoute<BravetroGraph.LeafletGraph.PromotionalMechanics>()
    val mechanicId: String = args.mechanicId
    /**
     * Optional route arguments that are absent become empty strings, and those strings are passed
     * to the repositories as they are.
     */
    val leafletId: String = args.leafletId ?: ""
    val anacanId: String = args.anacanId ?: ""
    val mainMechanic: String = args.mainMechanic ?: ""
    val pdfUrl: String = args.pdfUrl ?: ""

    /**
     * If the store lookup returns null, `!!` throws inside the flow. Only successful results get
     * past filterOnlySuccess, so in that case headerFlow never receives a store.
     */
    private val storeFlow = flowOf { storesRepository.getStoreFromAnacanIdSuspend(anacanId)!! }
        .manageLoading()
        .manageErrorBottomSheet()
        .filterOnlySuccess()

    /**
     * The trailing empty catch ends the flow quietly on failure instead of throwing into every
     * collector.
     */
    private val leafletFlow = flowOf {
        leafletRepository.getLeafletDetailSuspend(leafletId, anacanId)
    }.manageLoading()
        .manageErrorBottomSheet()
        .catch { }

    /**
     * combine emits nothing until both leaflet and store have a value, so until then the header
     * stays at the default LeafletProductListHeader.
     */
    private val headerFlow = combine(
        leafletFlow, storeFlow,
    ) { leaflet, store ->
        getLeafletProductListHeader(
            leaflet, store,
            remoteTextRepository.getLabelDictionarySuspend()
        )
    }.stateInViewModelScopeWhileSubscribed(LeafletProductListHeader())

    /**
     * The leaflet value is used only as a trigger; the title and PDF link come from the navigation
     * arguments.
     */
    private val topBarFlow = leafletFlow.map {
        LeafletTopBarState(title = mainMechanic, pdfUrl = pdfUrl)
    }.stateInViewModelScopeWhileSubscribed(LeafletTopBarState())

    /**
     * flatMapLatest drops the favourites-aware product stream of the previous leaflet whenever a
     * new leaflet value arrives. Errors are swallowed, and the list starts empty.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val productsFlow = ProductCardsFlow(leafletFlow.flatMapLatest(LeafletMechanicsWithFavoritesFlatMapLatest(this)), this)
        .catch { }
        .stateInViewModelScopeWhileSubscribed(listOf())

    /**
     * The favourites manager gets the first chance to handle the error. If it returns null, the
     * base class handling runs.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable) =
        leafletFavoriteProductsManager.manageErrorBottomSheetSuspend(error)
            ?: super.manageErrorBottomSheetSuspend(error)

    /**
     * Runs under the loading indicator and returns the Job so that callers can wait for it or
     * cancel it.
     */
    override fun manageLeafletFavoriteProductsJob(
        anacanId: String,
        uuid: String
    ): Job = launchCoroutineWithLoading {
        leafletFavoriteProductsManager.manageLeafletFavoriteProductsSuspend(
            anacanId,
            uuid
        )
    }

    /**
     * Like the favourites toggle, this runs under the loading indicator and passes both ids
     * unchanged.
     */
    override fun manageAddStoreToSavedAndAddProductJob(
        anacanId: String,
        uuid: String
    ): Job = launchCoroutineWithLoading {
        leafletFavoriteProductsManager.manageAddStoreToSavedAndAddProductSuspend(
            anacanId, uuid
        )
    }

    /**
     * Must stay below productsFlow, because property initializers run top to bottom and the helper
     * reads productsFlow when it is built. The lambdas let the helper launch coroutines through
     * this ViewModel's scope and loading handling.
     */
    private val filterHelper =
        LeafletFilterViewModelHelper(
            remoteConfig,
            leafletRepository,
            remoteTextRepository,
            productsFlow,
            { launchCoroutine { it() } },
            { launchCoroutineWithLoading(it) },
            { coroutineScopeWithLoading(it) }
        )

    val trackingFilterStateFlow = filterHelper.trackingFilterStateFlow

    /**
     * Eager sharing keeps the filter state alive for the whole ViewModel scope, not just while the
     * UI collects it. Outside the personalized carousel the promotion filter is dropped.
     */
    override val filterState: StateFlow<LeafletFilterState> = FilterStateFlow(filterHelper.filterState, this)
        .stateInViewModelScopeEagerly(LeafletFilterState())

    /**
     * The value is -1 until a colour is loaded, and it stays -1 if loading fails.
     */
    private val mechanicsBackgroundFlow = flowOf {
        // The personalized products carousel uses a fixed colour instead of the remote mechanic config
        if (mechanicId == "carousel_id_personalized_products") {
            BravetroColor.secondary_etichette.toArgb()
        } else {
            // When no mechanic matches mechanicId, parseRGBAColor is called with null.
            leafletRepository.getLeafletConfigSuspend().getMechanicFromId(mechanicId)
                ?.background.let { parseRGBAColor(it) }
        }
    }
        .catch { }
        .stateInViewModelScopeWhileSubscribed(-1)

    /**
     * Merges eight flows through the project's combine overload. The top bar, header and
     * background start from defaults, so they do not hold back the first emission.
     */
    override val uiState = combine(
        topBarFlow,
        headerFlow,
        filterHelper.searchBarFlow,
        filterHelper.fabFlow,
        filterHelper.productsWithAppliedFilterFlow,
        filterHelper.categoriesFlow,
        filterHelper.emptyPlaceholderFlow,
        mechanicsBackgroundFlow,
        { topBar, header, searchBar, fab, products, categories, emptyPlaceholder, background ->
            LeafletProductsState(
                topBarState = topBar,
                headerState = header,
                searchBarState = searchBar,
                fabState = fab,
                productCards = products,
                categoryFilters = categories,
                emptyPlaceholder = emptyPlaceholder,
                mechanicsBackground = background
            )
        }
    ).stateInViewModelScopeWhileSubscribed(LeafletProductsState())

    /**
     * Only forwards the text; all search state lives in the filter helper.
     */
    fun updateSearchBar(text: String) {
        filterHelper.updateSearchBar(text)
    }

    /**
     * Filter actions are delegated to the helper, and the Jobs they return come from it.
     */
    override fun updateFilterJob(filter: LeafletFilter) = filterHelper.selectFilterJob(filter)
    override fun resetFilterJob(): Job = filterHelper.resetSelectedFilterJob()
    override fun applyFilterJob(): Job = filterHelper.applyFilterJob()
    override fun dismissFilterJob(): Job = filterHelper.dismissFilterJob()

}
