/*
 * Holds one petrol station as received from JSON and lets it travel inside an Android Parcel.
 * Jackson fills the constructor by the JsonProperty names, while writeToParcel and
 * Creator.createFromParcel store and rebuild it. Both sides walk the fields in constructor order,
 * so they must stay in step. Strings go straight through writeString. Nullable numbers and lists
 * get a 0/1 presence flag first, and lists then carry their size followed by each element.
 */
package it.bravetro.app.model.remote.data.petrolstation

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.ShopResponse

/**
 * Every property is nullable and defaults to null, so a field absent from the JSON stays null
 * instead of failing the parse.
 */
data class Station(
    @param:JsonProperty("address")
    val address: String? = null,
    @param:JsonProperty("companyName")
    val companyName: String? = null,
    @param:JsonProperty("fuelPrices")
    val fuelPrices: List<FuelPrice>? = null,
    @param:JsonProperty("id")
    val id: String? = null,
    @param:JsonProperty("latitude")
    val latitude: Double? = null,
    @param:JsonProperty("longitude")
    val longitude: Double? = null,
    @param:JsonProperty("municipalityName")
    val municipalityName: String? = null,
    @param:JsonProperty("ordinaryDays")
    val ordinaryDays: List<OrdinaryDay>? = null,
    @param:JsonProperty("postalCode")
    val postalCode: String? = null,
    @param:JsonProperty("provinceCode")
    val provinceCode: String? = null,
    @param:JsonProperty("shopList")
    val shopList: List<ShopResponse>? = null,
    @param:JsonProperty("stationAnacanId")
    val stationAnacanId: String? = null,
    @param:JsonProperty("pumpsNumber")
    val pumpsNumber: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Station> = Creator()
    }

    class Creator : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            // Arguments are read positionally. Reordering any read here or any write in
            // writeToParcel shifts every later value.
            return Station(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // With two prices the parcel holds 1, 2, then two FuelPrice records, so count
                    // is 2 and repeat reads both.
                    val count = parcel.readInt()
                    ArrayList<FuelPrice>(count).apply {
                        repeat(count) { add(FuelPrice.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<OrdinaryDay>(count).apply {
                        repeat(count) { add(OrdinaryDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<ShopResponse>(count).apply {
                        repeat(count) { add(ShopResponse.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * The array starts as all nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(address)
            writeString(companyName)
            if (fuelPrices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fuelPrices.size)
                // Each element writes itself into the same dest with the same flags, directly
                // after the size.
                fuelPrices.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(id)
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
            writeString(municipalityName)
            if (ordinaryDays == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ordinaryDays.size)
                ordinaryDays.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(postalCode)
            writeString(provinceCode)
            if (shopList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shopList.size)
                shopList.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(stationAnacanId)
            // A null pump count writes only the 0 flag and nothing after it.
            if (pumpsNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pumpsNumber)
            }
        }
    }
}
