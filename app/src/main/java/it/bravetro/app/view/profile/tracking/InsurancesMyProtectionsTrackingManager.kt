/*
 * Sends analytics for the insurance protections section. It reports a page state whose name
 * depends on the user's UI state, and an action for the go-to-insurances link. Each state type
 * maps to one of three section modes, and the mode's enum name builds the tracked string.
 */
package it.bravetro.app.view.profile.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.profile.state.InsurancesMyProtectionsUIState
import javax.inject.Inject

class InsurancesMyProtectionsTrackingManager @Inject constructor() {

    fun trackPage(state: InsurancesMyProtectionsUIState.Valid) {
        // Three of the five branches collapse into Bimodal, so Empty, OfflineError and Filled all
        // report "HeyBravetro Assicurazioni_Bimodal". Only Guest and Light get their own names.
        val mode = when (state) {
            is InsurancesMyProtectionsUIState.Guest -> SectionMode.Guest
            is InsurancesMyProtectionsUIState.Light -> SectionMode.Light
            is InsurancesMyProtectionsUIState.Empty -> SectionMode.Bimodal
            is InsurancesMyProtectionsUIState.OfflineError -> SectionMode.Bimodal
            is InsurancesMyProtectionsUIState.Filled -> SectionMode.Bimodal
        }.asSectionString

        TrackingManager.trackState(mode)
    }

    fun trackCTAGoToInsurances(exitLink: String) {
        // Always tagged with the Bimodal section name, whatever mode the page itself was tracked
        // under.
        TrackingManager.trackAction(
            "CTA Vai a assicurazioni",
            mapOf(
                "Nome Sezione" to SectionMode.Bimodal.asSectionString,
                "Exit Link" to exitLink
            )
        )
    }

    private enum class SectionMode {
        Guest, Light, Bimodal;

        /**
         * The enum name feeds the tracked string, e.g. Light gives "HeyBravetro Assicurazioni_Light",
         * so renaming a constant changes the reports.
         */
        val asSectionString: String get() = "HeyBravetro Assicurazioni_$name"
    }
}
