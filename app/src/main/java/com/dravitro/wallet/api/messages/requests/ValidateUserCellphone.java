package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.PhoneNumber;

/**
 * Has the server send a code to verify the user's phone number.
 */
public class ValidateUserCellphone extends ApiSessionRequest<ApiResponse> {
    private final PhoneNumber cellphone;

    public ValidateUserCellphone(PhoneNumber cellphone) {
        super(RequestType.VALIDATE_USER_CELLPHONE);
        this.cellphone = cellphone;
    }
}
