/*
 * Builds the sustainability page header from the remote config's sustainability icon and two
 * dictionary strings, the accordion title and its expandable description.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

private suspend fun Pair<DictionaryWrapper, RemoteConfigModel>.headerState(): SustainabilityHomeUIState.Enabled.Header {
    val (dictionary, remoteConfig) = this@headerState
    // If the sustainability section or its icon URL is absent, the header receives an empty image
    // URL instead of null.
    val iconUrl = remoteConfig.sustainability?.sustainabilityIconUrl.orEmpty()
    val naturalRewardsHeader = dictionary.get(
        "mobileapp_label_sustainability_main_section_accordion_title_label"
    )
    val expandableText = dictionary.get(
        "mobileapp_label_sustainability_main_section_accordion_description_label"
    )
    return SustainabilityHomeUIState.Enabled.Header(
        imageUrl = iconUrl,
        title = naturalRewardsHeader,
        description = expandableText
    )
}
