/*
 * Exposes two EcommercePaginator instances, one for home delivery and one for order-and-collect,
 * and re-exports their list, total, error and filter flows. Load and filter calls switch to the
 * injected IO dispatcher before reaching the matching paginator. Order details are cached in a
 * state flow keyed by order code. URL lookups pass straight through to EcommerceRepository.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.ecommerce.AEcommerceOrderModel
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeRequest
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.model.repository.utils.EcommercePaginator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class EcommerceOrdersRepository @Inject constructor(
    private val networkProvider: NetworkProvider,
    private val ecommerceRepository: EcommerceRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) {
    /**
     * The map is replaced, not mutated in place, so each successful fetch emits a new snapshot;
     * entries are never removed while the repository lives.
     */
    private val _orderDetailFlow = MutableStateFlow(mapOf<String, EcommerceOrdersCodeResponse>())
    private val orderDetailFlow: StateFlow<Map<String, EcommerceOrdersCodeResponse>> = _orderDetailFlow.asStateFlow()

    /**
     * Each paginator gets its own service type, so the receive and withdraw lists page and filter
     * independently.
     */
    private val receivePaginator = EcommercePaginator(
        networkProvider,
        AEcommerceOrderModel.ServiceType.HOME_DELIVERY
    )
    private val withdrawPaginator = EcommercePaginator(
        networkProvider,
        AEcommerceOrderModel.ServiceType.ORDER_AND_COLLECT
    )

    val receiveListFlow = receivePaginator.flow
    val withdrawListFlow = withdrawPaginator.flow

    val receiveTotalOrdersFlow = receivePaginator.totalOrdersFlow
    val withdrawTotalOrdersFlow = withdrawPaginator.totalOrdersFlow

    val receiveErrorFlow = receivePaginator.errorFlow
    val withdrawErrorFlow = withdrawPaginator.errorFlow

    /**
     * Filter changes from both paginators arrive on one stream, so a collector cannot tell which
     * list a given filter came from.
     */
    val filterFlow: Flow<EcommerceOrder.Time> = merge(
        receivePaginator.filterFlow,
        withdrawPaginator.filterFlow
    )
        .flowOn(dispatcher)

    // Returns the cached detail when present, otherwise fetches it and caches a successful result.
    suspend fun getOrderDetailSuspend(code: String): EcommerceOrdersCodeResponse {
        return withContext(dispatcher) {
            // first() on a StateFlow returns its current value at once, so this is a plain cache
            // read, not a wait.
            val response = orderDetailFlow.first()[code]

            if (response == null) {
                // Failures are wrapped so the cache update runs only on success; getOrThrow then
                // rethrows the original exception to the caller and leaves the cache unchanged.
                runCatching {
                    networkProvider.performEcommerceOrdersCodeGetSuspend(EcommerceOrdersCodeRequest(code))
                }.also { result ->
                    if (result.isSuccess) {
                        val success = result.getOrThrow()
                        // update retries its lambda if another fetch wrote the map concurrently,
                        // so two codes fetched at the same time both stay cached.
                        _orderDetailFlow.update {
                            it.toMutableMap().apply { put(code, success) }
                        }
                    }
                }.getOrThrow()
            } else {
                response
            }
        }
    }

    suspend fun loadNextReceiveSuspend() {
        withContext(dispatcher) { receivePaginator.loadNextItems() }
    }

    suspend fun loadNextWithdrawSuspend() {
        withContext(dispatcher) { withdrawPaginator.loadNextItems() }
    }

    suspend fun filterReceiveSuspend(filter: EcommerceOrder.Time) {
        withContext(dispatcher) { receivePaginator.filter(filter) }
    }

    suspend fun filterWithdrawSuspend(filter: EcommerceOrder.Time) {
        withContext(dispatcher) { withdrawPaginator.filter(filter) }
    }

    /**
     * Suspends until either paginator's filter flow emits and returns that first value.
     */
    suspend fun getAppliedFilterSuspend() = filterFlow.first()

    suspend fun getEcommerceLinkWithTokenSuspend(url: String): UrlInfo =
        ecommerceRepository.getLinkWithEcommerceTokenSuspend(url)

    suspend fun getEcommerceOrdersUrlSuspend(): UrlInfo =
        ecommerceRepository.getOrdersUrlSuspend()

    suspend fun getEcommerceOrderDetailUrlSuspend(): UrlInfo =
        ecommerceRepository.getOrderDetailUrlSuspend()

    suspend fun getEcommerceUrlSuspend(): UrlInfo =
        ecommerceRepository.getShopUrlSuspend()

    suspend fun getOrderReceiptSuspend(code: String): ResponseBody {
        // Unlike the order detail, the receipt is not cached, so every call goes to the network.
        return withContext(dispatcher) {
            networkProvider.performEcommerceOrdersCodeReceiptGetSuspend(EcommerceOrdersCodeRequest(code))
        }
    }
}
