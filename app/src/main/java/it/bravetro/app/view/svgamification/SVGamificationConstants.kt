/*
 * Defines the status strings for gamification worlds (lowercase, hyphenated) and users (upper
 * case), plus WORLD_0 set to 0.
 */
package it.bravetro.app.view.svgamification

object SVGamificationConstants {
    const val STATUS_WORLD_IN_PROGRESS = "in-corso"
    const val STATUS_WORLD_EXPIRING = "in-scadenza"
    const val STATUS_WORLD_COMPLETED = "conclusa"
    const val STATUS_WORLD_NO_EDITION = "nessuna-edizione"
    const val WORLD_0 = 0
    /**
     * Its value repeats the constant's own name, unlike the other user codes.
     */
    const val STATUS_USER_EMPTY = "STATUS_USER_EMPTY"
    const val STATUS_USER_NOT_ONBOARDED = "NOT_ONBOARDED"
    const val STATUS_USER_ONBOARDED = "ONBOARDED"
    const val STATUS_USER_WORLD_END = "WORLD_END"
}
