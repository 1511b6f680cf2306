/*
 * Shows the dematerialized card data form for two flows, registration and add-card, and
 * isRegistration picks which one. Only the shared view model of the chosen flow is fetched, and
 * the other stays null. The screen's own view model is started from that shared state, and its
 * form flows are then collected and drawn. On a redirect event, each form entry is read, cast and
 * turned into plain values with empty-string or zero defaults. Those values go into the shared
 * view model before navigation moves to the matching agreements screen.
 */
package it.bravetro.app.view.addcard.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.addcard.navigation.addCardViewModel
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.state.getData
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel
import it.bravetro.app.view.registration.destination.navigateToRegistrationLightAgreements
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.screen.NewDematerializedCardDataScreen
import it.bravetro.app.view.registration.viewmodel.RegistrationLightCardDataValues

/**
 * Pushes the add-card graph's NewDematerializedCardData route onto the back stack. It does not
 * pass an isRegistration value.
 */
fun NavController.navigateToNewDematerializedCardData() {
    this.navigate(BravetroGraph.AddCardGraph.NewDematerializedCardData)
}

/**
 * isRegistration decides which shared view model exists. So it also decides which redirect event
 * gets handled and which agreements screen comes next.
 */
@Composable
fun NewDematerializedCardDataDestination(
    navBackStackEntry: NavBackStackEntry,
    isRegistration: Boolean
) {

    // The cast requires the provided controller to be a NavHostController. Any other NavController
    // subtype throws ClassCastException here.
    val navController = localNavController.current as NavHostController
    // Only one of these two is requested, and the branches below rely on that. A null model makes
    // its event branch and the tracking call do nothing.
    val registrationViewModel = if (isRegistration) registrationViewModel(navBackStackEntry) else null
    val addCardSharedViewModel = if (!isRegistration) addCardViewModel(navController, navBackStackEntry) else null
    val viewModel = hiltViewModel<NewDematerializedCardDataViewModel>()

    // Each event type is handled only when its flow's view model is non-null. A registration event
    // arriving in the add-card flow, or the other way round, is ignored with no navigation.
    viewModel.manageUiEvents { event ->
        when(event) {
            is NewDematerializedCardDataViewModel.UIEvent.RedirectToNextRegistrationScreenData -> {
                // Case Registration
                registrationViewModel?.let { vm ->

                    val birthMunicipality = event.formData.getData(NewDematerializedCardDataUIState.FormEntry.BirthCity)
                        as Municipality?
                    val residenceMunicipality = event.formData.getData(NewDematerializedCardDataUIState.FormEntry.ResidenceCity)
                        as Municipality?

                    vm.updateDematerializedData(
                        birthDate = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.BirthDate)
                            as BravetroDatePicker.Timestamp?)?.asUnixEpochMillis ?: 0L,
                        gender = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.Gender) as String?)
                            ?.let { RegistrationLightCardDataValues.genders[it]!! },
                        provinceBirthplace = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.BirthProvince)
                            as Province?)?.name ?: "",
                        municipalityBirthPlace = birthMunicipality?.name ?: "",
                        municipalityBirthPlaceCode = birthMunicipality?.code ?: "",
                        fiscalCode = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.FiscalCode)
                            as String?),
                        residenceCountryCode = (event.formData.getData(
                            NewDematerializedCardDataUIState.FormEntry.ResidenceCountry,
                        ) as String?)?.let {
                            // The country is stored by its Italian name and mapped to a code here.
                            // A name missing from the map gives null, and the elvis turns that
                            // into "". Gender uses genders[it]!!, so a chosen gender that is not a
                            // key there throws.
                            RegistrationLightCardDataValues.countryCodesByItalianNameMap[it]
                        } ?: "",
                        residenceProvinceCode = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.ResidenceProvince)
                            as Province?)?.code ?: "",
                        residenceMunicipality = residenceMunicipality?.name ?: "",
                        residenceMunicipalityCode = residenceMunicipality?.code ?: "",
                        residenceAddress = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.ResidenceAddress)
                            as String?) ?: "",
                        civicNumber = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.CivicNumber)
                            as String?) ?: "",
                        postalCode = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.CAP)
                            as String?) ?: "",
                        mobilePhone = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.MobilePhone)
                            as String).let { if (it.isBlank()) null else it },
                    )

                    // Navigation comes after updateDematerializedData returns, so the shared
                    // registration state already holds the form values when the next destination
                    // is pushed.
                    navController.navigateToRegistrationLightAgreements(true)
                }
            }
            is NewDematerializedCardDataViewModel.UIEvent.RedirectToNextAddCardScreenData ->
                addCardSharedViewModel?.let { vm ->
                    val birthMunicipality = event.formData.getData(
                        NewDematerializedCardDataUIState.FormEntry.BirthCity)
                        as Municipality?

                    val residenceMunicipality = event.formData.getData(
                        NewDematerializedCardDataUIState.FormEntry.ResidenceCity)
                        as Municipality?

                    vm.updateDematerializedCardData(
                        userName = event.name,
                        userSurname = event.surname,
                        anacanId = event.anacanId,
                        favouriteShopCoop = event.cooperative,
                        isPac = event.isPac,
                        birthDate = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.BirthDate)
                            as BravetroDatePicker.Timestamp?)?.asUnixEpochMillis ?: 0L,
                        gender = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.Gender) as String?)
                            ?.let { RegistrationLightCardDataValues.genders[it]!! },
                        provinceBirthplace = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.BirthProvince)
                            as Province?)?.name ?: "",
                        municipalityBirthPlace = birthMunicipality?.name ?: "",
                        municipalityBirthPlaceCode = birthMunicipality?.code ?: "",
                        fiscalCode = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.FiscalCode)
                            as String?) ?: "",
                        residenceCountryCode = (event.formData.getData(
                            NewDematerializedCardDataUIState.FormEntry.ResidenceCountry,
                        ) as String?)?.let {
                            // Same country mapping as in the registration branch. Unlike that
                            // branch, the fiscal code above falls back to "" instead of staying
                            // null. MobilePhone is cast as a non-null String, so that entry must
                            // always hold a String. A blank number is sent as null.
                            RegistrationLightCardDataValues.countryCodesByItalianNameMap[it]
                        } ?: "",
                        residenceProvinceCode = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.ResidenceProvince)
                            as Province?)?.code ?: "",
                        residenceMunicipality = residenceMunicipality?.name ?: "",
                        residenceMunicipalityCode = residenceMunicipality?.code ?: "",
                        residenceAddress = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.ResidenceAddress)
                            as String?) ?: "",
                        civicNumber = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.CivicNumber)
                            as String?) ?: "",
                        postalCode = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.CAP)
                            as String?) ?: "",
                        mobilePhone = (event.formData.getData(NewDematerializedCardDataUIState.FormEntry.MobilePhone)
                            as String).let { if (it.isBlank()) null else it },
                    )

                    // The add-card branch also passes name, surname, anacanId, cooperative and
                    // isPac, taken from the event rather than the form.
                    navController.navigateToAddCardAgreements()
                }
        }
    }
    // Initial data loading
    UnitEffect {
        // The .value of each shared state is read once, at the moment this call runs. In the
        // registration flow addCardState is null, and in the add-card flow registrationState is
        // null.
        viewModel.initViewModel(
            registrationState = registrationViewModel?.registrationState?.value,
            // Only a dematerialized card state is passed on
            addCardState = (addCardSharedViewModel?.addCardState?.value
                    as? IAddCardSharedState.NewDematerializedCardSharedState)
        )
     }

    // Builds a map from each entry to a lifecycle-aware State of its form flow. formData must hold
    // a flow for every entry, or the !! throws during composition.
    val uiState = NewDematerializedCardDataUIState.entries.associate {
        it to viewModel.formData[it]!!.collectAsStateWithLifecycle()
    }

    // Collected as state so the dialog callback below reads the current helper through .value when
    // it fires.
    val trackingHelper = viewModel.trackingHelper.collectAsStateWithLifecycle()

    // The two lambdas are dialog callbacks keyed by request code, and the trailing lambda renders
    // the screen.
    viewModel.manageUiState(
        { code, _ ->
            when(code) {
                // Tracking runs only in the add-card flow, because addCardSharedViewModel is null
                // during registration.
                NewDematerializedCardDataViewModel.REQ_CODE_DIALOG_CONFIRM_NO_MOBILE_PHONE -> addCardSharedViewModel?.let {
                    trackingHelper.value.trackAction_EnterNumberCTAClick()
                }
                else -> { Unit }
            }
            // Returns true for every request code, including codes this callback does not act on.
            true
        },
        { code, _ ->
            when(code) {
                // For the no-mobile-phone confirmation, this second callback hands control to
                // doRedirectToNextJob. Other codes do nothing.
                NewDematerializedCardDataViewModel.REQ_CODE_DIALOG_CONFIRM_NO_MOBILE_PHONE -> {
                    viewModel.doRedirectToNextJob()
                }
                else -> { Unit }
            }
            // Returns true for every request code, as the first callback does.
            true
        },
    ) { state ->
        val state = state ?: return@manageUiState
        // Nothing is drawn while state is null, because of the early return just above. mapValues
        // unwraps each collected State, so a change in any field recomposes the screen with fresh
        // data.
        NewDematerializedCardDataScreen(
            state = state,
            data = uiState.mapValues { it.value.value },
            interactionSources = viewModel.interactionSources,
            bringIntoViewRequesters = viewModel.bringIntoViewRequesters,
            onFirstCheckChange = viewModel::handleFirstCheckChange,
            onSecondCheckChange = viewModel::handleSecondCheckChange,
            onThirdCheckChange = viewModel::handleThirdCheckChange,
            onContinueClick = viewModel::onContinueButton,
            onDisabledContinueClick = viewModel::onDisabledContinueButtonJob,
            onChange = viewModel::handleDataChangeByUserInput
        )
    }
}
