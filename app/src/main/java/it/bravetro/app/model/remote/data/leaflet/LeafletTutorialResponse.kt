/*
 * Wraps the tutorial list parsed from the "flyerTutorialContents" key and makes it parcelable.
 * writeToParcel and Creator share one layout: a presence flag, then a count, then each item in
 * LeafletTutorial's three-string layout.
 */
package it.bravetro.app.model.remote.data.leaflet

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class LeafletTutorialResponse(
    @JsonProperty("flyerTutorialContents")
    var leafletTutorial: List<LeafletTutorial>? = null
) : GenericResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property to a local lets the null check smart-cast it for the loop
        // below.
        val tutorials = leafletTutorial
        // A leading 0/1 marks whether the list is present, followed by its size and items
        if (tutorials == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tutorials.size)
            for (tutorial in tutorials) {
                tutorial.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<LeafletTutorialResponse> {
        override fun createFromParcel(parcel: Parcel): LeafletTutorialResponse {
            val list: ArrayList<LeafletTutorial>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val count = parcel.readInt()
                list = ArrayList(count)
                for (i in 0 until count) {
                    // Each read uses exactly the three strings that item wrote. For example, two
                    // items are stored as 1, 2, then six strings.
                    list.add(LeafletTutorial.CREATOR.createFromParcel(parcel))
                }
            }
            return LeafletTutorialResponse(list)
        }

        override fun newArray(size: Int): Array<LeafletTutorialResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletTutorialResponse> = Creator()
    }
}
