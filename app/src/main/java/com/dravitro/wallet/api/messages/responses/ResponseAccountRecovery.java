package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.domain.Question;

/**
 * The account a recovery was started for, and its security questions.
 */
public class ResponseAccountRecovery extends ApiResponse {
    private Long idUser;
    private ListJson<Question> questions;

    public Long getIdUser() {
        return idUser;
    }

    public ListJson<Question> getQuestions() {
        return questions;
    }
}
