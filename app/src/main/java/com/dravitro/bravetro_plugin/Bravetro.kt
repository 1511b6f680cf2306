/*
 * Builds and configures the single shared wallet object for the XPAY payment flow. The companion
 * init fills the inherited sparkling18 slot with a Bravetro only when that slot is empty. It then
 * writes three customization flags on the instance that Sparkling18.get() returns and passes
 * getVerifiedContracts() to notifyContracts. get casts the slot back to Bravetro.
 */
package com.dravitro.bravetro_plugin

import android.content.Context
import com.dravitro.utils.core.Ambient
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.enums.PaymentFlowEnum

class Bravetro(context: Context, ambient: Ambient) : Sparkling18(context, ambient, PaymentFlowEnum.XPAY) {

    init {
        // Each new instance starts with a fresh, empty DataBundle, and the companion init then
        // writes its flags into it.
        customizationBundle = DataBundle()
    }

    companion object {

        const val MESSAGE_ID_TRANSACTION = 99

        const val BUNDLE_KEY_TRANSACTION = "transaction"
        const val BUNDLE_KEY_TRANSACTION_ID = "transactionID"

        const val BUNDLE_KEY_LIST_TRANSACTIONS = "transactions"

        const val BUNDLE_WEEKLY_RESIDUAL = "weeklyResidual"

        const val BUNDLE_WEEKLY_SPENDING_LIMIT = "weeklySpendingLimit"

        fun init(context: Context, ambient: Ambient) {
            // A second init call keeps the first instance and its context, but the flags and the
            // contract notification below still run again.
            if (sparkling18 == null) sparkling18 = Bravetro(context, ambient) as Sparkling18Core
            Sparkling18.get().apply {
                customizationBundle["use_device_verification_activity"] = false
                customizationBundle["wallet_hide_non_verified_credit_cards"] = true
                customizationBundle["wallet_allow_duplicate_credit_cards_alias"] = true
            }
            notifyContracts(getVerifiedContracts())
        }

        /**
         * Throws if init has not run yet or the stored instance is not a Bravetro.
         */
        fun get(): Bravetro = sparkling18 as Bravetro
    }
}
