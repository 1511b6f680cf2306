/*
 * Carries the same five nullable JSON-keyed fields as Department, so one response entry can be
 * read into either type.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class Service(
    @JsonProperty("imagePath")
    val imagePath: String?,
    @JsonProperty("label")
    val label: String?,
    @JsonProperty("portalUrl")
    val portalUrl: String?,
    @JsonProperty("serviceId")
    val serviceId: String?,
    @JsonProperty("tecnicalName")
    val tecnicalName: String?
)
