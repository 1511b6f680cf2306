/*
 * Drives a biometric bottom sheet. When the sheet is shown, it loads the prompt info and a crypto
 * object in parallel and publishes them as UI state. The crypto object is built for decryption if
 * a token wrapper is stored, and for encryption otherwise. After authentication, decryptJob or
 * encryptJob passes the result to the repository and emits a success that collectors of result
 * receive. Hiding the sheet resets both flows.
 */
package it.bravetro.app.view.biometric

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Stable
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.biometric.state.BiometricBottomSheetUIState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter

class BiometricBottomSheetViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val biometricRepository: BiometricRepository
) : AComposeViewModel<Unit, Unit>() {
    @Stable
    sealed interface Result {
        @Stable
        data class DecryptionSuccess(val token: String) : Result

        @Stable
        data object EncryptionSuccess : Result

        @Stable
        data object Invalid : Result
    }

    /**
     * Starts as Invalid, so the filtered result flow emits nothing until a job succeeds.
     */
    private val _resultFlow: MutableStateFlow<Result> = MutableStateFlow(Result.Invalid)

    //Emits only results that are not Invalid
    val result: Flow<Result> = _resultFlow.asStateFlow().filter { it !is Result.Invalid }

    private val _biometricState: MutableStateFlow<BiometricBottomSheetUIState?> =
        MutableStateFlow(null)
    val biometricState: StateFlow<BiometricBottomSheetUIState?> =
        _biometricState.asStateFlow().stateInViewModelScopeWhileSubscribed(
            BiometricBottomSheetUIState()
        )

    override val uiState: StateFlow<Unit> =
        MutableStateFlow(Unit)

    fun manageVisibilityJob(isVisible: Boolean): Job = launchCoroutineWithLoading {
        if (isVisible) {
            val promptInfoDeferred = async { biometricRepository.getPromptInfoSuspend() }
            // A stored wrapper means a token exists to decrypt. Without one, the crypto object is
            // prepared to encrypt a new token.
            val cryptoObjectDeferred = async {
                val wrapper = biometricRepository.getTokenWrapperSuspend()
                when {
                    wrapper != null -> biometricRepository.getCryptoObjectForDecryptionSuspend(
                        wrapper
                    )

                    else -> biometricRepository.getCryptoObjectForEncryptionSuspend()
                }
            }
            // Both deferreds are awaited before emitting, so the UI never receives a state holding
            // only one of the two values.
            val promptInfo = promptInfoDeferred.await()
            val cryptoObject = cryptoObjectDeferred.await()
            _biometricState.emit(BiometricBottomSheetUIState(promptInfo, cryptoObject))
        } else {
            // A StateFlow drops a value equal to its current one, so resetting to Invalid lets a
            // later identical success, such as a second EncryptionSuccess, reach collectors again.
            _resultFlow.emit(Result.Invalid)
            _biometricState.emit(null)
        }
    }

    fun decryptJob(result: BiometricPrompt.AuthenticationResult): Job = launchCoroutineWithLoading {
        // With no stored wrapper there is nothing to decrypt, so the job ends without emitting any
        // result.
        if (!biometricRepository.hasTokenWrapperSuspend()) return@launchCoroutineWithLoading
        val token = biometricRepository.manageBiometricDecryptionResultSuspend(result)
        _resultFlow.emit(Result.DecryptionSuccess(token))
    }

    fun encryptJob(result: BiometricPrompt.AuthenticationResult, token: String): Job = launchCoroutineWithLoading {
        biometricRepository.manageBiometricEncryptionResultSuspend(result, token)
        _resultFlow.emit(Result.EncryptionSuccess)
    }
}
