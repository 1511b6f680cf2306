/*
 * Maps each dictionary emitted upstream to the failed-association result screen state. It reads
 * the title, description and button label by fixed keys, pairs them with the negative-outcome icon
 * and forwards the state downstream.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.R
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class FailureUiStateCollector(
    private val collector: FlowCollector<OperationResultScreenUIState>,
) : FlowCollector<DictionaryWrapper> {

    /**
     * Each dictionary produces exactly one state, and this suspend call returns only once the
     * downstream collector has taken it.
     */
    override suspend fun emit(value: DictionaryWrapper) {
        collector.emit(
            OperationResultScreenUIState(
                title = value["mobileapp_label_dismissed_social_title"],
                description = value["mobileapp_label_dismissed_social_description"],
                buttonLabel = value["mobileapp_button_ok_i_understood"],
                topImageResId = R.drawable.icona_esito_negativo,
            )
        )
    }

}
