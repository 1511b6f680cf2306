/*
 * Yields true only when the receiver is true and result succeeded.
 */
package it.bravetro.app.view.main

internal suspend fun Boolean.spotlightFlag(
    result: Result<*>,
) = this && result.isSuccess
