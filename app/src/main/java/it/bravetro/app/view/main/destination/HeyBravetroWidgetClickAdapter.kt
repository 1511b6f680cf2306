/*
 * Callback that passes each clicked widget button unchanged to heyBravetroWidgetItemClickedJob on
 * the held HomeViewModel and does no filtering of its own.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.HomeViewModel
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState

internal class HeyBravetroWidgetClickAdapter(private val model: HomeViewModel) :
    (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit {
    override fun invoke(button: HeyBravetroWidgetUIState.Card.WidgetButton) {
        model.heyBravetroWidgetItemClickedJob(button)
    }
}
