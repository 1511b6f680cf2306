/*
 * Models configuration for sustainability initiatives as a sealed family of six variants, each
 * carrying an optional shared info object plus its own fields, bound to JSON by Jackson through
 * the JsonProperty names. Each variant implements Parcelable by hand. writeToParcel emits the
 * fields in constructor order, and the matching CREATOR.createFromParcel reads them back in
 * exactly that order by constructor position. Nullable values that are not strings are framed with
 * an int presence flag: 0 means null, and 1 is followed by the value. Strings and string lists
 * rely on the Parcel's own null encoding. Any change to a variant's field list must be applied to
 * its writer and its reader together, or every later field is read from the wrong position.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each subclass passes its own initiativeInfo argument up as info, so callers can read the shared
 * info from any variant without a type check. Data class equality and copy use initiativeInfo, not
 * info; both come from the same argument and so hold the same reference.
 */
sealed class SustainabilityInitiative(val info: SustainabilityInitiativeInfo?) : Parcelable {
    /**
     * Parcel layout: info flag plus optional info, five strings, a duration flag plus optional
     * DoublePointInfo, then edition.
     */
    data class Thun(
        @JsonProperty("initiativeInfo") val initiativeInfo: SustainabilityInitiativeInfo? = null,
        @JsonProperty("firstSectionImageUrl") val firstSectionImageUrl: String? = null,
        @JsonProperty("secondSectionImageUrl") val secondSectionImageUrl: String? = null,
        @JsonProperty("discoveryUrl") val discoveryUrl: String? = null,
        @JsonProperty("addCodeManuallyImageUrl") val addCodeManuallyImageUrl: String? = null,
        @JsonProperty("campaignCode") val campaignCode: String? = null,
        @JsonProperty("initiativeDurationInterval") val initiativeDurationInterval: DoublePointInfo? = null,
        @JsonProperty("edition") val edition: String? = null,
    ) : SustainabilityInitiative(initiativeInfo) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Thun> = object : Parcelable.Creator<Thun> {
                // Arguments are evaluated left to right, which gives the read order. For example,
                // a null initiativeInfo was written as a single 0, so readInt() == 0 yields null
                // and no nested read happens; the next read is firstSectionImageUrl.
                override fun createFromParcel(parcel: Parcel) = Thun(
                    if (parcel.readInt() == 0) null else SustainabilityInitiativeInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

                // Parcelable.Creator requires newArray; it returns a typed array with every slot
                // null, for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<Thun>(size)
            }
        }

        /**
         * Returns 0, declaring no special objects such as file descriptors in the flattened form.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // let gives a smart-cast local for the nullable property. The 0/1 flag is written
            // first because the nested writeToParcel records no null marker or class name of its
            // own.
            initiativeInfo.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    // The nested object writes its fields inline, so the reader must call
                    // SustainabilityInitiativeInfo.CREATOR directly at this exact position, as
                    // createFromParcel does.
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeString(firstSectionImageUrl)
            dest.writeString(secondSectionImageUrl)
            dest.writeString(discoveryUrl)
            dest.writeString(addCodeManuallyImageUrl)
            dest.writeString(campaignCode)
            // Same flag framing as initiativeInfo; it must stay between campaignCode and edition
            // to match the reader.
            initiativeDurationInterval.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeString(edition)
        }
    }

    /**
     * The parcel holds only the info flag and the optional info.
     */
    data class ProductRecognition(
        @JsonProperty("initiativeInfo") val initiativeInfo: SustainabilityInitiativeInfo? = null,
    ) : SustainabilityInitiative(initiativeInfo) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductRecognition> = object : Parcelable.Creator<ProductRecognition> {
                // Reads the flag and, only when it is non-zero, the nested info.
                override fun createFromParcel(parcel: Parcel) = ProductRecognition(
                    if (parcel.readInt() == 0) null else SustainabilityInitiativeInfo.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductRecognition>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            initiativeInfo.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * The parcel bytes are identical to ProductRecognition's, so nothing in the data tells the two
     * apart. The concrete type must be known from whichever CREATOR is used to read them.
     */
    data class ProductDisposal(
        @JsonProperty("initiativeInfo") val initiativeInfo: SustainabilityInitiativeInfo? = null,
    ) : SustainabilityInitiative(initiativeInfo) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductDisposal> = object : Parcelable.Creator<ProductDisposal> {
                override fun createFromParcel(parcel: Parcel) = ProductDisposal(
                    if (parcel.readInt() == 0) null else SustainabilityInitiativeInfo.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductDisposal>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            initiativeInfo.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Parcel layout: info flag plus info, a threshold flag plus int, then the two store URLs.
     */
    data class Coripet(
        @JsonProperty("initiativeInfo") val initiativeInfo: SustainabilityInitiativeInfo? = null,
        @JsonProperty("couponThreshold") val couponThreshold: Int? = null,
        @JsonProperty("appStoreUrl") val appStoreUrl: String? = null,
        @JsonProperty("googlePlayUrl") val googlePlayUrl: String? = null,
    ) : SustainabilityInitiative(initiativeInfo) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Coripet> = object : Parcelable.Creator<Coripet> {
                // The second argument reads two ints when present: the flag, then the value. When
                // absent it reads only the flag.
                override fun createFromParcel(parcel: Parcel) = Coripet(
                    if (parcel.readInt() == 0) null else SustainabilityInitiativeInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Coripet>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            initiativeInfo.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // The flag is needed because an Int? cannot be written as a plain int without losing
            // null. For example, 5 is written as 1,5, while null is written as a single 0.
            couponThreshold.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
            dest.writeString(appStoreUrl)
            dest.writeString(googlePlayUrl)
        }
    }

    /**
     * Parcel layout: info flag plus info, followed by three strings.
     */
    data class Aworld(
        @JsonProperty("initiativeInfo") val initiativeInfo: SustainabilityInitiativeInfo? = null,
        @JsonProperty("campaignCode") val campaignCode: String? = null,
        @JsonProperty("landingLogoUrl") val landingLogoUrl: String? = null,
        @JsonProperty("environmentMissionsUrl") val environmentMissionsUrl: String? = null,
    ) : SustainabilityInitiative(initiativeInfo) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Aworld> = object : Parcelable.Creator<Aworld> {
                // The three strings are read in the same order the writer emits them:
                // campaignCode, landingLogoUrl, environmentMissionsUrl.
                override fun createFromParcel(parcel: Parcel) = Aworld(
                    if (parcel.readInt() == 0) null else SustainabilityInitiativeInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Aworld>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            initiativeInfo.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeString(campaignCode)
            dest.writeString(landingLogoUrl)
            dest.writeString(environmentMissionsUrl)
        }
    }

    /**
     * Carries the largest field set. Its parcel mixes strings, a flagged map, a string list,
     * flagged longs, ints and booleans, and a flagged nested visibility object.
     */
    data class Gamification(
        @JsonProperty("initiativeInfo") val initiativeInfo: SustainabilityInitiativeInfo? = null,
        @JsonProperty("tutorialUrl") val tutorialUrl: String? = null,
        @JsonProperty("regulationUrl") val regulationUrl: String? = null,
        @JsonProperty("privacyPdfUrl") val privacyPdfUrl: Map<String, String>? = null,
        @JsonProperty("couponsCampaignCode") val couponsCampaignCode: List<String>? = null,
        @JsonProperty("couponsIconUrl") val couponsIconUrl: String? = null,
        @JsonProperty("sustainabilitySimpleIconUrl") val sustainabilitySimpleIconUrl: String? = null,
        @JsonProperty("worldImageUrl") val worldImageUrl: String? = null,
        @JsonProperty("rewardPageImageUrl") val rewardPageImageUrl: String? = null,
        @JsonProperty("diceIconUrl") val diceIconUrl: String? = null,
        @JsonProperty("blueDiceIconUrl") val blueDiceIconUrl: String? = null,
        @JsonProperty("bellIconUrl") val bellIconUrl: String? = null,
        @JsonProperty("gamificationDialogHeader") val gamificationDialogHeader: String? = null,
        @JsonProperty("birthdayDialogHeader") val birthdayDialogHeader: String? = null,
        @JsonProperty("sustainabilityDayDialogHeader") val sustainabilityDayDialogHeader: String? = null,
        @JsonProperty("gamificationPdf") val gamificationPdf: String? = null,
        @JsonProperty("couponExpirationDate") val couponExpirationDate: Long? = null,
        @JsonProperty("creditsSmallGoal") val creditsSmallGoal: Long? = null,
        @JsonProperty("creditsBigGoal") val creditsBigGoal: Long? = null,
        @JsonProperty("daysAfterBigGoalReached") val daysAfterBigGoalReached: Int? = null,
        @JsonProperty("touchpointVisibility") val touchpointVisibility: GamificationVisibility? = null,
        @JsonProperty("rewardsPerEditionUrl") val rewardsPerEditionUrl: String? = null,
        @JsonProperty("staticRankingThresholdSignal") val staticRankingThresholdSignal: Boolean? = null,
        @JsonProperty("showStaticRanking") val showStaticRanking: Boolean? = null,
        @JsonProperty("shareInvitationDynamicLink") val shareInvitationDynamicLink: String? = null,
    ) : SustainabilityInitiative(initiativeInfo) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gamification> = object : Parcelable.Creator<Gamification> {
                // The order of the constructor arguments must match writeToParcel step for step.
                // The map, the longs, daysAfterBigGoalReached, touchpointVisibility and both
                // booleans each consume a presence flag first.
                override fun createFromParcel(parcel: Parcel) = Gamification(
                    if (parcel.readInt() == 0) null else SustainabilityInitiativeInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        @Suppress("UNCHECKED_CAST")
                        (LinkedHashMap<String?, String?>(size).apply {
                            // Reads exactly the count written before the entries, one key then one
                            // value per round. LinkedHashMap keeps the written iteration order.
                            // The cast to Map<String, String> is unchecked, so whatever readString
                            // returns is stored as it is.
                            repeat(size) {
                                // The key is read before the value, matching the writer's order of
                                // t then u.
                                this[parcel.readString()] = parcel.readString()
                            }
                        } as Map<String, String>)
                    },
                    parcel.createStringArrayList(),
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
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else GamificationVisibility.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )

                // Returns a typed array of nulls, as the Creator contract requires.
                override fun newArray(size: Int) = arrayOfNulls<Gamification>(size)
            }
        }

        // Returns 0: no file descriptors or other special objects are declared.
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            initiativeInfo.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeString(tutorialUrl)
            dest.writeString(regulationUrl)
            // The map is encoded as flag 1, then the entry count, then alternating key and value
            // strings. For example, a map of two entries writes 1, 2, k1, v1, k2, v2; null writes
            // just 0.
            privacyPdfUrl.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)

                    // The size is written before the entries so the reader knows how many pairs to
                    // consume.
                    it.forEach { (t, u) ->
                        dest.writeString(t)
                        dest.writeString(u)
                    }
                }
            }
            // writeStringList encodes a null list itself, so no presence flag is written here.
            // createStringArrayList on the reading side returns null for it.
            dest.writeStringList(couponsCampaignCode)
            dest.writeString(couponsIconUrl)
            dest.writeString(sustainabilitySimpleIconUrl)
            dest.writeString(worldImageUrl)
            dest.writeString(rewardPageImageUrl)
            dest.writeString(diceIconUrl)
            dest.writeString(blueDiceIconUrl)
            dest.writeString(bellIconUrl)
            dest.writeString(gamificationDialogHeader)
            dest.writeString(birthdayDialogHeader)
            dest.writeString(sustainabilityDayDialogHeader)
            dest.writeString(gamificationPdf)
            // Each Long? is written as flag 1 followed by a long, or as a single 0 when null. The
            // reader's readLong calls depend on this flag coming first.
            couponExpirationDate.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeLong(it)
                }
            }
            creditsSmallGoal.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeLong(it)
                }
            }
            creditsBigGoal.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeLong(it)
                }
            }
            // An Int? framed the same way: 1 then the value, or 0 alone.
            daysAfterBigGoalReached.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
            // The nested visibility object writes three framed DoublePointInfo values inline after
            // its flag.
            touchpointVisibility.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeString(rewardsPerEditionUrl)
            // A Boolean? takes two ints when present: flag 1, then 1 for true or 0 for false. The
            // reader rebuilds it with readInt() != 0.
            staticRankingThresholdSignal.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(if (it) 1 else 0)
                }
            }
            showStaticRanking.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(if (it) 1 else 0)
                }
            }
            dest.writeString(shareInvitationDynamicLink)
        }

        // Each of the three optional DoublePointInfo values is written and read with its own 0/1
        // presence flag, in declaration order.
        data class GamificationVisibility(
            @JsonProperty("homepageCarouselAndProfile") val homepageCarouselAndProfile: DoublePointInfo? = null,
            @JsonProperty("homepageSpotlightAndSustainability") val homepageSpotlightAndSustainability: DoublePointInfo? = null,
            @JsonProperty("couponing") val couponing: DoublePointInfo? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GamificationVisibility> = object : Parcelable.Creator<GamificationVisibility> {
                    // The three reads map by position to homepageCarouselAndProfile,
                    // homepageSpotlightAndSustainability and couponing.
                    override fun createFromParcel(parcel: Parcel) = GamificationVisibility(
                        if (parcel.readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<GamificationVisibility>(size)
                }
            }

            override fun describeContents() = 0

            /**
             * Writes the three flags and values in the same order the reader consumes them.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                homepageCarouselAndProfile.let {
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                homepageSpotlightAndSustainability.let {
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                couponing.let {
                    if (it == null) dest.writeInt(0) else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }
}
