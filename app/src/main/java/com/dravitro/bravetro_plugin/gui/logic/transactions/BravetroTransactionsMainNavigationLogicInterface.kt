/*
 * Transactions screen logic with one navigation action, opening the detail of a given transaction.
 */
package com.dravitro.bravetro_plugin.gui.logic.transactions

import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.LogicInterface

interface BravetroTransactionsMainNavigationLogicInterface : LogicInterface {
    fun openTransactionDetail(transaction: Transaction)
}
