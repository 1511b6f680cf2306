package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.Question;

import java.util.List;

/**
 * Receives the security questions the user can choose from.
 */
public interface SecurityQuestionsCallback {

    void onSuccess(List<Question> questions);

    void onError(ErrorCode errorCode, String errorMessage);
}
