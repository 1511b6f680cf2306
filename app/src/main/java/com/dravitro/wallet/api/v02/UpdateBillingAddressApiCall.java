/*
 * Builds the V2 call for UpdateBillingAddress under UPDATE_BILLING_ADDRESS. Replies are read as
 * ResponseUpdateBillingAddress, not the base ApiResponse used by the remove and set-default
 * billing calls.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.UpdateBillingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateBillingAddress;

/**
 * Sends UpdateBillingAddress as operation UPDATE_BILLING_ADDRESS (V2); the answer is read as ResponseUpdateBillingAddress.
 */
public class UpdateBillingAddressApiCall extends ApiCall<UpdateBillingAddress, ResponseUpdateBillingAddress> {

    public UpdateBillingAddressApiCall(UpdateBillingAddress request) {
        // Every operation value is taken from the one constant, and the request is forwarded
        // unchanged.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_BILLING_ADDRESS.code(), RequestType.UPDATE_BILLING_ADDRESS.getRootElementName(),
                RequestType.UPDATE_BILLING_ADDRESS.getParameterType(), request, ResponseUpdateBillingAddress.class);
    }
}
