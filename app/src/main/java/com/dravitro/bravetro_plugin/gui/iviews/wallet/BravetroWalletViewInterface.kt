/*
 * View contract whose only extra call shows a toast from a string resource id.
 */
package com.dravitro.bravetro_plugin.gui.iviews.wallet

import androidx.annotation.StringRes

import com.dravitro.wallet.gui.framework.ViewInterface

interface BravetroWalletViewInterface : ViewInterface {

    fun showToast(@StringRes messageToShowId: Int)
}
