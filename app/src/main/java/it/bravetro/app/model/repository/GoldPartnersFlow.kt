/*
 * Cold Flow of Gold partners: each collect subscribes to the upstream partner flow again through a
 * new GoldPartnersCollector, so nothing is fetched or filtered until someone collects.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoldPartnersFlow(
    private val flow: Flow<List<SVGamificationPartnerModelView>>,
    private val repository: SVGamificationRepository
) : Flow<List<GamificationPartner.Gold>> {
    override suspend fun collect(collector: FlowCollector<List<GamificationPartner.Gold>>) {
        flow.collect(GoldPartnersCollector(collector, repository))
    }
}
