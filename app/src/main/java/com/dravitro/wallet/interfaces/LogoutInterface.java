package com.dravitro.wallet.interfaces;

/**
 * Told whether the server confirmed the logout.
 */
public interface LogoutInterface {

    void onLogoutFinished(boolean success);
}
