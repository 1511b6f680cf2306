/*
 * Holds one initiative's configuration, read from JSON through Jackson: a code, an accumulation
 * interval and a map of per-cluster values, and it can be sent through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. Each nullable object, map or number is preceded by an int flag: 1 means
 * present and 0 means null. The nested ClusterMapEntry uses the same flag scheme for its own
 * numbers.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.LinkedHashMap

data class BravetroDaysInfo(
    @JsonProperty("initiativeCode")
    val initiativeCode: String? = null,

    @JsonProperty("accumulationPhaseInterval")
    val accumulationPhaseInterval: DoublePointInfo? = null,

    @JsonProperty("clustersMap")
    val clustersMap: Map<String, ClusterMapEntry>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initiativeCode)
        // The flag comes before the nested object so the reader knows whether to call
        // DoublePointInfo's creator or return null; the reader treats any non-zero value as
        // present.
        if (accumulationPhaseInterval != null) {
            parcel.writeInt(1)
            accumulationPhaseInterval.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The map is written as a flag, then the entry count, then each key followed by its
        // entry's fields. For example, two entries give 1, 2, key, entry, key, entry.
        if (clustersMap != null) {
            parcel.writeInt(1)
            parcel.writeInt(clustersMap!!.size)
            clustersMap!!.forEach { (key, value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BravetroDaysInfo> = Creator()
    }

    class Creator : Parcelable.Creator<BravetroDaysInfo> {
        override fun createFromParcel(parcel: Parcel): BravetroDaysInfo {
            // The reads must follow writeToParcel exactly: string, interval flag, then map flag.
            // Reordering either side shifts every later read onto the wrong bytes.
            val initiativeCode = parcel.readString()
            val accumulationPhaseInterval =
                if (parcel.readInt() != 0) DoublePointInfo.CREATOR.createFromParcel(parcel) else null
            val clustersMap = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written, which is the
                // iteration order of the map that was parcelled.
                val map = LinkedHashMap<String, ClusterMapEntry>(size)
                repeat(size) {
                    // The `!!` relies on every key having been written as a non-null string by
                    // writeToParcel.
                    map[parcel.readString()!!] = ClusterMapEntry.CREATOR.createFromParcel(parcel)
                }
                map
            } else null
            return BravetroDaysInfo(initiativeCode, accumulationPhaseInterval, clustersMap)
        }

        override fun newArray(size: Int): Array<BravetroDaysInfo?> = arrayOfNulls(size)
    }

    /**
     * Holds five optional numbers for one cluster. Each one is parcelled as a 0/1 flag, followed
     * by its value only when it is present.
     */
    data class ClusterMapEntry(
        @JsonProperty("thresholdValue")
        val thresholdValue: Long? = null,

        @JsonProperty("couponValue")
        val couponValue: Long? = null,

        @JsonProperty("euroPerCredit")
        val euroPerCredit: Long? = null,

        @JsonProperty("creditPerEuro")
        val creditPerEuro: Int? = null,

        @JsonProperty("minShoppingEuro")
        val minShoppingEuro: Long? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (thresholdValue != null) { parcel.writeInt(1); parcel.writeLong(thresholdValue!!) } else { parcel.writeInt(0) }
            if (couponValue != null) { parcel.writeInt(1); parcel.writeLong(couponValue!!) } else { parcel.writeInt(0) }
            if (euroPerCredit != null) { parcel.writeInt(1); parcel.writeLong(euroPerCredit!!) } else { parcel.writeInt(0) }
            // creditPerEuro is an Int, so it is written with writeInt while the other four use
            // writeLong. The reader must use the same width at each position.
            if (creditPerEuro != null) { parcel.writeInt(1); parcel.writeInt(creditPerEuro!!) } else { parcel.writeInt(0) }
            if (minShoppingEuro != null) { parcel.writeInt(1); parcel.writeLong(minShoppingEuro!!) } else { parcel.writeInt(0) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClusterMapEntry> = Creator()
        }

        class Creator : Parcelable.Creator<ClusterMapEntry> {
            /**
             * Arguments are read in constructor order, matching the write order above. An absent
             * field takes up only its 0 flag.
             */
            override fun createFromParcel(parcel: Parcel): ClusterMapEntry = ClusterMapEntry(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

            override fun newArray(size: Int): Array<ClusterMapEntry?> = arrayOfNulls(size)
        }
    }
}
