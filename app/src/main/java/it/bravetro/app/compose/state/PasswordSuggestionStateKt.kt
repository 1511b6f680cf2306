/*
 * Merges four flows into a stream of PasswordSuggestionState that is rebuilt whenever any of them
 * emits, once each has emitted at least once. The hide flag overrides everything else; otherwise,
 * visibility follows whether the field was interacted with, and the icon reflects validity and
 * focus.
 */
@file:JvmName("PasswordSuggestionStateKt")

package it.bravetro.app.compose.state

import it.bravetro.app.R
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun combinePasswordSuggestionFlow(
    passwordInteractionState: Flow<FieldInteractionFSM>,
    focusFlow: Flow<Boolean>,
    valueIsInvaild: Flow<Boolean>,
    shouldHideFlow: Flow<Boolean>,
    getLabel: suspend (String) -> String
) = combine(
    passwordInteractionState,
    focusFlow,
    valueIsInvaild,
    shouldHideFlow
) { fsm, focus, invalid, shouldHide ->
    if (shouldHide) return@combine PasswordSuggestionState()
    val shouldShow = fsm.hasInteracted
    // The icon is success when the semaphore label is on and the value is valid, and error only
    // when the value is invalid and the field is unfocused. A focused invalid field keeps the
    // alert icon.
    val passwordIconRes = if (
        fsm.showPasswordSuggestionSemaphoreLabel && !invalid
    ) {
        R.drawable.icon_sugg_success
    } else if (
        fsm.showPasswordSuggestionSemaphoreLabel && invalid && !focus
    ) {
        R.drawable.icon_sugg_error
    } else {
        R.drawable.icon_sugg_alert
    }

    // The label is fetched again through getLabel on every emission.
    val suggestionLabel = getLabel("mobileapp_label_password_new_rules_description")
    PasswordSuggestionState(
        passwordIconRes,
        suggestionLabel,
        shouldShow
    )
}
