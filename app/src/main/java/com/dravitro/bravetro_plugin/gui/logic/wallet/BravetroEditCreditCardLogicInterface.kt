package com.dravitro.bravetro_plugin.gui.logic.wallet

import com.dravitro.wallet.gui.logic.EditCreditCardLogicInterface

interface BravetroEditCreditCardLogicInterface : EditCreditCardLogicInterface {
    fun checkAlias(alias: String?): Boolean
    fun checkCvv(cvv: String?): Boolean
    fun checkDate(month: Int?, year: Int?): Boolean

    /**
     * Expiry month, year and CVV are null until the checks have accepted them.
     */
    fun getExpirationMonth(): Int?

    fun getExpirationYear(): Int?

    fun getExpirationCvv(): String?
}
