/*
 * Returns the error string when it should be shown, otherwise null.
 */
package it.bravetro.app.view.profile.helper

internal suspend fun errorIfShown(
    needsToBeShown: Boolean,
    error: String
): String? = if (needsToBeShown) error else null
