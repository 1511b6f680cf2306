/*
 * Carries the add-card form data between screens as a Parcelable with a hand-written parcel
 * layout. writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads
 * them back in exactly that order. Any field that is added, removed or reordered must change both
 * methods together. The nullable timestamp and privacy list are each preceded by an int flag: 0
 * for null, 1 for present.
 */
package it.bravetro.app.view.addcard.bundle

import android.os.Parcel
import android.os.Parcelable
import it.bravetro.app.model.remote.data.CardPrivacy
import kotlinx.parcelize.parcelableCreator

data class AddCardBundle(
    val cardNumber: String = "",
    val userName: String = "",
    val userSurname: String = "",
    val userBirthDateTimestamp: Long? = null,
    val email: String = "",
    val fromAddress: String = "",
    val toAddress: String = "",
    val password: String = "",
    val digitalSign: String = "",
    val privacyInformationVersion: String? = null,
    val privacyList: List<CardPrivacy>? = null,
    val privacyDisclaimerLabel: String? = null,
    val userType: Int = EMPTY_USER_TYPE,
) : Parcelable {
    class Creator : Parcelable.Creator<AddCardBundle> {
        override fun createFromParcel(parcel: Parcel): AddCardBundle {
            return AddCardBundle(
                cardNumber = parcel.readString()!!,
                userName = parcel.readString()!!,
                userSurname = parcel.readString()!!,
                userBirthDateTimestamp = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                email = parcel.readString()!!,
                fromAddress = parcel.readString()!!,
                toAddress = parcel.readString()!!,
                password = parcel.readString()!!,
                digitalSign = parcel.readString()!!,
                privacyInformationVersion = parcel.readString(),
                privacyList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Size followed by each element written with its own writeToParcel
                    val size = parcel.readInt()
                    val list = ArrayList<CardPrivacy>(size)
                    // With flag 1 and size 2, this reads two CardPrivacy records in a row, using
                    // the same creator that CardPrivacy's parcelize support provides.
                    repeat(size) { list.add(parcelableCreator<CardPrivacy>().createFromParcel(parcel)) }
                    list
                },
                privacyDisclaimerLabel = parcel.readString(),
                userType = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AddCardBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it recreates the
         * bundle from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddCardBundle> = Creator()

        /**
         * A userType of -1 marks a bundle where no user type has been chosen yet.
         */
        private const val EMPTY_USER_TYPE = -1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(userName)
        parcel.writeString(userSurname)
        if (userBirthDateTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userBirthDateTimestamp)
        }
        parcel.writeString(email)
        parcel.writeString(fromAddress)
        parcel.writeString(toAddress)
        parcel.writeString(password)
        parcel.writeString(digitalSign)
        parcel.writeString(privacyInformationVersion)
        // A null list writes only the flag 0. An empty list writes 1 and then size 0, so null and
        // empty stay distinct after a round trip.
        privacyList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(privacyDisclaimerLabel)
        parcel.writeInt(userType)
    }
}
