/*
 * Wraps an error message so it can be passed as a Parcelable, and builds one from a DataBundle
 * only when that bundle carries a message.
 */
package it.bravetro.app.mobilepayment.model

import android.os.Parcel
import android.os.Parcelable
import com.dravitro.utils.data.DataBundle
import it.bravetro.app.mobilepayment.extensions.getErrorMessage

data class MobilePaymentErrorBundle(val errorMessage: String): Parcelable {

    /**
     * Reads the single string that writeToParcel writes; a null read becomes an empty message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MobilePaymentErrorBundle> {
            override fun createFromParcel(parcel: Parcel) = MobilePaymentErrorBundle(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MobilePaymentErrorBundle>(size)
        }

        /**
         * Returns null for a null bundle or a null or empty message. In the else branch the bundle
         * is known to be non-null, so the !! cannot throw.
         */
        fun fromDataBundle(dataBundle: DataBundle?): MobilePaymentErrorBundle? {
            return if(dataBundle?.getErrorMessage().isNullOrEmpty())
                null
            else
                MobilePaymentErrorBundle(dataBundle!!.getErrorMessage())
        }
    }
}
