/*
 * Holds the display data for one in-app message and implements Parcelable by hand. writeToParcel
 * writes the fields in a fixed order and CREATOR reads them back in that same order, so the two
 * must change together. Equality and hashing use only id.
 */
package it.bravetro.app.view.common.inappmessages.modelview

import android.os.Parcel
import android.os.Parcelable
import it.bravetro.app.view.common.inappmessages.asInAppMessageType

open class InAppMessageModelView(
    open val id: String,
    open val type: String,
    open val iconResId: Int,
    open val backgroundColor: Int,
    open val textColor: Int,
    open val labels: String,
    val ctaText: String? = null
) : Parcelable {

    /**
     * Recomputed on each access from type, so a type such as "M4" gives UNKNOWN.
     */
    val typeEnum
        get() = type.asInAppMessageType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means an instance of a subclass never equals a base instance with
        // the same id.
        if (javaClass != other?.javaClass) return false

        other as InAppMessageModelView

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only id, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(type)
            writeInt(iconResId)
            writeInt(backgroundColor)
            writeInt(textColor)
            writeString(labels)
            writeString(ctaText)
        }
    }

    companion object CREATOR : Parcelable.Creator<InAppMessageModelView> {
        /**
         * id, type and labels are asserted non-null and throw on a null read; ctaText may be null.
         */
        override fun createFromParcel(parcel: Parcel): InAppMessageModelView = parcel.run {
            InAppMessageModelView(
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<InAppMessageModelView?> = arrayOfNulls(size)
    }
}
