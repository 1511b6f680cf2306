/*
 * Hosts the card-data step shared by the registration and add-card flows, and picks which flow by
 * `isRegistration`. Card number, names and birth date are collected either by scanning a card in a
 * bottom sheet that opens on entry or by typing them. `AddPhysicalCardDataViewModel` holds the
 * field states and sends one-shot events. This destination turns those events into navigation and
 * into sheet changes. On `Redirect.Next`, the field values are copied into whichever shared view
 * model the current flow owns before moving to the credentials step.
 */
package it.bravetro.app.view.addcard.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.addcard.bottomsheet.AddCardInfoBottomSheet
import it.bravetro.app.view.addcard.navigation.addCardViewModel
import it.bravetro.app.view.addcard.screen.AddPhysicalCardDataScreen
import it.bravetro.app.view.addcard.viewmodel.AddCardSharedViewModel
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel
import it.bravetro.app.view.antecplus.bottomsheet.AnteCPlusReminderBottomSheet
import it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel
import it.bravetro.app.view.barcode.BravetroCameraViewModel
import it.bravetro.app.view.barcode.BravetroScannerBottomSheet
import it.bravetro.app.view.barcode.rememberBravetroScannerSheetState
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.MainActivity
import it.bravetro.app.view.registration.destination.navigateToRegistrationBimodalCredentials
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.viewmodel.RegistrationSharedViewModel

/**
 * Opens this step by navigating to the `AddPhysicalCardData` route of the add-card graph.
 */
fun NavController.navigateToAddPhysicalCardData() =
    this.navigate(BravetroGraph.AddCardGraph.AddPhysicalCardData)

@Composable
fun AddPhysicalCardDataDestination(navBackStackEntry: NavBackStackEntry, isRegistration: Boolean = false) {
    val context = LocalContext.current
    val navController = localNavController.current
    // Exactly one of the two shared view models is non-null. In add-card mode this is null, so the
    // registration block in the `Next` handler is skipped, and the reverse holds for registration.
    val registrationSharedViewModel: RegistrationSharedViewModel? = if (isRegistration) registrationViewModel(navBackStackEntry) else null
    val addCardSharedViewModel: AddCardSharedViewModel? = if (!isRegistration) addCardViewModel(
        navController = navController, navBackStackEntry = navBackStackEntry) else null
    // The screen's own view model. It owns the text field states that are later copied into the
    // shared view model.
    val viewModel = hiltViewModel<AddPhysicalCardDataViewModel>()
    val scannerSheetState = rememberBravetroScannerSheetState()
    val infoCardSheetState = rememberBravetroSheetState()
    // The scanner sheet is opened right away, so scanning is offered before manual entry, and the
    // view model is told which mode it serves.
    UnitEffect {
        viewModel.addCardScannerTrackingHelper.trackPage_CardScannerRegFlow()
        scannerSheetState.expand()
        viewModel.init(if (isRegistration) AddPhysicalCardDataViewModel.ScreenMode.Registration else AddPhysicalCardDataViewModel.ScreenMode.AddCard)
    }
    // Back is intercepted only outside registration. The view model decides what to do and answers
    // with a `Redirect.Back` event. During registration, system back keeps its default behaviour.
    BackHandler(!isRegistration) { viewModel.onAddCardBackJob() }
    val anteCPlusSheetState = rememberBravetroSheetState()

    // Events either open the AnteC Plus sheet or redirect. All redirect variants are handled in
    // the nested `when`.
    viewModel.manageUiEvents { event ->
        when (event) {
            is AddPhysicalCardDataViewModel.Event.ShowAnteCPlusBottomSheet -> anteCPlusSheetState.expand()
            is AddPhysicalCardDataViewModel.Event.Redirect -> {
                when (event) {
                    is AddPhysicalCardDataViewModel.Event.Redirect.Next -> {
                        val emailFromCard = event.emailFromCard
                        val digitalSign = event.digitalSign
                        val privacyInformationVersion = event.privacyInformationVersion
                        val privacyList = event.privacyList
                        val isAnteCPlus = event.isAnteCPlus
                        val userType = event.userType
                        val cooperative = event.cooperative

                        registrationSharedViewModel?.let {
                            // The email already held by the registration state is compared below
                            // with the one read from the card.
                            val email = registrationSharedViewModel.registrationState.value.email
                            // Keep the email already entered; the card's email is passed apart only when it differs
                            val emailToUse = if (!email.isNullOrBlank() || emailFromCard == null) email else emailFromCard
                            val otherEmail = if (!email.isNullOrBlank() && !emailFromCard.isNullOrBlank() &&
                                emailFromCard.trim() != email.trim()
                            ) emailFromCard else null

                            // Birth date is passed as epoch millis, or null when not set. The
                            // argument order here differs from the add-card call below, for
                            // example `privacyInformationVersion` comes before `privacyList`. Keep
                            // each call matched to its own method's parameters.
                            registrationSharedViewModel.updatePhysicalData(
                                viewModel.cardNumberState,
                                viewModel.firstNameState,
                                viewModel.lastNameState,
                                viewModel.birthDateState?.asUnixEpochMillis,
                                digitalSign,
                                privacyInformationVersion,
                                privacyList,
                                cooperative,
                                emailToUse,
                                otherEmail,
                                isAnteCPlus
                            )
                            navController.navigateToRegistrationBimodalCredentials()
                        }

                        // The add-card path passes the card email unchanged, with no merge, and
                        // also passes `userType`.
                        addCardSharedViewModel?.let {
                            addCardSharedViewModel.updatePhysicalData(
                                viewModel.cardNumberState,
                                viewModel.firstNameState,
                                viewModel.lastNameState,
                                viewModel.birthDateState?.asUnixEpochMillis,
                                emailFromCard,
                                digitalSign,
                                privacyList,
                                privacyInformationVersion,
                                cooperative,
                                isAnteCPlus,
                                userType
                            )
                            navController.navigateToAddPhysicalCardCredentials()
                        }
                    }

                    is AddPhysicalCardDataViewModel.Event.Redirect.WebView -> {
                        // The URL info and interceptor come straight from the event.
                        navController.navigateToWebView(event.urlInfo, event.interceptor)
                    }

                    is AddPhysicalCardDataViewModel.Event.Redirect.Login -> {
                        // The back stack is flushed, so back from login cannot return to this
                        // step.
                        navController.navigateToLogin { flushBackStack() }
                    }

                    is AddPhysicalCardDataViewModel.Event.Redirect.Back -> {
                        // When the point of sale can issue a card, only this entry is popped.
                        // Otherwise, inside `MainActivity` the whole add-card graph, its start
                        // included, is removed. Any other hosting activity is finished. If no
                        // activity is found, nothing happens.
                        if (event.canPdvEmitCard) {
                            navController.popBackStack()
                        } else {
                            context.findClosestActivity()?.let {
                                if (it is MainActivity) {
                                    navController.popBackStack(route = BravetroGraph.AddCardGraph.Start, inclusive = true)
                                } else {
                                    it.finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Dialog callbacks are routed by `reqCode`. `onOkPressed` and `onNavigate` return true for
    // every code, including ones they don't handle.
    viewModel.manageUiState(
        onOkPressed = { reqCode, _ ->
            when (reqCode) {
                // Confirming a scanner error reopens the scanner so the user can scan again.
                AddPhysicalCardDataViewModel.Error.ScannerError.reqCode -> {
                    scannerSheetState.expand()
                }

                // After the view model runs its job, this opens login without flushing the back
                // stack, unlike `Redirect.Login`.
                AddPhysicalCardDataViewModel.Error.CardAlreadyRegistered.reqCode -> {
                    viewModel.onLoginClickInDialogJob()
                    navController.navigateToLogin()
                }
            }
            true
        },
        onNavigate = { reqCode, _ ->
            when (reqCode) {
                // The secondary action of the same "already registered" dialog asks the view model
                // to start credential retrieval.
                AddPhysicalCardDataViewModel.Error.CardAlreadyRegistered.reqCode -> {
                    viewModel.onRetrieveCredentialsClickInDialogJob()
                }
            }
            true
        },
        onDismiss = { reqCode, _ ->
            when (reqCode) {
                // Dismissing a scanner error reopens the scanner, as confirming does.
                AddPhysicalCardDataViewModel.Error.ScannerError.reqCode -> {
                    scannerSheetState.expand()
                }
            }
        },
    ) { state ->
        AddPhysicalCardDataScreen(
            state = state,
            onCardNumberInfoClick = infoCardSheetState::expand,
            cardNumberText = viewModel.cardNumberState,
            cardNumberInteractionSource = viewModel.cardNumberInteractionSource,
            onCardNumberChanged = viewModel::onCardNumberChanged,
            firstNameText = viewModel.firstNameState,
            firstNameInteractionSource = viewModel.firstNameInteractionSource,
            onFirstNameChanged = viewModel::onFirstNameChanged,
            lastNameText = viewModel.lastNameState,
            lastNameInteractionSource = viewModel.lastNameInteractionSource,
            onLastNameChanged = viewModel::onLastNameChanged,
            birthDateTimestamp = viewModel.birthDateState,
            onBirthDateChanged = viewModel::onBirthDateChanged,
            onContinueClick = { viewModel.onSubmitClickJob() },
            onVerifyClick = { viewModel.onVerifyClickJob() }
        )
    }

    // The scanner is set up for the add-card scan type.
    val scannerType = BravetroCameraViewModel.TYPE.ADD_CARD
    // A scanned code goes to the view model and the sheet closes. Choosing manual entry or
    // dismissing also closes it, and each logs its own tracking action plus the bimodal
    // registration page.
    BravetroScannerBottomSheet(
        scannerType,
        scannerSheetState,
        onScanResultReceived = { code ->
            viewModel.manageScanResultJob(code)
            scannerSheetState.collapse()
        },
        onBottomButtonClicked = {
            scannerSheetState.collapse()
            viewModel.addCardScannerTrackingHelper.trackAction_AddCardDataManuallyRegFlow()
            viewModel.trackingHelper.trackPage_BimodalRegistration()
        },
        onDismiss = {
            scannerSheetState.collapse()
            viewModel.addCardScannerTrackingHelper.trackAction_CloseCardScannerRegFlow()
            viewModel.trackingHelper.trackPage_BimodalRegistration() }
    )

    // The origin section tells the reminder sheet which flow opened it. The sheet is expanded by
    // the `ShowAnteCPlusBottomSheet` event and collapsed through its callback.
    val section = if (isRegistration) AnteCPlusReminderViewModel.OriginSection.REGISTRATION else AnteCPlusReminderViewModel.OriginSection.ADD_CARD
    AnteCPlusReminderBottomSheet(anteCPlusSheetState, section) { anteCPlusSheetState.collapse() }
    // The info sheet is opened by the card number info click on the screen and closed by its own
    // callback.
    AddCardInfoBottomSheet(infoCardSheetState, infoCardSheetState::collapse)
}
