/*
 * Models the mobile payment screen header as a closed set of states. Two variants carry only a
 * description label, while the bimodal variant carries a richer header with optional drawable
 * resources.
 */
package it.bravetro.app.view.mobilepayment.state

import androidx.annotation.DrawableRes

sealed interface MobilePaymentUIState {

    /**
     * Lets UI code read descriptionLabel from either simple variant through one type, without
     * matching each case.
     */
    sealed interface MobilePaymentStateWithSimpleHeader : MobilePaymentUIState {
        val descriptionLabel: String
    }

    data class BimodalNoCard(
        override val descriptionLabel: String = ""
    ) : MobilePaymentStateWithSimpleHeader

    data class Light(
        override val descriptionLabel: String = ""
    ) : MobilePaymentStateWithSimpleHeader

    data class Bimodal(val header: BimodalHeader = BimodalHeader()) : MobilePaymentUIState {
        data class BimodalHeader(
            @DrawableRes val bravetroPayImage: Int? = null,
            val labelPayWith: String = "",
            @DrawableRes val nexiImage: Int? = null,
            val descriptionLabel: String = ""
        )
    }
}
