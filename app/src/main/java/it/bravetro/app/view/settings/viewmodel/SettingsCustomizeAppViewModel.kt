/*
 * Builds the state of the app-customization settings screen by merging three repository flows: the
 * available dressings, the remote text dictionary and the selected dressing. Screen labels are
 * looked up by dictionary key, and a chosen dressing is written back through the repository
 * instead of being held here.
 */
package it.bravetro.app.view.settings.viewmodel

import it.bravetro.app.model.repository.DressingRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.settings.state.SettingsCustomizeAppUIState
import it.bravetro.app.view.settings.tracking.DressingTrackingHelper
import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class SettingsCustomizeAppViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val dressingRepository: DressingRepository,
    val trackingManager: DressingTrackingHelper,
) : AComposeViewModel<SettingsCustomizeAppUIState, Unit>() {

    /**
     * combine emits only after each of the three flows has emitted at least once, then rebuilds
     * the whole state whenever any one of them changes; the list is re-sorted on every new list
     * emission.
     */
    override val uiState: StateFlow<SettingsCustomizeAppUIState> =
        stateInViewModelScopeWhileSubscribed(
            combine(
                // Dressings are shown in the settings ordering.
                dressingRepository.getAvailableDressingsFlow().map { list ->
                    list.sortedWith(Dressing.dressingSettingsOrdering)
                },
                remoteTextRepository.dictionaryWrapperFlow,
                dressingRepository.getSelectedDressingFlow()
            ) { list, wrapper, dressing ->
                SettingsCustomizeAppUIState(
                    topBarState = BravetroTopBarState(
                        title = wrapper.get("mobileapp_label_customize_app_settings_title")
                    ),
                    dressings = list,
                    selectedDressing = dressing,
                    chooseDressingTitle = wrapper.get("mobileapp_label_customize_dressing_section_title"),
                    buttonLabel = wrapper.get("mobileapp_button_customize_app_settings_set_dressing")
                )
            },
            SettingsCustomizeAppUIState()
        )

    /**
     * Returns the launched Job so a caller can wait on or cancel the write; the new selection
     * reaches uiState only through getSelectedDressingFlow, since this class keeps no copy of it.
     */
    fun setDressingJob(dressingEntry: Dressing): Job =
        launchCoroutine {
            dressingRepository.setSelectedDressingIdSuspend(dressingEntry)
        }
}
