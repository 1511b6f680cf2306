package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDevicePrepare;

/**
 * Starts moving the user to this device: the server answers with the user as it knows them.
 */
public class EnableNewDevicePrepare extends ApiRequest<ResponseEnableNewDevicePrepare> {
    private final String userId;
    private final String password;
    private final Device device;

    public EnableNewDevicePrepare(String userId, String password) {
        super(RequestType.ENABLE_NEW_DEVICE_PREPARE);
        this.userId = userId;
        this.password = password;
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
