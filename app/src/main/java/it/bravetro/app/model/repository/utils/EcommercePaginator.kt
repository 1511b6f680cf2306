/*
 * Loads a service type's e-commerce order history page by page through the generic Paginator,
 * handing it lambdas that fetch a page, advance the page number, and report errors or results.
 * Private state flows hold the merged list, page, time filter and total count, exposed read-only.
 * Requests read the filter at call time, so filter() resets before setting it and loading.
 */
package it.bravetro.app.model.repository.utils

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.ecommerce.AEcommerceOrderModel
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersHistoryRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class EcommercePaginator(
    networkProvider: NetworkProvider,
    serviceType: AEcommerceOrderModel.ServiceType,
    private val initialKey: Int = 0,
    private val _pageFlow: MutableStateFlow<Int> = MutableStateFlow(initialKey),
    private val _listFlow: MutableStateFlow<List<EcommerceOrder>?> = MutableStateFlow(null),
    private val _filterFlow: MutableStateFlow<EcommerceOrder.Time> = MutableStateFlow(EcommerceOrder.Time.ALL),
    private val _totalOrdersFlow: MutableStateFlow<Long?> = MutableStateFlow(value = 0),
    private val _errorFlow: MutableSharedFlow<Throwable?> = MutableSharedFlow()
) : Paginator<Int, EcommerceOrder>(
    initialKey = initialKey,
    onRequest = { nextKey ->
        runCatching {
            EcommerceOrdersHistoryRequest(
                currentPage = nextKey,
                serviceType = serviceType,
                time = _filterFlow.value
            ).let { networkProvider.performEcommerceOrdersHistoryGetSuspend(it) }
                .apply { _totalOrdersFlow.emit(pagination?.totalResults) }
                .orders
                .orEmpty()
        }
    },
    getNextKey = {
        _pageFlow.updateAndGet { it + 1 }
    },
    onError = { _errorFlow.emit(it) },
    onSuccess = { newItems ->
        _listFlow.update { oldList -> oldList?.let { new -> oldList + newItems } ?: newItems }
    }
) {

    // Emits nothing while the list is null, such as after a reset.
    val flow = _listFlow
        .asStateFlow()
        .filterNotNull()
    val filterFlow = _filterFlow
        .asStateFlow()
        .filterNotNull()
    val totalOrdersFlow = _totalOrdersFlow
        .asStateFlow()
        .filterNotNull()
    val errorFlow = _errorFlow
        .asSharedFlow()
        .onStart { emit(null) }

    override fun reset() {
        super.reset()
        _listFlow.value = null
        _pageFlow.value = initialKey
        _filterFlow.value = EcommerceOrder.Time.ALL
    }

    suspend fun filter(time: EcommerceOrder.Time) {
        // reset() sets the filter back to ALL, so the new time must be emitted after it and before
        // loading.
        reset()
        _filterFlow.emit(time)
        loadNextItems()
    }

}
