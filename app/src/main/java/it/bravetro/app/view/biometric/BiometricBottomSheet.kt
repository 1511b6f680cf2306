/*
 * Runs a biometric prompt tied to a crypto object, either to encrypt a supplied value or to
 * decrypt a token, and reports the outcome through callbacks. The two public composables pick the
 * mode and delegate to the private one. That one forwards visibility to the view model and starts
 * or cancels the prompt as biometricState changes. Successful authentications go back to the view
 * model, whose result flow triggers the success callbacks.
 */
package it.bravetro.app.view.biometric

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.view.utils.toFragmentActivitySafe

@Composable
fun BiometricEncryptBottomSheet(
  isVisible: Boolean,
  onDismiss: () -> Unit,
  toEncrypt: () -> String,
  onEncryptSuccess: () -> Unit = {},
  onError: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> },
  onFailure: () -> Unit = {}
) {
  // Passing a non-null toEncrypt is what selects encryption after a successful authentication.
  BiometricBottomSheet(
    isVisible = isVisible,
    toEncrypt = toEncrypt,
    onDismiss = onDismiss,
    onEncryptSuccess = onEncryptSuccess,
    onError = onError,
    onFailure = onFailure
  )
}

@Composable
fun BiometricDecryptBottomSheet(
  isVisible: Boolean,
  onDismiss: () -> Unit,
  onDecryptSuccess: (String) -> Unit = {},
  onError: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> },
  onFailure: () -> Unit = {}
) {
  // A null toEncrypt makes every successful authentication go to decryptJob.
  BiometricBottomSheet(
    isVisible = isVisible,
    toEncrypt = null,
    onDismiss = onDismiss,
    onDecryptSuccess = onDecryptSuccess,
    onError = onError,
    onFailure = onFailure
  )
}

@Composable
private fun BiometricBottomSheet(
  isVisible: Boolean,
  toEncrypt: (() -> String)? = null,
  onDismiss: () -> Unit,
  onDecryptSuccess: (String) -> Unit = {},
  onEncryptSuccess: () -> Unit = {},
  onError: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> },
  onFailure: () -> Unit = {}
) {
  val context = LocalContext.current
  val viewModel = hiltViewModel<BiometricBottomSheetViewModel>()

  // Keyed on isVisible, so the effect restarts with the new value each time visibility flips.
  LaunchedEffect(isVisible) {
    viewModel.manageVisibilityJob(isVisible)
  }

  viewModel.result.collectAsEffectWithLifecycle {
    when (it) {
      is BiometricBottomSheetViewModel.Result.DecryptionSuccess -> {
        onDecryptSuccess(it.token)
      }

      is BiometricBottomSheetViewModel.Result.EncryptionSuccess -> {
        onEncryptSuccess()
      }

      // result filters Invalid out, so this branch never runs.
      is BiometricBottomSheetViewModel.Result.Invalid -> Unit
    }
  }

  // Remembered without keys, so the callback keeps the lambdas captured in the first composition.
  val callback = remember {
    object : BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence
      ) {
        super.onAuthenticationError(errorCode, errString)
        // 10: the user cancelled the prompt
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
          onDismiss()
        } else {
          onError(errorCode, errString.toString())
        }
      }

      override fun onAuthenticationSucceeded(
        result: BiometricPrompt.AuthenticationResult
      ) {
        super.onAuthenticationSucceeded(result)

        // In decrypt mode this goes straight to decryptJob. In encrypt mode toEncrypt is evaluated
        // only now, and if encryptJob returns null, decryption runs instead.
        if (toEncrypt == null || (viewModel.encryptJob(result, toEncrypt()) == null)) {
          viewModel.decryptJob(result)
        }
      }

      override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        onFailure()
      }
    }
  }

  viewModel.manageUiState()

  // Kept across recompositions so a later null state can cancel the prompt that was last started.
  var biometricPrompt by remember { mutableStateOf<BiometricPrompt?>(null) }

  viewModel.biometricState.collectAsEffectWithLifecycle { state ->
    val fragmentActivity = context.toFragmentActivitySafe() ?: return@collectAsEffectWithLifecycle

    if (state == null) {
      biometricPrompt?.cancelAuthentication()
    } else if (state.promptInfo != null && state.cryptoObject != null) {
      biometricPrompt = BiometricPrompt(fragmentActivity, callback)
      biometricPrompt?.authenticate(state.promptInfo, state.cryptoObject)
    }
  }
}
