/*
 * Formats numbers for display as currency, discount percentages, grouped values and weights or
 * volumes. DecimalFormat and NumberFormat use the default locale, so separators change with it.
 */
package it.bravetro.app.utils

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Null gives an empty string; otherwise the number gets two decimals and the euro sign, so 3.5
 * becomes "3.50 €" in a dot-decimal locale.
 */
fun Double?.formatInCurrency(): String {
    val result = this?.let {
        DecimalFormat("#0.00").format(it)
            .let {
                "$it €"
            }
    } ?: ""
    return result
}

fun Double?.formatInCurrencyWithoutEuro(): String {
    val result = this?.let {
        DecimalFormat("#0.00").format(it)
    } ?: ""
    return result
}

/**
 * Null becomes "-0%"; at most one decimal is kept, so 12.34 gives "-12.3%".
 */
fun Double?.formatInDiscountPercentage(): String = (this?.let { DecimalFormat("#.#").format(it) } ?: "0")
    .let { "-$it%" }

fun Int?.formatInDiscountPercentage(): String = "-$this%"

fun String?.formatInDiscountPercentage(): String = if (!this.isNullOrEmpty()) "-$this%" else ""

fun formatValue2Decimal(value: Double): String {
    return if (value == 0.0) {
        "0"
    } else {
        DecimalFormat("###,###,##0.00").format(value).toString()
    }
}

fun formatValueInt(value: Int): String {
    return NumberFormat.getInstance().format(value)
}

fun Number.formatThousandsWithDots(): String =
    "%,d".format(this).run { replace(',', '.') }

/**
 * Values above 1000 use the larger unit: 1500 with "GR" formats as "1.50" and is trimmed to "1.5
 * Kg", while 250 with "ML" gives "250 Ml".
 */
fun Double.formatWeight(udmPrice: String): String {
    return if (this > 1000) {
        val udmPriceBackplate = when (udmPrice) {
            "L", "ML" -> "L"
            "KG", "GR" -> "Kg"
            else -> ""
        }
        DecimalFormat("###,###,##0.00").format(this / 1000)
            .toString().removeTrailingZeros() + " $udmPriceBackplate"
    } else {
        val udmPriceBackplate = when (udmPrice) {
            "L", "ML" -> "Ml"
            "KG", "GR" -> "Gr"
            else -> ""
        }
        DecimalFormat("###,###,##0.00").format(this)
            .toString().removeTrailingZeros() + " $udmPriceBackplate"
    }
}

/**
 * Expects exactly two decimals: a "00" ending also drops the separator, so "3.00" becomes "3", and
 * a single trailing "0" drops one digit.
 */
fun String.removeTrailingZeros(): String {
    var v = this
    if (v.endsWith("00")) {
        v = v.dropLast(3)
    } else if (v.endsWith("0")) {
        v = v.dropLast(1)
    }
    return v
}
