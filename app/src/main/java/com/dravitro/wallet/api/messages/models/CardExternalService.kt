/*
 * Card data with pan, holder details and numeric type; equality compares all five fields.
 */
package com.dravitro.wallet.api.messages.models

data class CardExternalService(
    val pan: String,
    val name: String,
    val surname: String,
    val cellphone: String,
    val type: Int
)
