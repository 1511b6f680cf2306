/*
 * Holds one spotlight banner entry read from JSON by Jackson and classifies it by its id. isValid
 * accepts only the four companion ids, in any letter case. Each is* flag checks isValid first, so
 * an unknown id makes all four false.
 */
package it.bravetro.app.view.common.spotlightBanner.modelview

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When JSON has no rank it defaults to Int.MAX_VALUE, so a missing rank is never smaller than a
 * supplied one.
 */
data class SpotlightModelView(
    @JsonProperty("id") val id: String,
    @JsonProperty("cardImage") val cardImage: String? = null,
    @JsonProperty("bannerImage") val bannerImage: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("subtitle") val subtitle: String? = null,
    @JsonProperty("rank") val rank: Int = Int.MAX_VALUE,
) {
    val isGamification: Boolean
        get() = isValid &&
                id.lowercase() == GAMIFICATION_ID

    val isMiPremio: Boolean
        get() = isValid &&
                id.lowercase() == MIPREMIO_ID

    val isStampsCollection: Boolean
        get() = isValid &&
                id.lowercase() == STAMPS_COLLECTION_ID

    /**
     * Matches by substring ignoring case, but isValid first limits the id to digitalPreferences in
     * some casing, such as "DIGITALPREFERENCES".
     */
    val isDigitalPreferences: Boolean
        get() = isValid &&
                id.contains(
                    other = DIGITAL_PREFERENCES_ID,
                    ignoreCase = true
                )

    // Valid ids are compared case-insensitively
    val isValid: Boolean
        get() = id.lowercase() in VALID_IDS.map { it.lowercase() }

    companion object {
        const val GAMIFICATION_ID = "gamification"
        const val MIPREMIO_ID = "mipremio"
        const val STAMPS_COLLECTION_ID = "collezionebollini"
        const val DIGITAL_PREFERENCES_ID = "digitalPreferences"

        /**
         * isValid lowercases these on every read, so the mixed-case DIGITAL_PREFERENCES_ID can
         * still equal a lowercased id.
         */
        private val VALID_IDS = listOf(
            GAMIFICATION_ID,
            MIPREMIO_ID,
            STAMPS_COLLECTION_ID,
            DIGITAL_PREFERENCES_ID
        )
    }
}
