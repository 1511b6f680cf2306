/*
 * Builds the bottom sheet that offers biometric quick access, choosing its title, image, message
 * and buttons from the device's biometric status. uiState turns each emission of the remote text
 * dictionary into a BravetroBottomSheetCommonState, querying BiometricRepository and the remote
 * image URL each time. Each filled state also carries a request code and a bundle holding
 * biometricAuthLevel, so whoever consumes the sheet's result can tell which case was shown. Until
 * the first emission, and for any other biometric result, the state is the default empty one.
 */
package it.bravetro.app.view.login.viewmodel

import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

class LoginBiometricRequestBottomSheetViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val biometricRepository: BiometricRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val biometricAuthLevel: Int) : AComposeViewModel<BravetroBottomSheetCommonState, Unit>() {

    companion object {
        /**
         * 101 marks the sheet that sends the user to settings to enroll biometrics, and 102 marks
         * the one that lets them enable quick access directly.
         */
        const val REQ_CODE_BIOMETRIC_SHOULD_ENROLL = 101
        const val REQ_CODE_BIOMETRIC_AVAILABLE = 102
        const val BUNDLE_KEY_AUTH_LEVEL = "bundle_key_auth_level"
    }

    override val uiState = remoteTextRepository.dictionaryWrapperFlow.map {

        // Availability is checked only when the dictionary emits, so a later change in device
        // enrollment shows up only on the next emission. Results other than AVAILABLE and
        // SHOULD_ENROLL fall to the default state.
        when(biometricRepository.canAuthenticate()) {
            BiometricRepository.Result.AVAILABLE -> {
                BravetroBottomSheetCommonState(
                    title = it.get("mobileapp_label_quick_access_title"),
                    imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaFingerprint"),
                    description = it.get("mobileapp_label_quick_access_biometrics_message"),
                    primaryButtonLabel = it.get("mobileapp_label_quick_access_enable"),
                    result = bundleOf(BUNDLE_KEY_AUTH_LEVEL to biometricAuthLevel),
                    reqCode = REQ_CODE_BIOMETRIC_AVAILABLE,
                    imageHeight = 140.dp,
                    secondaryButtonLabel = it.get("mobileapp_label_quick_access_after")
                )
            }
            // This case shows the lock image and the go-to-settings label instead of the
            // fingerprint image and the enable label. The auth-level bundle and the secondary
            // button are the same as in the AVAILABLE case.
            BiometricRepository.Result.SHOULD_ENROLL -> {
                BravetroBottomSheetCommonState(
                    title = it.get("mobileapp_label_quick_access_title"),
                    imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaLucchetto"),
                    description = it.get("mobileapp_label_quick_access_not_active_message"),
                    primaryButtonLabel = it.get("mobileapp_label_quick_access_go_to_settings"),
                    result = bundleOf(BUNDLE_KEY_AUTH_LEVEL to biometricAuthLevel),
                    reqCode = REQ_CODE_BIOMETRIC_SHOULD_ENROLL,
                    imageHeight = 140.dp,
                    secondaryButtonLabel = it.get("mobileapp_label_quick_access_after")
                )
            }
            else -> BravetroBottomSheetCommonState()
        }

    }.stateInViewModelScopeWhileSubscribed(initialValue = BravetroBottomSheetCommonState())

}
