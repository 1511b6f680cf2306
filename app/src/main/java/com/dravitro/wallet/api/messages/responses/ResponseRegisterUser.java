/*
 * Holds the registration answer: five validation objects, one of them vwKey, and the session as
 * object and as bare id with its type, each returned unchanged by its getter; unlike the enrolment
 * answers it carries no user.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.SessionJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;
import com.dravitro.wallet.core.SessionCore;

/**
 * The session and the validation codes of a wallet just registered.
 */
public class ResponseRegisterUser extends ApiResponse {
    private ValidationJson deviceValidation;
    private ValidationJson passwordValidationCode;
    private ValidationJson pincodeValidation;
    private ValidationJson userValidation;
    private ValidationJson vwKey;
    /**
     * The session object and the id and type below arrive separately; nothing here derives one
     * from the other.
     */
    private SessionJson session;
    private String sessionId;
    /**
     * Holds one of the SessionCore enum constants, or null if parsing left it unset.
     */
    private SessionCore.SessionType sessionType;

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

    public ValidationJson getVwKey() {
        return vwKey;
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
}
