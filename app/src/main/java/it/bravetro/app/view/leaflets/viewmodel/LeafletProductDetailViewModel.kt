/*
 * Builds the state for a leaflet product detail screen from its navigation route. The route's
 * uuid, leafletId and anacanId feed one flow that loads the product, label dictionary, promo,
 * leaflet config and personalized EAN codes, then maps them into a single state. That flow is
 * wrapped by manageLoading and manageErrorBottomSheet, and uiState exposes it through
 * stateInViewModelScopeWhileSubscribed.
 */
package it.bravetro.app.view.leaflets.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.leaflets.state.LeafletProductDetailState
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LeafletProductDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val leafletRepository: LeafletRepository,
    val trackingHelper: LeafletTrackingHelper
) : AComposeViewModel<LeafletProductDetailState, Unit>(),
    ILeafletViewModel {
    /**
     * toRoute decodes the typed ProductDetail route from the saved state, so the arguments survive
     * process recreation.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.LeafletGraph.ProductDetail>()
    private val uuid: String = args.uuid
    /**
     * A null leafletId or anacanId becomes an empty string, which is passed unchanged to
     * getPersonalizedProductsEanCodesSuspend.
     */
    val leafletId: String = args.leafletId ?: ""
    val anacanId: String = args.anacanId ?: ""
    val isLowFixed: Boolean = args.isLowFixed

    private val productFlow: Flow<LeafletProductDetailState> = flowOf {
        // If the lookup returns null, the thrown exception ends the flow body before any other
        // repository call runs.
        val product = leafletRepository.getProductFromIdSuspend(uuid)
            ?: throw RuntimeException("product with ean: ${uuid} not found")
        val labels = remoteTextRepository.getLabelDictionarySuspend()
        // The promo is computed from the loaded product, so it can only run after the null check
        // above.
        val promo = getProductPricePromo(product)
        val layout = leafletRepository.getLeafletConfigSuspend()
        val personalizedProductsEanCodes =
            leafletRepository.getPersonalizedProductsEanCodesSuspend(
                leafletId = leafletId,
                anacanId = anacanId
            )
        product.toProductDetailState(
            config = remoteConfig.get(),
            dictionary = labels,
            bravetroCardAdditionalPromo = promo,
            flyerConfig = layout,
            personalizedProductsEanCodes =  personalizedProductsEanCodes
        )
    }.manageLoading().manageErrorBottomSheet()

    /**
     * Subscribers see LeafletProductDetailState("") until productFlow emits its first mapped
     * state.
     */
    override val uiState: StateFlow<LeafletProductDetailState> =
        productFlow
            .stateInViewModelScopeWhileSubscribed(LeafletProductDetailState(""))
}
