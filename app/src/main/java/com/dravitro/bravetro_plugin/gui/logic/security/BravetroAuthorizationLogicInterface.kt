/*
 * Authorization logic extended with an action that shows fingerprint authorization.
 */
package com.dravitro.bravetro_plugin.gui.logic.security

import com.dravitro.wallet.gui.logic.AuthorizationLogicInterface

interface BravetroAuthorizationLogicInterface : AuthorizationLogicInterface {
    fun showFingerprintAuthorization()
}
