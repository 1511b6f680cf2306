/*
 * Binds the enrollment request to protocol version 2 under the operation name
 * creditCardExternalServiceEnrollment, with ciphered parameters, and tells ApiCall to decode the
 * reply as ResponseCardExternalServiceEnrollment.
 */
package com.dravitro.wallet.api.v02

import com.dravitro.wallet.api.ApiCall
import com.dravitro.wallet.api.ProtocolVersion
import com.dravitro.wallet.api.messages.enums.ParameterType
import com.dravitro.wallet.api.messages.requests.CreditCardExternalServiceEnrollment
import com.dravitro.wallet.api.messages.responses.ResponseCardExternalServiceEnrollment

/**
 * The trailing false, true flags are the same as in GetCreditCardsExternalServiceApiCall.
 */
class CreditCardExternalServiceEnrollmentApiCall(apiRequest: CreditCardExternalServiceEnrollment)
    : ApiCall<CreditCardExternalServiceEnrollment, ResponseCardExternalServiceEnrollment>
    (ProtocolVersion.PROTOCOL_VERSION_V2,
    "208",
    "creditCardExternalServiceEnrollment",
    ParameterType.PARAMETER_CIPHERED,
    apiRequest,
    ResponseCardExternalServiceEnrollment::class.java,
    false,
    true)
