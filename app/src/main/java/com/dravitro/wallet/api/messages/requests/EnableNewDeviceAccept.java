/*
 * Sent without a session, this request carries the user, the verification session id, the PIN
 * wrapped from an authorization code, and this device. Its answer is a
 * ResponseEnableNewDeviceAccept.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Enrols this device for the user, confirmed with the PIN, within the session the verification
 * started.
 */
public class EnableNewDeviceAccept extends ApiRequest<ResponseEnableNewDeviceAccept> {
    private final UserJson user;
    private final String sessionId;
    private final PincodeJson pincode;
    private final Device device;

    public EnableNewDeviceAccept(UserJson user, String sessionId, AuthorizationCode authorizationCode) {
        super(RequestType.ENABLE_NEW_DEVICE_ACCEPT);
        this.user = user;
        this.sessionId = sessionId;
        this.pincode = new PincodeJson(authorizationCode);
        // The device is read from the core when the object is built, not when it is sent, so
        // Sparkling18Core.coreManager must already be set, or construction fails with a
        // NullPointerException.
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
