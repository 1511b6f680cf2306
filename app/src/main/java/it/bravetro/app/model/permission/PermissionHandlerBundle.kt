/*
 * Holds a permission name and whether it is optional, written into a Parcel as a string then an
 * int so the CREATOR can rebuild it.
 */
package it.bravetro.app.model.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * Object representing the permission in the enum
 */

data class PermissionHandlerBundle(
    val name: String,
    val isOptional: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(if (isOptional) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<PermissionHandlerBundle> {
        /**
         * Reads in the same order writeToParcel writes; any non-zero int becomes isOptional true.
         */
        override fun createFromParcel(parcel: Parcel): PermissionHandlerBundle =
            PermissionHandlerBundle(
                parcel.readString()!!,
                parcel.readInt().let { it != 0 }
            )
        override fun newArray(size: Int): Array<PermissionHandlerBundle?> = arrayOfNulls(size)
    }
}
