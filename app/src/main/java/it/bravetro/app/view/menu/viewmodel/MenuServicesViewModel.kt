/*
 * Builds the services menu state from the current user and the remote label dictionary, and
 * rebuilds it whenever either source emits. The combine lambda puts together an ordered item list,
 * shows some items only for certain cooperatives or environments, and wraps the list with a top
 * bar title. The init block starts the in-app rating underpage helper on the view model's own
 * scope.
 */
package it.bravetro.app.view.menu.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.constants.Environment
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.menu.state.CommonMenuState
import it.bravetro.app.view.menu.state.ServicesMenuItem
import it.bravetro.app.view.menu.tracking.MenuAccessPointTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class MenuServicesViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val ecommerceRepository: EcommerceRepository,
    val trackingHelper: MenuAccessPointTrackingHelper,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper
) : AComposeViewModel<CommonMenuState<ServicesMenuItem>, Unit>(), InAppRatingUnderpageViewModel {

    /**
     * Kotlin runs initializers in declaration order, so this runs before uiState is built. Passing
     * viewModelScope ties the helper's work to this view model's lifetime, so it is cancelled when
     * the view model is cleared.
     */
    init {
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
    }

    /**
     * combine emits only after both flows have emitted at least once. Until then the state holds
     * the empty CommonMenuState() given as the initial value.
     */
    override val uiState: StateFlow<CommonMenuState<ServicesMenuItem>> =
        combine(
            userRepository.userFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { currentUser, labelDictionaryWrapper ->
            val currentCoop = currentUser.cooperative
            /*
              The "app tuday" item is shown to DAO users everywhere,
              and to CIA users only outside production.
            */
            val startingItems = buildList {
                // The order of the add calls is the display order: Bravetro services always first,
                // contacts always last.
                add(
                    ServicesMenuItem.BravetroServices(
                        label = labelDictionaryWrapper.get("mobileapp_label_services_bravetro_services")
                    )
                )

                // currentCoop is nullable, and a null cooperative matches neither branch, so the
                // item is skipped.
                if (currentCoop == Cooperative.DAO ||
                    (
                            Environment.currentEnv.isNotProd() &&
                                    currentCoop == Cooperative.CIA
                    )
                ) {
                    add(
                        ServicesMenuItem.AppTuday(label = labelDictionaryWrapper.get("mobileapp_label_app_tuday_title"))
                    )
                }

                // Comparing with true makes a null cooperative count as not enabled, so no item is
                // added.
                if (currentCoop?.selfShoppingEnabled == true) {
                    add(
                        ServicesMenuItem.SelfShopping(
                            label = labelDictionaryWrapper.get("mobileapp_label_self_shopping")
                        )
                    )
                }

                // The internal test menu, outside production only.
                if (Environment.currentEnv.isNotProd()) {
                    // The label is a literal rather than a dictionary lookup, so it is not
                    // localised like the other items.
                    add(ServicesMenuItem.TestFeatures(label = "Test Features"))
                }

                add(
                    ServicesMenuItem.ContactUs(
                        label = labelDictionaryWrapper.get("mobileapp_label_contacts")
                    )
                )
            }
            // A new state is built on every emission, so the whole list is rebuilt when the user
            // or the dictionary changes.
            CommonMenuState(
                topBarState = BravetroTopBarState(title = labelDictionaryWrapper.get("mobileapp_label_services_main_title")),
                menuItems = startingItems
            )
        }.stateInViewModelScopeLazily(CommonMenuState())
}
