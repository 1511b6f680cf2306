package com.dravitro.wallet.core;

import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseStartSession;
import com.dravitro.wallet.interfaces.Callback;

/**
 * The two sessions of the wallet. The PCP session (id and type in the header of every request,
 * plus the key its payloads are encrypted with) is opened by init; the authentication session
 * (id, external id and time) is set by the login.
 */
public class SessionCore {

    /**
     * Type of the PCP session, written in the request header as its code.
     */
    public enum SessionType {
        SESSION_NONE("0"),
        SESSION_ANONYMOUS("1"),
        SESSION_AUTH("2");

        public final String code;

        SessionType(String code) {
            this.code = code;
        }
    }

    private final APIExecutor apiExecutor;

    private final EncryptionCore encryptionCore;

    private String pcpSessionId;

    private SessionType pcpSessionType = SessionType.SESSION_NONE;

    private String sessionId;

    private String externalSessionId;

    private long sessionTimestamp;

    public SessionCore(APIExecutor apiExecutor, EncryptionCore encryptionCore) {
        this.apiExecutor = apiExecutor;
        this.encryptionCore = encryptionCore;
    }

    /**
     * Opens a new PCP session and takes its id, type and key.
     * @param callback Told the outcome, may be null.
     */
    public void init(final Callback<ResponseStartSession> callback) {
        apiExecutor.execute(new StartSessionApiCall(new StartSession()), new Callback<ResponseStartSession>() {
            @Override
            public void success(ResponseStartSession response) {
                pcpSessionId = response.getSessionId();
                pcpSessionType = response.getSessionType() != null ? response.getSessionType() : SessionType.SESSION_ANONYMOUS;
                encryptionCore.setWebKey(response.getWebKey());
                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                if (callback != null) {
                    callback.failure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * True while a PCP session is open.
     */
    public boolean isValidSession() {
        return pcpSessionType != SessionType.SESSION_NONE && pcpSessionId != null;
    }

    /**
     * Closes the PCP session: no id, type SESSION_NONE, no key.
     */
    public void resetPcpSession() {
        pcpSessionId = null;
        pcpSessionType = SessionType.SESSION_NONE;
        encryptionCore.setWebKey(null);
    }

    /**
     * Drops the authentication session.
     */
    public void resetSession() {
        sessionId = null;
        externalSessionId = null;
        sessionTimestamp = 0L;
    }

    public String getPcpSessionId() {
        return pcpSessionId;
    }

    public void setPcpSessionId(String pcpSessionId) {
        this.pcpSessionId = pcpSessionId;
    }

    public SessionType getPcpSessionType() {
        return pcpSessionType;
    }

    public void setPcpSessionType(SessionType pcpSessionType) {
        this.pcpSessionType = pcpSessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setExternalSessionId(String externalSessionId) {
        this.externalSessionId = externalSessionId;
    }

    public void setSessionTimestamp(long sessionTimestamp) {
        this.sessionTimestamp = sessionTimestamp;
    }



    /* Start session *****************************************************************************/

    /**
     * Start session request; it has no content of its own.
     */
    static class StartSession extends ApiRequest<ResponseStartSession> {
        StartSession() {
            super(RequestType.START_SESSION);
        }
    }

    /**
     * Start session call, sent without a session. It cannot be ciphered: the key arrives with its
     * answer.
     */
    static class StartSessionApiCall extends ApiCall<StartSession, ResponseStartSession> {
        StartSessionApiCall(StartSession request) {
            super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.START_SESSION.code(), RequestType.START_SESSION.getRootElementName(),
                    RequestType.START_SESSION.getParameterType(), false, false, request, ResponseStartSession.class);
        }
    }
}
