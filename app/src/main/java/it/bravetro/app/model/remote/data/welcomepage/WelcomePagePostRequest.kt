/*
 * Carries the single welcome-page id sent as the JSON key welcomePageId, and parcels it as one
 * string.
 */
package it.bravetro.app.model.remote.data.welcomepage

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class WelcomePagePostRequest(

    @JsonProperty("welcomePageId")
    val welcomePageId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(welcomePageId)
    }

    class Creator : Parcelable.Creator<WelcomePagePostRequest> {
        /**
         * The non-null assertion throws if the parcel holds null at this position. writeToParcel
         * only ever writes the non-null id.
         */
        override fun createFromParcel(parcel: Parcel) =
            WelcomePagePostRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<WelcomePagePostRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomePagePostRequest> = Creator()
    }
}
