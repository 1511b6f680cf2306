/*
 * Builds the screen state for the low-fixed leaflet. Creating the ViewModel starts the leaflet
 * fetch. The response, read from leafletRepository.responseFlow, feeds the header and the product
 * cards. The cards go to LeafletFilterViewModelHelper, which supplies the filtered products,
 * categories, search bar, FAB base and empty placeholder. Those results, with the top bar and the
 * tooltip, are merged into one uiState. Derived flows become state flows with initial values, so
 * the screen always has something to draw. Filter, search and tooltip actions are forwarded to the
 * helper or the repositories, and onCleared flushes the leaflet repository.
 */
package it.bravetro.app.view.leaflets.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFilterViewModel
import it.bravetro.app.view.leaflets.helper.LeafletFilterViewModelHelper
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductListHeader
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper
import it.bravetro.app.view.utils.tooltip.TooltipUtils
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Implements the filter contract by forwarding each call to filterHelper, and renders whatever the
 * repositories emit.
 */
@HiltViewModel
class LeafletLowFixedViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val leafletRepository: LeafletRepository,
    private val tooltipRepository: TooltipRepository,
    val trackingHelper: LeafletTrackingHelper
) : AComposeViewModel<LeafletProductsState, Unit>(), ILeafletViewModel, ILeafletFilterViewModel {

    init {
        // The return value is discarded; the flows below read leaflet data only from
        // leafletRepository.responseFlow, so this call only has to trigger the load while loading
        // is shown.
        launchCoroutineWithLoading {
            leafletRepository.getLeafletLowFixedDetailSuspend()
        }
    }

    /**
     * Null responses are dropped, so the header and the products wait for the first real response
     * instead of rendering an empty leaflet.
     */
    private val leafletFlow = leafletRepository.responseFlow.filterNotNull()

    /**
     * listOfNotNull gets one non-null item here, so the top bar always carries exactly one action,
     * the tutorial icon, next to the remote title.
     */
    private val topBarFlow =
        remoteTextRepository.getLabelFlow("mobileapp_label_leaflet_low_fixed_title")
            .map { title ->
                LeafletTopBarState(
                    title = title,
                    rightActions = listOfNotNull(
                        BravetroTopBarIconAction(
                            id = "top_bar_action_tutorial",
                            iconResId = R.drawable.ic_question_mark_grey
                        )
                    )
                )
            }.stateInViewModelScopeWhileSubscribed(LeafletTopBarState())

    /**
     * The label dictionary is fetched again for every response emission and used to format the
     * validity range.
     */
    private val headerFlow = leafletFlow.map { response ->
        with(remoteTextRepository.getLabelDictionarySuspend()) {
            // A missing start or end validity falls back to zero through orZero, so the label is
            // still built from a zero timestamp rather than failing.
            val validityLabel = getValidityLabel(
                dictionary = this,
                from = response.startValidityInMillis.orZero(),
                to = response.endValidityInMilllis.orZero()
            )

            // A null leafletId becomes an empty string.
            LeafletProductListHeader(
                fromToLabel = validityLabel,
                leafletId = response.leafletId.orEmpty()
            )
        }
    }.stateInViewModelScopeWhileSubscribed(LeafletProductListHeader())

    /**
     * combine emits only after all five sources have emitted once, then rebuilds every card
     * whenever any of them changes. Null products give an empty list.
     */
    private val productsFlow =
        combine(
            leafletFlow,
            remoteConfig.flow,
            remoteTextRepository.dictionaryWrapperFlow,
            leafletRepository.leafletConfigFlow,
            leafletRepository.configCategoryTranscodingFlow
        ) { response, config, texts, fixedConfig, categoryTranscodingFlow ->
            response.products.orEmpty()
                .map { product ->
                    product.toLeafletCard(
                        config = config,
                        dictionary = texts,
                        flyerConfig = fixedConfig,
                        categoryConfig = categoryTranscodingFlow,
                        isLowFixed = true
                    )
                }
        }.manageLoading()
            .manageErrorBottomSheet()
            .catch { emit(emptyList()) }
            .stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * The helper receives this ViewModel's launch functions, so its coroutines run in this scope
     * with the same loading handling.
     */
    private val filterHelper =
        LeafletFilterViewModelHelper(
            remoteConfig = remoteConfig,
            leafletRepository = leafletRepository,
            remoteTextRepository = remoteTextRepository,
            productsFlow = productsFlow,
            launchCoroutine = { block -> launchCoroutine { block() } },
            launchCoroutineWithLoading = ::launchCoroutineWithLoading,
            coroutineScopeWithLoading = ::coroutineScopeWithLoading
        )

    /**
     * The helper's FAB state keeps its own fields but takes the remote order title and the sort
     * icon. If the helper emits null, the FAB state stays null.
     */
    private val fabFlow = combine(
        filterHelper.fabFlow,
        remoteTextRepository.getLabelFlow("mobileapp_label_order_title")
    ) { filterFabState, orderTitle ->
        filterFabState?.copy(
            label = orderTitle,
            imageResId = R.drawable.ic_leaflet_filter_sort_white
        )
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = LeafletFilterFabState(
            label = "",
            imageResId = R.drawable.ic_leaflet_filter_sort_white
        )
    )

    override val filterState: StateFlow<LeafletFilterState> = filterHelper.filterState
        .stateInViewModelScopeWhileSubscribed(initialValue = LeafletFilterState())

    /**
     * Null when the filter state has no orders; empty list before the first emission.
     */
    val ordersFlow: StateFlow<List<LeafletFilter.Order>?> =
        filterState.map { filterState -> filterState.orders?.filters }
            .stateInViewModelScopeWhileSubscribed(initialValue = emptyList())

    /**
     * mapNotNull drops null tooltips, so the state keeps its last non-null tooltip instead of
     * going back to null.
     */
    private val tooltipState = tooltipRepository.getTooltipFlow(tooltips = BravetroTooltips.Leaflet)
        .mapNotNull { tooltip ->
            return@mapNotNull tooltip?.let {
                TooltipUtils.TooltipState(
                    id = tooltip.tooltipId.orEmpty(),
                    type = tooltip.type.orEmpty(),
                    title = tooltip.title.orEmpty(),
                    message = tooltip.body.orEmpty()
                )
            }
        }.stateInViewModelScopeWhileSubscribed(TooltipUtils.TooltipState())

    /**
     * Merges eight sources, which needs the project's own combine overload. Each emission rebuilds
     * the full state.
     */
    override val uiState: StateFlow<LeafletProductsState> = combine(
        topBarFlow,
        headerFlow,
        filterHelper.searchBarFlow,
        fabFlow,
        filterHelper.productsWithAppliedFilterFlow,
        filterHelper.categoriesFlow,
        filterHelper.emptyPlaceholderFlow,
        tooltipState
    ) { topBarState, headerState,
        searchBarState, filterFabState,
        productsList, categories,
        emptyPlaceholder, currentTooltipState ->

        val state = LeafletProductsState(
            topBarState = topBarState,
            headerState = headerState,
            searchBarState = searchBarState,
            categoryFilters = categories,
            fabState = filterFabState,
            productCards = productsList,
            emptyPlaceholder = emptyPlaceholder
        )

        // The tooltip is attached only when it is present, not yet seen, and of a leaflet tooltip
        // type.
        if (currentTooltipState != null &&
            !currentTooltipState.seen &&
            currentTooltipState.type in BravetroTooltips.Leaflet.ids
        ) {
            // The result is null when the list is null, and -1 when no Default card exists.
            val tooltipProductIndex = productsList?.indexOfFirst { product ->
                product is LeafletProduct.Default
            }

            // With no Default card there is no anchor, so the state is returned without the
            // tooltip.
            if (tooltipProductIndex == -1) {
                return@combine state
            }

            // Counts the rows drawn above the product cards. For example, category filters
            // present, no guest section and two carousels give 0 + 1 + 2 = 3.
            val categoryShift = (if (state.guestSectionState != null) 1 else 0) +
                    (if (state.categoryFilters != null) 1 else 0) +
                    (state.carousels?.size ?: 0)

            // Null when the product list is null; the tooltip is then still set below, but without
            // anchor info.
            val tooltipInfo = tooltipProductIndex?.let {
                TooltipUtils.TooltipInfo(null, it, categoryShift)
            }

            // Replaces the first default product with a copy that shows the tooltip
            val updatedProducts = productsList
                ?.takeIf { tooltipProductIndex != null }
                ?.toMutableList()
                ?.apply {
                    // The cast holds because the index came from indexOfFirst on Default. For
                    // [Header, A, B] with A the first Default, index 1 is removed and re-added as
                    // A with isTooltipProduct = true, so the order is kept.
                    val updatableItem = removeAt(tooltipProductIndex!!) as LeafletProduct.Default
                    add(tooltipProductIndex, updatableItem.copy(isTooltipProduct = true))
                }?.toList()

            return@combine state.copy(
                productCards = updatedProducts,
                tooltipState = currentTooltipState.copy(tooltipInfo = tooltipInfo)
            )
        }

        return@combine state
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = LeafletProductsState()
    )

    /**
     * After the base cleanup, the repository's leaflet data is flushed.
     */
    override fun onCleared() {
        super.onCleared()
        leafletRepository.flush()
    }

    /*----------------------------------------------------------------------------------------------
         *  Tooltip Handler
         *---------------------------------------------------------------------------------------------*/

    fun updateTooltipStatusAsSeenJob(tooltipId: String) =
        launchCoroutine {
            // Returns the Job from launchCoroutine, so callers can wait for it or cancel it.
            tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId)
        }

    /*----------------------------------------------------------------------------------------------
         *  Filters and search
         *---------------------------------------------------------------------------------------------*/

    override fun updateFilterJob(filter: LeafletFilter) = filterHelper.selectFilterJob(filter)

    override fun applyFilterJob() = filterHelper.applyFilterJob()

    override fun dismissFilterJob() = filterHelper.dismissFilterJob()

    /**
     * The raw text goes straight to the helper, with no trimming or debounce here.
     */
    fun updateSearchBar(text: String) {
        filterHelper.updateSearchBar(text)
    }

    override fun resetFilterJob(): Job {
        return launchCoroutine {
        }
    }
}
