package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.UserPreRegistrationJson;

/**
 * Checks, before registration, that the new user's id, e-mail or phone can be used; an external
 * check is asked when given.
 */
public class ValidatePreRegistration extends ApiRequest<ApiResponse> {
    private final UserPreRegistrationJson user;
    private final String locale;
    private final String walletName;
    private final Integer externalCheck;

    public ValidatePreRegistration(UserPreRegistrationJson user, String locale, String walletName) {
        this(user, locale, walletName, null);
    }

    public ValidatePreRegistration(UserPreRegistrationJson user, String locale, String walletName, Integer externalCheck) {
        super(RequestType.VALIDATE_PRE_REGISTRATION);
        this.user = user;
        this.locale = locale;
        this.walletName = walletName;
        this.externalCheck = externalCheck;
    }
}
