/*
 * Builds the screen state for a list of products grouped under one leaflet product, using
 * navigation arguments from the saved state. Separate flows load the store, the leaflet detail and
 * the grouping product. The product list is rebuilt from the grouping product each time the
 * favourite products change. The top bar, header and product list are combined into uiState, which
 * runs only while it has subscribers. Errors are offered first to the favourite-products manager,
 * and the favourite actions run as loading-wrapped jobs on the same manager.
 */
package it.bravetro.app.view.leaflets.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.leaflets.helper.ILeafletFavoriteProductsViewModel
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductListHeader
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * ViewModel for the aggregated product list.
 * This model is used to display an aggregated list of products.
 */
class LeafletAggregatedProductsViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val leafletRepository: LeafletRepository,
    private val leafletFavoriteProductsManager: LeafletFavoriteProductsManager,
    private val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository,
    override val trackingHelper: LeafletTrackingHelper,
    storesRepository: StoresRepository,
    savedStateHandle: SavedStateHandle,
) : AComposeViewModel<LeafletProductsState, Unit>(),
    ILeafletViewModel,
    ILeafletFavoriteProductsViewModel {

    /**
     * Decodes the route from the saved state, so these values are fixed for the life of this view
     * model; the nullable ones below fall back to empty strings.
     */
    private val args: BravetroGraph.LeafletGraph.AggregatedProducts = savedStateHandle.toRoute()

    /**
     * UUID of the product to display.
     */
    private val uuid: String = args.uuid

    /**
     * UUID of the leaflet.
     */
    val leafletId: String = args.leafletId ?: ""

    /**
     * AnacanID of the leaflet.
     */
    val anacanId: String = args.anacanId ?: ""

    /**
     * Main mechanic for the specific leaflet page.
     */
    val mainMechanic: String = args.mainMechanic ?: ""

    /**
     * Main PDF url for the specific leaflet page.
     */
    val pdfUrl: String = args.pdfUrl ?: ""

    /**
     * Internal [Flow] with the actual [ShopResponse].
     */
    private val storeFlow: Flow<ShopResponse> = flowOf {
        // A missing store makes the null assertion throw instead of producing a null value.
        // headerFlow combines this flow, so neither the header nor uiState emits until a store has
        // been emitted here.
        storesRepository.getStoreFromAnacanIdSuspend(anacanId)!!
    }
        .manageLoading()
        .manageErrorBottomSheet()
        .filterOnlySuccess()

    /**
     * Internal [Flow] with the actual [LeafletDetailResponse].
     */
    private val leafletFlow: Flow<LeafletDetailResponse> = flowOf {
        // The trailing catch replaces an upstream failure with an empty LeafletDetailResponse, so
        // the header can still be built from default values.
        leafletRepository.getLeafletDetailSuspend(leafletId, anacanId)
    }
        .manageLoading()
        .manageErrorBottomSheet()
        .catch { emit(LeafletDetailResponse()) }

    /**
     * Internal [Flow] containing the aggregated product to display.
     */
    private val aggregatorProductFlow: Flow<Product> = flowOf {
        // A null product is dropped here, so topBarFlow and productsFlow never emit and uiState
        // keeps its initial LeafletProductsState().
        leafletRepository.getProductFromIdSuspend(uuid)
    }.filterNotNull()

    /**
     * Internal getter for the [Flow] containing the aggregated products to display.
     */
    private val productsFlow: Flow<List<LeafletProduct>> = aggregatorProductFlow
        .flatMapLatest { aggregatorProduct ->
            leafletFavoriteProductsRepository
                .favoriteProductsFlow(anacanId, leafletId)
                .catch { emit(HashSet()) }
                .map { lsfInfoList -> aggregatorProduct to lsfInfoList }
        }
        .map { (aggregatorProduct, lsfInfoList) ->
            coroutineScope {
                // Started with async so the EAN code request runs alongside the sequential config
                // fetches below; coroutineScope keeps it bound to this mapping step.
                val personalizedProductsEanCodesDef = async {
                    // If this request fails, the failure is rethrown at await, the scope is
                    // cancelled and the outer catch turns it into an empty product list.
                    leafletRepository.getPersonalizedProductsEanCodesSuspend(leafletId, anacanId)
                }

                // These four fetches run one after another while the EAN request is in flight.
                val leafletConfig = leafletRepository.getLeafletConfigSuspend()
                // The category transcoding list is passed to each card as categoryConfig.
                val configCategoryTranscodingList = leafletRepository.getConfigCategoryTranscodingSuspend()
                // The same label dictionary is fetched again in headerFlow for the header.
                val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
                // The remote config snapshot is taken here, so each rebuild of the list uses the
                // values current at that time.
                val remoteConfigDB = remoteConfig.get()

                // Waits for the concurrent EAN request, so every card below sees the same
                // personalised code list.
                val personalizedProductEanCodes = personalizedProductsEanCodesDef.await()

                (aggregatorProduct.aggregatedProducts ?: emptyList()).map {
                    // Each aggregated product becomes one card; a null aggregatedProducts gives an
                    // empty list. Every new favourites emission from flatMapLatest reruns this
                    // whole block, including all the repository calls above.
                    it.toLeafletCard(
                        config = remoteConfigDB,
                        dictionary = labelDictionary,
                        flyerConfig = leafletConfig,
                        categoryConfig = configCategoryTranscodingList,
                        personalizedProductsEanCodes = personalizedProductEanCodes,
                        leafletFavoriteProductLSFInfoList = lsfInfoList,
                    )
                }
            }
        }.catch { emit(emptyList()) }

    /**
     * Internal getter for the [Flow] containing the [LeafletTopBarState].
     */
    private val topBarFlow: Flow<LeafletTopBarState> = aggregatorProductFlow
        .map { product ->
            LeafletTopBarState(
                title = product.name ?: "",
                rightActions = listOf(
                    BravetroTopBarIconAction(
                        id = "top_bar_action_tutorial",
                        iconResId = R.drawable.ic_question_mark_grey,
                    ),
                ),
            )
        }

    /**
     * Internal getter for the [Flow] containing the [LeafletProductListHeader].
     */
    private val headerFlow: Flow<LeafletProductListHeader> = leafletFlow
        .combine(storeFlow) { leafletDetail, shop ->
            getLeafletProductListHeader(
                leaflet = leafletDetail,
                store = shop,
                dictionary = remoteTextRepository.getLabelDictionarySuspend(),
            )
        }

    /**
     * Public [StateFlow] containing all the main ViewModel data stream.
     */
    override val uiState: StateFlow<LeafletProductsState> = combine(
        flow = topBarFlow,
        flow2 = headerFlow,
        flow3 = productsFlow,
    ) { topBar, header, products ->
        LeafletProductsState(
            topBarState = topBar,
            headerState = header,
            productCards = products,
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = LeafletProductsState())

    /**
     * Asks the [LeafletFavoriteProductsManager] for the error bottomSheet first, falling back to the
     * default one.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        // A non-null state from the manager wins, and null falls back to the base view model's
        // default error sheet. This override also covers errors from the manageErrorBottomSheet
        // steps on storeFlow and leafletFlow.
        return leafletFavoriteProductsManager.manageErrorBottomSheetSuspend(error)
            ?: super.manageErrorBottomSheetSuspend(error)
    }

    /**
     * Interface delegate function to get the [LeafletFavoriteProductsManager] job.
     */
    override fun manageLeafletFavoriteProductsJob(anacanId: String, uuid: String): Job = launchCoroutineWithLoading {
        // The Job comes from launchCoroutineWithLoading, so loading handling wraps the manager
        // call for the given store and product UUID.
        leafletFavoriteProductsManager.manageLeafletFavoriteProductsSuspend(anacanId, uuid)
    }

    /**
     * Interface delegate function to get the [LeafletFavoriteProductsManager] job.
     */
    override fun manageAddStoreToSavedAndAddProductJob(
        anacanId: String,
        uuid: String,
    ): Job = launchCoroutineWithLoading {
        // Same pattern as the favourite job above, but the manager first saves the store and then
        // adds the product.
        leafletFavoriteProductsManager.manageAddStoreToSavedAndAddProductSuspend(anacanId, uuid)
    }
}
