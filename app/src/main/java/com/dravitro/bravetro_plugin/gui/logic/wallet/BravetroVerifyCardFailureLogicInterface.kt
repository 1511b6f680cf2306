/*
 * Logic contract for the card verification failure screen, which offers a retry.
 */
package com.dravitro.bravetro_plugin.gui.logic.wallet

import com.dravitro.wallet.gui.framework.LogicInterface

interface BravetroVerifyCardFailureLogicInterface : LogicInterface {
    fun retry()
}
