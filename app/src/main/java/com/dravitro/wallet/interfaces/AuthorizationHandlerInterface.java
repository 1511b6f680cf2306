package com.dravitro.wallet.interfaces;

/**
 * Something that can ask the user to authorize an operation and reports to the listener.
 */
public interface AuthorizationHandlerInterface {

    void show(AuthorizationListener listener);
}
