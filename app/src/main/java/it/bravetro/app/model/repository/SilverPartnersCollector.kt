/*
 * Turns each upstream list of partner model views into a silver partner list by keeping only
 * partners explicitly flagged as not gold, mapping each one to Silver.NotEmpty, and passing the
 * result to the wrapped collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner

import kotlinx.coroutines.flow.FlowCollector

class SilverPartnersCollector(
    private val collector: FlowCollector<List<GamificationPartner.Silver.NotEmpty>>,
) : FlowCollector<List<SVGamificationPartnerModelView>> {
    override suspend fun emit(value: List<SVGamificationPartnerModelView>) {
        // A gold == false check also excludes a null flag. Such a partner appears in neither the
        // silver list nor the gold list.
        val spList = value
            .filter { it.gold == false }
            .map {
                // Only six fields are carried over, and any missing one becomes 0 or an empty
                // string.
                GamificationPartner.Silver.NotEmpty(
                    idEdizione = it.idEdizione.orZero(),
                    imageUrl = it.splashImage.orEmpty(),
                    logoSmallUrl = it.logoSmall.orEmpty(),
                    partnerName = it.partnerName.orEmpty(),
                    description = it.description.orEmpty(),
                    webviewUrl = it.webPageUrl.orEmpty(),
                )
            }

        // Emits once for every upstream list, passing an empty list when no partner qualifies.
        collector.emit(spList)
    }
}
