/*
 * Carries one address search hit (label, place id, map coordinates) across Android Parcel
 * boundaries. writeToParcel writes the three fields in a fixed order and createFromParcel reads
 * them back in that same order, so both methods must change together.
 */
package it.bravetro.app.view.common.address.modelview

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class AddressSearchResult(
    val label: String,
    val placeId: String,
    val point: LatLng
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AddressSearchResult> {
        override fun createFromParcel(parcel: Parcel): AddressSearchResult {
            // Each read is asserted non-null with !!, so a parcel missing any field throws
            // NullPointerException instead of yielding a partial result.
            return AddressSearchResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(AddressSearchResult::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<AddressSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(placeId)
        dest.writeParcelable(point, flags)
    }
}
