/*
 * If focused, suspends while the requester brings its content into view; unfocused states return
 * right away.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

internal suspend fun FocusState.FormEntryUITextFieldScrollIntoView(
    bringIntoViewRequester: BringIntoViewRequester
) {
  if (isFocused) {
    bringIntoViewRequester.bringIntoView()
  }
}
