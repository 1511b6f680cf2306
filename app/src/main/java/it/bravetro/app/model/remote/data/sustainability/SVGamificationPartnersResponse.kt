/*
 * Maps the "marchiPartnerList" JSON key to a list of partner view models, which stays null when
 * the key is absent.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView

data class SVGamificationPartnersResponse
    (
    @JsonProperty("marchiPartnerList") val marchiPartnerList: List<SVGamificationPartnerModelView>? = null
)
