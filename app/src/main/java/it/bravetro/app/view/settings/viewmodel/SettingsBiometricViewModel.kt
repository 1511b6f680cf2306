/*
 * Drives a settings screen where the user turns biometric quick access on or off. The biometric
 * availability result and a flag for whether a token is stored are combined with remote label text
 * into the screen's UI state. Turning the switch on when biometrics are available either asks for
 * the password through an event or checks a held password with a login call. A successful check
 * opens the biometric sheet and keeps the password for encryption. Any other switch action flushes
 * the stored token and rereads the flag, and invalid-credential errors get their own bottom sheet.
 */
package it.bravetro.app.view.settings.viewmodel

import androidx.compose.ui.unit.dp
import it.bravetro.app.commons.extensions.isInvalidCredentialsException
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.login.tracking.LoginBiometricTrackingHelper
import it.bravetro.app.view.settings.state.SettingsBiometricUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await

class SettingsBiometricViewModel @Inject constructor(
  private val userRepository: UserRepository,
  override val remoteTextRepository: RemoteTextRepository,
  override val remoteConfig: RemoteConfig,
  private val biometricRepository: BiometricRepository,
  private val biometricAuthClass: Int,
  private val remoteImagesRepository: RemoteImagesRepository,
  private val networkProvider: NetworkProvider
) : AComposeViewModel<SettingsBiometricUIState, SettingsBiometricViewModel.Event>() {

  val trackingHelper: LoginBiometricTrackingHelper = LoginBiometricTrackingHelper()

  /**
   * Starts as null and is filtered, so combine and first() wait until canAuthenticate has produced
   * a real result; until then uiState stays at its default.
   */
  private val _biometricFlow = MutableStateFlow<BiometricRepository.Result?>(null)
  private val biometricFlow = _biometricFlow
    .asStateFlow()
    .filterNotNull()

  private val _biometricSheetState = MutableStateFlow(false)
  val biometricSheetState = _biometricSheetState.asStateFlow()
  /**
   * Stays false until hasTokenWrapperSuspend answers; it drives whether the switch is shown as
   * checked.
   */
  private val _hasTokenFlow = MutableStateFlow(false)
  private val hasTokenFlow = _hasTokenFlow
    .asStateFlow()

  /**
   * An empty string means no password has been verified yet, which onSwitchClickedJob uses to
   * decide whether to ask for one.
   */
  private val _passwordToEncryptFlow = MutableStateFlow<String>("")
  val passwordToEncryptFlow = _passwordToEncryptFlow.asStateFlow()

  /**
   * Both jobs start at construction, so each flow feeding uiState gets a real value without any
   * call from the screen.
   */
  init {
    refreshBiometricStateJob()
    refreshSwitchStateJob()
  }

  override val uiState: StateFlow<SettingsBiometricUIState> =
    combine(
      biometricFlow,
      hasTokenFlow
    ) { result, hasToken ->

      val labelDictionary: DictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

      // The footer is shown only for SHOULD_ENROLL; every other result, AVAILABLE included, gives
      // null.
      val footer: SettingsBiometricUIState.GoToSettingsFooter? =
        if (result == BiometricRepository.Result.SHOULD_ENROLL) {
          SettingsBiometricUIState.GoToSettingsFooter(
            label = labelDictionary["mobileapp_label_quick_access_settings_footer"],
            button = ButtonState(
              label = labelDictionary["mobileapp_label_quick_access_settings_footer_button"]
            )
          )
        } else {
          null
        }

      // Checked follows token presence, but enabled needs AVAILABLE, so with SHOULD_ENROLL a
      // stored token shows as checked yet disabled.
      SettingsBiometricUIState(
        topBarState = BravetroTopBarState(
          title = labelDictionary["mobileapp_label_quick_access_settings_title"]
        ),
        rapidAccessLabel =
          labelDictionary["mobileapp_label_quick_access_settings_enable"],
        rapidAccessChecked = hasToken,
        rapidAccessEnabled = result == BiometricRepository.Result.AVAILABLE,
        biometricAuthClass = biometricAuthClass,
        goToSettingsFooter = footer
      )
    }
      .stateInViewModelScopeWhileSubscribed(
        initialValue = SettingsBiometricUIState()
      )

  override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
    val labelDictionary: DictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

    // Invalid credentials get a tracking event and a dedicated sheet; every other error goes to
    // the base handler.
    if (error.isInvalidCredentialsException()) {


      val message =
        labelDictionary["mobileapp_label_quick_access_not_valid_credentials_message"]

      // The event carries the same message used as the sheet description, so the tracked text
      // matches what is shown.
      propagateEvent(
        Event.TrackWrongPasswordBottomSheet(
          errorMsg = message
        )
      )

      return BravetroBottomSheetCommonState(
        title = labelDictionary["mobileapp_label_quick_access_not_valid_credentials_title"],
        imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaAttenzione"),
        description = message,
        primaryButtonLabel = labelDictionary["mobileapp_button_ok_i_understood"],
        imageHeight = 100.dp
      )

    } else {
      return super.manageErrorBottomSheetSuspend(error)
    }
  }

  fun onSwitchClickedJob(enabled: Boolean) =
    launchCoroutineWithLoading {
      val result = biometricFlow.first()
      val isAvailable = result == BiometricRepository.Result.AVAILABLE

      // For example, enabled=true with SHOULD_ENROLL takes the else branch: the token is flushed
      // and the switch reverts to the reread flag.
      if (enabled && isAvailable) {
        val password = passwordToEncryptFlow.first()
        if (password.isEmpty()) {
          propagateEvent(Event.OpenPasswordSheet)
        } else {
          // A password kept from an earlier successful check is verified again with a new login
          // before the sheet opens.
          onPasswordReceivedJob(password)
        }
      } else {
        biometricRepository.flushTokenWrapperSuspend()
        refreshSwitchStateJob()
      }
    }

  fun refreshBiometricStateJob() =
    launchCoroutineWithLoading {
      _biometricFlow.emit(
        biometricRepository.canAuthenticate()
      )
    }

  fun refreshSwitchStateJob(isError: Boolean = false) =
    launchCoroutineWithLoading {
      // Rereads the token after a flush or an error, so the switch matches what is actually
      // stored.
      _hasTokenFlow.emit(
        biometricRepository.hasTokenWrapperSuspend()
      )

      dismissBiometricSheet()
      // The exception is thrown only after the token flag and sheet are already updated.
      if (isError) {
        throw RuntimeException("Biometric error")
      }
    }

  // Checks the credentials with a login call before keeping the password for biometric encryption
  fun onPasswordReceivedJob(password: String) =
    launchCoroutineWithLoading {
      // The email from the biometric store wins, and the user profile is the fallback.
      val email = biometricRepository.getEmailSuspend()
        ?: userRepository.getUserResultSuspend().data?.email

      // takeIf turns an empty email or password into null, so !! throws NullPointerException
      // before any network call.
      networkProvider.performDoLoginTokenPost(
        email = email?.takeIf { it.isNotEmpty() }!!,
        password = password.takeIf { it.isNotEmpty() }!!
      ).await()

      // Reached only when the login completes without error, so a failed check leaves the sheet
      // closed and the kept password unchanged.
      _biometricSheetState.value = true
      _passwordToEncryptFlow.value = password
    }

  /**
   * Also called on every switch-state refresh.
   */
  fun dismissBiometricSheet() {
    _biometricSheetState.value = false
  }

  /**
   * One-off signals to the screen: a tracking request for the wrong-password sheet, and a request
   * to collect the password.
   */
  sealed interface Event {
    data class TrackWrongPasswordBottomSheet(val errorMsg : String) : Event
    data object OpenPasswordSheet: Event
  }
}
