/*
 * Per-screen display settings; the shared default turns dark status bar icons on.
 */
package it.bravetro.app.compose.navigation

data class DestinationConfig(
    val statusBarDarkIcons: Boolean,
) {
    companion object {
        private val DEFAULT_DESTINATION_CONFIG = DestinationConfig(true)
        val default: DestinationConfig get() = DEFAULT_DESTINATION_CONFIG
    }
}
