/*
 * Builds the Disabled home state from the dictionary and remote config: the top bar label, the
 * sustainability icon URL, and the title and description texts.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class SustainabilityDisabledFlowFunction {
    /**
     * Labels come from the dictionary; a missing sustainability config or icon URL becomes an
     * empty string, never null.
     */
    suspend operator fun invoke(wrapper: DictionaryWrapper, model: RemoteConfigModel): SustainabilityHomeUIState.Disabled {
        // Arguments are positional, so their order must match the Disabled parameters: top bar,
        // image URL, title, then description.
        return SustainabilityHomeUIState.Disabled(
            BravetroTopBarState(wrapper.get("mobileapp_label_sustainability_section_label")),
            model.sustainability?.sustainabilityIconUrl ?: "",
            wrapper.get("mobileapp_label_sustainability_main_section_accordion_title_label"),
            wrapper.get("mobileapp_label_sustainability_main_section_accordion_description_label")
        )
    }
}
