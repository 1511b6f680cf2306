/*
 * A Flow of Unit whose collection rewrites the view model's spam queue each time the combined spam
 * sources change.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import timber.log.Timber

// Rebuilds the spam queue, sorted by priority, whenever any source flow emits
class SpamCombinedFlow(
    private val flows: Array<Flow<HomeSpam?>>,
    private val viewModel: HomeViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Combine emits only after every source has produced a value. On each emission, the queue
        // is replaced with the non-null spams, highest priority first.
        combine(*flows) { spams: Array<HomeSpam?> ->
            viewModel._spamQueueFlow.update {
                spams.filterNotNull().sortedWith(SpamFlowComparator<HomeSpam>()).also {
                    Timber.d("Generated spam queue: $it")
                }
            }
        }.collect(collector)
    }
}
