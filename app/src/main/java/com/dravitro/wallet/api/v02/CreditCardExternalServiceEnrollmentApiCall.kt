package com.dravitro.wallet.api.v02

import com.dravitro.wallet.api.ApiCall
import com.dravitro.wallet.api.ProtocolVersion
import com.dravitro.wallet.api.messages.enums.ParameterType
import com.dravitro.wallet.api.messages.requests.CreditCardExternalServiceEnrollment
import com.dravitro.wallet.api.messages.responses.ResponseCardExternalServiceEnrollment

/**
 * Call 208 on protocol V2 with ciphered parameters. No nonce is requested, and the reply is read
 * as ResponseCardExternalServiceEnrollment.
 */
class CreditCardExternalServiceEnrollmentApiCall(apiRequest: CreditCardExternalServiceEnrollment)
    : ApiCall<CreditCardExternalServiceEnrollment, ResponseCardExternalServiceEnrollment>
    (protocolVersion = ProtocolVersion.PROTOCOL_VERSION_V2,
    requestId = "208",
    methodName = "creditCardExternalServiceEnrollment",
    parameterType = ParameterType.PARAMETER_CIPHERED,
    shouldRequestNonce = false,
    isShouldReadResponse = true,
    apiRequest = apiRequest,
    responseClass = ResponseCardExternalServiceEnrollment::class.java)
