/*
 * Extension helpers that classify a CreditCard by its external type code and external status, plus
 * a View helper that dims disabled views. The three status checks read
 * externalCardDataDetails.cardStatus, ignoring case, and return false when the details are null.
 */
@file:JvmName("UtilKt")

package com.dravitro.bravetro_plugin

import android.view.View
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.enums.CardExternalStatus

val CreditCard.isBravetro: Boolean
    get() = externalCardType == CardExternalStatus.CUSTOMER.code


val CreditCard.isInternational: Boolean
    get() = externalCardType == CardExternalStatus.INTERNATIONAL.code

/**
 * A card is active only when details exist and the status is "A". Missing details give false, not
 * an exception.
 */
val CreditCard.isActive: Boolean
    get() = if (externalCardDataDetails != null){
        val cardStatus = externalCardDataDetails.cardStatus
        cardStatus.equals("A", true)

    }else{
        false
    }


// A card with details is blocked whenever its status is not "A"
val CreditCard.isBlocked: Boolean
    get() =  if(externalCardDataDetails != null){
        val cardStatus = externalCardDataDetails?.cardStatus
        !cardStatus.equals("A", true)
    }else{
        false
    }



/**
 * A "Y" status is also not "A", so such a card is both isBlockedTerminal and isBlocked.
 */
val CreditCard.isBlockedTerminal: Boolean
    get() = if (externalCardDataDetails != null) {
        val cardStatus = externalCardDataDetails?.cardStatus
        cardStatus.equals("Y", true)
    } else {
        false
    }

fun View.setEnability(enable: Boolean): View {
    isEnabled = enable
    // Disabled views are drawn at half opacity, and the view itself is returned so calls can be
    // chained.
    alpha = if (enable) 1.0f else 0.5f
    return this
}

/**
 * "BRAVETRO" in any case is reported as "BravetroCard". Other type names pass through unchanged.
 */
fun CreditCard.analyticTypeName(): String =
    if(typeName.equals("BRAVETRO",true)){
        "BravetroCard"
    }
    else {
        typeName
    }
