/*
 * A session request that carries the user and a device the caller supplies, instead of reading the
 * device from the core as the enrolment requests do, and is answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.UserJson;

/**
 * Disables the wallet on this device.
 */
public class DisableWallet extends ApiSessionRequest<ApiResponse> {
    private final Device device;
    private final UserJson user;

    public DisableWallet(Device device, UserJson user) {
        super(RequestType.DISABLE_WALLET);
        this.device = device;
        this.user = user;
    }
}
