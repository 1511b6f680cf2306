package com.dravitro.wallet.api.messages.base;

import com.dravitro.wallet.api.ApiAsyncResponse;

import java.io.IOException;

/**
 * A raw PCP response with its header checked and removed. A response starts with the
 * two-character protocol version, like the request it answers; what follows is left in
 * remaining for the subclass to read.
 */
public class BaseMessage {

    /**
     * Length of the header: the protocol version ("01" or "02").
     */
    static final int HEADER_LENGTH = 2;

    protected final String protocolVersion;

    /**
     * The message after the header: result digit, parameter type digit, payload.
     */
    protected final String remaining;

    /**
     * @throws IOException when the call failed at HTTP level or the body is too short to hold a
     *                     header and a result digit
     */
    public BaseMessage(ApiAsyncResponse rawResponse) throws IOException {
        if (!rawResponse.isSuccessful()) {
            throw new IOException("PCP call failed with HTTP status " + rawResponse.getCode());
        }
        String body = rawResponse.getBody() != null ? rawResponse.getBody().trim() : "";
        if (body.length() < HEADER_LENGTH + 1) {
            throw new IOException("PCP response too short: \"" + body + "\"");
        }
        this.protocolVersion = body.substring(0, HEADER_LENGTH);
        this.remaining = body.substring(HEADER_LENGTH);
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }
}
