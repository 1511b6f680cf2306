package it.bravetro.app.view.profile.viewmodel

internal class NewPasswordConfirmFieldErrorCombiner : suspend (String, String) -> String? {
  // Dictionary key of the mismatch error when both fields are filled and differ.
  override suspend operator fun invoke(newPassword: String, newPasswordConfirm: String): String? =
      if (newPassword.isNotEmpty() && newPasswordConfirm.isNotEmpty() && newPassword != newPasswordConfirm) {
        "mobileapp_text_field_different_password_label"
      } else {
        // No error when either field is still empty or both values match.
        null
      }

}
