/*
 * Presents a dictionary flow as a flow of options dialog models. Collecting it subscribes to the
 * dictionary flow and emits one newly built dialog for each dictionary value. Nothing is cached,
 * so each collector gets its own upstream subscription.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.view.common.dialog.modelview.GenericOptionsDialogModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MipremioProductListViewModelOptionsDialogFlow constructor(private val flow: Flow<DictionaryWrapper>) : Flow<GenericOptionsDialogModelView> {
	override suspend fun collect(collector: FlowCollector<GenericOptionsDialogModelView>) {
		flow.collect(MipremioProductListViewModelOptionsDialogCollector(collector))
	}
}
