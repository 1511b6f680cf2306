/*
 * Formats amount strings as euro text and uppercases text with the default locale.
 */
package com.dravitro.bravetro_plugin.utils.strings

import com.dravitro.utils.data.CurrencyUtils

import java.util.Currency
import java.util.Locale

object StringUtil {

    /**
     * Returns a StringBuilder, left empty for null or empty input; otherwise CurrencyUtils parses
     * the amount with the argument 2, formats it for EUR, and the symbol, amount and decimals are
     * joined without separators.
     */
    fun getAmountFormatted(amount: String?) = StringBuilder().apply {
        if(!amount.isNullOrEmpty()) {
            val euros = CurrencyUtils.parseAmount(
                amount,
                2
            ).run {
                CurrencyUtils.formatAmount(
                    this,
                    Currency.getInstance("EUR")
                )
            }
            append("${euros.symbol}${euros.amount}${euros.decimals}")
        }

    }

    fun upper(text: String): String {
        return text.uppercase(Locale.getDefault())
    }
}
