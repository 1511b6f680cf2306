/*
 * Finds the community credit total for the configured gamification initiative in the credits
 * response, falling back through orZero when the config, the response, the list or a matching
 * entry is missing.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse

private suspend fun Pair<SustainabilityInitiative.Gamification?, SustainabilityCreditsGetResponse?>.greenDaisiesAmount(): Long {
    val (remoteConfig, response) = this@greenDaisiesAmount
    // Entries are matched by exact code equality, and the first matching entry wins if codes
    // repeat.
    val initiativeCode = remoteConfig?.info?.initiativeCode.orEmpty()
    return response?.sustainabilityCommunityCredits?.firstOrNull {
        it.sustainabilityInitiativeCode == initiativeCode
    }?.credits.orZero()
}
