/*
 * Drives the sort-order panel for the favourite leaflet products. The four orders load once at
 * startup from the label dictionary into a nullable list flow. selectFilterJob marks one order in
 * that list, and applyFilterJob copies the selection into the applied set. dismissFilterJob puts
 * the selection back in line with the applied set. The products, the floating button and the
 * accordion state are all derived from these two flows, so callers only collect the public flows
 * and trigger the jobs.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class LeafletFavoriteProductsFilterViewModelHelper(
    private val remoteTextRepository: RemoteTextRepository,
    private val productsFlow: Flow<List<LeafletProduct.Default>>,
    private val launchCoroutine: (suspend CoroutineScope.() -> Unit) -> Job,
    private val coroutineScopeWithLoading: suspend (suspend CoroutineScope.() -> List<LeafletProduct>) -> List<LeafletProduct>,
) {

    /**
     * These ids are shared between the orders built in getOrdersList and the branches in
     * applyFilters.
     */
    companion object {
        private const val FILTER_ID_LAST_ADDED = "last_added"
        private const val FILTER_ID_PRICE_INCREASE = "price_increase"
        private const val FILTER_ID_PRICE_DECREASE = "price_decrease"
        private const val FILTER_ID_OFFER_INCREASE = "offer_increase"
    }

    /**
     * Stays null until initFiltersJob emits the loaded orders, so selection updates before then
     * leave it null.
     */
    private val _ordersListFlow: MutableStateFlow<List<LeafletFilter.Order>?> =
        MutableStateFlow(null)

    /**
     * Drops FILTER_ID_LAST_ADDED, so applying that order gives an empty set and the products pass
     * through in the order they were received. Since selection keeps one order, the set holds at
     * most one id.
     */
    private val ordersSelectedFlow: Flow<HashSet<String>> = _ordersListFlow.map {
        val ordersList = it ?: emptyList()
        ordersList.filter { order -> order.isSelected && order.id != FILTER_ID_LAST_ADDED }
            .map { order -> order.id }
            .toHashSet()
    }

    /**
     * An empty set means no sorting is applied.
     */
    private val _ordersAppliedFlow: MutableStateFlow<HashSet<String>> = MutableStateFlow(hashSetOf())

    private val ordersAccordionFlow: Flow<LeafletFilterAccordion.Orders?> = mapToOrdersAccordion(
        _ordersListFlow,
        R.drawable.ic_leaflet_filter_sort,
        "mobileapp_label_order_title"
    )

    val productsWithAppliedFilterFlow: Flow<List<LeafletProduct.Default>> = combine(
        productsFlow,
        _ordersAppliedFlow
    ) { products, selectedOrders ->
        if (selectedOrders.isEmpty()) {
            products
        } else {
            // applyFilters is typed to the wider LeafletProduct list by coroutineScopeWithLoading,
            // so the result is narrowed back to Default items.
            applyFilters(products, selectedOrders).filterIsInstance<LeafletProduct.Default>()
        }
    }

    val fabFlow: Flow<LeafletFilterFabState?> = _ordersAppliedFlow
        .map { orderApplied ->
            val isApplied = orderApplied.toList().isNotEmpty()
            // The label is fetched again each time the applied set changes.
            val text = remoteTextRepository.getLabelSuspend("mobileapp_label_order_title")
            LeafletFilterFabState(
                isApplied,
                text,
                R.drawable.ic_leaflet_filter_sort_white
            )
        }
        .combine(
            productsWithAppliedFilterFlow.toResult().map {
                // A failed result counts as an empty list, so the button is hidden in that case
                // too.
                it.getOrDefault(emptyList()).isNotEmpty()
            }
        ) { fabState, isProductsVisible ->
            if (isProductsVisible) {
                fabState
            } else {
                null
            }
        }

    val filterState: Flow<LeafletFilterState> = ordersAccordionFlow.map { ordersAccordion ->
        LeafletFilterState(
            orders = ordersAccordion
        )
    }

    /**
     * Kotlin runs this block after the property initialisers above, so every flow exists when
     * launchCoroutine is called, even if it runs the job at once.
     */
    init {
        initFiltersJob()
    }

    /**
     * The first order starts selected. It is not applied, so the initial product order is
     * unchanged.
     */
    private fun initFiltersJob(): Job = launchCoroutine {
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        val ordersList = getOrdersList(dictionary)
        _ordersListFlow.emit(ordersList)
    }

    /**
     * Single selection: only orders whose id equals the filter's id end up selected, and all
     * others are cleared.
     */
    fun selectFilterJob(filter: LeafletFilter): Job = launchCoroutine {
        _ordersListFlow.update { oldState ->
            oldState?.map {
                val isSelected = it.id == filter.id
                it.copy(isSelected = isSelected)
            }
        }
    }

    /**
     * Reads the current selection, e.g. price_decrease selected gives {price_decrease}, and
     * publishes it as the applied set.
     */
    fun applyFilterJob(): Job = launchCoroutine {
        val ordersId = getSelectedOrdersSuspend()
        _ordersAppliedFlow.value = ordersId
    }

    /**
     * Discards an unapplied choice. For example, with {price_decrease} applied and price_increase
     * selected, price_decrease becomes selected again.
     */
    fun dismissFilterJob(): Job = launchCoroutine {
        val appliedOrdersFilter = getAppliedOrdersSuspend()
        _ordersListFlow.update { oldState ->
            val hasListOrderApplied = oldState?.any { appliedOrdersFilter.contains(it.id) } == true
            if (hasListOrderApplied) {
                oldState?.map { order -> order.copy(isSelected = appliedOrdersFilter.contains(order.id)) }
            } else {
                // Nothing applied: fall back to the first order
                oldState?.mapIndexed { i, order -> order.copy(isSelected = i == 0) }
            }
        }
    }

    /**
     * The source is a StateFlow, so first() returns its current value without waiting.
     */
    private suspend fun getAppliedOrdersSuspend(): HashSet<String> = _ordersAppliedFlow.first()

    /**
     * Maps the current value of the orders StateFlow, so first() does not wait for a new emission.
     */
    private suspend fun getSelectedOrdersSuspend(): HashSet<String> = ordersSelectedFlow.first()

    private fun mapToOrdersAccordion(
        ordersFlow: MutableStateFlow<List<LeafletFilter.Order>?>,
        iconResId: Int,
        labelId: String
    ): Flow<LeafletFilterAccordion.Orders?> =
        ordersFlow.asStateFlow().map { orders ->
            if (orders.isNullOrEmpty()) {
                null
            } else {
                val label = remoteTextRepository.getLabelSuspend(labelId)
                // The right label shows the selected order's label, or is blank when nothing is
                // selected.
                val selectedOrder = orders.firstOrNull { it.isSelected }?.label ?: ""
                LeafletFilterAccordion.Orders(
                    iconResId = iconResId,
                    label = label,
                    filters = orders,
                    rightLabel = selectedOrder
                )
            }
        }

    private suspend fun applyFilters(
        products: List<LeafletProduct.Default>,
        selectedOrders: HashSet<String>
    ): List<LeafletProduct> = coroutineScopeWithLoading {
        // Only one id is read, which matches the single selection kept by selectFilterJob.
        // Kotlin's sortedBy and sortedByDescending are stable, so products with equal keys keep
        // their incoming order.
        when (selectedOrders.firstOrNull()) {
            FILTER_ID_LAST_ADDED -> {
                products.sortedByDescending { product ->
                    product.lsfInfo?.lsfId
                }
            }

            FILTER_ID_PRICE_INCREASE -> {
                products.sortedBy { product ->
                    getPriceFromProductModel(product)
                }
            }

            FILTER_ID_PRICE_DECREASE -> {
                products.sortedByDescending { product ->
                    getPriceFromProductModel(product)
                }
            }

            FILTER_ID_OFFER_INCREASE -> {
                products.sortedBy { it.onOfferTo }
            }

            else -> products
        }
    }

    // Prefers the end price, falling back to the start price
    private fun getPriceFromProductModel(product: LeafletProduct.Default) = when {
        product.endPrice.formatInCurrency().isNotEmpty() && product.startPrice.formatInCurrency()
            .isNotEmpty() -> product.endPrice.orZero()

        product.endPrice.formatInCurrency().isNotEmpty() -> product.endPrice.orZero()
        product.startPrice.formatInCurrency().isNotEmpty() -> product.startPrice.orZero()
        else -> 0.0
    }

    /**
     * The list order matters: dismissFilterJob falls back to index 0.
     */
    private fun getOrdersList(dictionary: DictionaryWrapper) = listOf(
        LeafletFilter.Order(
            id = FILTER_ID_LAST_ADDED,
            label = dictionary.get("mobileapp_label_favorite_flyer_filter_recently_added"),
            isSelected = true,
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
            label = dictionary.get("mobileapp_label_favorite_flyer_filter_promotion_end_date"),
        )
    )
}
