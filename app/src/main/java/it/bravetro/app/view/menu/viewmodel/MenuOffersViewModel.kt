/*
 * Builds the offers menu state from the couponing visibility flag and the remote text dictionary.
 * It also starts the in-app rating helper with this view model's scope when the view model is
 * created. Each emission of either flow yields a fresh menu list.
 */
package it.bravetro.app.view.menu.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.menu.state.CommonMenuState
import it.bravetro.app.view.menu.state.OffersMenuItem
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class MenuOffersViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val couponingRepository: CouponingRepository,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
) : AComposeViewModel<CommonMenuState<OffersMenuItem>, Unit>(),
    InAppRatingUnderpageViewModel {

    /**
     * Init blocks and property initializers run in declaration order, so the rating helper is
     * started before uiState is built.
     */
    init {
        inAppRatingUnderpageHelper.initUnderpage(
            viewModelScope = viewModelScope
        )
    }

    /**
     * The transform runs only after both the couponing flag and the dictionary have emitted, and
     * again on every later emission of either.
     */
    override val uiState: StateFlow<CommonMenuState<OffersMenuItem>> = couponingRepository.isCouponingVisibleFlow.combine(
        flow = remoteTextRepository.dictionaryWrapperFlow,
        transform = { isCouponingVisible, wrapper ->
            CommonMenuState(
                topBarState = BravetroTopBarState(
                    title = wrapper["mobileapp_label_offers_main_title"],
                    null,
                ),
                menuItems = mutableListOf<OffersMenuItem>().apply {
                    // The leaflet entry always comes first. With couponing visible the list is
                    // Leaflet then Couponing, otherwise it is Leaflet alone.
                    add(
                        element = OffersMenuItem.Leaflet(
                            label = wrapper["mobileapp_label_offers_leaflets"],
                        )
                    )
                    if (isCouponingVisible) {
                        add(
                            element = OffersMenuItem.Couponing(
                                label = wrapper["mobileapp_label_profile_item_couponing"],
                            )
                        )
                    }
                }
            )
        }
    ).manageLoading().stateInViewModelScopeLazily(CommonMenuState())

}
