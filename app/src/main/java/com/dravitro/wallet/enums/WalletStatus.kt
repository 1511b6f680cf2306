/*
 * Wallet activity state with codes 0 and 1; fromCode returns null for any other code, so callers
 * must handle null.
 */
package com.dravitro.wallet.enums

enum class WalletStatus(val code: Int) {
    INACTIVE(0),
    ACTIVE(1);

    companion object {
        fun fromCode(code: Int): WalletStatus? {
            for (status in values()) {
                if (status.code == code) {
                    return status
                }
            }
            return null
        }
    }
}
