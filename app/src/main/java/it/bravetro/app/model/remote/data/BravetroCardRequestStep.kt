/*
 * Holds one step of a card request as read from JSON by Jackson: the action and completion label
 * ids plus two flags. It can also travel inside an Android Parcel, so writeToParcel and the
 * private Parcel constructor must handle the four fields in the same order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to represent a Bravetro Card request step
 */
data class BravetroCardRequestStep(
    @JsonProperty("actionLabel")
    val actionLabelId: String?,

    @JsonProperty("completionLabel")
    val completionLabelId: String?,

    @JsonProperty("isCurrent")
    val isCurrent: Boolean,

    @JsonProperty("isChecked")
    val isChecked: Boolean
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them and turns each stored int back into
     * a Boolean, so 1 gives true and 0 gives false.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionLabelId)
        parcel.writeString(completionLabelId)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BravetroCardRequestStep> = object : Parcelable.Creator<BravetroCardRequestStep> {
            override fun createFromParcel(parcel: Parcel): BravetroCardRequestStep {
                return BravetroCardRequestStep(parcel)
            }

            override fun newArray(size: Int): Array<BravetroCardRequestStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
