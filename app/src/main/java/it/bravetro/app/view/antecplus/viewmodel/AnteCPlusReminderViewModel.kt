/*
 * Supplies the content of a reminder bottom sheet and records when the user has seen it from home.
 * Title, description and button label come from the remote text dictionary, and the header image
 * comes from remote images. These are merged into one state that is shared while collectors are
 * subscribed. OriginSection tells the tracking helper which flow opened the sheet.
 * updateReminderSeenInHomeJob writes the seen timestamp for the current user in a coroutine.
 */
package it.bravetro.app.view.antecplus.viewmodel

import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.repository.AnteCPlusReminderRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.antecplus.tracking.AnteCPlusReminderTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class AnteCPlusReminderViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    remoteImagesRepository: RemoteImagesRepository,
    private val anteCPlusReminderRepository: AnteCPlusReminderRepository,
    val trackingHelper: AnteCPlusReminderTrackingHelper
) : AComposeViewModel<BravetroBottomSheetCommonState, Unit>() {

    /**
     * AnteCPlusReminderTrackingHelper.trackStatePopUp maps each value to its own flow name, and to
     * a step for every value except HOME.
     */
    enum class OriginSection {
        HOME,
        REGISTRATION,
        ADD_CARD
    }

    /**
     * combine emits nothing until both the dictionary flow and the image flow have emitted at
     * least once. Until then, collectors see the empty BravetroBottomSheetCommonState passed below.
     */
    override val uiState: StateFlow<BravetroBottomSheetCommonState> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow
    ) { dictionaryWrapper, imageWrapper ->
        BravetroBottomSheetCommonState(
            title = dictionaryWrapper.get("mobileapp_label_ante_c_plus_block_title"),
            imageUrl = imageWrapper.getImageUrl("anteCPlusDialogHeader"),
            description = dictionaryWrapper.get("mobileapp_label_ante_c_plus_block_text"),
            primaryButtonLabel = dictionaryWrapper.get("mobileapp_button_ok_i_understood")
        )
    }.stateInViewModelScopeWhileSubscribed(BravetroBottomSheetCommonState())

    /**
     * Each call fetches the user result again before saving and passes its data field to the
     * repository as is. The Job returned by launchCoroutine lets callers wait for the write or
     * cancel it.
     */
    fun updateReminderSeenInHomeJob(): Job = launchCoroutine {
        anteCPlusReminderRepository.setReminderSeenInHomeTimestamp(
            userRepository.getUserResultSuspend().data
        )
    }
}
