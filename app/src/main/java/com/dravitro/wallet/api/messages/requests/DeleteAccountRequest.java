/*
 * Asks for account deletion with no payload beyond the request type and the authorization code
 * handed to the pincode-validating session base.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.AuthorizationCode;

public class DeleteAccountRequest extends ApiSessionPincodeValidationRequest<ApiResponse> {
    public DeleteAccountRequest(final AuthorizationCode authorizationCode) {
        super(RequestType.DELETE_ACCOUNT, authorizationCode);
    }
}
