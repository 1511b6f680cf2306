/*
 * Holds complementary data that Jackson reads from the JSON keys value, cooperative, id,
 * lastModifyDate and typology. The class moves through Android Parcels by hand: writeToParcel
 * writes cooperative, id, lastModifyDate and typology in that order. The Parcel constructor,
 * called by the companion CREATOR, reads them back in the same order, so the two must change
 * together.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class ComplementaryData(): Parcelable {

    @JsonProperty("value")
    var value: Value? = null

    @JsonProperty("cooperative")
    var cooperative: String? = null

    @JsonProperty("id")
    var id: String? = null

    /**
     * Not nullable, so it stays 0 when the JSON omits the key. It is parcelled with writeInt and
     * readInt.
     */
    @JsonProperty("lastModifyDate")
    var lastModifyDate: Int = 0

    @JsonProperty("typology")
    var typology: String? = null


    constructor(parcel: Parcel) : this() {
        cooperative = parcel.readString()
        id = parcel.readString()
        lastModifyDate = parcel.readInt()
        typology = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cooperative)
        parcel.writeString(id)
        parcel.writeInt(lastModifyDate)
        parcel.writeString(typology)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplementaryData> {
        override fun createFromParcel(parcel: Parcel): ComplementaryData {
            return ComplementaryData(parcel)
        }

        override fun newArray(size: Int): Array<ComplementaryData?> {
            return arrayOfNulls(size)
        }
    }


    class Value {
    }
}
