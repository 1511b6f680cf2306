/*
 * Transaction list contract: setting up variables and the view, advancing a current index, loading
 * the list, and setting field, sort and external-card filters.
 */
package com.dravitro.bravetro_plugin.gui.logic.transactions

import com.dravitro.wallet.gui.framework.LogicInterface

interface BravetroTransactionsNavigationLogicInterface : LogicInterface {
    fun initVariable()
    fun initView()
    fun incrementCurrentIndex()
    fun loadTransactionList()
    fun setFieldFilter(field: Int)
    fun setSortFilter(sort: Int)
    fun setExternalCard(externalCard: Boolean)
}
