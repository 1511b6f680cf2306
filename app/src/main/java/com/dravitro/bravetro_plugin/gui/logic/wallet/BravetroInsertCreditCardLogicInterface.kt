/*
 * Card insertion logic extended with a setter for the in-progress flag and a PAN check that
 * returns a possibly null Pin.
 */
package com.dravitro.bravetro_plugin.gui.logic.wallet

import com.dravitro.wallet.domain.Pin
import com.dravitro.wallet.gui.logic.InsertCreditCardLogicInterface

interface BravetroInsertCreditCardLogicInterface : InsertCreditCardLogicInterface {
    fun isInsertCardInProgress(isProgress: Boolean)
    fun checkNumberPan(numberPan: String?): Pin?
}
