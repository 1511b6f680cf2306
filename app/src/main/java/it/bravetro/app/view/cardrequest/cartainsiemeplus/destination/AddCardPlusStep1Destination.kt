/*
 * Hooks the first step of a multi-step request form into Compose navigation:
 * navigateToAddCardPlusStep1 opens the Step1 route, and AddCardPlusStep1Destination hosts its
 * screen. The destination uses two view models. One is scoped to this step and holds the field
 * texts, UI state and events. The other is shared with the rest of the flow. User actions go to
 * the step view model, and when it emits Redirect.Next with a filled bundle, the personal data is
 * copied into the shared view model and Step 2 is opened. The hasExtraStep flag travels the other
 * way: it is read once from the shared state and handed to the step view model.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusStep1Action
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusStep1Screen
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusFragmentTrackingHelper
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep1Field
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep1ViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.Redirect

/**
 * Callers can pass options such as popUpTo through builder, and they are applied to the Step1
 * route.
 */
fun NavController.navigateToAddCardPlusStep1(
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // With the default empty builder this is a plain navigate with no extra options.
    navigate(BravetroGraph.AddCardPlusGraph.Step1, navOptions(builder))
}

@Composable
fun AddCardPlusStep1Destination(
    navBackStackEntry: NavBackStackEntry
) {
    // The cast throws if the provided controller is not a NavHostController; addCardPlusViewModel
    // needs it to reach the view model shared with the other steps.
    val addCardPlusNavController = localNavController.current as NavHostController
    // With no arguments, hiltViewModel scopes to the nearest ViewModelStoreOwner, which here is
    // this destination's back stack entry, so the form state lasts only while Step 1 is on the
    // back stack.
    val viewModel: AddCardPlusStep1ViewModel = hiltViewModel()
    val addCardPlusViewModel = addCardPlusViewModel(addCardPlusNavController, navBackStackEntry)

    // The helper is built on every composition of this destination. Both the enabled and the
    // disabled button taps report the same actionName.
    val trackingHelper = AddCardPlusFragmentTrackingHelper(
        pageName = "Form Carta Insieme Più_Dati anagrafici",
        actionName = "Form Carta Insieme Più_Dati anagrafici_CTA Conferma",
        flowStep = "Step 1. Form Dati anagrafici"
    )

    // Each entry is a State, and its value is read inside manageUiState, so a change to any single
    // field text recomposes the screen content.
    val texts = AddCardPlusStep1Field.entries.associateWith {
        // The !! requires viewModel.texts to hold a flow for every AddCardPlusStep1Field entry; a
        // missing one throws here during composition.
        viewModel.texts[it]!!.collectAsStateWithLifecycle()
    }

    // hasExtraStep is read from the shared state's current value at this moment and passed as a
    // plain value, so later changes in the shared state do not reach the step view model from
    // here.
    UnitEffect {
        trackingHelper.trackPage()
        viewModel.initHasExtraStepJob(
            hasExtraStep = addCardPlusViewModel.addCardPlusState.value.hasExtraStep
        )
    }

    // Only Redirect.Next is matched; any other Redirect subtype falls through the when statement
    // and is ignored.
    viewModel.manageUiEvents(
        block = {
            when (it) {
                is Redirect.Next -> {
                    val step1Bundle = it.requestBundle
                    // A Next event without a bundle is dropped: nothing is saved and the screen
                    // stays on Step 1.
                    if (step1Bundle != null) {
                        // Nullable strings are turned into empty strings with orEmpty, while
                        // birthDate, email and fidelityCard are passed unchanged, keeping whatever
                        // nullability the bundle gives them.
                        addCardPlusViewModel.updateStep1(
                            name = step1Bundle.name.orEmpty(),
                            surname = step1Bundle.surname.orEmpty(),
                            birthDateTimestamp = step1Bundle.birthDate,
                            gender = step1Bundle.gender.orEmpty(),
                            provinceBirthplaceCode = step1Bundle.birthProvinceCode.orEmpty(),
                            municipalityBirthplace = step1Bundle.birthPlace.orEmpty(),
                            municipalityBirthplaceCode = step1Bundle.birthPlaceCode.orEmpty(),
                            fiscalCode = step1Bundle.fiscalCode.orEmpty(),
                            email = step1Bundle.email,
                            deliveryMunicipalityName = step1Bundle.deliveryMunicipality.orEmpty(),
                            deliveryProvinceCode = step1Bundle.deliveryProvinceCode.orEmpty(),
                            fidelityCard = step1Bundle.fidelityCard,
                            city = step1Bundle.city.orEmpty(),
                            cityCode = step1Bundle.cityCode.orEmpty(),
                            cooperativeCode = step1Bundle.cooperativeCode.orEmpty()
                        )

                        // The shared state is updated before navigating, so Step 2 already sees
                        // the Step 1 data.
                        addCardPlusNavController.navigateToAddCardPlusStep2()
                    }
                }
            }
        }
    )

    // The lambda parameter is shadowed by a non-null local. While the view model has no state yet,
    // the lambda returns early and nothing is drawn.
    viewModel.manageUiState(
        content = { state ->
            val state = state ?: return@manageUiState
            val focusManager = LocalFocusManager.current
            val currentTexts = texts.mapValues { (_, mutableState) -> mutableState.value }
            val bringIntoViewRequesters = viewModel.bringIntoViewRequesters
            val interactionSources = viewModel.interactionSources
            val onAction: (AddCardPlusStep1Action) -> Unit = {
                when (it) {
                    is AddCardPlusStep1Action.OnDisabledButtonClick -> {
                        // Taps on the disabled button are tracked like enabled ones, and focus is
                        // cleared before buttonClickedJob runs.
                        trackingHelper.trackAction_CTAClick()
                        focusManager.clearFocus()
                        // The click is forwarded to the view model after tracking and focus
                        // clearing, and there is no navigation in this branch either.
                        viewModel.buttonClickedJob()
                    }

                    is AddCardPlusStep1Action.OnEnabledButtonClick -> {
                        trackingHelper.trackAction_CTAClick()
                        // Nothing navigates here; Step 2 is opened only from the Redirect.Next
                        // handler above.
                        viewModel.goToNextEvent()
                    }

                    is AddCardPlusStep1Action.OnProvinceSelected -> {
                        // Province selection goes straight to the view model without tracking,
                        // unlike the two button actions.
                        viewModel.updateProvinceSelection(it.province)
                    }
                }
            }

            AddCardPlusStep1Screen(
                state = state,
                texts = currentTexts,
                bringIntoViewRequesters = bringIntoViewRequesters,
                interactionSources = interactionSources,
                onAction = onAction,
                onTextChanged = viewModel::updateFieldText
            )
        }
    )
}
