/*
 * Turns each upstream list of partner model views into Gold partner state and passes the result
 * straight to the wrapped downstream collector, one output list for each input list. Only entries
 * whose gold flag is exactly true are kept, so null counts as not gold. The repository is held
 * only to bring its String.enrichEcommerceUTMs extension into scope for the e-commerce link.
 * GoldPartnersFlow creates one of these collectors for each collection.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner

import kotlinx.coroutines.flow.FlowCollector

class GoldPartnersCollector(
    private val collector: FlowCollector<List<GamificationPartner.Gold>>,
    private val repository: SVGamificationRepository
) : FlowCollector<List<SVGamificationPartnerModelView>> {
    override suspend fun emit(value: List<SVGamificationPartnerModelView>) {
        // Filtering runs before mapping and keeps the input order, so partners with gold = true,
        // null, false yield a single Gold entry.
        val gpList = value
            .filter { it.gold == true }
            .map {
                // Missing fields become 0 or an empty string. ecommerceUrl gets UTM parameters only
                // when present, and is empty otherwise.
                GamificationPartner.Gold(
                    idEdizione = it.idEdizione.orZero(),
                    idPartner = it.idPartner.orEmpty(),
                    imageUrl = it.splashImage.orEmpty(),
                    logoSmallUrl = it.logoSmall.orEmpty(),
                    partnerName = it.partnerName.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    tags = it.tags.orEmpty(),
                    description = it.description.orEmpty(),
                    firstText = it.firstText.orEmpty(),
                    secondText = it.secondText.orEmpty(),
                    inlineImageUrl = it.inlineImage.orEmpty(),
                    webviewUrl = it.webPageUrl.orEmpty(),
                    ecommerceUrl = it.ecommerceUrl?.let { url -> with(repository) { url.enrichEcommerceUTMs(it.partnerName) } }.orEmpty()
                )
            }

        collector.emit(gpList)
    }
}
