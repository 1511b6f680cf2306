/*
 * Builds the Credits tab's unavailable state for when there are no initiatives, taking the three
 * texts from the dictionary and the icon from remote config.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

private fun noCreditsInitiativesTabFlow(
    dictionary: DictionaryWrapper,
    remoteConfigModel: RemoteConfigModel
): SustainabilityHomeUIState.Enabled.Page.Credits.Unavailable {
    // A missing sustainability block or icon URL becomes an empty string, never null.
    val iconUrl =
        remoteConfigModel.sustainability?.sustainabilityNoInitiativesIconUrl ?: ""
    // The tab label uses the generic credits key, while the title and description use the
    // no-initiatives keys.
    return SustainabilityHomeUIState.Enabled.Page.Credits.Unavailable(
        label = dictionary["mobileapp_label_sustainability_tab_credits"],
        imageUrl = iconUrl,
        title = dictionary["mobileapp_label_sustainability_tab_credits_no_initiatives_title"],
        description = dictionary["mobileapp_label_sustainability_tab_credits_no_initiatives_description"],
    )
}
