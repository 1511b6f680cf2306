package it.bravetro.app.view.profile.viewmodel

internal class NewPasswordConfirmFieldErrorFlow1 : suspend (String, String) -> String? {
  // Dictionary key of the mismatch error when both fields are filled and differ.
  override suspend operator fun invoke(p1: String, p2: String): String? =
      if (p1.isNotEmpty() && p2.isNotEmpty() && p1 != p2) {
        "mobileapp_text_field_different_password_label"
      } else {
        // No error when either field is still empty or both values match.
        null
      }

}
