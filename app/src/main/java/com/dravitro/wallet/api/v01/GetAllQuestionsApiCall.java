/*
 * Binds the security question request to protocol version one and its operation, so construction
 * alone fixes how it is sent and read.
 */
package com.dravitro.wallet.api.v01;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetAllQuestions;
import com.dravitro.wallet.api.messages.responses.ResponseGetAllQuestions;

/**
 * Sends GetAllQuestions as operation GET_ALL_QUESTIONS (V1); the answer is read as ResponseGetAllQuestions.
 */
public class GetAllQuestionsApiCall extends ApiCall<GetAllQuestions, ResponseGetAllQuestions> {

    public GetAllQuestionsApiCall(GetAllQuestions request) {
        // All three operation values come from one RequestType constant; mixing constants would
        // pair one operation's code with another's root element.
        super(ProtocolVersion.PROTOCOL_VERSION_V1, RequestType.GET_ALL_QUESTIONS.code(), RequestType.GET_ALL_QUESTIONS.getRootElementName(),
                RequestType.GET_ALL_QUESTIONS.getParameterType(), request, ResponseGetAllQuestions.class);
    }
}
