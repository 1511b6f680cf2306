/*
 * Registration step where the user picks a store. The destination seeds its own view model from
 * the shared registration state and renders the store locator inside a stepper layout. It then
 * reacts to the view model's redirection events, either opening a bottom sheet or saving the
 * chosen store into the shared view model and navigating to one of three next steps. The sheet's
 * content comes from a state flow in the view model, while a separate sheet state controls whether
 * it is expanded or collapsed.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.viewmodel.RegistrationStoreLocatorViewModel
import it.bravetro.app.view.storelocator.screen.StoreLocatorCommonScreen
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Transiti verso la pagina della ricerca dei punti vendita.
 * @receiver NavController da usare per la navigazione verso la ricerca dei punti vendita.
 */
fun NavController.navigateToRegistrationStoreLocator() =
    navigate(BravetroGraph.RegistrationGraph.StoreLocator)

/**
 * Pagina di ricerca dei punti vendita.
 */
@Composable
internal fun RegistrationStoreLocatorDestination(navBackStackEntry: NavBackStackEntry) {

    // The redirection handler below navigates through this controller.
    val navController = localNavController.current

    // The shared view model is looked up through this back stack entry. It carries the
    // registration data that this step reads at start and updates before leaving.
    val sharedViewModel = registrationViewModel(navBackStackEntry)

    // With no owner given, hiltViewModel scopes this view model to the current navigation
    // destination, so it is separate from the shared one.
    val viewModel = hiltViewModel<RegistrationStoreLocatorViewModel>()

    // Passes the shared state's value as read at this moment. Later changes to the shared state
    // are not pushed into this view model by this call.
    UnitEffect {
        viewModel.init(sharedViewModel.registrationState.value)
    }

    // Remembered across recompositions and used from two places: the redirection handler expands
    // it, and the sheet's callbacks collapse it.
    val bottomSheetState = rememberBravetroSheetState()

    // Collected only while the lifecycle is at least STARTED, and any new value recomposes the
    // sheet's content.
    val cantEmitTogetherCardState by viewModel.cantEmitTogetherCardBottomSheetState.collectAsStateWithLifecycle()

    // Each branch that leaves this step stores the selected store before calling navigate, so the
    // store is already saved when the next screen opens.
    viewModel.redirectToNext.collectAsEffectWithLifecycle { redirection ->
        when (redirection) {
            is RegistrationStoreLocatorViewModel.Redirection.CantEmitTogetherCard -> {
                // The tracking event is sent first, then the sheet opens. The user stays on this
                // screen until they pick a sheet button.
                viewModel.trackingHelper.stateStoreNotEnabledForDematerializedCard()
                bottomSheetState.expand()
            }

            is RegistrationStoreLocatorViewModel.Redirection.CardRequest -> {
                // The store goes into the shared view model before navigating, so the next
                // registration screen finds it.
                sharedViewModel.updateStoreLocator(redirection.selectedStore)
                navController.navigateToRegistrationLightRequestCard()
            }

            is RegistrationStoreLocatorViewModel.Redirection.BimodalAgreements -> {
                // Unlike the light agreements branch, this call leaves dematerializedCardRequired
                // at its default.
                sharedViewModel.updateStoreLocator(redirection.selectedStore)
                navController.navigateToRegistrationBimodalAgreements()
            }

            is RegistrationStoreLocatorViewModel.Redirection.LightAgreements -> {
                // Continuing with a store that can't emit the card means registering without one.
                sharedViewModel.updateStoreLocator(redirection.selectedStore, dematerializedCardRequired = false)
                navController.navigateToRegistrationLightAgreements()
            }
        }
    }

    // The stepper's toolbar action opens the info sheet, and its primary button confirms the
    // store; both go through view model jobs.
    viewModel.manageUiState { state ->
        StepperAndImageScreen(
            state = state,
            topBarAction = CustomToolbar.ToolbarAction(viewModel::showInfoBottomSheetJob),
            onPrimaryClick = viewModel::storeConfirmJob,
            enableCollapsingBehaviour = true,
        ) {
            // The whole view model is handed to the common store locator screen. The onSearch
            // callback here only records a tracking event.
            StoreLocatorCommonScreen(
                viewModel = viewModel,
                state = state.storeLocatorState,
                onSearch = { viewModel.trackingHelper.tapSearchBar() },
            )
        }
    }

    // The sheet is part of the composition on every pass; only sheetState decides whether it is
    // visible. Its primary button and dismiss both just collapse it, and the secondary button asks
    // the view model to continue with the store anyway.
    StoreCantEmitTogetherCardBottomSheet(
        sheetState = bottomSheetState,
        bottomSheetState = cantEmitTogetherCardState,
        onPrimaryButtonClicked = bottomSheetState::collapse,
        onSecondaryButtonClicked = viewModel::forceContinueJob,
        onDismiss = bottomSheetState::collapse,
    )
}

/**
 * Takes two states: sheetState drives expansion, and bottomSheetState supplies the texts and
 * image. Each optional block (title, image, description, buttons, or-label) is drawn only when its
 * field is non-null, together with the spacer after it, so a missing field also removes its gap.
 * For example, with no title the sheet starts directly with the divider bar.
 */
@Composable
private fun StoreCantEmitTogetherCardBottomSheet(
    sheetState: BravetroSheetState,
    bottomSheetState: BravetroBottomSheetCommonState,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    BravetroBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        showCloseIcon = bottomSheetState.showCloseButton,
        modifier = Modifier.padding(23.dp),
    ) {
        bottomSheetState.title?.let { title ->
            BravetroText(
                text = title,
                modifier = Modifier.align(CenterHorizontally),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            )

            Spacer(
                modifier = Modifier.height(18.dp),
            )
        }

        // Always shown, whatever fields are null: a bar 5 dp thick, 14% of the available width,
        // clipped to a circle shape and centered.
        HorizontalDivider(
            thickness = 5.dp,
            color = BravetroColor.grey_scale_greyline,
            modifier = Modifier
                .clip(CircleShape)
                .fillMaxWidth(fraction = .14f)
                .align(CenterHorizontally),
        )

        Spacer(
            modifier = Modifier.height(18.dp),
        )

        bottomSheetState.imageResId?.let { imageRes ->
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.align(CenterHorizontally),
            )

            Spacer(
                modifier = Modifier.height(35.dp),
            )
        }

        bottomSheetState.description?.let { description ->
            BravetroText(
                text = description,
                modifier = Modifier.align(CenterHorizontally),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
            )

            Spacer(
                modifier = Modifier.height(20.dp),
            )
        }

        bottomSheetState.primaryButtonLabel?.let { primaryButtonLabel ->
            BravetroButton.Filled(
                text = primaryButtonLabel,
                onClick = onPrimaryButtonClicked,
            )
        }

        // The gap around this label comes from its own 20 dp vertical padding rather than a
        // spacer. When the label is null, the two buttons sit with no gap between them.
        bottomSheetState.orLabel?.let { orLabel ->
            BravetroText(
                text = orLabel,
                modifier = Modifier
                    .align(CenterHorizontally)
                    .padding(vertical = 20.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
            )
        }

        // This button's click reaches forceContinueJob in the view model. Any navigation that
        // follows arrives as a redirection event, not from this lambda.
        bottomSheetState.secondaryButtonLabel?.let { secondaryButtonLabel ->
            BravetroButton.Stroke(
                text = secondaryButtonLabel,
                onClick = onSecondaryButtonClicked,
            )
        }
    }
}
