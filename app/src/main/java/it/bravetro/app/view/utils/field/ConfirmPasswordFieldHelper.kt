/*
 * Text field helper for a password confirmation, built through Dagger assisted injection: the
 * repository is injected and callers supply the hint, flows and postfix. Its error comes from
 * comparing the typed content with the password flow, while per-value validation always passes.
 * The Factory's defaults match the constructor's, except that the constructor requires focusFlow.
 */
package it.bravetro.app.view.utils.field

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import it.bravetro.app.model.repository.RemoteTextRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class ConfirmPasswordFieldHelper @AssistedInject constructor(
    private val remoteTextRepository: RemoteTextRepository,
    @Assisted("hintCode") hintCode: String,
    @Assisted("focusFlow") focusFlow: StateFlow<Boolean>,
    @Assisted("showFlow") showFlow: StateFlow<Boolean> = MutableStateFlow(true),
    @Assisted("passwordFlow") private val passwordFlow: StateFlow<String>,
    @Assisted("hintPostfix") hintPostfix: String = ""
) : ATextFieldHelper(remoteTextRepository, hintCode, focusFlow, showFlow, hintPostfix) {
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("hintCode") hintCode: String,
            @Assisted("focusFlow") focusFlow: StateFlow<Boolean> = MutableStateFlow(false),
            @Assisted("showFlow") showFlow: StateFlow<Boolean> = MutableStateFlow(true),
            @Assisted("passwordFlow") passwordFlow: StateFlow<String>,
            @Assisted("hintPostfix") hintPostfix: String = ""
        ): ConfirmPasswordFieldHelper
    }

    override fun produceErrorCodeFlow(contentFlow: Flow<String>): Flow<String?> {
        // Re-evaluates when either flow changes. For example, a confirmation of "abc" against the
        // password "abd" yields the different-password label. Two equal strings, including both
        // empty, give null.
        return combine(contentFlow, passwordFlow) { confirmPassword, password ->
            if (confirmPassword == password) null
            else remoteTextRepository.getLabelSuspend("mobileapp_text_field_different_password_label")
        }
    }

    override fun validate(value: String): String? {
        return null
    }
}
