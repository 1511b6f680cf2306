/*
 * Returns true only when value is true and no agreement over detail is checked.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

internal class RefreshCampaignUpdateFormViewModelAgreementsFlow {
    suspend operator fun invoke(
        value: Boolean,
        isAtLeastOneCheckedAgreementOverDetail: Boolean
    ): Boolean = !isAtLeastOneCheckedAgreementOverDetail && value
}
