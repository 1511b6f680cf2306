package com.dravitro.wallet.api.messages.enums;

/**
 * The outcome of a PCP call, the first digit after a response's header. A failed call carries an
 * error code and message instead of a result payload.
 */
public enum ResultCode {
    OK(0),
    FAILED(1);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    /**
     * The result for a digit read from a response; FAILED for an unknown digit.
     */
    public static ResultCode fromCode(int code) {
        for (ResultCode result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return FAILED;
    }
}
