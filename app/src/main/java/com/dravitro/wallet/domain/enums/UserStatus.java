package com.dravitro.wallet.domain.enums;

/**
 * The state of the user's wallet account on the server.
 */
public enum UserStatus {
    /** Active on this app. */
    ACTIVE,
    /** Active, but registered on the web and not yet on a device. */
    ACTIVE_WEB,
    /** Locked after too many wrong attempts. */
    LOCKED,
    /** Active once the user has completed the data the server asks for. */
    WAITING_FOR_UPDATE_USER_DATA;

    public boolean isActive() {
        return this == ACTIVE;
    }
}
