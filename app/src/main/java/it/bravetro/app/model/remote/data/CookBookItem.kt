/*
 * Describes one cookbook entry as read from JSON, with a nullable id, name, modification time and
 * deletable flag, and parcels it field by field. Each nullable number or flag gets an int presence
 * marker so the Parcel constructor can tell null from a value.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class CookBookItem(

    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("lastModificationDate")
    val lastModificationDate: Long? = null,

    @JsonProperty("isDigital")
    val isDigital: Boolean = false,

    @JsonProperty("canBeDeleted")
    val canBeDeleted: Boolean? = null,

) : GenericResponse() {
    /**
     * Reads in writeToParcel's order: id, name, then a marker and the Long, then the digital flag,
     * then a marker and the deletable flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Only this class's five fields are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(name)
        val lastModificationDate = lastModificationDate
        if (lastModificationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastModificationDate)
        }
        parcel.writeInt(if (isDigital) 1 else 0) // Write boolean value as 1 (true) or 0 (false)
        // There are three cases: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (canBeDeleted == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (canBeDeleted) 1 else 0) }

    }

    companion object CREATOR : Parcelable.Creator<CookBookItem> {
        override fun createFromParcel(parcel: Parcel): CookBookItem {
            return CookBookItem(parcel)
        }

        override fun newArray(size: Int): Array<CookBookItem?> {
            return arrayOfNulls(size)
        }
    }

}
