/*
 * Turns a nullable stream of stored selection tuples into a non-null one, and resolves the tuple
 * to read or write for a user. SelectedDressingTupleIdFlow routes each upstream value through
 * SelectedDressingTupleIdCollector, which replaces null with the default selection.
 * resolveSelectedDressingTuple either reads back the three stored ids or, for a dressing chosen
 * remotely, rewrites the slots by dressing kind and then resets the shared change value.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.DressingRepository.DressingSelectionTuple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import it.bravetro.app.view.settings.state.Dressing

class SelectedDressingTupleIdFlow(
    private val upstream: Flow<DressingSelectionTuple?>,
) : Flow<DressingSelectionTuple> {
    /**
     * Each collect call starts a new upstream collection, and values pass on in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<DressingSelectionTuple>) {
        upstream.collect(
            SelectedDressingTupleIdCollector(collector),
        )
    }
}

// Without a selection the stored ids are read back; a new selection is saved and yields no tuple.
internal suspend fun DressingRepository.resolveSelectedDressingTuple(
    uid: String?,
    selectedDressingFromRemote: Dressing?,
): DressingRepository.DressingSelectionTuple? =
    if (uid == null) null else when (selectedDressingFromRemote) {
        null -> {
            // The arguments go in the order fixed, temporary, prioritary, which matches the
            // destructuring order in selectedDressing.
            DressingRepository.DressingSelectionTuple(
                getSelectedFixedDressingSuspend(uid),
                getSelectedTemporaryDressingSuspend(uid),
                getSelectedPrioritaryDressingSuspend(uid)
            )
        }
        else -> {
            // Each kind clears the slots above it, so an older prioritary or temporary id cannot
            // hide the new choice. Lower slots stay as they are: a temporary pick keeps the fixed
            // id as a fallback for selectedDressing.
            when (selectedDressingFromRemote) {
                is Dressing.DefaultDressing -> {
                    updateSelectedPrioritaryDressingSuspend(uid, null)
                    updateSelectedTemporaryDressingSuspend(uid, null)
                    updateSelectedFixedDressingSuspend(uid, null)
                }
                is Dressing.PermanentConfiguredDressing -> {
                    updateSelectedPrioritaryDressingSuspend(uid, null)
                    updateSelectedTemporaryDressingSuspend(uid, null)
                    updateSelectedFixedDressingSuspend(
                        uid,
                        selectedDressingFromRemote.id
                    )
                }
                is Dressing.TemporaryDressing -> {
                    updateSelectedPrioritaryDressingSuspend(uid, null)
                    updateSelectedTemporaryDressingSuspend(
                        uid,
                        selectedDressingFromRemote.id
                    )
                }
                is Dressing.BirthdayDressing -> {
                    updateSelectedPrioritaryDressingSuspend(
                        uid,
                        selectedDressingFromRemote.id
                    )
                }
            }
            // After saving, the shared change value goes back to null, and null is returned in
            // place of a tuple.
            _dressingSelectedChangeFlow.value = null
            null
        }
    }
