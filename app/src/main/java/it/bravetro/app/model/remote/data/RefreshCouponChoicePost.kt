/*
 * Wraps a request body that sends a single required string under the refreshCouponTipology key.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface RefreshCouponChoicePost {

    data class Request(
            @JsonProperty("refreshCouponTipology")
            val refreshCouponTipology: String
    )
}
