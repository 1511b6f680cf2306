package com.dravitro.wallet.interfaces;

/**
 * Told whether a session with the server could be opened.
 */
public interface StartSessionListener {

    void onSessionStarted();

    void onSessionFailed();
}
