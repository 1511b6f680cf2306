package it.bravetro.app.model.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * The type of request operation
 */

enum class OnResumeRequestType : Parcelable {
    /**
     * The handler that is called on every onResume event of the observed lifecycle.
     */
    EVERY_RESUME,

    /**
     * The handler that is called only the first time the observed lifecycle onResume events occur.
     */
    ON_FIRST_RESUME,

    /**
     * The handler that is called from the second observed lifecycle onResume events.
     */
    SKIP_FIRST,

    /**
     * The handler that is never called.
     */
    NEVER;


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written. createFromParcel maps it back with valueOf, so
        // renaming a constant makes older parcels throw when read, as does a null string.
        dest.writeString(this.name)
    }


    companion object CREATOR : Parcelable.Creator<OnResumeRequestType> {
        override fun createFromParcel(parcel: Parcel): OnResumeRequestType =
            valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<OnResumeRequestType?> = arrayOfNulls(size)
    }
}
