/*
 * Configures the notifyUpdatedTransactions call on protocol version 2, with ciphered parameters,
 * NotifyUpdatedTransactions as the payload and a plain ApiResponse as the reply.
 */
package com.dravitro.wallet.api.v02

import com.dravitro.wallet.api.ApiCall
import com.dravitro.wallet.api.ProtocolVersion
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ParameterType
import com.dravitro.wallet.api.messages.requests.NotifyUpdatedTransactions

/**
 * Its flags, true then false, are the reverse of the enrollment call's, and the empty class body
 * adds nothing to ApiCall.
 */
class NotifyUpdatedTransactionApiCall(apiRequest: NotifyUpdatedTransactions ):
    ApiCall<NotifyUpdatedTransactions, ApiResponse>(
        ProtocolVersion.PROTOCOL_VERSION_V2,
        "206",
        "notifyUpdatedTransactions",
        ParameterType.PARAMETER_CIPHERED,
        apiRequest,
        ApiResponse::class.java,
        true,
        false) {

}
