/*
 * Contract for the card type selection screen: it receives its card pager adapter, shows and hides
 * a loading indicator, and shows a message dialog.
 */
package com.dravitro.bravetro_plugin.gui.iviews.wallet

import com.dravitro.bravetro_plugin.gui.adapter.wallet.BravetroCardPagerAdapter
import com.dravitro.wallet.gui.framework.ViewInterface

interface BravetroInsertCardTypeSelectionViewInterface : ViewInterface {

    fun setCardsAdapter(adapter: BravetroCardPagerAdapter)

    fun showLoader()

    fun hideLoader()

    fun showDialog(message: String)
}
