package com.dravitro.wallet.domain.enums;

/**
 * Where a card stands for mobile (HCE) payments, by the numeric MDES card status the server
 * sends and the local table keeps.
 */
public enum HceCardStatus {
    NOT_ENABLED(0),
    NOT_ELIGIBLE(1),
    NOT_DIGITIZABLE(2),
    ELIGIBLE(3),
    DIGITIZING(4),
    REQUIRE_FURTHER_AUTH(5),
    ENABLED(6),
    ACTIVE(7),
    READY(8),
    SUSPENDED(9),
    LOCKED(10);

    public final long code;

    HceCardStatus(long code) {
        this.code = code;
    }

    /**
     * The status with this code; NOT_ENABLED for an unknown code.
     */
    public static HceCardStatus fromCode(long code) {
        for (HceCardStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return NOT_ENABLED;
    }
}
