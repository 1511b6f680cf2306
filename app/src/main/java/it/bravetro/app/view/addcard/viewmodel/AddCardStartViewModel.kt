package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.RequestCardUIState
import it.bravetro.app.view.stores.extensions.canEmitTogetherCard
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/**
 * ViewModel for the landing screen of the carta bravetro insieme
 *
 * @param userRepository The repository for user data.
 */
class AddCardStartViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
) : AComposeViewModel<RequestCardUIState, AddCardStartViewModel.Redirect>() {
    /**
     * Represents all possible redirection actions within the Add Card flow.
     */
    sealed interface Redirect {
        /** Redirects back to the previous screen. */
        data object Back : Redirect

        /** Redirects to the physical card data input screen. */
        data object AddPhysicalCardData : Redirect

        data object Invalid : Redirect

        /** Stays on the current screen. */
        data object Stay : Redirect

        /** Redirects to the login screen. */
        data object Login : Redirect
    }

    fun getRemoteImagesRepository(): RemoteImagesRepository = remoteImagesRepository

    /**
     * This starts false, so uiState stays the empty default until initJob decides the user stays
     * here. Only initJob sets it to true.
     */
    private val _canEmitCardFlow = MutableStateFlow(false)
    private val canEmitCardFlow = _canEmitCardFlow.asStateFlow()


    /**
     * Combines the card emission flag and remote text (strings + images) into a single UI state.
     *
     * [canEmitCardFlow]
     * [getRemoteTextRepository]
     * [getRemoteImagesRepository]
     */
     override val uiState: StateFlow<RequestCardUIState> = combine(
        canEmitCardFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow
    ) { canEmitCard, dictionary, images ->
        if(!canEmitCard) return@combine RequestCardUIState()
        RequestCardUIState(
            topBarState = BravetroTopBarState(""),
            topImageUrl = images.getImageUrl("iconaCarteInsieme"),
            noButtonLabel = dictionary["mobileapp_button_no"],
            yesButtonLabel = dictionary["mobileapp_button_yes"],
            title = dictionary["mobileapp_label_start_registration_title"],
            description = dictionary["mobileapp_label_start_registration_description"]
        )
    }.stateInViewModelScopeWhileSubscribed(RequestCardUIState())

    init {
        initJob()
    }

    /**
     * Initializes the job to fetch user data and determine redirection.
     * It follows a specific logic to determine where the user should be redirected.
     */
    private fun initJob(): Job = launchCoroutineWithLoading {
        // This requires the user result to carry data. A null here throws inside the launched
        // coroutine.
        val user = userRepository.getUserResultSuspend().data!!

        val userCard = user.userCard
        // A user who already holds a card is sent back. This check runs before the guest check, so
        // it wins when both conditions hold.
        if (userCard != null) {
            propagateEvent(Redirect.Back)
            return@launchCoroutineWithLoading
        }

        if (user.isGuest) {
            propagateEvent(Redirect.Login)
            return@launchCoroutineWithLoading
        }

        val userShop = user.favoriteShop
        val remoteConfigModel = remoteConfig.get()
        propagateEvent(
            if(!userShop.canEmitTogetherCard(remoteConfigModel)) {
                Redirect.AddPhysicalCardData
            } else {
                // The flag is set before Stay is propagated, so the screen the user stays on
                // already shows the filled state rather than the empty default.
                _canEmitCardFlow.emit(true)
                Redirect.Stay
            }
        )
    }
}
