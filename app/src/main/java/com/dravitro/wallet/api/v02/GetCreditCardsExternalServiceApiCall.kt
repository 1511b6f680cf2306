/*
 * Configures the getCreditCardsExternalService call on protocol version 2, with ciphered
 * parameters and the reply parsed as ResponseGetCreditCardsExternalService.
 */
package com.dravitro.wallet.api.v02

import com.dravitro.wallet.api.ApiCall
import com.dravitro.wallet.api.ProtocolVersion
import com.dravitro.wallet.api.messages.enums.ParameterType
import com.dravitro.wallet.api.messages.requests.GetCreditCardsExternalService
import com.dravitro.wallet.api.messages.responses.ResponseGetCreditCardsExternalService

/**
 * The "207" string and both flags are handed to ApiCall as given, and only ApiCall decides what
 * they mean.
 */
class GetCreditCardsExternalServiceApiCall (apiRequest: GetCreditCardsExternalService)
    : ApiCall<GetCreditCardsExternalService, ResponseGetCreditCardsExternalService>(
    ProtocolVersion.PROTOCOL_VERSION_V2,
    "207",
    "getCreditCardsExternalService",
    ParameterType.PARAMETER_CIPHERED,
    apiRequest,
    ResponseGetCreditCardsExternalService::class.java,
    false,
    true)
