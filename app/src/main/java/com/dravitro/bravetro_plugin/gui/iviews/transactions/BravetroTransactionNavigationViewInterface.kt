package com.dravitro.bravetro_plugin.gui.iviews.transactions

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.ViewInterface

interface BravetroTransactionNavigationViewInterface : ViewInterface {

    fun populateList(data: DataBundle?)

    fun showBravetroCard(visibility: Int?)

    fun setSelectorsStyles(currentExternalCard: Boolean)

    /**
     * isBravetroCardBlockedTerminal defaults to false, so callers pass it only for the terminal block
     * case.
     */
    fun showBravetroCardBlocked(visibility: Int, isBravetroCardBlockedTerminal: Boolean = false)
}
