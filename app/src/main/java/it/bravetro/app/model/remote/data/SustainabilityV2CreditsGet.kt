/*
 * Models the sustainability v2 credits response, which Jackson parses from JSON, and makes it
 * Parcelable so it can travel in Android bundles. Response holds two lists of credit info and one
 * list of per-structure credits. Response writes each StructureCreditsInfo inline rather than
 * through writeParcelable. Every nullable value is preceded by an int presence flag, and lists add
 * their element count after the flag. Readers must therefore consume fields in exactly the order
 * the writers emit them.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse

/** Groups the data classes of the sustainability v2 credits response. */
object SustainabilityV2CreditsGet {

    /**
     * Data class used to wrap the sustainability v2 credits response for a given user.
     *
     * @property totalCommunityCredits Total community credits among all the stores.
     * @property totalUserCredits      Total user credits among all the stores.
     * @property structuresCredits     List of user and community credits divided by store code.
     */
    data class Response(
        @JsonProperty("totalCommunityCredits")
        val totalCommunityCredits: List<SustainabilityCreditsGetResponse.SustainabilityCreditsInfo>? = null,
        @JsonProperty("totalUserCredits")
        val totalUserCredits: List<SustainabilityCreditsGetResponse.SustainabilityCreditsInfo>? = null,
        @JsonProperty("structuresCredits")
        val structuresCredits: List<StructureCreditsInfo>? = null
    ) : GenericResponse(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            // Each list is written as a flag 0 alone when null. Otherwise it is flag 1, then the
            // size, then each element; for example, a two-entry list writes 1, 2, entry, entry.
            if (totalCommunityCredits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalCommunityCredits.size)
                totalCommunityCredits.forEach {
                    // writeParcelable also records the element's class name, which the reading
                    // side resolves with a class loader.
                    parcel.writeParcelable(it, flags)
                }
            }
            if (totalUserCredits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalUserCredits.size)
                totalUserCredits.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
            if (structuresCredits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(structuresCredits.size)
                structuresCredits.forEach {
                    // Structure entries are written without a class name, so they must be read
                    // back with StructureCreditsInfo.createFromParcel, not readParcelable.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            // Entries read as null are kept as they are
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Response {
                // The constructor arguments are evaluated in order, matching the write order:
                // community credits, then user credits, then structures.
                return Response(
                    if (parcel.readInt() == 0) null else ArrayList<SustainabilityCreditsGetResponse.SustainabilityCreditsInfo?>().let { list ->
                        repeat(parcel.readInt()) {
                            // readParcelable reads the class name stored by writeParcelable and
                            // uses Response's class loader to find that class's creator.
                            list.add(
                                parcel.readParcelable(
                                    Response::class.java.classLoader
                                )
                            )
                        }
                        list as List<SustainabilityCreditsGetResponse.SustainabilityCreditsInfo>
                    },
                    if (parcel.readInt() == 0) null else ArrayList<SustainabilityCreditsGetResponse.SustainabilityCreditsInfo?>().let { list ->
                        repeat(parcel.readInt()) {
                            list.add(
                                parcel.readParcelable(
                                    Response::class.java.classLoader
                                )
                            )
                        }
                        list as List<SustainabilityCreditsGetResponse.SustainabilityCreditsInfo>
                    },
                    if (parcel.readInt() == 0) null else ArrayList<StructureCreditsInfo>().let { list ->
                        repeat(parcel.readInt()) {
                            // Each call consumes exactly the fields written by
                            // StructureCreditsInfo.writeToParcel, which leaves the parcel
                            // positioned at the next entry.
                            list.add(
                                StructureCreditsInfo.createFromParcel(parcel)
                            )
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the credits of one structure, used both as a JSON element of structuresCredits and as
     * an inline parcel record inside Response.
     */
    data class StructureCreditsInfo(
        @JsonProperty("structureId") val structureId: String? = null,
        @JsonProperty("userCredits") val userCredits: Long? = null,
        @JsonProperty("communityCredits") val communityCredits: Long? = null
    ) : Parcelable {
        /**
         * The record is the structureId string, then for each credit a flag followed by the long
         * when present. For example, userCredits 5 with no communityCredits writes the id, 1, 5,
         * 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(structureId)
            if (userCredits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userCredits)
            }
            if (communityCredits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(communityCredits)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<StructureCreditsInfo> {
            override fun createFromParcel(parcel: Parcel): StructureCreditsInfo {
                return StructureCreditsInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            /**
             * Supplies the typed array Android needs when reading arrays of this type.
             */
            override fun newArray(size: Int): Array<StructureCreditsInfo?> = arrayOfNulls(size)
        }
    }
}
