/*
 * UI state for a home banner that pairs a Dressing with a label, which defaults to empty.
 */
package it.bravetro.app.compose.state

import it.bravetro.app.view.settings.state.Dressing

data class DressingHomeBannerUIState (
    val dressing: Dressing,
    val label: String = ""
)
