/*
 * Wraps the server's list of onboarding tutorials and makes it parcelable. writeToParcel emits a
 * presence flag, then a count, then each tutorial in turn. The parcel constructor reads back that
 * same sequence and hands each item to OnBoardingTutorial's creator, so a null list and an empty
 * list stay distinct.
 */
package it.bravetro.app.model.remote.data.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class OnBoardingTutorialResponse(
    @JsonProperty("onBoardingTutorial") var onBoardingTutorial: List<OnBoardingTutorial>? = null
) : GenericResponse() {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<OnBoardingTutorial>(size)
            for (i in 0 until size) {
                list.add(OnBoardingTutorial.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tutorials = onBoardingTutorial
        if (tutorials == null) {
            parcel.writeInt(0)
        } else {
            // Two tutorials write 1, 2, then both tutorials' fields. An empty list writes 1, 0 and
            // reads back as an empty ArrayList, not null.
            parcel.writeInt(1)
            parcel.writeInt(tutorials.size)
            for (tutorial in tutorials) {
                tutorial.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingTutorialResponse> {
        override fun createFromParcel(parcel: Parcel): OnBoardingTutorialResponse {
            return OnBoardingTutorialResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingTutorialResponse?> {
            return arrayOfNulls(size)
        }
    }
}
