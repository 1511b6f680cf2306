/*
 * Turns each RedirectPartialData into the next-step stream for flatMapLatest. Both branches go
 * through viewModel.mapLoading on _redirectToNextTrigger and differ only in the action. With no
 * redirectPage, RedirectNextTriggerAction gets the result, the cooperative, the split name and
 * surname and the dematerialized eligibility. Otherwise RedirectNextTriggerFallbackAction gets
 * only the data and the result.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** flatMapLatest transform: maps each redirect trigger to the next step, depending on whether a redirect page is set. */
internal class RedirectFlatMapLatest(
    private val viewModel: NewDematerializedCardDataViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val data = value as NewDematerializedCardDataViewModel.RedirectPartialData
        with(data) {
            // Only the branch without a redirect page uses these, because its action takes name
            // and surname as separate arguments.
            val (name, surname) = nameSurnamePair
            collector.emitAll(
                if (redirectPage == null) viewModel.mapLoading(
                    viewModel._redirectToNextTrigger,
                    viewModel.RedirectNextTriggerAction(
                        value = data,
                        result = result,
                        cooperative = cooperative,
                        name = name,
                        surname = surname,
                        dematerializedEligibility = dematerializedEligibility,
                    )
                ) else viewModel.mapLoading(
                    viewModel._redirectToNextTrigger,
                    viewModel.RedirectNextTriggerFallbackAction(
                        value = data,
                        result = result,
                    )
                )
            )
        }
    }
}
