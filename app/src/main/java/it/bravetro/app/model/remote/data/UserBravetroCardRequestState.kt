/*
 * Holds a card request's state, read from JSON by Jackson and passed between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must mirror each other: an optional error
 * state, the state code, then an optional step list. Each nullable object is preceded by a 0/1
 * presence flag. CREATOR rebuilds instances by delegating to the Parcel constructor.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class UserBravetroCardRequestState(
    @JsonProperty("errorState")
    val errorState: BravetroCardRequestErrorState?,
    @JsonProperty("stateCode")
    val stateCode: String?,
    @JsonProperty("stepList")
    val stepList: List<BravetroCardRequestStep>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        errorState = if (parcel.readInt() == 0) null else parcelableCreator<BravetroCardRequestErrorState>().createFromParcel(parcel),
        stateCode = parcel.readString(),
        stepList = if (parcel.readInt() == 0) null else {
            // The length follows the flag: flag 1, size 2, then two step records.
            val size = parcel.readInt()
            ArrayList<BravetroCardRequestStep>(size).apply {
                for (i in 0 until size) {
                    // Each step reads its own fields in place, so the parcel position advances one
                    // record per pass.
                    add(BravetroCardRequestStep.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errorState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reader must already know the type, as
            // the constructor's parcelableCreator call does.
            errorState.writeToParcel(parcel, flags)
        }
        // writeString accepts null and readString returns it, so stateCode needs no separate flag.
        parcel.writeString(stateCode)
        if (stepList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, which reads back as an empty list rather
            // than null.
            parcel.writeInt(stepList.size)
            for (step in stepList) step.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBravetroCardRequestState> {
            override fun createFromParcel(parcel: Parcel): UserBravetroCardRequestState {
                return UserBravetroCardRequestState(parcel)
            }

            override fun newArray(size: Int): Array<UserBravetroCardRequestState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
