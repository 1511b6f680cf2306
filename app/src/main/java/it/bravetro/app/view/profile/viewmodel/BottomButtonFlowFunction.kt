package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.ButtonState

/**
 * Builds a button state from its text and its enabled flag.
 */
private object BottomButtonFlowFunction : suspend (String, Boolean) -> ButtonState {
  override suspend operator fun invoke(p1: String, p2: Boolean): ButtonState =
      ButtonState(p1, p2)
}
