/*
 * Carries the list of selectable security questions from the server, returned in its wrapper
 * without conversion.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.domain.Question;

/**
 * The security questions the user can choose from.
 */
public class ResponseGetAllQuestions extends ApiResponse {
    private ListJson<Question> questions;

    /**
     * Returns the wrapper itself; null unless parsing set it.
     */
    public ListJson<Question> getQuestions() {
        return questions;
    }
}
