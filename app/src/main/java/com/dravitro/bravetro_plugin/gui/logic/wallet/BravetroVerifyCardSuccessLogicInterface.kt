/*
 * Logic contract for the card verification success screen, which can close.
 */
package com.dravitro.bravetro_plugin.gui.logic.wallet

import com.dravitro.wallet.gui.framework.LogicInterface

interface BravetroVerifyCardSuccessLogicInterface : LogicInterface {
    fun close()
}
