/*
 * Wires the second step of a multi-step card request: a navigation helper plus a composable that
 * joins a step-local view model to a view model shared across the flow. The step view model is
 * seeded once from the shared state, and its six form fields (address, civic number, postal code,
 * province, city, phone) are collected as state and handed to the screen. Edits only change the
 * step view model. The shared view model receives the fields only when an enabled Continue is
 * clicked, and the user then moves on to step 3.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusStep2Screen
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep2ViewModel

/**
 * Pushes the Step2 route of the card-plus graph onto this controller's back stack.
 */
fun NavController.navigateToAddCardPlusStep2() = navigate(route = BravetroGraph.AddCardPlusGraph.Step2)

@Composable
fun AddCardPlusStep2Destination(navBackStackEntry: NavBackStackEntry) {

    val navController = localNavController.current
    val viewModel: AddCardPlusStep2ViewModel = hiltViewModel()
    // Built from the nav controller and this back stack entry, so it carries data between steps
    // rather than belonging to this screen alone.
    val addCardPlusViewModel = addCardPlusViewModel(navController = navController, navBackStackEntry = navBackStackEntry)

    UnitEffect {
        // Reads the shared state's value at the moment the effect runs, so later changes to it are
        // not pushed into the step view model by this call.
        viewModel.init(addCardPlusViewModel.addCardPlusState.value)
    }

    // These collected values are also the ones passed to updateStep2 on Continue, so the saved
    // data matches what the screen currently shows.
    val address by viewModel.address.collectContentAsStateWithLifecycle()
    val civicNumber by viewModel.civicNumber.collectContentAsStateWithLifecycle()
    val postalCode by viewModel.postalCode.collectContentAsStateWithLifecycle()
    val residenceProvince by viewModel.residenceProvince.collectContentAsStateWithLifecycle()
    val residenceCity by viewModel.residenceCity.collectContentAsStateWithLifecycle()
    val phoneNumber by viewModel.phoneNumber.collectContentAsStateWithLifecycle()

    viewModel.manageUiState {

        AddCardPlusStep2Screen(
            uiState = it,
            address = address,
            civicNumber = civicNumber,
            postalCode = postalCode,
            residenceProvince = residenceProvince,
            residenceCity = residenceCity,
            phoneNumber = phoneNumber,
            addressInteractionSource = viewModel.addressInteractionSource,
            civicNumberInteractionSource = viewModel.civicNumberInteractionSource,
            postalCodeInteractionSource = viewModel.postalCodeInteractionSource,
            phoneNumberInteractionSource = viewModel.phoneNumberInteractionSource
        ) { action ->
            when (action) {
                is AddCardPlusStep2Action.ContinueClicked -> {
                    // Tracked on every Continue click, whether the button is enabled or not.
                    viewModel.trackingHelper.trackAction_CTAClick()
                    // A disabled click only runs the view model's disabled-click handling, with
                    // nothing saved and no navigation.
                    if (!action.buttonEnabled) viewModel.onClickOnDisabledContinueJob() else {
                        // The residence province and city fill the delivery province and
                        // municipality parameters.
                        addCardPlusViewModel.updateStep2(
                            address = address,
                            civicNumber = civicNumber,
                            postalCode = postalCode,
                            deliveryProvince = residenceProvince,
                            deliveryMunicipality = residenceCity,
                            mobilePhone = phoneNumber,
                        )
                        // Saving first means the shared state already holds this step's fields
                        // when step 3 is pushed.
                        navController.navigateToAddCardPlusStep3()
                    }
                }

                is AddCardPlusStep2Action.AddressChanged -> viewModel.address.updateContent(action.newData)
                is AddCardPlusStep2Action.CivicNumberChanged -> viewModel.civicNumber.updateContent(action.newData)
                is AddCardPlusStep2Action.PostalCodeChanged -> viewModel.postalCode.updateContent(action.newData)
                is AddCardPlusStep2Action.ResidenceProvinceChanged -> viewModel.residenceProvince.updateContent(action.newData)
                is AddCardPlusStep2Action.ResidenceCityChanged -> viewModel.residenceCity.updateContent(action.newData)
                is AddCardPlusStep2Action.PhoneNumberChanged -> viewModel.phoneNumber.updateContent(action.newData)
            }
        }
    }
}
