/*
 * Turns a MobilePaymentAuthBundle into the login strategy used by the payment plugin, and logs the
 * values it chose.
 */
package it.bravetro.app.mobilepayment.model.utils

import com.dravitro.bravetro_plugin.login.BravetroLoginStrategy
import com.dravitro.wallet.domain.PhoneNumber
import it.bravetro.app.mobilepayment.model.MobilePaymentAuthBundle
import timber.log.Timber

object MobilePaymentModelUtils {

    /**
     * A missing userId or fidelityCard becomes an empty string. The phone is the forced number if
     * set, else the user's mobile payment number, else empty, always with country code IT.
     */
    fun convertAuthBundleToLoginStrategy(bundle: MobilePaymentAuthBundle) = BravetroLoginStrategy(
        username = bundle.user.userId ?: "",
        pwd = bundle.user.passwordToken,
        externalHashId = bundle.user.fidelityCard ?: "",
        cellphone = PhoneNumber("IT", bundle.phoneNumberForced
            ?: bundle.user.mobilePaymentPhoneNumber ?: ""),
        notificationToken = bundle.notificationToken
    ).apply {
        // Logs the same phone choice as above. The password is shown as asterisks and the other
        // fields are logged in full.
        Timber.d("MP strategy:\nuserId:${bundle.user.userId}" +
                "\npassword:***" +
                "\nfidelityCard:${bundle.user.fidelityCard}" +
                "\ncellphone:${bundle.phoneNumberForced ?: bundle.user.mobilePaymentPhoneNumber ?: ""}" +
                "\nnotificationToken:${bundle.notificationToken}")
    }
}
