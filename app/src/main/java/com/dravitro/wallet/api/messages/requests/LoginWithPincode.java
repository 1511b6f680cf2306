/*
 * Sent without a session, this login request carries the user id, the password, the PIN wrapped
 * from an authorization code, and this device. Its answer is a ResponseLoginWithPincode.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.responses.ResponseLoginWithPincode;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Logs the user in with password and PIN.
 */
public class LoginWithPincode extends ApiRequest<ResponseLoginWithPincode> {
    private final String userId;
    private final String password;
    private final PincodeJson pincode;
    private final Device device;

    public LoginWithPincode(String userId, String password, AuthorizationCode authorizationCode) {
        super(RequestType.LOGIN_WITH_PINCODE);
        this.userId = userId;
        this.password = password;
        // The authorization code is wrapped in PincodeJson, the same wrapping the enrolment and
        // registration requests use.
        this.pincode = new PincodeJson(authorizationCode);
        // The device is read from the device core at construction, which requires
        // Sparkling18Core.coreManager to be set.
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
