/*
 * Connects the social-unpair settings screen to its view model, the navigation controller and a
 * password-reset bottom sheet. Two view-model flows are collected as one-shot effects: one expands
 * the sheet and the other navigates home. The OK and dismiss callbacks of manageUiState get
 * integer request codes, which are looked up by position in BottomSheetReqCodes and either start
 * unpairing or refresh the user. Turning a switch off only asks for confirmation, and unpairing
 * starts when that confirmation's OK is pressed.
 */
package it.bravetro.app.view.settings.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.login.bottomsheet.RequestPasswordBottomSheet
import it.bravetro.app.view.login.viewmodel.RequestPasswordBottomSheetViewModel
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.settings.screen.SettingsSocialUnpairScreen
import it.bravetro.app.view.settings.state.SettingsSocialUnpairState
import it.bravetro.app.view.settings.viewmodel.SettingsSocialUnpairViewModel
import timber.log.Timber

fun NavController.navigateToSettingsSocialUnpair() {
    navigate(route = BravetroGraph.ProfileGraph.SettingsGraph.SocialUnpair)
}

@Composable
fun SettingsSocialUnpairDestination() {
    val navController = localNavController.current

    val viewModel: SettingsSocialUnpairViewModel = hiltViewModel()

    // One sheet state is shared: the view-model effect expands it and the sheet's own dismiss
    // collapses it.
    val resetSheetState: BravetroSheetState = rememberBravetroSheetState()

    viewModel.showResetPasswordBottomSheet.collectAsEffectWithLifecycle {
        resetSheetState.expand()
    }

    viewModel.navigateToHome.collectAsEffectWithLifecycle {
        navController.navigateToHome()
    }

    // onOkPressed returns true for every handled code and false only after logging an unknown one.
    viewModel.manageUiState(
        onOkPressed = { reqCode: Int, bundle: Bundle? ->
            when (SettingsSocialUnpairViewModel.BottomSheetReqCodes.entries.getOrNull(reqCode)) {
                // A generic API error needs no follow-up, but it still counts as handled.
                SettingsSocialUnpairViewModel.BottomSheetReqCodes.GENERIC_API_ERROR -> Unit

                SettingsSocialUnpairViewModel.BottomSheetReqCodes.DISASSOCIATE_ASK_CONFIRMATION -> {
                    // The provider name comes from the bundle's "provider_key" and must match an
                    // enum name. A missing key throws RuntimeException, and an unmatched name
                    // makes valueOf throw.
                    viewModel.attemptSocialUnpairJob(
                        social = SettingsSocialUnpairViewModel.SocialProvider.valueOf(
                            bundle?.getString("provider_key")
                                ?: throw RuntimeException("Unexpected null social provider"),
                        ),
                    )
                }

                SettingsSocialUnpairViewModel.BottomSheetReqCodes.DISASSOCIATION_SUCCESS -> {
                    viewModel.refreshUserJob(thenNavigateHome = false)
                }

                // Only after a password reset does the refresh navigate home. The unpair path
                // passes false.
                SettingsSocialUnpairViewModel.BottomSheetReqCodes.RESET_PASSWORD_SUCCESS -> {
                    viewModel.refreshUserJob(thenNavigateHome = true)
                }

                else -> {
                    // This is reached when getOrNull gives null, as it does when reqCode is
                    // negative or not below the entry count.
                    Timber.e("Unexpected reqCode: $reqCode")
                    return@manageUiState false
                }
            }
            return@manageUiState true
        },
        onDismiss = { reqCode: Int, _: Bundle? ->
            when (SettingsSocialUnpairViewModel.BottomSheetReqCodes.entries.getOrNull(reqCode)) {
                // Dismissing a success sheet refreshes exactly as pressing OK does, so closing it
                // either way has the same effect.
                SettingsSocialUnpairViewModel.BottomSheetReqCodes.DISASSOCIATION_SUCCESS -> {
                    viewModel.refreshUserJob(thenNavigateHome = false)
                }

                SettingsSocialUnpairViewModel.BottomSheetReqCodes.RESET_PASSWORD_SUCCESS -> {
                    viewModel.refreshUserJob(thenNavigateHome = true)
                }

                // A null lookup is logged here. Dismissing a known code not listed above, such as
                // the unpair confirmation, does nothing, so no unpair runs.
                null -> {
                    Timber.e("Unexpected reqCode: $reqCode")
                }

                else -> Unit
            }
        },
    ) { uiState: SettingsSocialUnpairState ->
        SettingsSocialUnpairScreen(
            state = uiState,
            onFacebookSwitchChange = { isSwitchedOn ->
                if (!isSwitchedOn)
                    viewModel.showUnpairConfirmDialogJob(
                        provider = SettingsSocialUnpairViewModel.SocialProvider.FACEBOOK,
                    )
            },
            onGoogleSwitchChange = { isSwitchedOn ->
                if (!isSwitchedOn)
                    viewModel.showUnpairConfirmDialogJob(
                        provider = SettingsSocialUnpairViewModel.SocialProvider.GOOGLE,
                    )
            },
        )
    }

    // The sheet's result is passed to the view model by function reference, so
    // onNewPasswordInsertedJob receives whatever the sheet reports.
    RequestPasswordBottomSheet(
        sheetState = resetSheetState,
        from = RequestPasswordBottomSheetViewModel.FROM.SOCIAL_UNPAIR,
        onDismiss = {
            resetSheetState.collapse()
        },
        onSuccess = viewModel::onNewPasswordInsertedJob,
    )
}
