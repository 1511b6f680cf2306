/*
 * Recipe metadata within a cookbook (id, owning cookbook, insertion time, position, type) that
 * works with both Jackson and kotlinx.serialization and can be passed as a Parcelable.
 * writeToParcel and the CREATOR must handle the fields in the same order, and null numbers are
 * marked with a presence flag.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.serialization.Serializable

@Serializable
data class CookbookRecipeAttributes(
    @param:JsonProperty("id") val id: String? = null,
    @param:JsonProperty("cookbookId") val cookbookId: String? = null,
    @param:JsonProperty("insertionDate") val insertionDate: Long? = null,
    @param:JsonProperty("position") val position: Int? = null,
    @Deprecated("not use it directly, use Recipe#getType() for fallback mechanism")
    @param:JsonProperty("type") val type: String? = null,
) : Parcelable {
    // cookbookId is left out of the string form
    override fun toString(): String {
        return "CookbookRecipeAttributes(id=$id, insertionDate=$insertionDate, position=$position, type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cookbookId)
        // Parcel has no null for primitives, so a 0/1 flag comes first; for example, a null
        // insertionDate writes only 0, while 5 writes 1 and then 5L.
        if (insertionDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(insertionDate)
        }
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookbookRecipeAttributes> {
            override fun createFromParcel(parcel: Parcel): CookbookRecipeAttributes {
                // The reads mirror the write order: id, cookbookId, flag and insertionDate, flag
                // and position, type. Reordering either side shifts every later field.
                return CookbookRecipeAttributes(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CookbookRecipeAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
