package it.bravetro.app.view.profile.helper

/**
 * Passes the message through only when it should be shown, otherwise null.
 */
internal suspend fun residenceCityError(
    needsToBeShown: Boolean,
    it: String
): String? = if (needsToBeShown) it else null
