/*
 * Defines the closed set of settings menu entries, each with a label and a flag that controls the
 * trailing arrow icon.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.view.menu.state.CommonMenuItem

/**
 * The flag defaults to true, so every subclass that passes no argument shows the arrow.
 */
sealed class SettingsMenuItem(override val showArrowIcon: Boolean = true) : CommonMenuItem() {

    /**
     * Unlike the other variants, this one also carries manifestUrl next to its label.
     */
    data class TransparencyManifest(
        override val label: String,
        val manifestUrl: String
    ) : SettingsMenuItem()

    data class CustomizeApp(override val label: String) : SettingsMenuItem()

    data class ConsensusAndPrivacy(override val label: String) : SettingsMenuItem()

    data class GeoLocationConsent(override val label: String) : SettingsMenuItem()

    data class DigitalPreferences(override val label: String) : SettingsMenuItem()

    data class Biometric(override val label: String) : SettingsMenuItem()

    data class UnpairSocial(override val label: String) : SettingsMenuItem()

    // The only entry shown without the arrow icon
    data class DeleteProfile(override val label: String) : SettingsMenuItem(false)

}
