/*
 * Defines the request and response bodies for a donation call. Jackson maps each constructor
 * parameter to the JSON key named in its annotation, and each class also implements Parcelable by
 * hand so its instances can travel in a Parcel. Response wraps an optional ASDDonationResponseData
 * and writes it inline through that class's own writeToParcel and CREATOR, so the nested layout is
 * defined in one place. In every class the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Nullable Longs and nested objects are preceded by an int flag:
 * 0 for null, 1 for present.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

object ASDDonationPost {
    /**
     * Outgoing donation body: amount and the four strings after it are required, and the last
     * three string fields may be left null.
     */
    data class Request(
        @param:JsonProperty("amount")
        val amount: Long,
        @param:JsonProperty("beneficiary")
        val beneficiary: String,
        @param:JsonProperty("initiativeCode")
        val initiativeCode: String,
        @param:JsonProperty("edition")
        val edition: String,
        @param:JsonProperty("collectionCode")
        val collectionCode: String,
        @param:JsonProperty("programmeCode")
        val programmeCode: String? = null,
        @param:JsonProperty("reason")
        val reason: String? = null,
        @get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e")
        val gamificationPdf: String? = null
    ) : Parcelable {
        /**
         * Reads the eight fields in writeToParcel's order. The four required strings use !!, so a
         * Parcel holding null in those slots throws a NullPointerException instead of building a
         * Request with missing values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(amount)
            parcel.writeString(beneficiary)
            parcel.writeString(initiativeCode)
            parcel.writeString(edition)
            parcel.writeString(collectionCode)
            // writeString accepts null, so these optional strings need no presence flag, unlike
            // the nullable Long fields in the other classes.
            parcel.writeString(programmeCode)
            parcel.writeString(reason)
            parcel.writeString(gamificationPdf)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Kotlin exposes a companion named CREATOR as a static CREATOR field on Request, which is
         * where Android looks when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Request> {
            override fun createFromParcel(parcel: Parcel): Request {
                return Request(parcel)
            }

            override fun newArray(size: Int): Array<Request?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Response(
        @param:JsonProperty("data")
        val data: ASDDonationResponseData? = null
    ) : GenericResponse(), Parcelable {
        /**
         * A flag of 0 yields null data; any other value parses the nested object starting at the
         * current Parcel position.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ASDDonationResponseData.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Nested fields follow the flag directly. For example, present data with amount
                // 500 writes 1, three strings, 1, 500, then beneficiary.
                data.writeToParcel(parcel, flags)
            }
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

    /**
     * Result payload of a donation. Every field is nullable and defaults to null.
     */
    data class ASDDonationResponseData(
        @param:JsonProperty("statusMessage")
        val statusMessage: String? = null,
        @param:JsonProperty("responseDate")
        val responseDate: String? = null,
        @param:JsonProperty("responseId")
        val responseId: String? = null,
        @param:JsonProperty("amount")
        val amount: Long? = null,
        @param:JsonProperty("beneficiary")
        val beneficiary: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(statusMessage)
            parcel.writeString(responseDate)
            parcel.writeString(responseId)
            if (amount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(amount)
            }
            parcel.writeString(beneficiary)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ASDDonationResponseData> {
            override fun createFromParcel(parcel: Parcel): ASDDonationResponseData {
                return ASDDonationResponseData(parcel)
            }

            override fun newArray(size: Int): Array<ASDDonationResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
