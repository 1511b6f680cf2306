package it.bravetro.app.model.repository

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner

import kotlinx.coroutines.flow.FlowCollector

class GoldPartnersCollector(
    private val collector: FlowCollector<List<GamificationPartner.Gold>>,
    private val repository: SVGamificationRepository
) : FlowCollector<List<SVGamificationPartnerModelView>> {
    /**
     * Only partners whose gold flag is exactly true are kept, so a null flag counts as not gold.
     */
    override suspend fun emit(value: List<SVGamificationPartnerModelView>) {
        val gpList = value
            .filter { it.gold == true }
            .map {
                // Missing fields become 0 or an empty string. realUrl gets UTM parameters only
                // when ecommerceUrl is present, and is empty otherwise.
                GamificationPartner.Gold(
                    id = it.idEdizione.orZero(),
                    idPartnerGold = it.idPartner.orEmpty(),
                    splashImage = it.splashImage.orEmpty(),
                    logoSmall = it.logoSmall.orEmpty(),
                    partnerName = it.partnerName.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    tags = it.tags.orEmpty(),
                    description = it.description.orEmpty(),
                    firstText = it.firstText.orEmpty(),
                    secondText = it.secondText.orEmpty(),
                    inlineImage = it.inlineImage.orEmpty(),
                    url = it.webPageUrl.orEmpty(),
                    realUrl = it.ecommerceUrl?.let { url -> repository.enrichEcommerceUTMs(url, it.partnerName) }.orEmpty()
                )
            }

        // Emits one list for every upstream list, even when it is empty.
        collector.emit(gpList)
    }
}
