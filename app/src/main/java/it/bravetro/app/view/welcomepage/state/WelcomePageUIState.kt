/*
 * Immutable state for the welcome page screen; every field has a default, so an empty instance can
 * be built.
 */
package it.bravetro.app.view.welcomepage.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class WelcomePageUIState(
  val topBarState: BravetroTopBarState = BravetroTopBarState(),
  val imageUrl: String = "",
  val title: String = "",
  val subtitle: String = "",
  val description: String = "",
  val button: ButtonState? = ButtonState(""),
  val checkboxState: Boolean = false,
  val checkboxLabel: String = "",
)
