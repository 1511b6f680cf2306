/*
 * Lists two device-securing modes, login and PIN reset, usable as parcelable and serializable
 * values.
 */
package it.bravetro.app.view.mobilepayment.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class BravetroPaySecureYourDeviceMode : Parcelable {
    LOGIN, RESET_PIN
}
