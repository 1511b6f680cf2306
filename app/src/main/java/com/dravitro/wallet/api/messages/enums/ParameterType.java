package com.dravitro.wallet.api.messages.enums;

/**
 * How the payload of a PCP message is encoded, written as one digit before the payload.
 */
public enum ParameterType {
    /** JSON as it is. */
    PARAMETER_PLAIN(0),
    /** JSON in Base64. */
    PARAMETER_BASE_64(1),
    /** JSON encrypted with AES/CTR under the session key, in Base64; the IV travels in ivArray. */
    PARAMETER_CIPHERED(2);

    private final int code;

    ParameterType(int code) {
        this.code = code;
    }

    /**
     * The digit written in the message.
     */
    public String code() {
        return String.valueOf(code);
    }

    /**
     * The type for a digit read from a message; PARAMETER_PLAIN for an unknown digit.
     */
    public static ParameterType fromCode(int code) {
        for (ParameterType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return PARAMETER_PLAIN;
    }
}
