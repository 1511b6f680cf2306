/*
 * JSON request body holding one required, non-null phone number.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentModifyPhoneNumberRequest(
    @JsonProperty("phoneNumber") val phoneNumber: String
)
