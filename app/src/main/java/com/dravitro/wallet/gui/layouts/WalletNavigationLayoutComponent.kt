/*
 * Supplies only the fragment_navigation_container layout for the wallet navigation container. It
 * binds no views, keeps no logic interface and ignores setup data.
 */
package com.dravitro.wallet.gui.layouts

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.ViewInterface

class WalletNavigationLayoutComponent : LayoutComponent(), ViewInterface {

    override fun getLayoutId(): Int {
        return R.layout.fragment_navigation_container
    }

    override fun bindViews() {
    }

    override fun setLogicInterface(logicInterface: LogicInterface) {
    }

    override fun setupViews(data: DataBundle) {
    }

}
