package com.dravitro.wallet.api.messages.enums;

/**
 * Why the user refuses or reports a payment request, by the code the server knows.
 */
public enum RefuseType {
    GENERIC(0);

    public final int code;

    RefuseType(int code) {
        this.code = code;
    }
}
