/*
 * Builds the credits tab state shown to guest users. The title, description and button label come
 * from dictionary keys, and the icon comes from the remote config's sustainability section.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

private suspend fun Pair<DictionaryWrapper, RemoteConfigModel>.guestState(): SustainabilityHomeUIState.Enabled.Page.Credits.Guest {
    val (dictionary, remoteConfig) = this@guestState
    val tabTitle = dictionary.get(
        "mobileapp_label_sustainability_tab_credits"
    )
    return SustainabilityHomeUIState.Enabled.Page.Credits.Guest(
        label = tabTitle,
        imageUrl = remoteConfig.sustainability?.sustainabilityCreditsGuestUserIconUrl.orEmpty(),
        description = dictionary.get(
            "mobileapp_label_sustainability_tab_credits_guest_user_description"
        ),
        button = ButtonState(
            label = dictionary.get(
                "mobileapp_label_sustainability_tab_credits_guest_user_button"
            )
        )
    )
}
