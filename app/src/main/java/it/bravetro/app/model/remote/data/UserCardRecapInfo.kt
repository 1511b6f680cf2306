/*
 * Carries a short summary of a user's card: name, number, type and a dematerialized flag. Android
 * can pass it between components as a Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

data class UserCardRecapInfo(
    val name: String,
    val number: String,
    val type: String,
    val isDematerialized: Boolean=false
):Parcelable {
    /**
     * Fields are written in the order that createFromParcel reads them, with the flag stored as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(number)
        dest.writeString(type)
        dest.writeInt((if (isDematerialized) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCardRecapInfo> {

        override fun createFromParcel(parcel: Parcel): UserCardRecapInfo {
            return UserCardRecapInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<UserCardRecapInfo?> {
            return arrayOfNulls(size)
        }
    }
}
