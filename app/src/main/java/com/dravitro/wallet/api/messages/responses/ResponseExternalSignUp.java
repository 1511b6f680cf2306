package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.SessionJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;
import com.dravitro.wallet.core.SessionCore;

/**
 * The outcome of a login: the user, this device as the server knows it, the session and the
 * validation codes (the device one only when this device is enrolled).
 */
public class ResponseExternalSignUp extends ApiResponse {
    private ValidationJson deviceValidation;
    private Device device;
    private SessionJson session;
    private String sessionId;
    private SessionCore.SessionType sessionType;
    private UserJson user;
    private ValidationJson userValidation;

    public ValidationJson getDeviceValidation() {
        return deviceValidation;
    }

    public Device getDevice() {
        return device;
    }

    public SessionJson getSession() {
        return session;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionCore.SessionType getSessionType() {
        return sessionType;
    }

    public UserJson getUser() {
        return user;
    }

    public ValidationJson getUserValidation() {
        return userValidation;
    }
}
