/*
 * Decides whether the catalogue section appears for the user, and builds it from the catalogue
 * config, the remote config and dictionary labels. The clock is read only when an input emits. An
 * interval that opens or closes is therefore noticed only on the next emission. A null result
 * hides the section.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun Flow<User>.miPremioItemFlow(
    miPremioSpecificDataFlow: Flow<MiPremioConfigResponse>,
    remoteConfigFlow: Flow<RemoteConfigModel>,
    initialStateWrapperFlow: Flow<DictionaryWrapper>,
): Flow<CardDetailUIState.Page.Card.Filled.MiPremioSection?> = combine(
    this,
    miPremioSpecificDataFlow,
    remoteConfigFlow,
    initialStateWrapperFlow
) { user, miPremioConfig, remoteConfig, initialStateWrapper ->
    val now = System.currentTimeMillis()
    val balancePoints = user.balancePoints
    // orZero turns missing previous points and missing interval bounds into zero, so with no
    // interval configured intervalEnd is 0 and the window check fails.
    val previousBalancePoints = user.balancePointsPreviousCollection.orZero()
    val intervalStart = remoteConfig.balancePointInterval?.startDate.orZero()
    val intervalEnd = remoteConfig.balancePointInterval?.endDate.orZero()
    // CAD cooperative users see the section only with current points,
    // or with previous collection points while the balance point interval is open
    if (user.favoriteShop?.cooperative != Cooperative.CAD || balancePoints > 0 ||
        previousBalancePoints > 0 && intervalStart + 1 <= now && now < intervalEnd
    ) {
        CardDetailUIState.Page.Card.Filled.MiPremioSection(
            miPremioConfig.homePageBanner?.replace("\$conadit_url", "https://www.store.example/"),
            initialStateWrapper.get("mobileapp_label_card_detail_your_card_catalogue_title"),
            initialStateWrapper.get("mobileapp_label_card_detail_your_card_catalogue_description"),
            initialStateWrapper.get("mobileapp_button_find_more")
        )
    } else {
        null
    }
}
