/*
 * Describes a request body whose property names are fixed for JSON by the Jackson annotations, and
 * lets the same object travel between Android components as a Parcelable. writeToParcel and
 * createFromParcel form a matched pair: the reader consumes values in exactly the order the writer
 * emits them. Adding, removing or reordering a property needs the same change in both methods, or
 * every later field is read from the wrong position.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a null default, so an instance can be built with no arguments
 * and filled through the mutable properties.
 */
data class AssociateDematerializedCardPostRequest(

    @JsonProperty("birthDate")
    var birthDate: Long? = null,

    @JsonProperty("gender")
    var gender: String? = null,

    @JsonProperty("municipalityBirthPlace")
    var municipalityBirthPlace: String? = null,

    @JsonProperty("provinceBirthplace")
    var provinceBirthplace: String? = null,

    @JsonProperty("municipalityBirthPlaceCode")
    var municipalityBirthPlaceCode: String? = null,

    @JsonProperty("fiscalCode")
    var fiscalCode: String? = null,

    @JsonProperty("residenceAddress")
    var residenceAddress: String? = null,

    @JsonProperty("civicNumber")
    var civicNumber: String? = null,

    @JsonProperty("postalCode")
    var postalCode: String? = null,

    @JsonProperty("mobilePhone")
    var mobilePhone: String? = null,

    @JsonProperty("name")
    var name: String? = null,

    @JsonProperty("surname")
    var surname: String? = null,

    @JsonProperty("residenceMunicipality")
    var residenceMunicipality: String? = null,

    @JsonProperty("residenceMunicipalityCode")
    var residenceMunicipalityCode: String? = null,

    @JsonProperty("residenceProvinceCode")
    var residenceProvinceCode: String? = null,

    @JsonProperty("residenceCountryCode")
    var residenceCountryCode: String? = null,

    @JsonProperty("anacanId")
    var anacanId: String? = null,

    @JsonProperty("privacyList")
    var privacyList: List<CardPrivacy>? = null,

    @JsonProperty("ipAddress")
    var ipAddress: String? = null,

    @JsonProperty("userAgent")
    var userAgent: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A parcel cannot hold a null Long, so a presence flag comes first: null writes only 0,
        // while 5 writes 1 then 5L.
        if (birthDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(birthDate!!)
        }
        // Strings need no flag here because Parcel.writeString accepts null and readString returns
        // it back.
        dest.writeString(gender)
        dest.writeString(municipalityBirthPlace)
        dest.writeString(provinceBirthplace)
        dest.writeString(municipalityBirthPlaceCode)
        dest.writeString(fiscalCode)
        dest.writeString(residenceAddress)
        dest.writeString(civicNumber)
        dest.writeString(postalCode)
        dest.writeString(mobilePhone)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(residenceMunicipality)
        dest.writeString(residenceMunicipalityCode)
        dest.writeString(residenceProvinceCode)
        dest.writeString(residenceCountryCode)
        dest.writeString(anacanId)
        // The list is written as a presence flag, then a count, then its elements: null writes 0,
        // an empty list writes 1 and 0, and two items write 1, 2 and then both entries.
        if (privacyList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(privacyList!!.size)
            privacyList!!.forEach {
                // The reader rebuilds each element with CardPrivacy's creator, so that creator
                // must consume exactly what this call writes.
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(ipAddress)
        dest.writeString(userAgent)
    }

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssociateDematerializedCardPostRequest> {
        override fun createFromParcel(parcel: Parcel): AssociateDematerializedCardPostRequest {
            // Arguments are positional, following both the constructor order and the order of
            // writes in writeToParcel.
            return AssociateDematerializedCardPostRequest(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<CardPrivacy>().also { list ->
                    for (i in 0 until parcel.readInt()) {
                        // The element count is read once when the range is built, so the loop runs
                        // exactly that many times.
                        list.add(parcelableCreator<CardPrivacy>().createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * This fills arrays with nulls, which the Parcelable machinery then populates.
         */
        override fun newArray(size: Int): Array<AssociateDematerializedCardPostRequest?> {
            return arrayOfNulls(size)
        }
    }
}
