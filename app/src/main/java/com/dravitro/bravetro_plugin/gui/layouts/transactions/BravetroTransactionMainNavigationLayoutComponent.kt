/*
 * Declares a screen that only supplies the wallet's shared navigation container layout, while
 * every binding, setup, logic and toolbar hook does nothing.
 */
package com.dravitro.bravetro_plugin.gui.layouts.transactions

import androidx.appcompat.app.AppCompatActivity

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.iviews.SettingsNavigationViewInterface

class BravetroTransactionMainNavigationLayoutComponent : LayoutComponent(), SettingsNavigationViewInterface {
    /**
     * R here comes from the wallet GUI module, not the plugin's own resources.
     */
    override fun getLayoutId(): Int = R.layout.fragment_navigation_container

    override fun bindViews() = Unit

    override fun setupViews(data: DataBundle) = Unit

    override fun setLogicInterface(logicInterface: LogicInterface) = Unit

    override fun setupToolbar(appCompatActivity: AppCompatActivity) = Unit
}
