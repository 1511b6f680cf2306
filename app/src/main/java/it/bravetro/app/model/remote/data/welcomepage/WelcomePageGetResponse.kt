/*
 * Wraps an optional WelcomePage as the welcomePage field of a GenericResponse. When parcelled, a
 * presence marker is written ahead of the nested page's fields.
 */
package it.bravetro.app.model.remote.data.welcomepage

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class WelcomePageGetResponse (
    @JsonProperty("welcomePage")
    var welcomePage: WelcomePage? = null
) : GenericResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int 0 means absent and 1 means present. Creator reads this marker first and only
        // then reads the eight nested strings, so the two sides must stay in step.
        when (welcomePage) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                welcomePage!!.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<WelcomePageGetResponse> {
        override fun createFromParcel(parcel: Parcel): WelcomePageGetResponse =
            WelcomePageGetResponse(
                if (parcel.readInt() == 0) null else WelcomePage.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<WelcomePageGetResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomePageGetResponse> = Creator()
    }
}
