/*
 * Parcelable launch arguments for the Unity player: a token plus which screen to open, defaulting
 * to the homepage.
 */
package it.bravetro.app.commons.activitycontracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnityLauncherBundle(
    val token: String,
    val mode: Mode = Mode.OpenHomepage,
) : Parcelable {
    @Parcelize
    enum class Mode : Parcelable {
        OpenHomepage,
        OpenTeamRank,
        OpenUserRank
    }
}
