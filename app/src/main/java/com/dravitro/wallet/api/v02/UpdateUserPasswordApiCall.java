/*
 * Binds an UpdateUserPassword request to protocol V2 and the UPDATE_USER_PASSWORD operation
 * metadata, with ResponseUpdateUserPassword as its reply class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.UpdateUserPassword;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateUserPassword;

/**
 * Sends UpdateUserPassword as operation UPDATE_USER_PASSWORD (V2); the answer is read as ResponseUpdateUserPassword.
 */
public class UpdateUserPasswordApiCall extends ApiCall<UpdateUserPassword, ResponseUpdateUserPassword> {

    public UpdateUserPasswordApiCall(UpdateUserPassword request) {
        // Arguments follow the superclass order: version, code, root element name, parameter type,
        // request and response class. The request is passed on unchecked.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_USER_PASSWORD.code(), RequestType.UPDATE_USER_PASSWORD.getRootElementName(),
                RequestType.UPDATE_USER_PASSWORD.getParameterType(), request, ResponseUpdateUserPassword.class);
    }
}
