/*
 * Builds the state of the leaflet product screen from the leaflet and store named in the
 * navigation route. Leaflet detail and the store's favorite products are turned into product
 * cards. Those cards go through LeafletFilterViewModelHelper for search and category filtering.
 * The filtered list is then split into promo-mechanic carousels and a plain list, and combined
 * with top bar, header, guest section, filter and tooltip flows into one uiState. The combine step
 * also marks the first Default product for the tooltip. Favorite and filter actions from the
 * screen are handed to LeafletFavoriteProductsManager and the filter helper as Jobs.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.constants.asCooperative
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFavoriteProductsViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFilterViewModel
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager
import it.bravetro.app.view.leaflets.helper.LeafletFilterViewModelHelper
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.leaflets.state.GuestSectionState
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductListHeader
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper
import it.bravetro.app.view.utils.tooltip.TooltipUtils
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class LeafletProductsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    val leafletRepository: LeafletRepository,
    private val tooltipRepository: TooltipRepository,
    override val remoteConfig: RemoteConfig,
    private val storesRepository: StoresRepository,
    private val leafletFavoriteProductsManager: LeafletFavoriteProductsManager,
    val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository,
    override val trackingHelper: LeafletTrackingHelper,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper
) : AComposeViewModel<LeafletProductsState, Unit>(),
    ILeafletViewModel,
    ILeafletFilterViewModel,
    ILeafletFavoriteProductsViewModel,
    InAppRatingTriggerPageViewModel {

    /**
     * Kotlin runs property initializers and init blocks in textual order, so these route values
     * are declared above init and are already set when init runs. mainMechanic and pdfUrl fall
     * back to empty strings, and the ids stay nullable.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.LeafletGraph.Products>()
    val leafletId: String? = args.leafletId
    val anacanId: String? = args.anacanId
    val mainMechanic: String = args.mainMechanic.orEmpty()
    val pdfUrl: String = args.pdfUrl.orEmpty()

    /**
     * Runs once per view model instance. It tracks the page view and resets the favorites tied to
     * this store's anacan id, with a null id passed as an empty string. It also asks the rating
     * helper to defer its trigger to a back navigation towards the leaflet list.
     */
    init {
        trackingHelper.paginaVolantino(leafletId.orEmpty(), anacanId.orEmpty())
        leafletFavoriteProductsRepository.resetFavoriteProductsWithAnacan(anacanId.orEmpty())
        inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(BravetroGraph.LeafletGraph.List::class)
    }

    /**
     * Store lookup for the route's anacanId. It goes through the shared loading and error bottom
     * sheet handling, and filterOnlySuccess lets only successful results reach headerFlow.
     */
    private val storeFlow: Flow<ShopResponse> = flowOf {
        storesRepository.getStoreFromAnacanIdSuspend(anacanId)!!
    }
        .manageLoading()
        .manageErrorBottomSheet()
        .filterOnlySuccess()

    /**
     * Source for productsFlow, topBarFlow and headerFlow. The empty catch ends the flow without
     * emitting, so after an error none of those three gets a leaflet value.
     */
    private val leafletFlow: Flow<LeafletDetailResponse> = flowOf {
        leafletRepository.getLeafletDetailSuspend(leafletId!!, anacanId)
    }
        .manageLoading()
        .manageErrorBottomSheet()
        .catch { }

    /**
     * Emits true only on the first leaflet access and emits nothing otherwise. onEach stores the
     * access before filter passes the value on, so a later check reads the stored flag.
     */
    val redirectToTutorialFlow: Flow<Boolean> = flowOf {
        leafletRepository.isLeafletFirstAccessSuspend()
    }
        .onEach { redirect ->
            if (redirect) leafletRepository.setLeafletFirstAccessSuspend()
        }
        .filter { redirect -> redirect }
        .flowOn(dispatcher)

    /**
     * flatMapLatest drops the favorites subscription of an older leaflet detail when a new one
     * arrives. Each favorites change pairs the current detail with the new set and rebuilds all
     * cards. A detail without anacanId gets a single empty set, so no card is a favorite.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val productsFlow: Flow<List<LeafletProduct>> = leafletFlow
        .flatMapLatest { leafletDetail ->
            (leafletDetail.anacanId?.let { leafletFavoriteProductsRepository.favoriteProductsFlow(it, leafletDetail.leafletId) }
                ?: flowOf { hashSetOf<LeafletFavoriteProductLSFInfo>() })
                .map { favorites -> leafletDetail to favorites }
        }
        .mapLoading { (leafletDetail, favorites) ->
            coroutineScope {
                // The three loads start together. remoteConfig.get() runs while they are pending.
                // Inside the product loop, each await suspends only until its load finishes and
                // then returns the same result for every later product.
                val dictionary = async { remoteTextRepository.getLabelDictionarySuspend() }
                val leafletConfig = async { leafletRepository.getLeafletConfigSuspend() }
                val categoryTranscoding = async { leafletRepository.getConfigCategoryTranscodingSuspend() }
                val remoteConfigModel = remoteConfig.get()
                (
                    leafletDetail.products.orEmpty().map { product ->
                        product.toLeafletCard(
                            remoteConfigModel,
                            dictionary.await(),
                            leafletConfig.await(),
                            categoryTranscoding.await(),
                            hashSetOf(),
                            favorites,
                            false
                        )
                    }
                )
            }
        }
        .manageErrorBottomSheet()
        .catch {
            // An error here becomes an empty product list, so the filter helper and the carousels
            // still receive a value.
            emit(emptyList())
        }

    /**
     * The helper gets productsFlow and the view model's own coroutine launchers as lambdas. Filter
     * work it starts runs through those launchers rather than through a scope of its own.
     */
    private val filterHelper = LeafletFilterViewModelHelper(
        remoteConfig = remoteConfig,
        leafletRepository = leafletRepository,
        remoteTextRepository = remoteTextRepository,
        productsFlow = productsFlow,
        launchCoroutine = { block -> launchCoroutine { block() } },
        launchCoroutineWithLoading = { block -> launchCoroutineWithLoading { block() } },
        coroutineScopeWithLoading = { block -> coroutineScopeWithLoading { block() } }
    )

    /**
     * Search text, filtered products, search bar, fab, categories, empty placeholder and tracking
     * state all come from filterHelper, which owns the filter logic.
     */
    val searchTextFlow: Flow<String> = filterHelper.searchTextFlow
    private val productsFilteredFlow = filterHelper.productsWithAppliedFilterFlow

    // Products sharing a promo mechanic other than the main one are shown in carousels
    private val mechanicalCarouselsFlow = productsFilteredFlow
        .map { products ->
            val (mechanicalProducts, otherProducts) = products.partition { product ->
                product is LeafletProduct.Default &&
                    !product.mechanicalPromotion.isNullOrEmpty() &&
                    product.mechanicalPromotion != mainMechanic
            }
            // Config and dictionary are fetched again on every emission of the filtered list.
            val flyerConfig = leafletRepository.getLeafletConfigSuspend()
            val dictionary = remoteTextRepository.getLabelDictionarySuspend()
            // groupBy keeps mechanics in order of first appearance. For example, products with
            // mechanics X, Y, X, none give carousels X with two products and Y with one, plus a
            // plain list of one. With no mechanic products, carousels is null rather than an empty
            // list.
            LeafletCarouselSplitter(
                carousels = mechanicalProducts
                    .groupBy { product -> (product as LeafletProduct.Default).mechanicalPromotion }
                    .map { (mechanic, mechanicProducts) ->
                        val pages = mechanicProducts.chunkForCarousel()
                        // When the config has no entry for the mechanic, the title is empty and
                        // parseRGBAColor receives null.
                        val mechanicConfig = flyerConfig.getMechanicFromId(mechanic)
                        LeafletMechanicsCarousel(
                            id = mechanic.orEmpty(),
                            title = mechanicConfig?.getTitleFromId(mechanic.orEmpty(), dictionary, flyerConfig).orEmpty(),
                            // "See all" and the dots are offered only when the carousel has more than one page.
                            seeAllLabel = if (pages.size > 1) dictionary["mobileapp_label_see_all_product_in_mechanic"] else "",
                            showDots = pages.size > 1,
                            backgroundColor = parseRGBAColor(mechanicConfig?.background),
                            products = pages
                        )
                    }
                    .ifEmpty { null },
                productsWithoutMechanical = otherProducts
            )
        }
        .distinctUntilChanged()

    /**
     * The PDF action is added only when the route gave a non-empty pdfUrl. The state's pdfUrl
     * itself comes from the leaflet detail.
     */
    private val topBarFlow = leafletFlow
        .map { leafletDetail ->
            LeafletTopBarState(
                title = remoteTextRepository.getLabelSuspend("mobileapp_label_leaflet_title"),
                rightActions = listOfNotNull(
                    BravetroTopBarIconAction(TOP_BAR_ACTION_SHOW_PDF, R.drawable.ic_leaflet_pdf_picker)
                        .takeIf { pdfUrl.isNotEmpty() },
                    BravetroTopBarIconAction(TOP_BAR_ACTION_TUTORIAL, R.drawable.ic_question_mark_grey)
                ),
                pdfUrl = leafletDetail.leafletPdfUrl,
                cooperative = leafletDetail.cooperative?.asCooperative
            )
        }

    /**
     * Builds the list header from the leaflet and the store, so it waits for a successful store
     * lookup. The label dictionary is fetched again for each pair.
     */
    private val headerFlow: Flow<LeafletProductListHeader> = leafletFlow
        .combine(storeFlow) { leafletDetail, store ->
            remoteTextRepository.getLabelDictionarySuspend().run {
                getLeafletProductListHeader(
                    leaflet = leafletDetail,
                    dictionary = this,
                    store = store
                )
            }
        }

    /**
     * Only a guest user gets the guest section; a result without a user gives null.
     */
    private val guestSectionFlow = userRepository
        .userResultFlow
        .map { userResult ->
            if (userResult.data?.isGuest != true) null
            else GuestSectionState(
                remoteTextRepository.getLabelSuspend("mobileapp_label_guest_section_title"),
                remoteTextRepository.getLabelSuspend("mobileapp_label_guest_section_description"),
                remoteTextRepository.getLabelSuspend("mobileapp_label_guest_section_button")
            )
        }

    /**
     * mapNotNull drops null tooltips, so the state keeps the last non-null tooltip. Until a
     * tooltip arrives it holds the default TooltipState.
     */
    private val tooltipState = tooltipRepository
        .getTooltipFlow(tooltips = BravetroTooltips.Leaflet)
        .mapNotNull { tooltip ->
            tooltip?.let {
                TooltipUtils.TooltipState(
                    id = it.tooltipId.orEmpty(),
                    type = it.type.orEmpty(),
                    title = it.title.orEmpty(),
                    message = it.body.orEmpty()
                )
            }
        }
        .stateInViewModelScopeWhileSubscribed(
            initialValue = TooltipUtils.TooltipState()
        )

    /**
     * Eagerly shared, so filter state is kept from creation and not only while the screen collects
     * it.
     */
    override val filterState: StateFlow<LeafletFilterState> = filterHelper.filterState
        .stateInViewModelScopeEagerly(
            initialValue = LeafletFilterState()
        )

    // Screen state combined from all the section flows
    override val uiState: StateFlow<LeafletProductsState> = combine(
        topBarFlow,
        headerFlow,
        filterHelper.searchBarFlow,
        guestSectionFlow,
        filterHelper.fabFlow,
        mechanicalCarouselsFlow,
        filterHelper.categoriesFlow,
        filterHelper.emptyPlaceholderFlow,
        tooltipState
    ) {
        // The parameters follow the order of the flows passed to combine, so adding a flow means
        // adding a parameter in the same place.
        topBar,
        header,
        searchBar,
        guestSectionState,
        filterFabState,
        mechanicalCarousel,
        categoryFilters,
        emptyPlaceholder,
        tooltipState
        ->

        val productsWithoutCarouselFullList = mechanicalCarousel.productsWithoutMechanical

        // Base state without tooltip marking. The tooltip branches only return copies of it.
        val _state = LeafletProductsState(
            topBarState = topBar,
            headerState = header,
            searchBarState = searchBar,
            categoryFilters = categoryFilters,
            guestSectionState = guestSectionState,
            fabState = filterFabState,
            productCards = productsWithoutCarouselFullList,
            emptyPlaceholder = emptyPlaceholder,
            carousels = mechanicalCarousel.carousels
        )

        // Logic to show the tooltip on the first default product
        if (!tooltipState.seen && BravetroTooltips.Leaflet.ids.contains(tooltipState.type)) {

            // Items shown above the carousels
            val headerItems = (if (_state.guestSectionState != null) 1 else 0) +
                (if (_state.categoryFilters != null) 1 else 0)

            // Carousels take precedence over the plain list. The index counts over the carousel's
            // flattened pages. For example, with pages [[A,B],[C,D]] where only D is Default, the
            // index is 3.
            var tooltipInfo: TooltipUtils.TooltipInfo? = null
            run findInCarousels@{
                mechanicalCarousel.carousels?.forEachIndexed { carouselIndex, carousel ->
                    val productIndex = carousel.products
                        .flatten()
                        .indexOfFirst { it is LeafletProduct.Default }
                    if (productIndex != -1) {
                        tooltipInfo = TooltipUtils.TooltipInfo(carouselIndex, productIndex, headerItems)
                        return@findInCarousels
                    }
                }
            }

            // Null means no carousel holds a Default product, so the plain list is searched
            // instead.
            val indexProduct = tooltipInfo

            if (indexProduct == null) {

                // index is null when there is no plain list and -1 when the list has no Default
                // product.
                val index = productsWithoutCarouselFullList?.indexOfFirst { it is LeafletProduct.Default }

                if (index == -1) return@combine _state  // No default product found, no tooltip to be shown

                // Rows above the list are the header items plus one per carousel. For example, a
                // guest section, category filters and three carousels give 2 + 3 = 5.
                val itemsBeforeProducts = headerItems + (_state.carousels?.size ?: 0)
                val newTooltipInfo = index?.let { productIndex ->
                    TooltipUtils.TooltipInfo(null, productIndex, itemsBeforeProducts)
                }

                // Replaces only the matched item with a copy flagged as the tooltip product. The
                // cast matches the condition used to find the index.
                val newProducts = index?.let { productIndex ->
                    val products = productsWithoutCarouselFullList.orEmpty().toMutableList()
                    val product = products[productIndex]
                    products[productIndex] = (product as LeafletProduct.Default).copy(isTooltipProduct = true)
                    products.toList()
                }

                _state.copy(
                    productCards = newProducts,
                    tooltipState = tooltipState.copy(tooltipInfo = newTooltipInfo)
                )

            } else {

                // Maps the flat index back to the pair layout of chunkForCarousel. Index 3 gives
                // row 1 and column 1, which is D in [[A,B],[C,D]].
                val carouselIndex = indexProduct.mechanicalCarouselIndex
                // Carousel products are chunked in pairs
                val productColumn = indexProduct.index % 2
                val productRow = indexProduct.index / 2

                // Only the matched carousel is rebuilt, and inside it only the one product at that
                // row and column. All other carousels and rows are passed through as they are.
                val newCarousels = mechanicalCarousel.carousels
                    ?.mapIndexed { index, carousel ->
                        if (carouselIndex != null && index == carouselIndex) {
                            carousel.copy(
                                products = carousel.products.mapIndexed { row, rowProducts ->
                                    if (row == productRow) {
                                        rowProducts.mapIndexed { column, product ->
                                            if (column == productColumn && product is LeafletProduct.Default) {
                                                product.copy(isTooltipProduct = true)
                                            } else {
                                                product
                                            }
                                        }
                                    } else {
                                        rowProducts
                                    }
                                }
                            )
                        } else {
                            carousel
                        }
                    }

                _state.copy(
                    carousels = newCarousels,
                    tooltipState = tooltipState.copy(tooltipInfo = indexProduct)
                )
            }

        } else {
            // Either the tooltip was already seen or its type is not one of the Leaflet tooltip
            // ids, so no product is flagged.
            _state
        }

    }.stateInViewModelScopeWhileSubscribed(
        initialValue = LeafletProductsState()
    )

    /**
     * Triple of filter tracking values exposed from the helper, for the screen's tracking calls.
     */
    val trackingFilterStateFlow: Flow<Triple<String, String, String>> = filterHelper.trackingFilterStateFlow

    override fun onCleared() {
        super.onCleared()
        // super.onCleared() runs first, then the leaflet repository is flushed when the view model
        // is discarded.
        leafletRepository.flush()
    }

    /**
     * Stores the seen flag for the given tooltip id in the tooltip repository.
     */
    fun updateTooltipStatusAsSeenJob(tooltipId: String): Job = launchCoroutine {
        tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId = tooltipId)
    }

    /**
     * The favorites manager gets the first chance to build a bottom sheet for the error. When it
     * returns null, the base view model's default sheet is used.
     */
    override suspend fun manageErrorBottomSheetSuspend(throwable: Throwable): BravetroBottomSheetCommonState =
        leafletFavoriteProductsManager.manageErrorBottomSheetSuspend(error = throwable)
            ?: super.manageErrorBottomSheetSuspend(throwable)

    /**
     * Both favorites actions run under launchCoroutineWithLoading and leave the work to
     * LeafletFavoriteProductsManager.
     */
    override fun manageLeafletFavoriteProductsJob(
        anacanId: String,
        uuid: String
    ): Job = launchCoroutineWithLoading {
        leafletFavoriteProductsManager.manageLeafletFavoriteProductsSuspend(
            anacanId = anacanId,
            uuid = uuid
        )
    }

    override fun manageAddStoreToSavedAndAddProductJob(
        anacanId: String,
        uuid: String
    ): Job = launchCoroutineWithLoading {
        leafletFavoriteProductsManager.manageAddStoreToSavedAndAddProductSuspend(
            anacanId = anacanId,
            uuid = uuid
        )
    }

    /**
     * Only forwards the text. Filtering and the search text flow are handled by filterHelper.
     */
    fun updateSearchBar(text: String) {
        filterHelper.updateSearchBar(text = text)
    }

    /**
     * Apply the selected filter when actively choosing it
     */
    override fun updateFilterJob(filter: LeafletFilter): Job = filterHelper
        .selectFilterJob(filter = filter)

    /**
     * Reset the selected filter
     */
    override fun resetFilterJob(): Job = filterHelper.resetSelectedFilterJob()

    /**
     * Apply the already selected filter
     */
    override fun applyFilterJob(): Job = filterHelper.applyFilterJob()

    /**
     * Reset any ongoing filter selection
     */
    override fun dismissFilterJob(): Job = filterHelper.dismissFilterJob()

    companion object {
        const val CAROUSEL_ID_PERSONALIZED_PRODUCTS = "carousel_id_personalized_products"
        // Action ids that topBarFlow attaches to the top bar icons, so the screen can tell which
        // icon was tapped.
        const val TOP_BAR_ACTION_SHOW_PDF = "top_bar_action_show_pdf"
        const val TOP_BAR_ACTION_TUTORIAL = "top_bar_action_tutorial"
    }

    // Pairs of products, at most four pairs per carousel
    internal fun List<LeafletProduct>.chunkForCarousel(): List<List<LeafletProduct>> {
        // Splits the products into pairs and keeps at most four pairs. For example, 9 products
        // give pairs of 2, 2, 2, 2 and 1, and only the first four pairs with 8 products are kept.
        // 3 products give [[a,b],[c]], two pages.
        val chunks = chunked(2)
        return if (chunks.size > 4) chunks.take(4) else chunks
    }

    /**
     * A data class, so distinctUntilChanged in mechanicalCarouselsFlow compares both lists by
     * value.
     */
    data class LeafletCarouselSplitter(
        val carousels: List<LeafletMechanicsCarousel>?,
        val productsWithoutMechanical: List<LeafletProduct>?
    )
}
