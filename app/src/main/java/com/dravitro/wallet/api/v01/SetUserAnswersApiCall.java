/*
 * Binds the user's answers request to protocol version one and its operation, reading the reply as
 * the base response with no operation-specific fields.
 */
package com.dravitro.wallet.api.v01;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.SetUserAnswers;

/**
 * Sends SetUserAnswers as operation SET_USER_ANSWERS (V1); the answer is read as ApiResponse.
 */
public class SetUserAnswersApiCall extends ApiCall<SetUserAnswers, ApiResponse> {

    public SetUserAnswersApiCall(SetUserAnswers request) {
        // The response class passed must match the second type argument, here the base ApiResponse
        // itself.
        super(ProtocolVersion.PROTOCOL_VERSION_V1, RequestType.SET_USER_ANSWERS.code(), RequestType.SET_USER_ANSWERS.getRootElementName(),
                RequestType.SET_USER_ANSWERS.getParameterType(), request, ApiResponse.class);
    }
}
