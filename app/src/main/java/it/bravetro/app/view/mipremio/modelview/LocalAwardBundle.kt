/*
 * Wraps a list of local award views so it can cross a Parcel as one object. The count is written
 * first, then each element in order; reading takes the count back before rebuilding that many
 * elements.
 */
package it.bravetro.app.view.mipremio.modelview

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LocalAwardBundle(
    val localAwardList: List<LocalAwardModelView>
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<LocalAwardBundle> {
        override fun createFromParcel(parcel: Parcel): LocalAwardBundle {
            val localAwardList = mutableListOf<LocalAwardModelView>()
            val size = parcel.readInt()
            // With size 0 nothing is read, and the bundle holds an empty list.
            repeat (size) { localAwardList += parcelableCreator<LocalAwardModelView>().createFromParcel(parcel) }
            return LocalAwardBundle(localAwardList)
        }

        override fun newArray(size: Int): Array<LocalAwardBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(localAwardList.size)
        localAwardList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
