/*
 * Jackson maps one JSON record onto these nullable, mutable properties; the capitalised keys ID
 * and UserID land in iD and userID, and valore holds the nested Valore object.
 */
package it.bravetro.app.model.remote.data.notification

import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationComplementaryData(
    @JsonProperty("cooperativa") var cooperativa: String?,
    @JsonProperty("dataUltimaModifica") var dataUltimaModifica: String?,
    @JsonProperty("ID") var iD: String?,
    @JsonProperty("tipologiaDato") var tipologiaDato: String?,
    @JsonProperty("UserID") var userID: String?,
    @JsonProperty("valore") var valore: Valore?
)
