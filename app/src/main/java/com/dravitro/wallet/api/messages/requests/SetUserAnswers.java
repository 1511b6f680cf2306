/*
 * A session request whose answers and PIN are filled in through setters after construction, not
 * through the constructor.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.domain.Answer;

/**
 * Saves the user's answers to security questions, authorized with the PIN.
 */
public class SetUserAnswers extends ApiSessionRequest<ApiResponse> {
    /**
     * The field stays null until setAnswers is called. Neither field is checked, so a request
     * built without calling both setters carries nulls.
     */
    private ListJson<Answer> answers;
    private PincodeJson pincode;

    public SetUserAnswers() {
        super(RequestType.SET_USER_ANSWERS);
    }

    public void setAnswers(ListJson<Answer> answers) {
        this.answers = answers;
    }

    public void setPincode(PincodeJson pincode) {
        this.pincode = pincode;
    }
}
