/*
 * Creates the V2 call for SubmitPaymentExternalService under SUBMIT_PAYMENT_EXTERNAL_SERVICE, with
 * ResponseSubmitPaymentExternalService as the reply class passed to ApiCall.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.SubmitPaymentExternalService;
import com.dravitro.wallet.api.messages.responses.ResponseSubmitPaymentExternalService;

/**
 * Sends SubmitPaymentExternalService as operation SUBMIT_PAYMENT_EXTERNAL_SERVICE (V2); the answer is read as ResponseSubmitPaymentExternalService.
 */
public class SubmitPaymentExternalServiceCall extends ApiCall<SubmitPaymentExternalService, ResponseSubmitPaymentExternalService> {

    /**
     * Unlike its neighbours, the class name ends in ServiceCall rather than ApiCall, so a search
     * by the ApiCall suffix misses it, though it still extends ApiCall.
     */
    public SubmitPaymentExternalServiceCall(SubmitPaymentExternalService request) {
        // The request is passed on unchanged.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.SUBMIT_PAYMENT_EXTERNAL_SERVICE.code(), RequestType.SUBMIT_PAYMENT_EXTERNAL_SERVICE.getRootElementName(),
                RequestType.SUBMIT_PAYMENT_EXTERNAL_SERVICE.getParameterType(), request, ResponseSubmitPaymentExternalService.class);
    }
}
