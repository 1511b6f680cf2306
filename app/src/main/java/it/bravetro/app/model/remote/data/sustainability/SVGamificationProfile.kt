/*
 * Holds a gamification profile read from JSON through Jackson's JsonProperty names and derives
 * view-ready values from it. Derived getters compare the raw userState and wordState strings
 * against fixed literals and recompute on every read. Teams are picked from the teams list either
 * by matching region or by lowest position. Each team parses its colour strings into Compose
 * Colors lazily, falling back to black or white instead of throwing.
 */
package it.bravetro.app.model.remote.data.sustainability

import androidx.compose.ui.graphics.Color
import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.commons.extensions.orZero

/**
 * Every field is nullable with a null default, so a payload missing any key still yields a profile
 * and the getters below must handle nulls.
 */
data class SVGamificationProfile(
    @JsonProperty("avatar") val avatar: String? = null,
    @JsonProperty("region") val region: String? = null,
    @JsonProperty("pointsToMarguerite") val pointsToMarguerite: Int? = null,
    @JsonProperty("currentWorld") val currentWorld: Int? = null,
    @JsonProperty("numberOfPlays") val numberOfPlays: Int? = null,
    @JsonProperty("lastPlayDate") val lastPlayDate: Long? = null,
    @JsonProperty("numPlaysLastReceipt") val numPlaysLastReceipt: Int? = null,
    @JsonProperty("positionUser") val positionUser: Int? = null,
    @JsonProperty("pointsUser") val pointsUser: Int? = null,
    @JsonProperty("numCreditsTotal") val numCreditsTotal: Int? = null,
    @JsonProperty("initiatives") val initiatives: List<Initiative>? = null,
    @JsonProperty("couponNumber") val couponNumber: Int? = null,
    @JsonProperty("creditsNumber") val creditsNumber: Int? = null,
    @JsonProperty("userState") val userState: String? = null,
    @JsonProperty("wordState") val wordState: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("endWordDate") val endWordDate: Long? = null,
    @JsonProperty("todayInMillis") val todayInMillis: Long? = null,
    @JsonProperty("teams") val teams: List<RegionTeam>? = null,
) {
    /**
     * Takes the first team, in list order, whose name equals region, so a duplicated name resolves
     * to the earlier entry.
     */
    val currentTeam get() = teams?.find { it.name == region }

    /**
     * Null when teams is null or no team matches region. A null region matches a team whose name
     * is null.
     */
    val winningTeam
        get() = teams?.sortedBy { it.position }?.firstOrNull()
            ?: RegionTeam("0", region ?: "", 0, "#000000", "#000000")

    /**
     * WORLD_END also counts as onboarded, so whenever userWorldIsEnding is true this is true too.
     */
    val userIsOnboardedInCurrentEdition: Boolean
        get() = userState == "ONBOARDED" || userState == "WORLD_END"

    /**
     * Only the exact NOT_ONBOARDED literal matches; a null userState makes both this and
     * userIsOnboardedInCurrentEdition false.
     */
    val userIsNotOnboarded: Boolean
        get() = userState == "NOT_ONBOARDED"

    val userWorldIsEnding: Boolean
        get() = userState == "WORLD_END"

    /**
     * A null numberOfPlays counts as no plays.
     */
    val userHasPlays: Boolean
        get() = numberOfPlays?.let { it > 0 } ?: false

    /**
     * A null wordState counts as in progress.
     */
    val worldIsInProgress: Boolean
        get() = wordState != "nessuna-edizione" && wordState != "conclusa"

    /**
     * Needs currentWorld to be exactly 0, so a null currentWorld gives false even when wordState
     * is "conclusa" and currentWorldTrackings reports 4.
     */
    val isGamificationEnded: Boolean
        get() = currentWorld == 0 && wordState == "conclusa"

    /**
     * A "conclusa" edition always reports 4, whatever currentWorld holds. Otherwise a null
     * currentWorld gives 0.
     */
    val currentWorldTrackings: Int
        get() = when (wordState) {
            "conclusa" -> 4
            else -> currentWorld.orZero()
        }

    /**
     * Both fields default to null, so an initiative object missing either key still maps.
     */
    data class Initiative(
        @JsonProperty("urlInitiative") val urlInitiative: String? = null,
        @JsonProperty("typeInitiative") val typeInitiative: String? = null,
    )

    /**
     * id, name, position and both colour strings have no defaults, so callers building one in code
     * must pass all five.
     */
    data class RegionTeam(
        @JsonProperty("id") val id: String?,
        @JsonProperty("name") val name: String?,
        @JsonProperty("position") val position: Int?,
        @JsonProperty("color1") val color1String: String?,
        @JsonProperty("color2") val color2String: String?,
        @JsonProperty("url10") val url10: String? = null,
        @JsonProperty("freezedPosition") val freezedPosition: Int? = null,
    ) {
        /**
         * Lazy, so each colour string is parsed once, on first read.
         */
        val color1: Color by lazy { parseColorSafely(color1String) }

        /**
         * Follows the same fallback rules as color1.
         */
        val color2: Color by lazy { parseColorSafely(color2String) }

        companion object Companion {
            /**
             * Wraps the ARGB int that parseColor returns in a Compose Color, so both lazy colours
             * share one parsing and fallback path.
             */
            private fun parseColorSafely(colorString: String?): Color {
                return try {
                    // A null colour gives black, but a string parseColor rejects gives white.
                    Color(android.graphics.Color.parseColor(colorString ?: "#000000"))
                } catch (e: IllegalArgumentException) {
                    Color.White
                } catch (e: IndexOutOfBoundsException) {
                    Color.White
                }
            }
        }
    }
}
