/*
 * Packs a recovery-password label and a save button state into one
 * ChangePasswordUIState.BottomBar, with the label always as the first argument.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.profile.state.ChangePasswordUIState

private object BottomBarCombiner : suspend (String, ButtonState) -> ChangePasswordUIState.BottomBar {
  override suspend operator fun invoke(recoveryPasswordLabel: String, saveButtonState: ButtonState): ChangePasswordUIState.BottomBar =
      ChangePasswordUIState.BottomBar(recoveryPasswordLabel, saveButtonState)
}
