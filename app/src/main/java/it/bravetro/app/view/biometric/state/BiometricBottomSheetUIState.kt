/*
 * Holds a biometric prompt's optional settings and crypto object, both defaulting to null.
 */
package it.bravetro.app.view.biometric.state

import androidx.biometric.BiometricPrompt

data class BiometricBottomSheetUIState(
    val promptInfo: BiometricPrompt.PromptInfo? = null,
    val cryptoObject: BiometricPrompt.CryptoObject? = null,
)
