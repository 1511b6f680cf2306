package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;

/**
 * Has the server send the code that verifies this device, by e-mail or SMS.
 */
public class EnableNewDeviceReq extends ApiRequest<ApiResponse> {
    private final int verificationMode;
    private final Device device;

    public EnableNewDeviceReq(VerificationMode verificationMode) {
        super(RequestType.ENABLE_NEW_DEVICE_REQ);
        this.verificationMode = verificationMode.code;
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }

    /**
     * Where the verification code is sent.
     */
    public enum VerificationMode {
        MODE_MAIL(0),
        MODE_PHONE(1);

        public final int code;

        VerificationMode(int code) {
            this.code = code;
        }
    }
}
