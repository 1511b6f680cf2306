/*
 * Logic contract for the fingerprint verification success screen, which can close.
 */
package com.dravitro.bravetro_plugin.gui.logic.settings

import com.dravitro.wallet.gui.framework.LogicInterface

interface BravetroVerifyFingerprintSuccessLogicInterface : LogicInterface {
    fun close()
}
