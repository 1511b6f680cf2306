package it.bravetro.app.utils

import androidx.compose.runtime.Composable
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Classe helper che internamente contiene un Flow di eventi e consente di propagare eventi (tramite
 * metodo {@link propagateEvent}) e reagire a tali eventi (tramite metodo {@link manageEvents}).
 * Gli eventi una volta propagati vengono resettati automaticamente in modo da garantire la coerenza
 *
 * Inserire questa classe dentro un modello ViewModel, quindi accedere ad essa nei metodi di occorrenza
 * di eventi, invocando il metodo {@link propagateEvent} passandogli l'evento che si è verificato
 *
 * Esempio:
 * ```
 * class MyViewModel() : ViewModel() {
 *      private val _myEventsFlow: EventsFlow<MyEvents> = EventsFlow()
 *      val myEventsFlow: EventsFlow<MyEvents> = _myEventsFlow
 *
 *      ...
 *
 *      fun someAction() {
 *          ...
 *          _myEventsFlow.propagateEvent(someEvent)
 *      }
 * }
 * ```
 *
 * Quindi, nella parte di UI ("screen", che in Compose rappresenta la parte "function"), accedere
 * alla classe e chiamare il metodo {@link manageEvents} passando i vari casi sucessivi all'if/else.
 *
 * Esempio:
 * ```
 * @Composable
 * fun MyScreen(
 *      ...
 *      myViewModel: MyViewModel
 * ) {
 *      ...
 *      myViewModel.myEventsFlow.manageEvents { event ->
 *          when (event) {
 *              ...
 *          }
 *      }
 *      ...
 * }
 * ```
 */
class EventsFlow<EVENT> {
    /**
     * Null means no pending event. StateFlow keeps only the latest value, so an unconsumed event
     * is overwritten by the next one, and an event equal to the current value is not re-emitted.
     */
    private val _eventsFlow: MutableStateFlow<EVENT?> = MutableStateFlow(null)
    private val eventsFlow: StateFlow<EVENT?> = _eventsFlow.asStateFlow()

    /**
     * Replaces any event that has not been consumed yet.
     */
    fun propagateEvent(event: EVENT) {
        _eventsFlow.value = event
    }

    /**
     * Clears [event] only while it is still the pending one, so an event propagated meanwhile (from
     * another thread, or while an earlier value is handled) is not wiped before it is collected.
     */
    private fun consumeEvent(event: EVENT?) {
        _eventsFlow.compareAndSet(event, null)
    }

    @Composable
    fun manageEvents(block: suspend CoroutineScope.(EVENT) -> Unit) {
        // Reset happens before block runs, so an event propagated during block is not wiped
        // afterwards. The null set by the reset arrives here again and is skipped by the check.
        eventsFlow.collectAsEffectWithLifecycle(block = {
            consumeEvent(it)

            if (it != null) {
                block(it)
            }
        })
    }
}
