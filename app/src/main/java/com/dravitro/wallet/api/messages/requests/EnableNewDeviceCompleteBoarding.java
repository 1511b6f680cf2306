/*
 * Sent without a session, this request finishes enrolment. It carries the user, the verification
 * mode as its numeric code, the keypad entries that make up the PIN, and the device taken from the
 * core.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.CucpeJson;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceCompleteBoarding;

import java.util.ArrayList;

/**
 * Completes the enrolment of this device for a new user with the PIN chosen on a server keypad.
 */
public class EnableNewDeviceCompleteBoarding extends ApiRequest<ResponseEnableNewDeviceCompleteBoarding> {
    private final UserJson user;
    private final int verificationMode;
    private final ArrayList<CucpeJson> pincode;
    private final Device device;

    public EnableNewDeviceCompleteBoarding(UserJson user, EnableNewDeviceReq.VerificationMode verificationMode, ArrayList<CucpeJson> pincode) {
        super(RequestType.ENABLE_NEW_DEVICE_COMPLETE_BOARDING);
        this.user = user;
        // Only the enum's int code is stored (MODE_MAIL gives 0, MODE_PHONE gives 1), so a null
        // mode fails here with a NullPointerException.
        this.verificationMode = verificationMode.code;
        // The list reference is stored as passed, not copied, so later changes by the caller show
        // up in this request.
        this.pincode = pincode;
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
