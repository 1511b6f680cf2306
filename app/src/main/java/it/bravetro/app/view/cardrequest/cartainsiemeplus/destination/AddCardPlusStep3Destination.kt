/*
 * Builds step 3 of the card-plus request flow. The step gets its own Hilt view model and a
 * flow-wide view model resolved from the nav controller and this back stack entry. The step view
 * model is seeded from the flow's current state, and each form field is collected as
 * lifecycle-aware state for the screen. Field edits from the screen go back into the matching view
 * model field, and button taps launch jobs on the step view model. A Next event with a request
 * bundle copies the bundle into the flow-wide view model and then moves on to the agreements step.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep3Action.*
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusStep3Screen
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel.Event.ClearFocus
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel.Event.Next

/**
 * Routes to the Step3 entry of the card-plus graph, the route this destination is registered
 * under.
 */
fun NavController.navigateToAddCardPlusStep3() {
    navigate(BravetroGraph.AddCardPlusGraph.Step3)
}

@Composable
fun AddCardPlusStep3Destination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    // Called without arguments, hiltViewModel scopes the view model to the current
    // ViewModelStoreOwner, which inside a NavHost is this back stack entry.
    val viewModel: AddCardPlusStep3ViewModel = hiltViewModel()
    // This is the flow-wide view model that holds data across steps; this step reads it in init
    // and writes to it on Next.
    val addCardPlusViewModel = addCardPlusViewModel(navController, navBackStackEntry)

    UnitEffect {
        // Passes addCardPlusState.value as it stands when the effect runs, so the step gets a
        // snapshot and does not follow later changes to the flow state.
        viewModel.init(addCardPlusViewModel.addCardPlusState.value)
    }

    // Each delegated value recomposes this destination when its field's content changes, and
    // collection follows the lifecycle.
    val iban by viewModel.iban.collectContentAsStateWithLifecycle()
    val documentType by viewModel.documentType.collectContentAsStateWithLifecycle()
    val documentNumber by viewModel.documentNumber.collectContentAsStateWithLifecycle()
    val documentReleaseDate by viewModel.documentReleaseDate.collectContentAsStateWithLifecycle()
    val documentIssuingAuthority by viewModel.documentIssuingAuthority.collectContentAsStateWithLifecycle()
    val homePhone by viewModel.homePhone.collectContentAsStateWithLifecycle()
    val studyTitle by viewModel.studyTitle.collectContentAsStateWithLifecycle()
    val currentJob by viewModel.currentJob.collectContentAsStateWithLifecycle()
    val maritalStatus by viewModel.maritalStatus.collectContentAsStateWithLifecycle()

    val focusManager = LocalFocusManager.current
    // If a Next event has a null requestBundle, nothing happens: the flow state is not updated and
    // there is no navigation.
    viewModel.manageUiEvents {
        when (it) {
            is ClearFocus -> focusManager.clearFocus()
            is Next -> it.requestBundle?.let { requestBundle ->
                addCardPlusViewModel.updateStep3(
                    iban = requestBundle.iban,
                    documentType = requestBundle.documentType,
                    documentNumber = requestBundle.documentNumber,
                    documentReleaseDate = requestBundle.documentReleaseDate,
                    documentAuthority = requestBundle.documentAuthority,
                    degree = requestBundle.degree,
                    profession = requestBundle.profession,
                    maritalStatus = requestBundle.maritalStatus,
                    phone = requestBundle.phone
                )
                // Navigation comes after updateStep3, so the flow-wide view model already holds
                // the step 3 data when the next step reads it.
                navController.navigateToAddCardPlusGCCAgreements()
            }
        }
    }

    with(viewModel) {
        manageUiState {
            // While the UI state is null, no screen is drawn.
            val it = it ?: return@manageUiState
            val ibanInteractionSource = viewModel.ibanInteractionSource
            val documentNumberInteractionSource = viewModel.documentNumberInteractionSource
            val documentIssuingAuthorityInteractionSource = viewModel.documentIssuingAuthorityInteractionSource
            val homePhoneInteractionSource = viewModel.homePhoneInteractionSource

            AddCardPlusStep3Screen(
                it,
                iban,
                documentType,
                documentNumber,
                documentReleaseDate,
                documentIssuingAuthority,
                homePhone,
                studyTitle,
                currentJob,
                maritalStatus,
                ibanInteractionSource,
                documentNumberInteractionSource,
                documentIssuingAuthorityInteractionSource,
                homePhoneInteractionSource
            ) { action ->
                // The local state values shadow the view model fields, so the fields are reached through viewModel
                when (action) {
                    is VerifyIbanClicked -> verifyIbanJob()
                    is ContinueClicked -> {
                        // The CTA click is tracked on every continue tap, whether the button is
                        // enabled or not.
                        trackingHelper.trackAction_CTAClick()
                        // The screen sends the button's enabled state with the action, and that
                        // value picks the branch.
                        if (action.buttonEnabled) {
                            redirectToNextJob()
                        } else {
                            // Taps on a disabled button still reach the view model through their
                            // own job, not through redirectToNextJob.
                            onClickOnDisabledContinueJob()
                        }
                    }

                    is CurrentJobChanged -> viewModel.currentJob.updateContent(action.newData)
                    is DocumentIssuingAuthorityChanged -> viewModel.documentIssuingAuthority.updateContent(action.newData)
                    is DocumentNumberChanged -> viewModel.documentNumber.updateContent(action.newData)
                    is DocumentReleaseDateChanged -> viewModel.documentReleaseDate.updateContent(action.newData)
                    is DocumentTypeChanged -> viewModel.documentType.updateContent(action.newData)
                    is HomePhoneChanged -> viewModel.homePhone.updateContent(action.newData)
                    is IbanChanged -> viewModel.iban.updateContent(action.newData)
                    is MaritalStatusChanged -> viewModel.maritalStatus.updateContent(action.newData)
                    is StudyTitleChanged -> viewModel.studyTitle.updateContent(action.newData)
                }
            }
        }
    }
}
