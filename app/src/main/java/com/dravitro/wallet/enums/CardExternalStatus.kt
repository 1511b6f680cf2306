/*
 * Maps an integer code to a card external status, giving null when no constant has that code.
 */
package com.dravitro.wallet.enums

enum class CardExternalStatus(val code: Int) {
    CUSTOMER(1),
    INTERNATIONAL(0);

    companion object {
        /**
         * Linear scan over values(): fromCode(1) gives CUSTOMER, fromCode(2) gives null.
         */
        fun fromCode(code: Int): CardExternalStatus? {
            for (cardExternalStatus: CardExternalStatus in values()) {
                if (cardExternalStatus.code == code) {
                    return cardExternalStatus
                }
            }
            return null
        }
    }
}
