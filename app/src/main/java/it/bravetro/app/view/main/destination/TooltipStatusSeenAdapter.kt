/*
 * Callback that passes each tooltip id string unchanged to updateTooltipStatusAsSeenJob on the
 * held HomeViewModel.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.HomeViewModel

internal class TooltipStatusSeenAdapter(private val model: HomeViewModel) : (String) -> Unit {
    override fun invoke(id: String) {
        model.updateTooltipStatusAsSeenJob(id)
    }
}
