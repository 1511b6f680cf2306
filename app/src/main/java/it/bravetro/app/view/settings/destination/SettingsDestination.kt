/*
 * Hosts the settings screen in navigation. It obtains the view model and two tracking helpers,
 * reacts to profile deletion and to returns from the agreements screen, and maps each settings
 * menu item to a navigation call or to the delete-profile dialog. The screen is rendered inside
 * manageUiState, which also receives the dialog's confirm and navigate callbacks. A
 * refresh-campaign bottom sheet follows the view model's nullable flow: a non-null value expands
 * it in that mode, and null collapses it.
 */
package it.bravetro.app.view.settings.destination

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.UserCardRecapInfo
import it.bravetro.app.view.digitalpreferences.destination.navigateToDigitalPreferences
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignBottomSheet
import it.bravetro.app.view.refreshCampaign.state.rememberRefreshCampaignBottomSheetState
import it.bravetro.app.view.settings.screen.SettingsScreen
import it.bravetro.app.view.settings.state.SettingsMenuItem
import it.bravetro.app.view.settings.tracking.SettingsDeletedProfileFragmentTrackingHelper
import it.bravetro.app.view.settings.tracking.SettingsScreenTrackingHelper
import it.bravetro.app.view.settings.viewmodel.SettingsViewModel
import it.bravetro.app.view.settings.viewmodel.interceptFromSettingsAgreements

fun NavController.navigateToSettings() {
    navigate(BravetroGraph.ProfileGraph.SettingsGraph)
}

@Composable
fun SettingsDestination() {
    val navController = localNavController.current
    val viewModel: SettingsViewModel = hiltViewModel()
    // remember keeps one helper instance across recompositions, so every callback below tracks
    // through the same object.
    val trackingHelper = remember { SettingsScreenTrackingHelper() }
    val deletedProfileTrackingHelper = remember { SettingsDeletedProfileFragmentTrackingHelper() }

    val refreshCampaignBottomSheet = rememberRefreshCampaignBottomSheetState()

    // The block is remembered with navController as its key, so it is rebuilt only when the
    // controller changes. A null user still records the page, with a null user card, before
    // navigating.
    viewModel.profileDeleted.collectAsEffectWithLifecycle(block = remember(navController) {
        { user ->
            deletedProfileTrackingHelper.trackPage_ConfirmationDeleteProfile(user?.userCard)
            navController.navigateToSettingsProfileDeleted()
        }
    })

    // The value from the agreements screen is passed on as travelCouponChosen when the refresh
    // dialog is shown.
    navController.interceptFromSettingsAgreements { _, travelCouponChosen ->
        viewModel.updateIsRefreshDialogVisibleJob(isVisible = true, travelCouponChosen = travelCouponChosen)
    }

    // onOkPressed hands the confirmation to onDeleteProfileConfirmed. onNavigate only records the
    // undo action and returns true.
    viewModel.manageUiState(
        onOkPressed = remember(viewModel) {
            { resultCode, args -> onDeleteProfileConfirmed(viewModel, trackingHelper, resultCode, args) }
        },
        onNavigate = remember {
            { _, _ ->
                trackingHelper.trackAction_CTADeleteProfileUndo()
                true
            }
        }
    ) {
        // The Unit key makes the page-view event fire once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            trackingHelper.trackPage_SettingsPrivacy()
        }

        // Most items record a tracking event, if any, and then navigate. DeleteProfile instead
        // asks the view model to show a dialog, and that dialog's confirmation comes back through
        // onOkPressed.
        SettingsScreen(
            state = it,
            onMenuClicked = remember(navController, viewModel) {
                { item: SettingsMenuItem ->
                    when (item) {
                        is SettingsMenuItem.ConsensusAndPrivacy -> {
                            navController.navigateToSettingsAgreements()
                        }
                        is SettingsMenuItem.GeoLocationConsent -> {
                            trackingHelper.trackActionGeolocation()
                            navController.navigateToSettingsGeolocationPermissionRequest()
                        }
                        is SettingsMenuItem.Biometric -> {
                            navController.navigateToSettingsBiometric()
                        }
                        is SettingsMenuItem.CustomizeApp -> {
                            navController.navigateToSettingsCustomizeApp()
                        }
                        is SettingsMenuItem.TransparencyManifest -> {
                            trackingHelper.trackAction_VoceManifestoDellaTrasparenza(item.manifestUrl)
                            navController.navigateToTransparentManifest()
                        }
                        is SettingsMenuItem.UnpairSocial -> {
                            trackingHelper.trackAction_VoiceUnpairSocial()
                            navController.navigateToSettingsSocialUnpair()
                        }
                        is SettingsMenuItem.DeleteProfile -> {
                            trackingHelper.trackAction_RequestDeleteProfile()
                            viewModel.showDeleteProfileDialogJob(trackingHelper)
                        }
                        is SettingsMenuItem.DigitalPreferences -> {
                            trackingHelper.tapSuVoceLeMiePreferenzeDigitali()
                            navController.navigateToDigitalPreferences()
                        }
                    }
                }
            }
        )
        // The remembered block is keyed on the sheet state, so each emission acts on the current
        // sheet.
        viewModel.isRefreshDialogVisibleFlow.collectAsEffectWithLifecycle(block = remember(refreshCampaignBottomSheet) {
            {
                if (it != null) refreshCampaignBottomSheet.setModeAndExpand(
                    it
                ) else refreshCampaignBottomSheet.collapse()
            }
        })

        // Dismissing the sheet passes isVisible = null to the view model, the same value that
        // collapses the sheet when the flow emits it.
        RefreshCampaignBottomSheet(
            sheetState = refreshCampaignBottomSheet,
            navController = navController,
            onDismiss = remember(viewModel) {
                { viewModel.updateIsRefreshDialogVisibleJob(isVisible = null) }
            }
        )
    }
}

/**
 * Reads the user card stored under "bundle_key_user_card" to attach it to the delete event. If
 * args is null, the key is missing, or the value is another type, tracking is skipped, but the
 * deletion job still starts. The function returns true in every case.
 */
private fun onDeleteProfileConfirmed(
    model: SettingsViewModel,
    helper: SettingsScreenTrackingHelper,
    resultCode: Int,
    args: Bundle?
): Boolean {
    val userCard = if (args != null) {
        // The typed getParcelable overload is only available from API 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("bundle_key_user_card", UserCardRecapInfo::class.java)
        } else {
            // Before API 33, the untyped call plus a safe cast gives null instead of throwing when
            // the stored parcelable is not a UserCardRecapInfo.
            args.getParcelable<Parcelable>("bundle_key_user_card") as? UserCardRecapInfo
        }
    } else {
        null
    }
    if (userCard != null)
        helper.trackAction_CTADeleteProfile(userCard)
    model.onUserDeleteButtonClickJob()
    return true
}
