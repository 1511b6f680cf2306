package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseGetAllQuestions;

/**
 * Asks for the security questions the user can choose from.
 */
public class GetAllQuestions extends ApiRequest<ResponseGetAllQuestions> {
    public GetAllQuestions() {
        super(RequestType.GET_ALL_QUESTIONS);
    }
}
