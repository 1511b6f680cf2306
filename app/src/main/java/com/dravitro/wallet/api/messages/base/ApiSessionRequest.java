package com.dravitro.wallet.api.messages.base;

import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.ValidationJson;

/**
 * A request made within the user's session: it carries the device and user validation codes the
 * server issued at login, read when the request is built.
 */
public abstract class ApiSessionRequest<R extends ApiResponse> extends ApiRequest<R> {

    private final ValidationJson deviceValidation;

    private final ValidationJson userValidation;

    public ApiSessionRequest(RequestType requestType) {
        super(requestType);
        this.deviceValidation = ValidationJson.deviceValidationJson();
        this.userValidation = ValidationJson.userValidationJson();
    }
}
