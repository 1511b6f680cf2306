/*
 * Wraps a nullable JSON "list" of Banner entries as a GenericResponse.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class BannerListResponse constructor(
    @JsonProperty("list")
    var list: List<Banner>?
) : GenericResponse()
