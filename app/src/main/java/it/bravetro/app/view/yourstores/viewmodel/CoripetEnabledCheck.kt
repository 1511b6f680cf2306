/*
 * Returns, unchanged, the Coripet-enabled flag that the view model's sustainability repository
 * yields from a suspending call.
 */
package it.bravetro.app.view.yourstores.viewmodel

internal class CoripetEnabledCheck(
    private val viewModel: StoreDetailViewModel
) {

    suspend operator fun invoke(): Boolean {

        val coripetEnabled = viewModel.sustainabilityRepository.isCoripetEnabledSuspend()

        return coripetEnabled
    }
}
