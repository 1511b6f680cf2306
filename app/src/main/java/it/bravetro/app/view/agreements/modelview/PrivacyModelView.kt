/*
 * Carries one privacy item with an optional acceptance and implements Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must keep the same order: four strings, then the
 * acceptance encoding.
 */
package it.bravetro.app.view.agreements.modelview

import android.os.Parcel
import android.os.Parcelable

data class PrivacyModelView(
    val disclaimer: String = "",
    val id: String = "",
    val text: String = "",
    val title: String = "",
    val accepted: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyModelView> = object :
            Parcelable.Creator<PrivacyModelView> {
            override fun createFromParcel(parcel: Parcel): PrivacyModelView {
                return PrivacyModelView(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    // Presence flag first, then the value itself
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PrivacyModelView?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(disclaimer)
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(title)
        // Nullable Boolean as one or two ints: null writes 0; false writes 1, 0; true writes 1, 1.
        dest.writeInt(if (accepted == null) 0 else 1)
        accepted?.let { dest.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
