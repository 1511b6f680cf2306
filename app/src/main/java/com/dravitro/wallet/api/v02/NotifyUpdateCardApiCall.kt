/*
 * Configures the notifyUpdateCards call on protocol version 2 with ciphered parameters, and the
 * reply is read as a plain ApiResponse.
 */
package com.dravitro.wallet.api.v02

import com.dravitro.wallet.api.ApiCall
import com.dravitro.wallet.api.ProtocolVersion
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ParameterType
import com.dravitro.wallet.api.messages.requests.NotifyUpdateCards

/**
 * Unlike the two external-service calls, both trailing flags here are true.
 */
class NotifyUpdateCardApiCall(apiRequest: NotifyUpdateCards):
    ApiCall<NotifyUpdateCards, ApiResponse>(
        ProtocolVersion.PROTOCOL_VERSION_V2,
        "205",
        "notifyUpdateCards",
        ParameterType.PARAMETER_CIPHERED,
        apiRequest,
        ApiResponse::class.java,
        true,
        true)
