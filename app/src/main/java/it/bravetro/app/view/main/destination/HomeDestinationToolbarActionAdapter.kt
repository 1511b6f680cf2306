/*
 * Adapts CustomToolbar.ToolbarAction to the HomeViewModel: each pressed action string goes
 * unchanged to onTopBarActionClickedJob.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.HomeViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar

internal class HomeDestinationToolbarActionAdapter(private val model: HomeViewModel) : CustomToolbar.ToolbarAction {
    override fun onActionPressed(action: String) {
        model.onTopBarActionClickedJob(action)
    }
}
