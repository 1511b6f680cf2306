/*
 * Confirms an email change from the values carried in the navigation route. When the user result
 * and the remote text dictionary are both available, it sends one email PUT with those values and
 * turns the outcome into a result-screen state, with texts looked up in the dictionary. The flow
 * is started through stateInViewModelScopeLazily, starting from an empty
 * OperationResultScreenUIState until a result arrives. redirectToNextJob then chooses Main or
 * Login from whether a user is stored and sends that choice as an event.
 */
package it.bravetro.app.view.profile

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take

@HiltViewModel
class ProfileChangeEmailConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
): AComposeViewModel<OperationResultScreenUIState, ProfileChangeEmailConfirmationViewModel.Redirect>() {

    private val args = savedStateHandle.toRoute<BravetroGraph.ProfileGraph.ChangeEmailConfirmation>()

    /**
     * A missing route value becomes an empty string, so the PUT always gets non-null addresses and
     * code.
     */
    internal val confirmationCode = args.cce.orEmpty()
    internal val sourceEmail = args.da.orEmpty()
    internal val newEmail = args.a.orEmpty()
    internal val updateGccMail = args.updateGccMail

    // Sends the email change request and maps its outcome to the result screen
    override val uiState = combine(
        userRepository.getUserResultFlow().take(1),
        remoteTextRepository.dictionaryWrapperFlow
    ) { result, dictionary ->
        val userResult = coroutineScopeWithLoading {
            // runCatching turns any exception from performEmailPut into a failed Result, so errors
            // show the failure screen instead of ending the flow.
            return@coroutineScopeWithLoading runCatching {
                // This runs inside combine: the user result is taken once, so the user refresh
                // that follows the change doesn't send the used link again. digitalSign is null
                // when no user data is loaded.
                userRepository.performEmailPut(
                    email = sourceEmail,
                    cce = confirmationCode,
                    updateGccMail = updateGccMail,
                    toAddress = newEmail,
                    digitalSign = result.data?.digitalSign
                )
            }
        }

        val isSuccess = userResult.isSuccess

        // Only success or failure is told apart: every kind of exception gets the same failure
        // texts, and both branches share the continue button label.
        if(isSuccess) {
            OperationResultScreenUIState(
                title = dictionary["mobileapp_label_change_email_success_title"],
                description = dictionary["mobileapp_label_change_email_success_description"],
                buttonLabel = dictionary["mobileapp_button_continue_navigation"],
                topImageResId = R.drawable.icona_esito_positivo,
            )
        } else {
            OperationResultScreenUIState(
                title = dictionary["mobileapp_label_change_email_failure_title"],
                description = dictionary["mobileapp_label_change_email_failure_description"],
                buttonLabel = dictionary["mobileapp_button_continue_navigation"],
                topImageResId = R.drawable.icona_esito_negativo,
            )
        }
    }.stateInViewModelScopeLazily(OperationResultScreenUIState())

    fun redirectToNextJob() = launchCoroutineWithLoading {
        // The stored user is checked when this runs, so a user who is no longer stored is sent to
        // Login.
        val redirectTo = if(userRepository.hasUserSync())
            Redirect.Main
        else
            Redirect.Login

        propagateEvent(redirectTo)
    }

    /**
     * The two destinations the screen can navigate to after the result.
     */
    sealed interface Redirect {
        data object Main: Redirect
        data object Login: Redirect
    }
}
