package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAcceptNoPincode;

/**
 * Enrols this device for a user who has no PIN yet, within the session the verification started.
 */
public class EnableNewDeviceAcceptNoPincode extends ApiRequest<ResponseEnableNewDeviceAcceptNoPincode> {
    private final String sessionId;
    private final Device device;

    public EnableNewDeviceAcceptNoPincode(String sessionId) {
        super(RequestType.ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE);
        this.sessionId = sessionId;
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
