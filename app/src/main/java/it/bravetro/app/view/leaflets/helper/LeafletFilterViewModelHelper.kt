package it.bravetro.app.view.leaflets.helper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.textFlow
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.leaflets.state.LeafletEmptyPlaceholder
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Helper class for the Leaflet Filter View Model.
 *
 * This class contains the core logic for filtering leaflet products,
 * managing filter states, and preparing data for the UI.
 *
 * @property remoteConfig Instance for accessing application configuration.
 * @property leafletRepository Repository for leaflet-related data and operations.
 * @property remoteTextRepository Repository for fetching remote text resources.
 * @property productsFlow Flow emitting the list of products to be filtered.
 * @property launchCoroutine Function to launch coroutines in a non-blocking way (suspending).
 * @property launchCoroutineWithLoading Function to launch coroutines that potentially show a loading state.
 * @property coroutineScopeWithLoading Function to execute a suspending block with a loading state, returning a result.
 *
 */
class LeafletFilterViewModelHelper(
    private val remoteConfig: RemoteConfig,
    val leafletRepository: LeafletRepository,
    val remoteTextRepository: RemoteTextRepository,
    private val productsFlow: Flow<List<LeafletProduct>>,
    private val launchCoroutine: (suspend CoroutineScope.() -> Unit) -> Job,
    private val launchCoroutineWithLoading: (suspend CoroutineScope.() -> Unit) -> Job,
    private val coroutineScopeWithLoading: suspend (suspend CoroutineScope.() -> List<LeafletProduct>) -> List<LeafletProduct>
) {

    init {
        initFiltersJob()
    }

    // Search Text Field

    val searchTextFieldState = TextFieldState()
    val searchTextFlow = searchTextFieldState.textFlow
    val searchBarFlow = remoteTextRepository.getLabelFlow(
        key = "mobileapp_label_leaflet_search_product"
    ).map { placeholder ->
        BravetroTextFieldState(
            state = searchTextFieldState,
            hint = placeholder
        )
    }

    // Filters Available
    val _categoriesListFlow = MutableStateFlow<List<LeafletFilter.Category>?>(null)
    /**
     * null means initFiltersJob has not emitted yet. The selected flows and accordions treat null
     * as an empty list, and categoriesFlow waits for a non-null list.
     */
    val _brandsListFlow = MutableStateFlow<List<LeafletFilter>?>(null)
    val _advantagesListFlow = MutableStateFlow<List<LeafletFilter>?>(null)
    val _promotionsListFlow = MutableStateFlow<List<LeafletFilter>?>(null)
    val _bravetroCardsListFlow = MutableStateFlow<List<LeafletFilter>?>(null)
    val _ordersListFlow = MutableStateFlow<List<LeafletFilter.Order>?>(null)

    // Filters Selected
    private val brandsSelectedFlow = _brandsListFlow.map { filters ->
        filters.orEmpty().filter { it.isSelected }.mapTo(HashSet()) { it.id }
    }
    private val advantagesSelectedFlow = _advantagesListFlow.map { filters ->
        filters.orEmpty().filter { it.isSelected }.mapTo(HashSet()) { it.id }
    }
    private val promotionsSelectedFlow = _promotionsListFlow.map { filters ->
        filters.orEmpty().filter { it.isSelected }.mapTo(HashSet()) { it.id }
    }
    private val bravetroCardsSelectedFlow = _bravetroCardsListFlow.map { filters ->
        filters.orEmpty().filter { it.isSelected }.mapTo(HashSet()) { it.id }
    }
    private val ordersSelectedFlow = _ordersListFlow.map { orders ->
        orders.orEmpty().filter { it.isSelected }.mapTo(HashSet()) { it.id }
    }

    // Filters Applied
    val categoriesAppliedFlow = leafletRepository.categoriesFiltersFlow

    /**
     * Applied sets start empty, which applyFilters reads as no filter for that group.
     */
    val _brandsAppliedFlow = MutableStateFlow(HashSet<String>())
    val _advantagesAppliedFlow = MutableStateFlow(HashSet<String>())
    val _promotionsAppliedFlow = MutableStateFlow(HashSet<String>())
    val _bravetroCardsAppliedFlow = MutableStateFlow(HashSet<String>())
    val _ordersAppliedFlow = MutableStateFlow(HashSet<String>())

    // Accordions
    private val brandsAccordionFlow = _brandsListFlow.mapToCommonAccordion(
        labelSectionIconResId = R.drawable.ic_leaflet_filter_offer,
        labelSectionId = "mobileapp_label_brands_title",
    )

    private val advantagesAccordionFlow = _advantagesListFlow.mapToCommonAccordion(
        labelSectionIconResId = R.drawable.ic_leaflet_filter_offer,
        labelSectionId = "mobileapp_label_discount_type",
    )

    private val promotionsAccordionFlow = _promotionsListFlow.mapToCommonAccordion(
        labelSectionIconResId = R.drawable.ic_leaflet_filter_offer,
        labelSectionId = "mobileapp_label_offer_type",
    )

    private val bravetroCardsAccordionFlow = _bravetroCardsListFlow.mapToCommonAccordion(
        labelSectionIconResId = R.drawable.ic_leaflet_filter_bravetro_cards,
        labelSectionId = "mobileapp_label_flyer_filter_bravetro_cards",
    )

    private val ordersAccordionFlow = _ordersListFlow.mapToOrdersAccordion(
        labelSectionIconResId = R.drawable.ic_leaflet_filter_sort,
        labelSectionId = "mobileapp_label_order_title",
    )

    // Products filtered by searchbar
    private val productsFilteredBySearchFlow = combine(
        productsFlow,
        searchTextFlow
    ) { products, query ->
        if (query.isBlank()) products else products.filterByText(query)
    }

    /**
     * Becomes true only after a reset; apply and dismiss set it back to false.
     */
    private val _forceResetFlow = MutableStateFlow(false)

    /**
     * combine over eight flows uses the array overload, so each value arrives as Any and the casts
     * below depend on the exact order of the flows listed above. Reordering or inserting a flow
     * shifts every index. Unlike the applied-filter flow, this counts with the pending (selected)
     * accordion sets, so the button previews the result before it is applied.
     */
    @Suppress("UNCHECKED_CAST")
    private val resultButtonFlow = combine(
        productsFilteredBySearchFlow,
        categoriesAppliedFlow,
        brandsSelectedFlow,
        advantagesSelectedFlow,
        promotionsSelectedFlow,
        bravetroCardsSelectedFlow,
        ordersSelectedFlow,
        _forceResetFlow
    ) { values ->
        val products = (values[0] as List<LeafletProduct>).applyFilters(
            values[1] as HashSet<String>,
            values[2] as HashSet<String>,
            values[3] as HashSet<String>,
            values[4] as HashSet<String>,
            values[5] as HashSet<String>,
            values[6] as HashSet<String>
        )
        // Stays true from a reset until the next apply or dismiss, so the button stays enabled
        // with "(0)" and the user can still confirm the cleared selection.
        val forceReset = values[7] as Boolean
        ButtonState(
            label = "(${products.size})",
            isEnabled = products.isNotEmpty() || forceReset
        )
    }

    // All products filtered by applied filters of categories and accordions
    val productsWithAppliedFilterFlow = combine(
        productsFilteredBySearchFlow,
        categoriesAppliedFlow,
        _brandsAppliedFlow,
        _advantagesAppliedFlow,
        _promotionsAppliedFlow,
        _bravetroCardsAppliedFlow,
        _ordersAppliedFlow
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        (values[0] as List<LeafletProduct>).applyFilters(
            values[1] as HashSet<String>,
            values[2] as HashSet<String>,
            values[3] as HashSet<String>,
            values[4] as HashSet<String>,
            values[5] as HashSet<String>,
            values[6] as HashSet<String>
        )
    }

    // Filters category
    val categoriesFlow = combine(
        combine(
            _categoriesListFlow.asStateFlow().filterNotNull(),
            categoriesAppliedFlow
        ) { categories, categoriesApplied ->
            categories.map { category ->
                category.copy(
                    isSelected = category.id in categoriesApplied
                            || (categoriesApplied.isEmpty() && category.id == FILTER_ID_CATEGORY_ALL_PRODUCTS)
                )
            }
        },
        combine(
            productsFilteredBySearchFlow,
            _brandsAppliedFlow,
            _advantagesAppliedFlow,
            _promotionsAppliedFlow,
            _bravetroCardsAppliedFlow
        ) { products, brandsApplied, advantagesApplied, promotionsApplied, bravetroCardsApplied ->
            // Categories are counted without the category and order filters
            products.applyFilters(
                HashSet(),
                brandsApplied,
                advantagesApplied,
                promotionsApplied,
                bravetroCardsApplied,
                HashSet()
            )
        }
    ) { categories, products ->
        // Products count per category, computed once and then stored
        val categoriesOrder = leafletRepository.getCategoriesOrderSuspend()
            ?: products.asSequence()
                .groupBy { it.categoryCode.orEmpty() }
                .filterValues { it.isNotEmpty() }
                .toList()
                .associate { (categoryCode, categoryProducts) -> categoryCode to categoryProducts.size }
                .also { leafletRepository.setCategoriesOrderSuspend(it) }

        // Categories whose id matches no product code in the
        // brand/advantage/promotion/card-filtered list are hidden. The all-products entry is
        // always kept.
        val availableCategoryIds = categories.map { it.id }.toHashSet()
            .intersect(products.map { it.categoryCode }.toHashSet())

        // Sorted by descending product count, with ties broken by label. For example, counts A=5
        // and B=2 give A before B. The counts come from the repository once stored, so later
        // filter changes do not reorder the categories.
        categories
            .sortedWith(
                compareBy<LeafletFilter.Category>(
                    { -(categoriesOrder[it.id] ?: Int.MAX_VALUE) },
                    { it.label }
                )
            )
            .filter { it.id in availableCategoryIds || it.id == FILTER_ID_CATEGORY_ALL_PRODUCTS }
    }.let { flow ->
        combine(flow, searchTextFlow) { categories, _ ->
            categories
        }
    }

    // FAB / Orders fab
    val fabFlow = combine(
        combine(
            _brandsAppliedFlow,
            _advantagesAppliedFlow,
            _promotionsAppliedFlow,
            _bravetroCardsAppliedFlow,
            _ordersAppliedFlow
        ) { appliedFilters ->
            appliedFilters.sumOf { applied -> applied.count { it != FILTER_ID_NO_ORDER } }
        },
        productsWithAppliedFilterFlow
    ) { appliedFiltersCount, products ->
        LeafletFilterFabState(
            isFiltering = appliedFiltersCount > 0,
            label = remoteTextRepository.getLabelSuspend("mobileapp_label_flyer_filter_button")
        )
    }

    // Filter state & Footer state
    val filterState = combine(
        resultButtonFlow,
        brandsAccordionFlow,
        advantagesAccordionFlow,
        promotionsAccordionFlow,
        bravetroCardsAccordionFlow,
        ordersAccordionFlow,
    ) { values ->
        LeafletFilterState(
            resultsButton = values[0] as ButtonState,
            brands = values[1] as LeafletFilterAccordion.Common,
            advantages = values[2] as LeafletFilterAccordion.Common,
            promotions = values[3] as LeafletFilterAccordion.Common,
            bravetroCards = values[4] as LeafletFilterAccordion.Common,
            orders = values[5] as LeafletFilterAccordion.Orders
        )
    }

    // Card of empty list of product placeholder
    val emptyPlaceholderFlow = productsWithAppliedFilterFlow.map { products ->
        if (products.isEmpty()) {
            remoteTextRepository.getLabelDictionarySuspend().let {
                LeafletEmptyPlaceholder(
                    it["mobileapp_label_no_product_found"],
                    it["mobileapp_label_no_product_found_description"]
                )
            }
        } else null
    }

    // Analytics only
    val _trackingFilterStateFlow = MutableSharedFlow<Unit>()

    /**
     * Each new accordion snapshot resubscribes to the trigger, so a Triple is emitted only when
     * applyFilterJob emits Unit. MutableSharedFlow() has no replay, so a trigger with no collector
     * is dropped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val trackingFilterStateFlow = combine(
        brandsAccordionFlow,
        advantagesAccordionFlow,
        promotionsAccordionFlow,
        bravetroCardsAccordionFlow,
        ordersAccordionFlow
    ) { brands, advantages, promotions, bravetroCards, orders ->
        Triple(
            "$brands",
            "$advantages",
            "$promotions"
        )
    }.flatMapLatest { trackingState ->
        _trackingFilterStateFlow.map { trackingState }
    }

    /**
     * Returns a flow emitting the current search text.
     *
     * @return A [Flow] emitting the search text as a [String].
     */
    @JvmName("getSearchTextFlowOf")
    fun getSearchTextFlow(): Flow<String> = searchTextFlow

    /**
     * Returns a flow emitting the state of the search bar within the leaflet filter.
     *
     * @return A [Flow] emitting the [BravetroTextFieldState] which represents the current state and configuration
     * of the search bar.
     */
    @JvmName("getSearchBarFlowOf")
    fun getSearchBarFlow(): Flow<BravetroTextFieldState> = searchBarFlow

    /**
     * Returns a flow emitting the products filtered by the currently applied filters.
     * This flow updates automatically when any of the filter conditions or the search text changes.
     *
     * @return A [Flow] of [List] of [LeafletProduct], representing the filtered products.
     */
    @JvmName("getProductsWithAppliedFilterFlowOf")
    fun getProductsWithAppliedFilterFlow(): Flow<List<LeafletProduct>> = productsWithAppliedFilterFlow

    /**
     * A [Flow] that emits a list of [LeafletFilter.Category] objects representing the available
     * categories for filtering products in the leaflet view.
     *
     * This flow combines products currently filtered by search text
     * with the selected categories for filtering.
     */
    @JvmName("getCategoriesFlowOf")
    fun getCategoriesFlow(): Flow<List<LeafletFilter.Category>> = categoriesFlow

    /**
     * A [Flow] that emits [LeafletFilterFabState] objects. This Flow represents the state of the
     * Floating Action Button (FAB) used for filtering, and it combines various filtered product categories
     * to determine its state.
     */
    @JvmName("getFabFlowOf")
    fun getFabFlow(): Flow<LeafletFilterFabState> = fabFlow

    /**
     * A [Flow] that emits [LeafletFilterState] objects. This Flow represents the overall state of the
     * filter panel, including the state of filter categories and the results button.
     *
     * The [LeafletFilterState] is built by combining various flows that represent the states of
     * individual filter categories (brands, advantages, promotions, cards, and orders) and the state
     * of the results button.
     */
    @JvmName("getFilterStateOf")
    fun getFilterState(): Flow<LeafletFilterState> = filterState

    /**
     * A [Flow] that emits [LeafletEmptyPlaceholder] objects. This Flow is responsible for providing
     * the placeholder state to be displayed when no products are found based on the current filters
     * applied in the leaflet view.
     *
     * This flow is derived from [productsWithAppliedFilterFlow] (products filtered by applied filters
     * and search text).
     */
    @JvmName("getEmptyPlaceholderFlowOf")
    fun getEmptyPlaceholderFlow(): Flow<LeafletEmptyPlaceholder?> = emptyPlaceholderFlow

    /**
     * The Triple holds the string forms of the brands, advantages and promotions accordions, which
     * reflect the selected state rather than the applied sets.
     */
    @JvmName("getTrackingFilterStateFlowOf")
    fun getTrackingFilterStateFlow(): Flow<Triple<String, String, String>> = trackingFilterStateFlow

    // --------------------------------------------------------------------- //
    // region    Lifecycle Controllers
    // --------------------------------------------------------------------- //

    /**
     * Initializes and fetches the data required for the leaflet filters.
     * This includes fetching categories, suppliers, discounts, promotions,
     * Bravetro cards, and order options based on the available products and
     * remote configurations.
     *
     * The fetched data is then emitted to their respective StateFlows,
     * making it available for the UI to display the filter options.
     *
     * This function should be called once when the relevant section of the
     * application is initialized.
     *
     * @return A [Job] that represents the coroutine launched for this initialization process.
     */
    private fun initFiltersJob() = launchCoroutine {
        // The dictionary and configs are loaded before the products are scanned, since every
        // filter label and image comes from them.
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        val flyerConfig = leafletRepository.getLeafletConfigSuspend()
        val socialConfig = remoteConfig.get()

        val categoriesList = mutableListOf<LeafletFilter.Category>()
        val suppliersList = mutableListOf<LeafletFilter.Brand>()
        val discountsList = mutableListOf<LeafletFilter.Advantage>()
        val promotionsList = mutableListOf<LeafletFilter.Promotion>()
        val cardsList = mutableListOf<LeafletFilter.BravetroCard>()
        val ordersList = getOrdersList(dictionary)

        // Filters are built from the first emitted product list only. Later emissions of
        // productsFlow do not add or remove filter options. This suspends until productsFlow
        // emits.
        productsFlow.first().forEach { product ->
            product.categoryCode?.let {
                categoriesList.addCategoryIfNeeded(flyerConfig, it)
            }

            product.supplier?.let {
                suppliersList.addSupplierIfNeeded(it)
            }

            // One product may add more than one advantage. Each id is added once, in the order it
            // is first met.
            if (product.isDiscountPoints()) {
                discountsList.addDiscountIfNeeded(flyerConfig, FILTER_ID_POINTS)
            }

            if (product.isDiscountPercentage()) {
                discountsList.addDiscountIfNeeded(flyerConfig, FILTER_ID_DISC_PERCENT)
            }

            if (product.isDiscountBollini()) {
                discountsList.addDiscountIfNeeded(flyerConfig, FILTER_ID_EXTRA)
            }

            product.mechanicalPromotion?.let {
                promotionsList.addPromotionIfNeeded(flyerConfig, it, dictionary)
            }

            // Both promotion fields feed the list. applyPromotionFilter also checks both, so a
            // product matches on either one.
            product.mechanicalPromotion2?.let {
                promotionsList.addPromotionIfNeeded(flyerConfig, it, dictionary)
            }

            product.typePromo?.let {
                cardsList.addBravetroCardIfNeeded(dictionary, socialConfig, it)
            }
        }

        // The all-products entry is prepended only when at least one category was found, so a list
        // with no categories stays empty. It starts selected, and the icon path gets its category
        // placeholder replaced.
        _categoriesListFlow.emit(
            if (categoriesList.isNotEmpty()) listOf(
                LeafletFilter.Category(
                    id = FILTER_ID_CATEGORY_ALL_PRODUCTS,
                    label = dictionary.get("mobileapp_label_flyer_category_all_products"),
                    iconUrl = socialConfig.flyer?.filterCategoriesIconPath?.replace(
                        "\$category_id", "iconaTuttiProdotti"
                    ).orEmpty(),
                    isSelected = true
                )
            ) + categoriesList else emptyList()
        )

        _brandsListFlow.emit(suppliersList)
        _advantagesListFlow.emit(discountsList)
        _promotionsListFlow.emit(promotionsList)
        _bravetroCardsListFlow.emit(cardsList)
        _ordersListFlow.emit(ordersList)
    }

    /**
     * The new text flows into searchTextFlow and so re-filters products and categories.
     */
    fun updateSearchBar(text: String) {
        searchTextFieldState.setTextAndPlaceCursorAtEnd(text)
    }

    /**
     * Brands, advantages, promotions and cards toggle independently. Orders are exclusive, so
     * exactly the chosen id ends up selected. A list that is still null stays null.
     */
    fun selectFilterJob(filter: LeafletFilter): Job = launchCoroutine {
        when (filter) {
            is LeafletFilter.Brand -> _brandsListFlow.update { brands ->
                brands?.map {
                    // The list is typed as List<LeafletFilter>, so the subtype check is needed to
                    // reach copy. Entries of other subtypes pass through unchanged.
                    if (it is LeafletFilter.Brand && it.id == filter.id) it.copy(isSelected = !it.isSelected) else it
                }
            }

            is LeafletFilter.Advantage -> _advantagesListFlow.update { advantages ->
                advantages?.map {
                    if (it is LeafletFilter.Advantage && it.id == filter.id) it.copy(isSelected = !it.isSelected) else it
                }
            }

            is LeafletFilter.Promotion -> _promotionsListFlow.update { promotions ->
                promotions?.map {
                    if (it is LeafletFilter.Promotion && it.id == filter.id) it.copy(isSelected = !it.isSelected) else it
                }
            }

            is LeafletFilter.BravetroCard -> _bravetroCardsListFlow.update { bravetroCards ->
                bravetroCards?.map {
                    if (it is LeafletFilter.BravetroCard && it.id == filter.id) it.copy(isSelected = !it.isSelected) else it
                }
            }

            is LeafletFilter.Order -> _ordersListFlow.update { orders ->
                orders?.map { it.copy(isSelected = it.id == filter.id) }
            }

            else -> Unit
        }
    }

    /**
     * Resets all the currently selected filters to their default state.
     * This function is used to clear all selected filter criteria for brands,
     * advantages, promotions, bravetro cards, and orders.
     *
     * The operation is launched in a coroutine that may show a loading state.
     *
     * @return A [Job] that represents the coroutine launched for resetting the filters.
     */
    fun resetSelectedFilterJob(): Job = launchCoroutineWithLoading {
        // Reset changes only the pending selections, not the applied sets, so the product list
        // stays the same until applyFilterJob runs. filterIsInstance drops entries of other
        // subtypes, and a null list becomes empty.
        _brandsListFlow.update {
            it.orEmpty().filterIsInstance<LeafletFilter.Brand>().map { brand ->
                brand.copy(isSelected = false)
            }
        }

        _advantagesListFlow.update {
            it.orEmpty().filterIsInstance<LeafletFilter.Advantage>().map { advantage ->
                advantage.copy(isSelected = false)
            }
        }

        _promotionsListFlow.update {
            it.orEmpty().filterIsInstance<LeafletFilter.Promotion>().map { promotion ->
                promotion.copy(isSelected = false)
            }
        }

        _bravetroCardsListFlow.update {
            it.orEmpty().filterIsInstance<LeafletFilter.BravetroCard>().map { bravetroCard ->
                bravetroCard.copy(isSelected = false)
            }
        }

        _ordersListFlow.update {
            // Selects the first order. getOrdersList puts no_order at index 0, so moving it would
            // change what a reset selects.
            it.orEmpty().mapIndexed { index, order ->
                order.copy(isSelected = index == 0)
            }
        }

        // Keeps the result button enabled even if the cleared selection would still count zero
        // products.
        _forceResetFlow.emit(true)
    }

    /**
     * Applies all selected filters for brands, advantages, promotions, Bravetro cards and orders.
     * This function launches multiple coroutines to apply each type of filter concurrently.
     *
     * @return A [Job] that represents the coroutine launched for applying the filters.
     */
    fun applyFilterJob(): Job = launchCoroutine {
        // Each child copies the current pending selection into its applied set.
        launch { _brandsAppliedFlow.emit(getSelectedBrandsSuspend()) }
        launch { _advantagesAppliedFlow.emit(getSelectedAdvantagesSuspend()) }
        launch { _promotionsAppliedFlow.emit(getSelectedPromotionsSuspend()) }
        launch { _bravetroCardsAppliedFlow.emit(getSelectedBravetroCardsSuspend()) }
        launch { _ordersAppliedFlow.emit(getSelectedOrdersSuspend()) }
        // The tracking snapshot reads the accordion (selected) flows, not the applied sets.
        _trackingFilterStateFlow.emit(Unit)
        // After applying, the button is enabled again only when the previewed count is above zero.
        _forceResetFlow.emit(false)
    }

    /**
     * Discards the pending selections, restoring the brands, advantages, promotions,
     * Bravetro cards and orders lists to the currently applied filters.
     * This function launches multiple coroutines to restore each type of filter concurrently.
     *
     * @return A [Job] that represents the coroutine launched for dismissing the filter selections.
     */
    fun dismissFilterJob(): Job = launchCoroutine {
        // Each group's selection is restored from its applied set, discarding unapplied toggles.
        launch {
            val appliedBrands = getAppliedBrandsSuspend()
            _brandsListFlow.update { brands ->
                brands?.map { if (it is LeafletFilter.Brand) it.copy(isSelected = it.id in appliedBrands) else it }
            }
        }
        launch {
            val appliedAdvantages = getAppliedAdvantagesSuspend()
            _advantagesListFlow.update { advantages ->
                advantages?.map {
                    if (it is LeafletFilter.Advantage) it.copy(isSelected = it.id in appliedAdvantages) else it
                }
            }
        }
        launch {
            val appliedPromotions = getAppliedPromotionsSuspend()
            _promotionsListFlow.update { promotions ->
                promotions?.map {
                    if (it is LeafletFilter.Promotion) it.copy(isSelected = it.id in appliedPromotions) else it
                }
            }
        }
        launch {
            val appliedBravetroCards = getAppliedBravetroCardsSuspend()
            _bravetroCardsListFlow.update { bravetroCards ->
                bravetroCards?.map {
                    if (it is LeafletFilter.BravetroCard) it.copy(isSelected = it.id in appliedBravetroCards) else it
                }
            }
        }
        // Before any apply the applied orders set is empty, so no_order is restored as the
        // selection.
        launch {
            val appliedOrders = getAppliedOrdersSuspend()
            _ordersListFlow.update { orders ->
                orders?.map {
                    it.copy(
                        isSelected = if (appliedOrders.isEmpty()) it.id == FILTER_ID_NO_ORDER else it.id in appliedOrders
                    )
                }
            }
        }
        _forceResetFlow.emit(false)
    }

    // endregion ------------------------------------------------------------ //

    // --------------------------------------------------------------------- //
    // region    Applied Filters
    // --------------------------------------------------------------------- //

    suspend fun getAppliedBrandsSuspend(): HashSet<String> = _brandsAppliedFlow.first()

    suspend fun getAppliedAdvantagesSuspend(): HashSet<String> = _advantagesAppliedFlow.first()

    suspend fun getAppliedPromotionsSuspend(): HashSet<String> = _promotionsAppliedFlow.first()

    suspend fun getAppliedBravetroCardsSuspend(): HashSet<String> = _bravetroCardsAppliedFlow.first()

    suspend fun getAppliedOrdersSuspend(): HashSet<String> = _ordersAppliedFlow.first()

    // endregion ------------------------------------------------------------ //

    // --------------------------------------------------------------------- //
    // region    Selected Filters
    // --------------------------------------------------------------------- //

    suspend fun getSelectedBrandsSuspend(): HashSet<String> = brandsSelectedFlow.first()

    suspend fun getSelectedAdvantagesSuspend(): HashSet<String> = advantagesSelectedFlow.first()

    suspend fun getSelectedPromotionsSuspend(): HashSet<String> = promotionsSelectedFlow.first()

    suspend fun getSelectedBravetroCardsSuspend(): HashSet<String> = bravetroCardsSelectedFlow.first()

    suspend fun getSelectedOrdersSuspend(): HashSet<String> = ordersSelectedFlow.first()

    // endregion ------------------------------------------------------------ //

    // --------------------------------------------------------------------- //
    // region    Private Logic
    // --------------------------------------------------------------------- //

    private fun MutableStateFlow<List<LeafletFilter>?>.mapToCommonAccordion(
        @DrawableRes labelSectionIconResId: Int,
        labelSectionId: String
    ): Flow<LeafletFilterAccordion.Common> = asStateFlow().map { filters ->
        LeafletFilterAccordion.Common(
            iconResId = labelSectionIconResId,
            label = "${remoteTextRepository.getLabelDictionarySuspend().get(labelSectionId)} ${filters.orEmpty().countLabel()}",
            filters = filters.orEmpty()
        )
    }

    private fun MutableStateFlow<List<LeafletFilter.Order>?>.mapToOrdersAccordion(
        @DrawableRes labelSectionIconResId: Int,
        labelSectionId: String
    ): Flow<LeafletFilterAccordion.Orders> = asStateFlow().map { orders ->
        LeafletFilterAccordion.Orders(
            label = remoteTextRepository.getLabelDictionarySuspend().get(labelSectionId),
            iconResId = labelSectionIconResId,
            filters = orders.orEmpty(),
            rightLabel = orders.orEmpty().firstOrNull { it.isSelected }?.label ?: ""
        )
    }

    /**
     * For example, two selected entries give "(2)", and none gives an empty string.
     */
    internal fun List<LeafletFilter>.countLabel(): String = count { it.isSelected }.let { count ->
        if (count > 0) "($count)" else ""
    }

    /**
     * The supplier name is used as both id and label. Duplicates are skipped through equals, so
     * each supplier appears once.
     */
    private fun MutableList<LeafletFilter.Brand>.addSupplierIfNeeded(supplier: String) {
        val newSupplier = LeafletFilter.Brand(supplier, supplier)
        if (!contains(newSupplier)) add(newSupplier)
    }

    private fun MutableList<LeafletFilter.Advantage>.addDiscountIfNeeded(
        flyerConfig: LeafletConfigResponse,
        id: String
    ) {
        // A discount type is offered only if the flyer config lists its id, whatever the products
        // carry.
        flyerConfig.discountTypeList.orEmpty().firstOrNull { it.id == id }?.let { discountType ->
            val newDiscountType = LeafletFilter.Advantage(
                id = discountType.id.orEmpty(),
                label = discountType.label.orEmpty(),
                iconUrl = discountType.imagePath.orEmpty()
            )
            if (!contains(newDiscountType)) add(newDiscountType)
        }
    }

    private fun MutableList<LeafletFilter.Promotion>.addPromotionIfNeeded(
        flyerConfig: LeafletConfigResponse,
        id: String,
        dictionary: DictionaryWrapper
    ) {
        // The promotion is added only when the config knows the mechanic. The id "ND" is never
        // offered as a filter.
        flyerConfig.getMechanicFromId(id)?.let { promotionType ->
            val newPromotionType = LeafletFilter.Promotion(
                id = id,
                label = promotionType.getTitleFromId(id, dictionary, flyerConfig).orEmpty(),
                iconUrl = flyerConfig.getProductMechanicalImageUrl(id).orEmpty()
            )
            if (!contains(newPromotionType) && id != "ND") add(newPromotionType)
        }
    }

    private fun MutableList<LeafletFilter.BravetroCard>.addBravetroCardIfNeeded(
        dictionary: DictionaryWrapper,
        socialConfig: RemoteConfigModel,
        typePromo: String
    ) {
        val transformedTypePromo = typePromo.trim()
        when {
            // These four trimmed values all map to one card id. The same mapping must stay in sync
            // with applyBravetroCardFilter, or offered cards would match no product.
            transformedTypePromo == "CARTAINSIEMEDEM"
                    || transformedTypePromo == "CARTAINSIEME"
                    || transformedTypePromo == "FIDELITY"
                    || transformedTypePromo == "FIDELITYDEM" -> LeafletFilter.BravetroCard(
                id = FILTER_ID_TOGETHER_CARD,
                label = dictionary.get("mobileapp_label_flyer_filter_bravetro_card_together"),
                iconUrl = socialConfig.flyer?.filterMechanicIconPath?.replace(
                    "\$mechanic_id", FILTER_ID_TOGETHER_CARD
                ).orEmpty()
            )

            transformedTypePromo == "CONADCARD" -> LeafletFilter.BravetroCard(
                id = FILTER_ID_TOGETHER_CARD_PLUS,
                label = dictionary.get("mobileapp_label_flyer_filter_bravetro_card_together_plus"),
                iconUrl = socialConfig.flyer?.filterMechanicIconPath?.replace(
                    "\$mechanic_id", FILTER_ID_TOGETHER_CARD_PLUS
                ).orEmpty()
            )

            else -> null
        }?.let { bravetroCard ->
            if (!contains(bravetroCard)) add(bravetroCard)
        }
    }

    private fun MutableList<LeafletFilter.Category>.addCategoryIfNeeded(
        flyerConfig: LeafletConfigResponse,
        categoryId: String
    ) {
        // Only categories listed in lowAndFixedList become filters; other product category codes
        // are ignored.
        flyerConfig.lowAndFixedList.orEmpty().firstOrNull { it.idCategory == categoryId }?.let { lowAndFixed ->
            val newProdType = LeafletFilter.Category(
                id = lowAndFixed.idCategory.orEmpty(),
                label = lowAndFixed.label.orEmpty(),
                iconUrl = lowAndFixed.imagePath.orEmpty()
            )
            if (!contains(newProdType)) add(newProdType)
        }
    }

    private fun List<LeafletProduct>.filterByText(query: String): List<LeafletProduct> {
        // The query is matched literally, so regex metacharacters typed by the user are escaped
        val regular = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
        // Matches the query only between word boundaries. It is used to rank names where the query
        // is a whole word above those where it is part of a longer word.
        val wholeWord = Regex("(?i)\\b(${Regex.escape(query)})\\b")
        return this
            .filter { !it.name.isNullOrEmpty() && it.name.orEmpty().contains(query, ignoreCase = true) }
            .sortedWith { a, b ->
                val aNameRegular = a.name ?: ""
                val bNameRegular = b.name ?: ""
                when {
                    // A name that matches the regular pattern equals the query as a whole string,
                    // ignoring case. For example, with query "latte", "Latte" ranks ahead of
                    // "Latte intero".
                    aNameRegular.matches(regular) && bNameRegular.matches(regular) -> 0
                    aNameRegular.matches(regular)
                            && (wholeWord.containsMatchIn(bNameRegular) || regular.containsMatchIn(bNameRegular)) -> -1
                    bNameRegular.matches(regular)
                            && (wholeWord.containsMatchIn(aNameRegular) || regular.containsMatchIn(aNameRegular)) -> 1

                    // When both contain the query, the earlier position wins. For example, "Latte
                    // intero" (index 0) ranks before "Caffè latte" (index 6).
                    wholeWord.containsMatchIn(aNameRegular) && wholeWord.containsMatchIn(bNameRegular) -> {
                        aNameRegular.indexOf(string = query, ignoreCase = true)
                            .compareTo(bNameRegular.indexOf(string = query, ignoreCase = true))
                    }

                    regular.containsMatchIn(aNameRegular) && regular.containsMatchIn(bNameRegular) -> {
                        aNameRegular.indexOf(string = query, ignoreCase = true)
                            .compareTo(bNameRegular.indexOf(string = query, ignoreCase = true))
                    }

                    else -> 1
                }
            }
    }

    /**
     * Applies a set of filters to a list of products.
     *
     * This suspending function filters the receiver list of products based on various criteria,
     * including orders, categories, brands, advantages, promotions, and Bravetro cards.
     *
     * The entire filtering operation is performed within a coroutine managed by `coroutineScopeWithLoading`,
     * allowing it to show a loading state while processing.
     *
     * @param categoriesSet The [HashSet] of category IDs to filter by. Only products with a [LeafletProduct.categoryCode]
     *                   present in this set will be included. If empty, no category filter is applied.
     * @param brandsSet The [HashSet] of brand names to filter by. Only products with a [LeafletProduct.supplier]
     *               present in this set will be included. If empty, no brand filter is applied.
     * @param advantagesSet The [HashSet] of advantage types to apply.
     * @param promotionsSet The [HashSet] of mechanical promotion IDs to filter by.
     * @param bravetroCardsSet The [HashSet] of Bravetro card types to filter by.
     * @param ordersSet The [HashSet] of order criteria to apply.
     */
    suspend fun List<LeafletProduct>.applyFilters(
        categoriesSet: HashSet<String>,
        brandsSet: HashSet<String>,
        advantagesSet: HashSet<String>,
        promotionsSet: HashSet<String>,
        bravetroCardsSet: HashSet<String>,
        ordersSet: HashSet<String>
    ): List<LeafletProduct> = coroutineScopeWithLoading {
        // An empty set disables its group. Within a group a product needs to match any id, and
        // across groups it must pass every group. The all-products id in the category set disables
        // the category filter.
        val filteredProducts = this@applyFilters.filter { product ->
            (categoriesSet.isEmpty()
                    || FILTER_ID_CATEGORY_ALL_PRODUCTS in categoriesSet
                    || categoriesSet.any { product.applyCategoryFilter(it) })
                    && (brandsSet.isEmpty() || brandsSet.any { product.applyBrandFilter(it) })
                    && (advantagesSet.isEmpty() || advantagesSet.any { product.applyAdvantageFilter(it) })
                    && (promotionsSet.isEmpty() || promotionsSet.any { product.applyPromotionFilter(it) })
                    && (bravetroCardsSet.isEmpty() || bravetroCardsSet.any { product.applyBravetroCardFilter(it) })
        }
        when {
            // Only the two price orders sort. Any other order id keeps the incoming order.
            // sortedBy is stable, so equal prices keep their relative order.
            FILTER_ID_PRICE_INCREASE in ordersSet -> filteredProducts.sortedBy { it.getPriceFromProductModel() }
            FILTER_ID_PRICE_DECREASE in ordersSet -> filteredProducts.sortedByDescending { it.getPriceFromProductModel() }
            else -> filteredProducts
        }
    }

    internal fun LeafletProduct.applyCategoryFilter(
        filterId: String
    ) = filterId == categoryCode

    internal fun LeafletProduct.applyBravetroCardFilter(
        filterId: String
    ): Boolean {
        val typePromo = typePromo?.trim().orEmpty()
        return when (filterId) {
            // Mirrors addBravetroCardIfNeeded. Any typePromo value added there has to be added here
            // too.
            FILTER_ID_TOGETHER_CARD -> typePromo == "FIDELITY"
                    || typePromo == "CARTAINSIEME"
                    || typePromo == "FIDELITYDEM"
                    || typePromo == "CARTAINSIEMEDEM"

            FILTER_ID_TOGETHER_CARD_PLUS -> typePromo == "CONADCARD"
            else -> false
        }
    }

    internal fun LeafletProduct.applyPromotionFilter(
        filterId: String
    ) = mechanicalPromotion == filterId
            || mechanicalPromotion2 == filterId

    /**
     * Recognises the same three ids that initFiltersJob adds. Any other id never matches.
     */
    internal fun LeafletProduct.applyAdvantageFilter(
        filterId: String
    ) = when (filterId) {
        FILTER_ID_DISC_PERCENT -> isDiscountPercentage()
        FILTER_ID_EXTRA -> isDiscountBollini()
        FILTER_ID_POINTS -> isDiscountPoints()
        else -> false
    }

    internal fun LeafletProduct.applyBrandFilter(
        filterId: String
    ) = filterId == supplier

    /**
     * endPrice takes priority whenever its formatted text is non-empty, and startPrice is used
     * only as a fallback. A product with neither sorts as 0.0, which puts it first in increasing
     * order. For example, end 2.5 and start 3.0 give 2.5, and a start price of 3.0 alone gives
     * 3.0.
     */
    internal fun LeafletProduct.getPriceFromProductModel(): Double {
        val hasEndPrice = endPrice.formatInCurrency().isNotEmpty()
        val hasStartPrice = startPrice.formatInCurrency().isNotEmpty()
        return when {
            hasEndPrice && hasStartPrice -> endPrice.orZero()
            hasEndPrice -> endPrice.orZero()
            hasStartPrice -> startPrice.orZero()
            else -> 0.0
        }
    }

    /**
     * The first entry is no_order and starts selected. resetSelectedFilterJob relies on it being
     * at index 0.
     */
    private fun getOrdersList(dictionary: DictionaryWrapper) = listOf(
        LeafletFilter.Order(
            id = FILTER_ID_NO_ORDER,
            label = dictionary.get("mobileapp_label_filter_no_order"),
            isSelected = true
        ),
        LeafletFilter.Order(
            id = FILTER_ID_PRICE_INCREASE,
            label = dictionary.get("mobileapp_label_increasing_price"),
        ),
        LeafletFilter.Order(
            id = FILTER_ID_PRICE_DECREASE,
            label = dictionary.get("mobileapp_label_decreasing_price"),
        ),
        LeafletFilter.Order(
            id = FILTER_ID_OFFER_INCREASE,
            label = dictionary.get("mobileapp_label_increasing_offer"),
        ),
        LeafletFilter.Order(
            id = FILTER_ID_OFFER_DECREASE,
            label = dictionary.get("mobileapp_label_decreasing_offer"),
        ),
        LeafletFilter.Order(
            id = FILTER_ID_DISCOUNT_INCREASE,
            label = dictionary.get("mobileapp_label_increasing_percent"),
        ),
        LeafletFilter.Order(
            id = FILTER_ID_DISCOUNT_DECREASE,
            label = dictionary.get("mobileapp_label_decreasing_percent"),
        )
    )

    // endregion ------------------------------------------------------------ //

    companion object {
        private const val FILTER_ID_CATEGORY_ALL_PRODUCTS = "filter_id_category_all_products"
        // Card ids are also substituted for the mechanic placeholder in the filter icon path.
        private const val FILTER_ID_TOGETHER_CARD = "carta_insieme.png"
        private const val FILTER_ID_TOGETHER_CARD_PLUS = "carta_insieme_piu.png"
        private const val FILTER_ID_DISC_PERCENT = "tip_scont_prezzo"
        private const val FILTER_ID_POINTS = "tip_scont_punti"
        private const val FILTER_ID_EXTRA = "tip_scont_bollini"
        // Excluded from the FAB count, so keeping the default order does not count as an applied
        // filter.
        private const val FILTER_ID_NO_ORDER = "no_order"
        private const val FILTER_ID_PRICE_INCREASE = "price_increase"
        private const val FILTER_ID_PRICE_DECREASE = "price_decrease"
        private const val FILTER_ID_OFFER_INCREASE = "offer_increase"
        private const val FILTER_ID_OFFER_DECREASE = "offer_decrease"
        private const val FILTER_ID_DISCOUNT_INCREASE = "discount_increase"
        private const val FILTER_ID_DISCOUNT_DECREASE = "discount_decrease"
    }

}
