/*
 * Callback reporting a token on success, or optional error details on failure.
 */
package com.dravitro.wallet.gui.utils.authentication

interface BiometricListener {
    fun onSuccess(token: String?)
    fun onFail(errorCode: Int?, errorMessage: String?)
}
