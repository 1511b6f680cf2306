/*
 * Forwards the phone number of each NumberIncorrectBundle emitted upstream. A null bundle passes
 * null downstream.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.refreshCampaign.repository.VisibilityConditionsBundles
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignUpdateFormViewModelPreviousPhoneNumberCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value of any other type fails the cast.
        this.downstream.emit((value as VisibilityConditionsBundles.NumberIncorrectBundle?)?.phoneNumber)
    }
}
