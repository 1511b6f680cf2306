/*
 * Holds the enrolment answer for a new device: four validation objects, the session both as an
 * object and as a bare id with its type, and the user, each returned unchanged by its getter.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.SessionJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;
import com.dravitro.wallet.core.SessionCore;

/**
 * The session and validation codes of a device just enrolled for the user.
 */
public class ResponseEnableNewDeviceAccept extends ApiResponse {
    private ValidationJson deviceValidation;
    private ValidationJson passwordValidationCode;
    private ValidationJson pincodeValidation;
    private ValidationJson userValidation;
    /**
     * Session data arrives in two forms, this object and the separate id and type below; nothing
     * here derives one from the other.
     */
    private SessionJson session;
    private String sessionId;
    /**
     * Holds one of the SessionCore enum constants, or null if parsing left it unset.
     */
    private SessionCore.SessionType sessionType;
    private UserJson user;

    public ValidationJson getDeviceValidation() {
        return deviceValidation;
    }

    public ValidationJson getPasswordValidationCode() {
        return passwordValidationCode;
    }

    public ValidationJson getPincodeValidation() {
        return pincodeValidation;
    }

    public ValidationJson getUserValidation() {
        return userValidation;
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
}
