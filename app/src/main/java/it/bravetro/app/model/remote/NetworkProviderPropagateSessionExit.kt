package it.bravetro.app.model.remote

/**
 * Notifies the session repository that the current session is no longer valid
 */
internal suspend fun NetworkProvider.propagateSessionExit() {
    // The caller suspends until the repository has handled the exit event.
    sessionRepository.propagateSessionExitEventSuspend()
}
