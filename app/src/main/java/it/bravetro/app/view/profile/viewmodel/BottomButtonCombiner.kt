/*
 * Builds a ButtonState from a label and an enabled flag, both passed through unchanged.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.ButtonState

private object BottomButtonCombiner : suspend (String, Boolean) -> ButtonState {
  override suspend operator fun invoke(label: String, isEnabled: Boolean): ButtonState =
      ButtonState(label, isEnabled)
}
