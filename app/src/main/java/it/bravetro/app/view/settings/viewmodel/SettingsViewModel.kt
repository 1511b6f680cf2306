/*
 * Builds the settings screen state and runs the delete-profile flow. The uiState flow recombines
 * five source flows into menu sections whenever any of them emits, while a separate nullable
 * StateFlow tracks the refresh-campaign bottom sheet. Deleting a profile takes two steps:
 * showDeleteProfileDialogJob opens a confirmation bottom sheet tagged with
 * DELETE_USER_DIALOG_REQUEST_ID, then onUserDeleteButtonClickJob deletes the user, clears
 * biometric data and emits the user on profileDeleted. The NavController extension reads a Boolean
 * result from the current back stack entry's saved state under the same key as
 * REFRESH_TRAVEL_COUPON_CHOSEN_KEY.
 */
package it.bravetro.app.view.settings.viewmodel

import androidx.core.os.bundleOf
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.DigitalPreferencesRepository
import it.bravetro.app.model.repository.DressingRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignBottomSheetMode
import it.bravetro.app.view.settings.state.SettingsMenuItem
import it.bravetro.app.view.settings.state.SettingsUIState
import it.bravetro.app.view.settings.tracking.SettingsScreenTrackingHelper
import it.bravetro.app.view.utils.ParametricTermsPDFHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import kotlinx.coroutines.CoroutineScope

class SettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    @DispatcherMain private val mainDispatcher: CoroutineDispatcher,
    private val biometricRepository: BiometricRepository,
    private val parametricTermsPDFHelper: ParametricTermsPDFHelper,
    private val digitalPreferencesRepository: DigitalPreferencesRepository,
    dressingRepository: DressingRepository
) : AComposeViewModel<SettingsUIState, Unit>() {

    companion object {
        /**
         * Passed as reqCode of the delete-profile bottom sheet, so a result carrying this code
         * belongs to that dialog.
         */
        const val DELETE_USER_DIALOG_REQUEST_ID = 10

        const val AGREEMENTS_UPDATED_KEY = "agreements_updated_key"

        /**
         * Key under which showDeleteProfileDialogJob puts the user's card into the bottom sheet
         * result bundle.
         */
        const val BUNDLE_KEY_USER_CARD = "bundle_key_user_card"

        /**
         * Same string that interceptFromSettingsAgreements reads as a literal from the saved state
         * handle, so the two must stay equal.
         */
        const val REFRESH_TRAVEL_COUPON_CHOSEN_KEY = "refresh_travel_coupon_chosen_key"
    }

    /**
     * Null means no refresh bottom sheet; a non-null value holds the mode to show it in.
     */
    private val _isRefreshDialogVisibleFlow =
        MutableStateFlow<RefreshCampaignBottomSheetMode?>(null)
    val isRefreshDialogVisibleFlow =
        _isRefreshDialogVisibleFlow.asStateFlow()

    fun updateIsRefreshDialogVisibleJob(
        isVisible: Boolean?,
        travelCouponChosen: Boolean = false
    ) {
        // Only isVisible == true shows the sheet; false and null both clear it. For example,
        // (true, true) gives FromAgreementsScreen(true), and (null, true) gives null, ignoring
        // travelCouponChosen.
        _isRefreshDialogVisibleFlow.value =
            if (isVisible == true)
                RefreshCampaignBottomSheetMode.FromAgreementsScreen(travelCouponChosen)
            else null
    }

    /**
     * The lambda runs again whenever any of the five flows emits, so the menus follow remote text,
     * remote config, dressing and digital-preference changes without an explicit refresh.
     */
    override val uiState: StateFlow<SettingsUIState> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow,
        dressingRepository.dressingEnabledFlow,
        parametricTermsPDFHelper.getTermsLabelFlow("mobileapp_label_privacy_settings_terms_and_condition"),
        digitalPreferencesRepository.areEntryPointsVisibleFlow
    ) { dictionary, model, isDressingEnabled, termsAndConditionLabel, areDigitalPreferencesEnabledViaRemoteConfig ->
        val canAuthenticate = biometricRepository.canAuthenticate() != BiometricRepository.Result.UNAVAILABLE

        // Entry order is fixed, and four entries are optional. For example, with digital
        // preferences off, an empty manifest URL, biometrics unavailable and dressing disabled,
        // the list holds only ConsensusAndPrivacy and GeoLocationConsent.
        val menuVoices = buildList {
            add(
                SettingsMenuItem.ConsensusAndPrivacy(
                    label = dictionary["mobileapp_label_privacy_settings_consensus_and_privacy"]
                )
            )

            if (areDigitalPreferencesEnabledViaRemoteConfig) {
                add(
                    SettingsMenuItem.DigitalPreferences(
                        label = dictionary["mobileapp_label_settings_digital_preferences"]
                    )
                )
            }

            add(
                SettingsMenuItem.GeoLocationConsent(
                    label = dictionary["mobileapp_label_privacy_settings_geo_consensus"]
                )
            )

            model.urlTransparentManifest.also {
                // Both null and "" skip the entry, so a TransparencyManifest always carries a
                // non-empty URL.
                if (!it.isNullOrEmpty()) {
                    add(
                        SettingsMenuItem.TransparencyManifest(
                            label = dictionary["mobileapp_label_privacy_settings_manifest"],
                            manifestUrl = it
                        )
                    )
                }
            }

            if (canAuthenticate) {
                add(
                    SettingsMenuItem.Biometric(
                        label = dictionary["mobileapp_label_quick_access_settings_title"],
                    )
                )
            }

            if (isDressingEnabled) {
                add(
                    SettingsMenuItem.CustomizeApp(
                        label = dictionary["mobileapp_label_customize_app_settings_title"],
                    )
                )
            }
        }

        // Both account entries are unconditional, so this section always has exactly two items.
        val manageAccountVoices = buildList {
            add(
                SettingsMenuItem.UnpairSocial(
                    label = dictionary["mobileapp_label_settings_social_unpair_section_title"],
                )
            )

            add(
                SettingsMenuItem.DeleteProfile(
                    label = dictionary["mobileapp_label_privacy_settings_delete_profile"],
                )
            )
        }

        SettingsUIState(
            topBarState = BravetroTopBarState(
                title = dictionary["mobileapp_label_screen_privacy_settings_title"],
            ),
            privacySectionLabel = dictionary["mobileapp_label_privacy_settings_privacy_section"],
            privacySectionMenuEntries = menuVoices,
            accountSectionLabel = dictionary["mobileapp_label_privacy_settings_manage_account_section"],
            accountSectionMenuEntries = manageAccountVoices,
            openTermsAndConditionsText = termsAndConditionLabel,
        )
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = SettingsUIState()
    )

    /**
     * No replay buffer: if nothing is collecting when emit runs, the deleted user is not kept for
     * a later collector.
     */
    private val _profileDeleted: MutableSharedFlow<User> = MutableSharedFlow()
    val profileDeleted: SharedFlow<User> = _profileDeleted.asSharedFlow()

    fun showDeleteProfileDialogJob(trackingHelper: SettingsScreenTrackingHelper): Job = launchCoroutine(
        context = mainDispatcher
    ) {
        // The labels are fetched before the user is read, so the sheet is built from one
        // dictionary snapshot instead of the combined uiState.
        val dictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

        // Expects the user result to hold data; a null data value makes !! throw and stops the
        // coroutine before any tracking or sheet is shown.
        val user = userRepository.getUserResultSuspend().data!!

        // User types 2 and 3 get the bimodal description, all others the light one
        val member = user.userType == C.USER_TYPE_ANTE_C_PLUS ||
                user.userType == C.USER_TYPE_BIMODAL

        val deleteProfileDescriptionKey =
            if (member)
                "mobileapp_label_delete_profile_description_bimodal"
            else
                "mobileapp_label_delete_profile_description_light"

        // Tracking runs before the sheet is shown, so the page is recorded even if showing the
        // sheet later fails.
        trackingHelper.trackPage_Deleteprofile(
            cardInfo = user.userCard
        )

        val userCard = user.userCard

        showBottomSheetSuspend(
            BravetroBottomSheetCommonState(
                title = dictionaryWrapper["mobileapp_label_screen_delete_profile_title"],
                description = dictionaryWrapper[deleteProfileDescriptionKey],
                primaryButtonLabel = dictionaryWrapper["mobileapp_label_button_delete_profile"],
                secondaryButtonLabel = dictionaryWrapper["mobileapp_button_cancel"],
                reqCode = DELETE_USER_DIALOG_REQUEST_ID,
                result = if (userCard != null) {
                    // The card is attached only when present, so the result is null for users
                    // without a card.
                    bundleOf(
                        BUNDLE_KEY_USER_CARD to userCard
                    )
                } else null
            )
        )
    }

    fun onUserDeleteButtonClickJob(): Job = launchCoroutineWithLoading {
        // The user is read before deletion so the value emitted later is still available once the
        // profile is gone.
        val user = userRepository.getUserResultSuspend().data!!

        userRepository.performDeleteUserSuspend()

        // The three flushes run only after performDeleteUserSuspend returns. If deletion throws,
        // the biometric data stays and nothing is emitted.
        biometricRepository.flushEmailSuspend()
        biometricRepository.flushConfigureLaterSuspend()
        biometricRepository.flushTokenWrapperSuspend()

        // Emitted last, so collectors see the deletion only after the remote delete and the local
        // biometric cleanup have completed.
        _profileDeleted.emit(user)
    }

}

@Composable
fun NavController.interceptFromSettingsAgreements(
    block: (CoroutineScope, Boolean) -> Unit,
) {
    // Nothing is collected when there is no current back stack entry.
    currentBackStackEntry?.savedStateHandle?.also { bags ->
        bags.getStateFlow<Boolean?>("refresh_travel_coupon_chosen_key", null).collectAsEffectWithLifecycle {
            // A null value, including the one written just below, is skipped. The block gets the
            // collector's scope and the stored Boolean.
            it?.also { state ->
                block(this, state)
            }
            // Consume the result so it is delivered only once
            bags["refresh_travel_coupon_chosen_key"] = null
        }
    }
}
