package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow derivato per calcolare l'indice del primo campo in errore.
 * Si aggiorna ogni volta che cambiano gli stati di errore.
 */
class FirstErrorIndexFlow(
    private vararg val flows: Flow<Boolean>,
    private val model: AddCardPlusStep2ViewModel
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        // combine emits only once every flow has emitted. For example, [false, true, true] with
        // three fields gives 1.
        combine(*flows) { booleans: Array<Boolean> ->
            // Limiti sicuri per array e fieldList
            val maxIndex = minOf(booleans.size, model.fieldList.size)

            // Trova il primo indice con errore
            for (i in 0 until maxIndex) {
                // Flags past fieldList.size are ignored, so an index is always a valid field
                // position.
                if (booleans[i]) {
                    return@combine i
                }
            }

            // Nessun errore trovato
            return@combine null
        }.collect(collector)
    }
}
