/*
 * Builds the device token update request, which extends ApiRequest and not a session request. The
 * constructor fills device and user validation from ValidationJson factory methods, reads the
 * device from the shared core manager and stores the given user. userValidation has no getter,
 * unlike the other three fields.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;

/**
 * Represents the request to update the token of a user's device
 */
public class UpdateToken extends ApiRequest<ApiResponse> {
    private final ValidationJson deviceValidation;
    private final ValidationJson userValidation;
    private final Device device;
    private final UserJson user;

    public UpdateToken(final UserJson user) {
        super(RequestType.UPDATE_TOKEN);
        this.deviceValidation = ValidationJson.deviceValidationJson();
        this.userValidation = ValidationJson.userValidationJson();
        // Read once during construction, so Sparkling18Core.coreManager and its deviceCore must
        // already be set or a NullPointerException results.
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
        this.user = user;
    }

    public UserJson getUser() {
        return this.user;
    }

    public ValidationJson getDeviceValidation() {
        return this.deviceValidation;
    }

    public Device getDevice() {
        return this.device;
    }
}
