/*
 * Picks a tracking helper for each start state, records a page view with it and then forwards it.
 * Registration gets the registration helper and every other state gets the card-request one.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.trackings.ACardRequestFormTrackingHelper
import it.bravetro.app.view.addcard.trackings.CardRequestFormTrackingHelper
import it.bravetro.app.view.registration.tracking.RegistrationLightCardDataTrackingHelper

import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelTrackingHelperCollector(
    private val collector: FlowCollector<ACardRequestFormTrackingHelper>,
) : FlowCollector<NewDematerializedCardDataViewModel.SharedStateAtBegin> {
    override suspend fun emit(value: NewDematerializedCardDataViewModel.SharedStateAtBegin) =
        collector.emit(
            when (value) {
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.Registration -> RegistrationLightCardDataTrackingHelper()
                else -> CardRequestFormTrackingHelper()
            }.apply { trackPage() }
        )
}
