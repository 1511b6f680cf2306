package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.core.SessionCore;

/**
 * A PCP session just opened: its id and type, written in the header of every later request, and
 * the key (Base64) the payloads of the session are encrypted with.
 */
public class ResponseStartSession extends ApiResponse {
    private String sessionId;
    private SessionCore.SessionType sessionType;
    private String webKey;

    public String getSessionId() {
        return sessionId;
    }

    public SessionCore.SessionType getSessionType() {
        return sessionType;
    }

    public String getWebKey() {
        return webKey;
    }
}
