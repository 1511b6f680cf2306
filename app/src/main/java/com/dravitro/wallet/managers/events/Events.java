/*
 * Declares the app-wide lifecycle and account events, one constant per event, each wrapping an
 * Event built from a hyphenated name string; code elsewhere refers to an event through its
 * constant's public event field.
 */
package com.dravitro.wallet.managers.events;

import com.dravitro.utils.managers.events.Event;

/**
 * Enumerator with optional events list.
 *
 */
public enum Events {

    // Actions
    REGISTRATION_AND_LOGIN_SUCCESSFUL("registration-and-login-successful"),

    SESSION_STARTING("session-starting"),

    SESSION_STARTED("session-started"),

    SESSION_FAILED("session-failed"),

    SESSION_INVALID("session-invalid"),

    LOGIN_STARTED("login-started"),

    LOGIN_SUCCESSFUL("login-successful"),

    LOGIN_FAILED("login-failed"),

    LOGOUT_STARTED("logout-started"),

    LOGOUT_SUCCESSFUL("logout-successful"),

    LOGOUT_FAILED("logout-failed"),

    /**
     * The name string here is "user-update", which differs from the constant name, so match on
     * this exact string.
     */
    USER_UPDATED("user-update"),

    ACCOUNT_CHANGED("account-changed"),

    CREDIT_CARD_DELETED("credit-card-deleted"),

    MDES_CARD_INFO_CHANGED("mdes-card-info-changed"),

    MDES_CARD_DEACTIVATION_REQUIRED("mdes-card-deactivation-required"),
    
    NOTIFICATION_TOKEN_CHANGED("notification-token-changed"),

    DELETE_ACCOUNT_SUCCESSFUL("delete-account-successful"),

    KEYSTORE_NOT_INITIALIZED("keystore-not-initialized");

    /**
     * Event object contains event name and optional params.
     */
    public Event event;

    /**
     * Each constant builds its own Event once, during enum initialisation; the field is not final,
     * so other code can replace it.
     */
    Events(final String name) {
        this.event = new Event(name);
    }

}
