/*
 * Turns each dictionary value of an untyped flow into the catalog screen's top-bar state, with a
 * localized title and one options action, and forwards it downstream.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to set the toolbar for mi premio catalog
 */
class ToolbarCollector(
    private val collector: FlowCollector<BravetroTopBarState>
) : FlowCollector<Any?> {
    /**
     * A new state is built on every emission, yet only the title can differ, looked up under a
     * fixed key; a value that is not a DictionaryWrapper throws on the cast.
     */
    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        BravetroTopBarState(
            title = (value as DictionaryWrapper).get("mobileapp_label_mi_premio_catalog_title"),
            rightActions = listOf(
                BravetroTopBarIconAction(
                    id = "top_bar_action_options",
                    iconResId = R.drawable.ic_more_grey
                )
            ),
        )
    )
}
