/*
 * Pairs the request and the response for a user's balance on a fidelity card and initiative.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

interface UserBalanceGet {
    data class Request(
        @JsonProperty("fidelityCard") val fidelityCard: String,
        @JsonProperty("initiativeCode") val initiativeCode: String
    )

    data class Response(
        @JsonProperty("initiativeCode") val initiativeCode: String? = null,
        @JsonProperty("cumulativeBalance") val cumulativeBalance: Long? = null,
        @JsonProperty("spentBalance") val spentBalance: Long? = null,
        @JsonProperty("lastUpdate") val lastUpdate: Long? = null
    ) : GenericResponse(), UserBalanceGet {

        @get:JsonIgnore
        val balance by lazy {
            if (cumulativeBalance != null && spentBalance != null) {
                cumulativeBalance - spentBalance
            } else {
                cumulativeBalance ?: 0L
            }
        }
    }
}
