/*
 * Maps each upstream value to its agreements list and passes that list downstream. A null bundle
 * or a null list becomes an empty list.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import it.bravetro.app.view.refreshCampaign.repository.VisibilityConditionsBundles
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignUpdateFormViewModelAgreementsListCollector<T>(
    private val downstream: FlowCollector<List<PrivacyModelView>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any non-null value that is not an AgreementsBundle fails this cast and throws.
        val agreementsList: List<PrivacyModelView> = (value as VisibilityConditionsBundles.AgreementsBundle?)?.agreementsList.orEmpty()
        this.downstream.emit(agreementsList)
    }
}
