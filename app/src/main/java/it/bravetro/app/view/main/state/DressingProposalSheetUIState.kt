/*
 * Carries the Dressing and texts for a dressing proposal sheet; every field defaults to empty, so
 * a default instance holds no content.
 */
package it.bravetro.app.view.main.state

import androidx.compose.runtime.Stable
import it.bravetro.app.view.settings.state.Dressing

@Stable
data class DressingProposalSheetUIState(
    val dressing: Dressing = Dressing.emptyDressing,
    val title: String = "",
    val description: String = "",
    val enableButtonText: String = "",
    val ignoreButtonText: String = "",
)
