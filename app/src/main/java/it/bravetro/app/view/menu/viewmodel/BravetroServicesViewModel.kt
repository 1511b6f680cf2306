/*
 * Builds the services menu screen state from remote texts, the favorite store, remote config and a
 * tooltip record, and forwards digital ticketing actions to a shared helper. The card list is
 * derived first and then combined with the text dictionary into uiState, so a change in any source
 * rebuilds both. Tooltip updates and the ticketing redirect run as launched coroutines that return
 * their Job.
 */
package it.bravetro.app.view.menu.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.TooltipRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalticketingdesks.helper.DigitalTicketingViewModelHelper
import it.bravetro.app.view.digitalticketingdesks.helper.IDigitalTicketingViewModelHelper
import it.bravetro.app.view.menu.state.BravetroServicesCardState
import it.bravetro.app.view.menu.state.BravetroServicesUIState
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltips
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class BravetroServicesViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val tooltipRepository: TooltipRepository,
    private val digitalTicketingHelper: DigitalTicketingViewModelHelper,
) : AComposeViewModel<BravetroServicesUIState, BravetroServicesViewModel.Event>(),
    IDigitalTicketingViewModelHelper {

    interface Event

    /**
     * Tooltip record for this screen held as state with null as its starting value, so the combine
     * below is not held back waiting for the repository.
     */
    private val tooltipFlow = tooltipRepository.getTooltipFlow(BravetroTooltips.BravetroServices)
        .stateInViewModelScopeWhileSubscribed(null)
    /**
     * combine waits until each of the four flows has emitted once, then rebuilds the whole list on
     * any later emission from any of them.
     */
    private val bravetroServicesList: Flow<List<BravetroServicesCardState>> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        userRepository.favoriteStoreFlow,
        remoteConfig.flow,
        tooltipFlow
    ) { wrapper, response, remoteConfig, tooltip ->
        mutableListOf<BravetroServicesCardState>().apply {
            // The book booking card is added unconditionally, so the emitted list always has at
            // least one entry.
            add(
                BravetroServicesCardState.BookService(
                    title = wrapper["mobileapp_label_store_detail_books_booking_title"],
                    description = wrapper["mobileapp_label_store_detail_books_booking_description"],
                    imgResId = R.drawable.ic_school_books_booking,
                )
            )
            // Comparing with true treats a null flag like false. The ticketing card needs both
            // this remote switch and the favorite store's flag, so remote true with store false
            // yields only the book card.
            if (remoteConfig.digitalTicketingDesksEnabled == true) {
                if (response.digitalTicketingDesksEnabled) {
                    add(
                        BravetroServicesCardState.TicketingService(
                            title = wrapper["mobileapp_label_dt_home_page_card_only_dtd"],
                            description = wrapper["mobileapp_label_store_detail_digital_ticketing_description"],
                            imgResId = R.drawable.ic_card_digital_ticketing,
                            tooltipState = tooltip.shouldDisplay("digitalTicketing")
                        )
                    )
                }
            }
        }
    }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Titles come from the dictionary and the cards from the list above, and subscribers see the
     * default BravetroServicesUIState until both have emitted.
     */
    override val uiState: StateFlow<BravetroServicesUIState> = combine(
        flow = remoteTextRepository.dictionaryWrapperFlow,
        flow2 = bravetroServicesList,
    ) { wrapper, list -> BravetroServicesUIState(
        topBarState = BravetroTopBarState(
            title = wrapper["mobileapp_label_services_bravetro_services"],
        ),
        description = wrapper["mobileapp_label_services_bravetro_services_description"],
        cards = list,
        false,
    ) }.stateInViewModelScopeWhileSubscribed(BravetroServicesUIState())

    override val digitalTicketingEventsFlow: EventsFlow<DigitalTicketingViewModelHelper.Event> =
        digitalTicketingHelper.eventsFlow

    /**
     * Marks the given tooltip as seen through the repository, and the returned Job lets the caller
     * wait for or cancel the write.
     */
    fun updateTooltipStatusAsSeenJob(tooltipId: String): Job = launchCoroutine {
        tooltipRepository.performUpdateTooltipStatusAsSeenSuspend(tooltipId)
    }

    override fun redirectToDigitalTicketingJob(): Job = launchCoroutineWithLoading {
        digitalTicketingHelper.redirectToDigitalTicketingSuspend()
    }

}
