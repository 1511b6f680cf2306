package com.dravitro.wallet.enums

/**
 * Where the user's login stands: not logged, logging in, logged with the server, or logged only
 * with the data stored on the device.
 */
enum class AuthenticationState {
    NOT_LOGGED,
    LOGGING,
    SERVER_LOGGED,
    LOCALLY_LOGGED
}
