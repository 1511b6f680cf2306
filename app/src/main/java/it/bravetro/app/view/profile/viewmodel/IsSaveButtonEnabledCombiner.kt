/*
 * Decides whether saving is allowed, returning true only when the old password is correct and the
 * new one is both valid and confirmed.
 */
package it.bravetro.app.view.profile.viewmodel

internal class IsSaveButtonEnabledCombiner : suspend (Boolean, Boolean, Boolean) -> Boolean {
  override suspend operator fun invoke(
    isOldPasswordCorrect: Boolean,
    isNewPasswordValid: Boolean,
    isPasswordConfirmed: Boolean,
  ): Boolean = isOldPasswordCorrect && isNewPasswordValid && isPasswordConfirmed

}
