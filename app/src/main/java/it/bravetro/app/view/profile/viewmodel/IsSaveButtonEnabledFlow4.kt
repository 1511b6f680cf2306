package it.bravetro.app.view.profile.viewmodel

internal class IsSaveButtonEnabledFlow4 : suspend (Boolean, Boolean, Boolean) -> Boolean {
  /**
   * Saving is enabled only when all three checks are true; any false disables it.
   */
  override suspend operator fun invoke(
    isOldPasswordCorrect: Boolean,
    p2: Boolean,
    isPasswordConfirmed: Boolean,
  ): Boolean = isOldPasswordCorrect && p2 && isPasswordConfirmed

}
