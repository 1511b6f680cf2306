/*
 * Shows the physical-card credentials step for both the registration flow and the add-card flow.
 * The isRegistration flag decides which of the two shared flow view models is fetched, and the
 * other stays null. The screen's own view model is seeded once from that shared state. It then
 * supplies the email, password and confirm-password text, and it receives edits and clicks. Dialog
 * buttons are routed by their action code to view model jobs. A GoToNextScreen event writes the
 * chosen credentials into whichever shared view model exists, then moves to that flow's next step.
 */
package it.bravetro.app.view.addcard.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.dismissBravetroSnackBar
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.view.addcard.navigation.addCardViewModel
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardCredentialsViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistrationStoreLocator
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.screen.AddPhysicalCardCredentialsScreen
import it.bravetro.app.view.registration.viewmodel.EmailAlreadyRegisteredEventHandlingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Pushes the credentials route of the add-card graph onto this controller's back stack.
 */
fun NavController.navigateToAddPhysicalCardCredentials() {
    this.navigate(BravetroGraph.AddCardGraph.AddPhysicalCardCredentials)
}

/**
 * isRegistration must match the graph that hosts this entry, since it picks which shared view
 * model is looked up from navBackStackEntry.
 */
@Composable
fun AddPhysicalCardCredentialsDestination(
    navBackStackEntry: NavBackStackEntry,
    isRegistration: Boolean
) {
    val navController = localNavController.current

    // Only the registration flow gets a shared registration view model; a null here is what later
    // sends GoToNextScreen down the add-card branch.
    val registrationSharedViewModel = if (isRegistration)
        registrationViewModel(navBackStackEntry)
    else
        null

    // This mirrors the registration lookup, so exactly one of the two shared view models is
    // non-null.
    val addCardSharedViewModel = if (isRegistration)
        null
    else
        addCardViewModel(navController, navBackStackEntry)

    // This view model is scoped to this destination, unlike the two shared flow view models above.
    val viewModel = hiltViewModel<AddPhysicalCardCredentialsViewModel>()
    val snackbarHostState = rememberSnackbarHostState()

    // Each field is read as Compose state, so a new value recomposes the screen; collection
    // follows the lifecycle and stops while the screen is not at least started.
    val emailText by viewModel.email.collectAsStateWithLifecycle()
    val passwordText by viewModel.password.collectAsStateWithLifecycle()
    val confirmPasswordText by viewModel.confirmPassword.collectAsStateWithLifecycle()

    // This runs on every recomposition and links the view model's already-registered dialog
    // handling to the current NavController.
    viewModel.handleAlreadyRegisteredDialogEvents(navController)

    // The lambda is remembered on all three view models, so a new one is built only when one of
    // them changes.
    UnitEffect(
        remember<suspend CoroutineScope.() -> Unit>(viewModel, registrationSharedViewModel, addCardSharedViewModel) {
            {
                // Add-card state is passed only when it is the physical-card variant; any other
                // variant becomes null through the safe cast, as does a missing shared view model.
                viewModel.init(
                    registrationSharedViewModel?.registrationState?.value,
                    addCardSharedViewModel?.addCardState?.value as? IAddCardSharedState.AddPhysicalCardSharedState
                )
            }
        }
    )

    viewModel.manageUiState(
        onOkPressed = remember(viewModel) {
            { action, _ ->
                // Action codes of the already-registered dialog
                when (action) {
                    // Both buttons of the already-registered dialog are wired here: OK runs the
                    // login job, while onNavigate runs credential retrieval.
                    EmailAlreadyRegisteredEventHandlingViewModel.EMAIL_ALREADY_REGISTERED_DIALOG -> viewModel.onLoginInAlreadyRegisteredDialogJob()
                    // Confirming the email dialog with OK continues and also changes the card's
                    // email; the onNavigate button continues with the view model's default for
                    // that flag.
                    AddPhysicalCardCredentialsViewModel.DIALOG_CONFIRM_EMAIL -> viewModel.goToNextScreenFromDialogJob(changeAlsoGCCEmail = true)
                    else -> {}
                }
                // Every action code, including unknown ones that do nothing, reports true to
                // manageUiState.
                true
            }
        },
        onNavigate = remember(viewModel) {
            { action, _ ->
                when (action) {
                    EmailAlreadyRegisteredEventHandlingViewModel.EMAIL_ALREADY_REGISTERED_DIALOG -> viewModel.onRetrieveCredentialsInAlreadyRegisteredDialogJob()
                    AddPhysicalCardCredentialsViewModel.DIALOG_CONFIRM_EMAIL -> viewModel.goToNextScreenFromDialogJob()
                    else -> {}
                }
                true
            }
        },
        content = { uiState ->
            AddPhysicalCardCredentialsScreen(
                state = uiState,
                snackbarHostState = snackbarHostState,
                emailContent = emailText,
                emailInteractionSource = viewModel.emailInteractionSource,
                emailBringIntoViewRequester = viewModel.emailBringIntoViewRequester,
                onEmailTextChanged = remember(viewModel) { viewModel::updateEmail },
                password = passwordText,
                passwordInteractionSource = viewModel.passwordInteractionSource,
                passwordBringIntoViewRequester = viewModel.passwordBringIntoViewRequester,
                onPasswordTextChanged = remember(viewModel) { viewModel::updatePassword },
                confirmPassword = confirmPasswordText,
                confirmPasswordInteractionSource = viewModel.confirmPasswordInteractionSource,
                confirmPasswordBringIntoViewRequester = viewModel.confirmPasswordBringIntoViewRequester,
                onConfirmPasswordTextChanged = remember(viewModel) { viewModel::updateConfirmPassword },
                onContinue = remember(viewModel) { { viewModel.onContinueClickJob() } },
                onDisabledContinue = remember(viewModel) { { viewModel.onDisabledContinueClickJob() } },
                onSnackBarDismiss = remember(snackbarHostState) {
                    {
                        // Closes the snackbar currently shown in this screen's host state.
                        snackbarHostState.dismissBravetroSnackBar()
                    }
                }
            )
        }
    )

    // The handler is remembered on the shared view models and the NavController it captures, so it
    // always writes to the current flow's state.
    viewModel.manageUiEvents(
        remember<suspend CoroutineScope.(AddPhysicalCardCredentialsViewModel.UIEvent) -> Unit>(
            registrationSharedViewModel,
            navController,
            addCardSharedViewModel
        ) {
            { event ->
                when (event) {
                    is AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen -> event.apply {
                        // Shared state is written first and navigation follows; if neither shared
                        // view model existed, the event would be dropped.
                        if (registrationSharedViewModel != null) {
                            // otherEmail is the first proposed email that differs from chosenEmail.
                            // With chosenEmail "a" and proposals ["a", "b"] it is "b"; with an
                            // empty set or only "a" it is null.
                            registrationSharedViewModel.updatePhysicalCredentials(
                                email = chosenEmail,
                                otherEmail = allProposedEmails.firstOrNull { it != chosenEmail },
                                password = password.takeIf {
                                    // A blank password is sent as null, so "" or "   " becomes
                                    // null, while "abc1" passes unchanged.
                                    it.isNotBlank()
                                },
                                updateGccMail = changeAlsoGCCEmail
                            )
                            navController.navigateToRegistrationStoreLocator()
                        } else if (addCardSharedViewModel != null) {
                            // The card's address moves from the current user email to the chosen
                            // one only when the user asked to change it as well.
                            addCardSharedViewModel.updatePhysicalCredentials(
                                chosenEmail = chosenEmail,
                                otherEmail = allProposedEmails.firstOrNull { it != chosenEmail },
                                fromAddress = currentUserEmail.takeIf { changeAlsoGCCEmail },
                                toAddress = chosenEmail.takeIf { changeAlsoGCCEmail },
                                chosenPassword = password.takeIf {
                                    // The blank-password rule matches the registration branch:
                                    // whitespace-only input is sent as no password.
                                    it.isNotBlank()
                                }
                            )
                            // The add-card flow continues to its agreements step after the
                            // physical credentials are stored.
                            navController.navigateToAddCardAgreements()
                        }

                    }
                }
            }
        }
    )
}
