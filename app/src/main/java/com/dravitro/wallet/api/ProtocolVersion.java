package com.dravitro.wallet.api;

/**
 * The version of the PCP message format, written as the first two characters of every request
 * and response.
 */
public enum ProtocolVersion {
    PROTOCOL_VERSION_V1("01"),
    PROTOCOL_VERSION_V2("02");

    private final String code;

    ProtocolVersion(String code) {
        this.code = code;
    }

    /**
     * The two-character code, for example "02".
     */
    @Override
    public String toString() {
        return code;
    }
}
