/*
 * Response body reading JSON key bannerDataList into a nullable list of spotlight items, extending
 * GenericResponse.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView

data class SpotlightListResponse(@JsonProperty("bannerDataList") var bannerList: List<SpotlightModelView>?): GenericResponse()
