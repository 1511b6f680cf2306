package it.bravetro.app.view.mobilepayment.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ResultBooleanCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        // A failed result aborts the whole flow with an InitError
        if (value.isFailure)
            // Failure always carries an exception, so the non-null assertion holds.
            throw BravetroPayLandingViewModel.InitError(value.exceptionOrNull()!!)

        // Past the failure check this is always true, so only true is ever emitted.
        val isCardPresent: Boolean = value.isSuccess
        collector.emit(isCardPresent)
    }
}
