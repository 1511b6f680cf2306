/*
 * Holds a request body of personal details, login data, consent entries and flags, with each
 * property tied to a JSON key through Jackson annotations, and lets it move between Android
 * components as a Parcelable. writeToParcel writes every property in declaration order.
 * Creator.createFromParcel reads them back in that same order as positional constructor arguments,
 * so the two methods must stay exactly in step. Nested CardPrivacy entries are written into, and
 * read from, the same parcel. CREATOR is how the Android framework finds the reader.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class UserPostRequest(

        @JsonProperty("anacanId")
        var anacanId: String? = null,

        @JsonProperty("birthDate")
        var birthDate: Long? = null,

        @JsonProperty("cardCode")
        var cardCode: String? = null,

        @JsonProperty("digitalSign")
        var digitalSign: String? = null,

        @JsonProperty("email")
        var email: String? = null,

        @JsonProperty("ipAddress")
        var ipAddress: String? = null,

        @JsonProperty("name")
        var name: String? = null,

        @JsonProperty("password")
        var password: String? = null,

        @JsonProperty("socialToken")
        var socialToken: String? = null,

        @JsonProperty("privacyInformationVersion")
        var privacyInformationVersion: String? = null,

        @JsonProperty("privacyList")
        var privacyList: List<CardPrivacy> = ArrayList(),

        @JsonProperty("surname")
        var surname: String? = null,

        @JsonProperty("userAgent")
        var userAgent: String? = null,

        @JsonProperty("gender")
        var gender: String? = null,

        @JsonProperty("municipalityBirthPlace")
        var municipalityBirthPlace: String? = null,

        @JsonProperty("provinceBirthplace")
        var provinceBirthplace: String? = null,

        @JsonProperty("municipalityBirthPlaceCode")
        var municipalityBirthPlaceCode: String? = null,

        @JsonProperty("fiscalCode")
        var fiscalCode: String? = null,

        @JsonProperty("residenceAddress")
        var residenceAddress: String? = null,

        @JsonProperty("civicNumber")
        var civicNumber: String? = null,

        @JsonProperty("postalCode")
        var postalCode: String? = null,

        @JsonProperty("mobilePhone")
        var mobilePhone: String? = null,

        @JsonProperty("residenceMunicipality")
        var residenceMunicipality: String? = null,

        @JsonProperty("residenceMunicipalityCode")
        var residenceMunicipalityCode: String? = null,

        @JsonProperty("residenceProvinceCode")
        var residenceProvinceCode: String? = null,

        @JsonProperty("residenceCountryCode")
        var residenceCountryCode: String? = null,

        @JsonProperty("dematerializedCardRequired")
        var dematerializedCardRequired: Boolean? = null,

        @JsonProperty("updateGccMail")
        var updateGccMail: Boolean? = null,

        @JsonProperty("shopCooperativeCode")
        var shopCooperativeCode: String? = null,

        @get:JsonProperty("x-security-api-token-00000000-0000-0000-0000-000000000000")
        var gamificationPdf: String? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence marker followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anacanId)
        // The property is copied into a local so the null check smart-casts it to Long. A var
        // property could not be smart-cast this way.
        val birthDate = this.birthDate
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }
        parcel.writeString(cardCode)
        parcel.writeString(digitalSign)
        parcel.writeString(email)
        parcel.writeString(ipAddress)
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeString(socialToken)
        parcel.writeString(privacyInformationVersion)
        // The list is written as its size, then each CardPrivacy in place. An empty list writes
        // only 0. On reading, List(size) calls the CardPrivacy creator exactly that many times, so
        // a size that does not match the entries that follow would misalign every later read.
        val privacyList = this.privacyList
        parcel.writeInt(privacyList.size)
        for (privacy in privacyList) {
            privacy.writeToParcel(parcel, flags)
        }
        parcel.writeString(surname)
        parcel.writeString(userAgent)
        parcel.writeString(gender)
        parcel.writeString(municipalityBirthPlace)
        parcel.writeString(provinceBirthplace)
        parcel.writeString(municipalityBirthPlaceCode)
        parcel.writeString(fiscalCode)
        parcel.writeString(residenceAddress)
        parcel.writeString(civicNumber)
        parcel.writeString(postalCode)
        parcel.writeString(mobilePhone)
        parcel.writeString(residenceMunicipality)
        parcel.writeString(residenceMunicipalityCode)
        parcel.writeString(residenceProvinceCode)
        parcel.writeString(residenceCountryCode)
        // Each nullable Boolean takes up to two ints: a presence marker, then 1 or 0. For example,
        // false writes 1,0, true writes 1,1 and null writes only 0. createFromParcel turns a
        // non-zero second int back into true.
        val dematerializedCardRequired = this.dematerializedCardRequired
        if (dematerializedCardRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dematerializedCardRequired) 1 else 0)
        }
        val updateGccMail = this.updateGccMail
        if (updateGccMail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (updateGccMail) 1 else 0)
        }
        parcel.writeString(shopCooperativeCode)
        // gamificationPdf is written last. Its annotation uses @get:, so it targets the getter
        // rather than the constructor parameter, unlike the other properties. Any new property
        // must be added at the same position here and in createFromParcel.
        parcel.writeString(gamificationPdf)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Kotlin evaluates constructor arguments left to right, so each read call below consumes the
    // next value in the order writeToParcel wrote them. Reordering the constructor parameters
    // without changing both methods would put values into the wrong properties.
    class Creator : Parcelable.Creator<UserPostRequest> {
        /**
         * parcelableCreator from kotlinx.parcelize supplies the Parcelable.Creator for
         * CardPrivacy, which reads each nested entry from the current parcel position.
         */
        override fun createFromParcel(parcel: Parcel): UserPostRequest {
            return UserPostRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    List(parcel.readInt()) { parcelableCreator<CardPrivacy>().createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The framework calls this when unparcelling arrays. The array it returns has the
         * requested size, with every slot null, ready to be filled.
         */
        override fun newArray(size: Int): Array<UserPostRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPostRequest> = Creator()
    }
}
