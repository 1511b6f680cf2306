/*
 * Describes the response of a search call that returns SchoolVouchersSchool entries. Jackson maps
 * JSON keys through the constructor annotations, and the class implements Parcelable by hand. The
 * Parcel layout is: a presence flag and value for datasetLength, the datasetReference string, a
 * presence flag and value for statusCode, then the list size followed by each entry's own
 * encoding. The Parcel constructor must follow this exact order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

object ASDSearchGet {
    data class Response(
        @param:JsonProperty("datasetLength")
        val datasetLength: Long? = null,
        @param:JsonProperty("datasetReference")
        val datasetReference: String? = null,
        @param:JsonProperty("statusCode")
        val statusCode: Long? = null,
        @param:JsonProperty("data")
        val data: List<SchoolVouchersSchool> = emptyList()
    ) : GenericResponse(), Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            mutableListOf<SchoolVouchersSchool>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<SchoolVouchersSchool>().createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (datasetLength == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(datasetLength)
            }
            parcel.writeString(datasetReference)
            if (statusCode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(statusCode)
            }
            // The size goes first so the reader knows how many entries follow. Each entry writes
            // itself, with flags passed through.
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
