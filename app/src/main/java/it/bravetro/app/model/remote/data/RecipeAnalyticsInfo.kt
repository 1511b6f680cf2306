/*
 * Carries seven nullable recipe analytics strings that can be mapped by Jackson and
 * kotlinx.serialization or passed through Android Parcels. writeToParcel writes the fields in
 * declaration order, and Creator reads them back in that same order through the primary
 * constructor.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@Serializable
data class RecipeAnalyticsInfo(

    @JsonProperty("category") var category: String? = null,
    @JsonProperty("subCategory") var subCategory: String? = null,
    @JsonProperty("brand") var brand: String? = null,
    @JsonProperty("subBrand") var subBrand: String? = null,
    @JsonProperty("world") var world: String? = null,
    @JsonProperty("region") var region: String? = null,
    @JsonProperty("tags") var tags: String? = null

) : Parcelable {


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the order in createFromParcel, or values land in the wrong property;
     * null strings are preserved by writeString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(subCategory)
        dest.writeString(brand)
        dest.writeString(subBrand)
        dest.writeString(world)
        dest.writeString(region)
        dest.writeString(tags)
    }

    // Holds the generated serializer() accessor and the static CREATOR field.
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeAnalyticsInfo> = Creator()
    }

    class Creator : Parcelable.Creator<RecipeAnalyticsInfo> {
        /**
         * The constructor arguments are positional, so the seven reads map to category through
         * tags exactly as written.
         */
        override fun createFromParcel(parcel: Parcel): RecipeAnalyticsInfo {
            return RecipeAnalyticsInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<RecipeAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }

}
