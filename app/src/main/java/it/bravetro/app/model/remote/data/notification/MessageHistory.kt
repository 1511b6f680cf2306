/*
 * Holds one message-history entry that can be mapped from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so any field change must be made in
 * both places. Strings rely on the Parcel's own null handling, while each nullable Boolean and
 * Long gets an int flag first.
 */
package it.bravetro.app.model.remote.data.notification

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Both kotlinx.serialization and Jackson annotations are present, and every JSON key matches its
 * property name.
 */
@Serializable
data class MessageHistory(
    @JsonProperty("body")
    val body: String?,
    @JsonProperty("deleted")
    val deleted: Boolean?,
    @JsonProperty("deletingDate")
    val deletingDate: Long?,
    @JsonProperty("id")
    val id: String?,
    @JsonProperty("imageUrl")
    val imageUrl: String?,
    @JsonProperty("notificationId")
    val notificationId: String?,
    @JsonProperty("read")
    val read: Boolean?,
    @JsonProperty("readingDate")
    val readingDate: Long?,
    @JsonProperty("sender")
    val sender: String?,
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("validityEndDate")
    val validityEndDate: Long?,
    @JsonProperty("validityStartDate")
    val validityStartDate: Long?,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        if (deleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so deleted=false writes 1 then 0, while null writes
            // only a single 0.
            dest.writeInt(if (deleted) 1 else 0)
        }
        if (deletingDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A null Long takes up one int and no long, so the reader must check the flag before
            // reading a value.
            dest.writeLong(deletingDate)
        }
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(notificationId)
        if (read == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (read) 1 else 0)
        }
        if (readingDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(readingDate)
        }
        dest.writeString(sender)
        dest.writeString(title)
        if (validityEndDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(validityEndDate)
        }
        if (validityStartDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(validityStartDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageHistory> = object : Parcelable.Creator<MessageHistory> {
            override fun createFromParcel(parcel: Parcel): MessageHistory {
                // The named arguments are evaluated in source order, which makes the reads follow
                // the write order; swapping any two would shift every later read.
                return MessageHistory(
                    body = parcel.readString(),
                    deleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    deletingDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    id = parcel.readString(),
                    imageUrl = parcel.readString(),
                    notificationId = parcel.readString(),
                    read = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    readingDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    sender = parcel.readString(),
                    title = parcel.readString(),
                    validityEndDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    validityStartDate = if (parcel.readInt() == 0) null else parcel.readLong()
                )

            }

            // Returns an array of nulls of the requested size for the Parcel to fill.
            override fun newArray(size: Int): Array<MessageHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
