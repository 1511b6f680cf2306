/*
 * Builds the password suggestion panel state from the new-password field interaction, both
 * password texts and the suggestions text, choosing an icon by comparing the confirmation with the
 * new password and with the view model's passwordRegex.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.view.registration.common.FieldInteractionFSM

internal class RefreshPasswordSuggestionState(
  private val viewModel: ChangePasswordViewModel,
) : suspend (FieldInteractionFSM, String, String, String) -> PasswordSuggestionState {
  override suspend operator fun invoke(
    newPasswordFieldInteractionFSM: FieldInteractionFSM,
    newPassword: String,
    newPasswordConfirm: String,
    suggestions: String,
  ): PasswordSuggestionState {
    val hasInteracted = newPasswordFieldInteractionFSM.hasInteracted
    val passwordAlertDrawableId = when {
      // The branches are checked in order, so an empty confirmation or one equal to the new
      // password gives the alert icon before the regex is tested.
      newPasswordConfirm.isEmpty() || newPasswordConfirm == newPassword ->
        R.drawable.icon_sugg_alert
      ! viewModel.passwordRegex.matches(newPasswordConfirm) ->
        R.drawable.icon_sugg_error
      else -> R.drawable.icon_sugg_success
    }
    return PasswordSuggestionState(passwordAlertDrawableId, suggestions, hasInteracted)
  }
}
