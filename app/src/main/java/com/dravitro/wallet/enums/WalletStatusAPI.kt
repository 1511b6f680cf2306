/*
 * Wallet status as reported by the API, with codes 0 to 2.
 */
package com.dravitro.wallet.enums

enum class WalletStatusAPI(val code: Int) {
    ERROR(0),
    ACTIVE(1),
    INACTIVE(2);

    companion object {
        /**
         * Never returns null: an unknown code such as 7 falls back to ERROR, the same result as
         * code 0.
         */
        fun fromCode(code: Int): WalletStatusAPI {
            for (status in values()) {
                if (status.code == code) {
                    return status
                }
            }
            return ERROR
        }
    }
}
