/*
 * Sent without a session, this request carries the user and this device and is answered with
 * ResponseGetWalletStatus.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseGetWalletStatus;

/**
 * Asks whether the user's wallet is enabled on this device.
 */
public class GetWalletStatus extends ApiRequest<ResponseGetWalletStatus> {
    private final UserJson user;
    private final Device device;

    public GetWalletStatus(UserJson user) {
        super(RequestType.GET_WALLET_STATUS);
        this.user = user;
        // The device is captured once, at construction, from Sparkling18Core; if coreManager is
        // not yet set, this line throws a NullPointerException.
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
