package it.bravetro.app.view.profile

import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.profile.state.ProfileUIState
import it.bravetro.app.view.settings.state.Dressing

/** Adapts the [ProfileUIState] constructor to a suspend function of its five parts. */
internal object ProfileUiStateCombiner {
    /**
     * Suspend so it fits where a suspend transform of five values is expected; parameter order
     * matches the constructor.
     */
    suspend operator fun invoke(
        header: ProfileUIState.Panel.Header,
        flag: Boolean,
        actions: List<ProfileAction>,
        panel: ProfileUIState.Panel,
        dressing: Dressing
    ): ProfileUIState = ProfileUIState(header, flag, actions, panel, dressing)
}
