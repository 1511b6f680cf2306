/*
 * Wraps a GetCucpe request as a V2 ApiCall for the GET_CUCPE operation, with ResponseCucpe as its
 * reply class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetCucpe;
import com.dravitro.wallet.api.messages.responses.ResponseCucpe;

/**
 * Sends GetCucpe as operation GET_CUCPE (V2); the answer is read as ResponseCucpe.
 */
public class GetCucpeApiCall extends ApiCall<GetCucpe, ResponseCucpe> {

    public GetCucpeApiCall(GetCucpe request) {
        // All operation values come from RequestType.GET_CUCPE, and the request is forwarded
        // without checks or copying.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_CUCPE.code(), RequestType.GET_CUCPE.getRootElementName(),
                RequestType.GET_CUCPE.getParameterType(), request, ResponseCucpe.class);
    }
}
