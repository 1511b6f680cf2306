/*
 * On each collect, this cold flow collects the dictionary source through
 * ChangeAlsoGccDialogStateCollector, so every upstream dictionary becomes one dialog state.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeAlsoGccDialogStateFlow(
    private val source: Flow<DictionaryWrapper>,
) : Flow<ChangeAlsoGccDialogState> {
    override suspend fun collect(collector: FlowCollector<ChangeAlsoGccDialogState>) {
        source.collect(ChangeAlsoGccDialogStateCollector(collector))
    }
}
