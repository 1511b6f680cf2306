package it.bravetro.app.view.main

import it.bravetro.app.model.repository.SVGamificationRepository
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

class GamificationSnackbarsFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * T must be a Result at runtime, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // A success gives a null exception here, so it is always forwarded.
        val exception = (value as Result<*>).exceptionOrNull()

        // Results failed only because the profile is not initialized yet are dropped
        if (exception == null || exception !is SVGamificationRepository.UninitializedProfileException) {
            downstream.emit(value)
        }
    }
}
