/*
 * Binds a RemoveBillingAddress request to protocol V2 and REMOVE_BILLING_ADDRESS, typing the reply
 * as the base ApiResponse rather than a dedicated class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.RemoveBillingAddress;

/**
 * Sends RemoveBillingAddress as operation REMOVE_BILLING_ADDRESS (V2); the answer is read as ApiResponse.
 */
public class RemoveBillingAddressApiCall extends ApiCall<RemoveBillingAddress, ApiResponse> {

    public RemoveBillingAddressApiCall(RemoveBillingAddress request) {
        // Unlike the billing update call, this one passes ApiResponse.class, so no
        // operation-specific reply fields are declared for removal.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.REMOVE_BILLING_ADDRESS.code(), RequestType.REMOVE_BILLING_ADDRESS.getRootElementName(),
                RequestType.REMOVE_BILLING_ADDRESS.getParameterType(), request, ApiResponse.class);
    }
}
