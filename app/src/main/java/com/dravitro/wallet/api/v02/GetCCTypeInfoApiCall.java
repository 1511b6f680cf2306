/*
 * Wraps a GetCcTypeInfo request in a V2 ApiCall for GET_CC_TYPE_INFO, with ResponseCcTypeInfo as
 * the reply class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetCcTypeInfo;
import com.dravitro.wallet.api.messages.responses.ResponseCcTypeInfo;

/**
 * Sends GetCcTypeInfo as operation GET_CC_TYPE_INFO (V2); the answer is read as ResponseCcTypeInfo.
 */
public class GetCCTypeInfoApiCall extends ApiCall<GetCcTypeInfo, ResponseCcTypeInfo> {

    /**
     * The call class spells CC in capitals, while the request and response classes use Cc, so a
     * search by name needs both spellings.
     */
    public GetCCTypeInfoApiCall(GetCcTypeInfo request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_CC_TYPE_INFO.code(), RequestType.GET_CC_TYPE_INFO.getRootElementName(),
                RequestType.GET_CC_TYPE_INFO.getParameterType(), request, ResponseCcTypeInfo.class);
    }
}
