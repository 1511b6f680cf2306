/*
 * Creates the V2 call for SetDefaultBillingAddress under SET_DEFAULT_BILLING_ADDRESS, declaring
 * the reply only as the base ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.SetDefaultBillingAddress;

/**
 * Sends SetDefaultBillingAddress as operation SET_DEFAULT_BILLING_ADDRESS (V2); the answer is read as ApiResponse.
 */
public class SetDefaultBillingAddressApiCall extends ApiCall<SetDefaultBillingAddress, ApiResponse> {

    public SetDefaultBillingAddressApiCall(SetDefaultBillingAddress request) {
        // The billing and user-address defaults use separate request classes and RequestType
        // constants, so each call must keep its own constant in all three lookups.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.SET_DEFAULT_BILLING_ADDRESS.code(), RequestType.SET_DEFAULT_BILLING_ADDRESS.getRootElementName(),
                RequestType.SET_DEFAULT_BILLING_ADDRESS.getParameterType(), request, ApiResponse.class);
    }
}
