/*
 * Jackson binds each JSON key onto the same-named nullable property, so a department entry with
 * any keys absent leaves those properties null.
 */
package it.bravetro.app.model.remote.data.digitalticketing

import com.fasterxml.jackson.annotation.JsonProperty

data class Department(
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
