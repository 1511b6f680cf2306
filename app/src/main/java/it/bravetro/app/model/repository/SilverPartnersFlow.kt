/*
 * Cold Flow of non-empty silver partners: each collect subscribes to the upstream partner flow
 * through a new SilverPartnersCollector, which does the conversion, so nothing runs until
 * collected.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SilverPartnersFlow(
    private val flow: Flow<List<SVGamificationPartnerModelView>>,
) : Flow<List<GamificationPartner.Silver.NotEmpty>> {
    override suspend fun collect(collector: FlowCollector<List<GamificationPartner.Silver.NotEmpty>>) {
        flow.collect(SilverPartnersCollector(collector))
    }
}
