package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp;

/**
 * Logs the user in with the identity the host app knows them by, from this device.
 */
public class ExternalSignUp extends ApiRequest<ResponseExternalSignUp> {
    private final UserJson user;
    private final Device device;

    public ExternalSignUp(UserJson user) {
        super(RequestType.EXTERNAL_SIGN_UP);
        this.user = user;
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
