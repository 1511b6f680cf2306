/*
 * Supplies the activation navigation container's layout, fragment_navigation_container, and binds
 * or sets up no views. setLogicInterface casts to EmptyLogicInterface and throws
 * ClassCastException for any other type. Reading logic before that call throws because it is
 * lateinit.
 */
package com.dravitro.wallet.gui.layouts

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.logic.EmptyLogicInterface

class ActivationNavigationLayoutComponent: LayoutComponent(), ViewInterface {

    private lateinit var logic: EmptyLogicInterface

    override fun getLayoutId(): Int {
        return R.layout.fragment_navigation_container
    }

    override fun setLogicInterface(logicInterface: LogicInterface) {
        this.logic = logicInterface as EmptyLogicInterface
    }

    override fun bindViews() {
    }

    override fun setupViews(data: DataBundle) {
    }

}
