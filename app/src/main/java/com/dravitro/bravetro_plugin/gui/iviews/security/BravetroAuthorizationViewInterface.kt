/*
 * Extends the authorization view contract with three calls: set the PIN length, show a PIN error
 * that carries an error code, and report that fingerprint is unavailable.
 */
package com.dravitro.bravetro_plugin.gui.iviews.security

import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.gui.iviews.AuthorizationViewInterface

interface BravetroAuthorizationViewInterface : AuthorizationViewInterface {

    fun setPinLength(pinLength: Int)

    fun pinError(message: String, errorCode: ErrorCode)

    fun onFingerprintUnavailable()
}
