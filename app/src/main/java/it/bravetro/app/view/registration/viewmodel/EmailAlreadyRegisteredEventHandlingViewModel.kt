package it.bravetro.app.view.registration.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import it.bravetro.app.view.login.destination.navigateToLoginManual
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.coroutines.CoroutineContext

/**
 * View model of registration ui.
 *
 * @property networkProvider [NetworkProvider] instance that will be used to perform network requests.
 */
abstract class EmailAlreadyRegisteredEventHandlingViewModel<STATE, EVENT : Any> : AComposeViewModel<STATE, EVENT>() {
  /** [MutableSharedFlow] used to send an event to redirect to the login screen. */
  private val _redirectToLogin = MutableSharedFlow<Unit>()

  /** [MutableSharedFlow] used to send an event to redirect to a [UrlInfo] to retrieve credentials. */
  private val _redirectToRetrieveCredentials = MutableSharedFlow<UrlInfo>()

  /**
   * Validates the email (if email is already registered in the system, shows a dialog asking the user to login or recover credentials).
   *
   * @param email The email to validate.
   * @param errorTrackingFunction The function to call to track the error.
   * @return Whether the email is valid or not.
   */
  protected suspend fun validateEmail(
    email: String,
    errorTrackingFunction: (String) -> Unit,
  ): Boolean {
    // Returns true only for an unregistered address. A registered one tracks the error, shows the
    // dialog and returns false.
    return if (!isEmailAlreadyRegisteredSuspend(email)) {
      true
    } else {
      // The dictionary is fetched once so the tracked message and the dialog description use the
      // same label.
      val dictionary = remoteTextRepository.getLabelDictionarySuspend()
      errorTrackingFunction.invoke(
        dictionary
          .get("mobileapp_label_dialog_email_already_registered_description"),
      )
      showBottomSheetSuspend(alreadyRegisteredDialog(dictionary))
      false
    }
  }

  /** @see NetworkProvider.performEmailVerificationSuspend */
  private suspend fun isEmailAlreadyRegisteredSuspend(email: String): Boolean {
    // A successful verification call means the address already exists. Only the API error code
    // EMAIL_VRF_PUT_MAIL_NOT_FOUND_404 means it is free. Any other ApiErrorException is rethrown
    // to the caller of validateEmail.
    return try {
      networkProvider.performEmailVerificationSuspend(
        email = email,
      )
      true
    } catch (exception: ApiErrorException) {
      if (exception.apiErrorMessage == "EMAIL_VRF_PUT_MAIL_NOT_FOUND_404") {
        false
      } else {
        throw exception
      }
    }
  }

  /**
   * Dialog shown when the email is already registered in the system.
   *
   * @return [BravetroBottomSheetCommonState] object.
   */
  private fun alreadyRegisteredDialog(dictionary: DictionaryWrapper): BravetroBottomSheetCommonState {
    val dialogTitle = dictionary
      .get("mobileapp_label_dialog_email_already_registered_title")
    val dialogBody = dictionary
      .get("mobileapp_label_dialog_email_already_registered_description")
    val mainButtonText = dictionary
      .get("mobileapp_button_dialog_login")
    val secondaryButtonText = dictionary
      .get("mobileapp_button_dialog_retrieve_password")
    val secondaryButtonStartText = dictionary
      .get("mobileapp_label_or")
    // The dialog is dismissible, so closing it triggers neither the login event nor the recovery
    // event.
    return BravetroBottomSheetCommonState(
      title = dialogTitle,
      description = dialogBody,
      primaryButtonLabel = mainButtonText,
      orLabel = secondaryButtonStartText,
      secondaryButtonLabel = secondaryButtonText,
      reqCode = EMAIL_ALREADY_REGISTERED_DIALOG,
    )
  }

  /** @see handleAlreadyRegisteredDialogEvents */
  fun onLoginInAlreadyRegisteredDialogJob() =
    launchCoroutine {
      trackLoginInAlreadyRegisteredDialog()
      // With no replay buffer, an emit made while no collector is active is lost. While a
      // collector is active, emit suspends until that collector takes the value.
      _redirectToLogin.emit(Unit)
    }

  /** @see handleAlreadyRegisteredDialogEvents */
  fun onRetrieveCredentialsInAlreadyRegisteredDialogJob() =
    launchCoroutine {
      trackRetrieveCredentialsInAlreadyRegisteredDialog()
      // If no recovery URL is configured, tracking still runs but nothing is emitted, so no
      // navigation happens.
      remoteConfig.get().webView?.urlRecPwd?.let { urlInfo ->
        _redirectToRetrieveCredentials.emit(urlInfo)
      }
    }

  /** Handles already registered dialog events. */
  @Composable
  fun handleAlreadyRegisteredDialogEvents(
    navController: NavController,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collectionContext: CoroutineContext = Dispatchers.Main.immediate,
  ) {
    // Both flows are collected only while the lifecycle is at least lifecycleState, which defaults
    // to STARTED, on Main.immediate by default.
    _redirectToLogin.asSharedFlow().collectAsEffectWithLifecycle(
      owner = lifecycleOwner,
      state = lifecycleState,
      context = collectionContext,
    ) {
      navController.navigateToLoginManual {
        flushBackStack()
      }
    }
    _redirectToRetrieveCredentials.asSharedFlow().collectAsEffectWithLifecycle(
      owner = lifecycleOwner,
      state = lifecycleState,
      context = collectionContext,
    ) { url ->
      navController.navigateToWebView(
        urlInfo = url,
        interceptor = CloseUrlInterceptorHelper(
          matchExactly = true,
          "https://account.example/",
        ),
      )
    }
  }

  /** @see handleAlreadyRegisteredDialogEvents */
  abstract suspend fun trackLoginInAlreadyRegisteredDialog()

  /** @see handleAlreadyRegisteredDialogEvents */
  abstract suspend fun trackRetrieveCredentialsInAlreadyRegisteredDialog()

  /** [NetworkProvider] used to verify whether an email is already registered. */
  abstract val networkProvider: NetworkProvider

  /**
   * Used as the type of the bottom sheet state built by alreadyRegisteredDialog.
   */
  companion object {
    /** Dialog shown when email is already registered. */
    const val EMAIL_ALREADY_REGISTERED_DIALOG = 0x180
  }
}
