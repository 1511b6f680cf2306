package it.bravetro.app.view.utils.field

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

abstract class AFieldHelper<T, S: BravetroTextFieldState?> (
    private val focusFlow: StateFlow<Boolean>,
    showFlow: StateFlow<Boolean>,
) {

    /**
     * Lazy because createEmptyData is abstract: calling it while this base constructor runs would
     * reach a subclass before its own fields are initialised.
     */
    protected val _contentFlow: MutableStateFlow<T> by lazy { MutableStateFlow(createEmptyData()) }
    val contentFlow: StateFlow<T> by lazy { _contentFlow.asStateFlow() }

    /**
     * Builds the interaction state from the focus flow and a derived flow that is true whenever
     * the content counts as empty by isEmpty.
     */
    private val fieldInteractionFlow: MutableFieldInteractionFlow by lazy { MutableFieldInteractionFlow(focusFlow, contentFlow.map { isEmpty(it) }) }

    val bringIntoViewRequester = BringIntoViewRequester()

    val errorCodeFlow: Flow<String?> by lazy {
        // combine emits only once both sources have emitted, and the show flag masks the error:
        // show false with error "x" gives null, while show true with error null gives null.
        combine(showFlow, produceErrorCodeFlow(contentFlow)) { show, error ->
            if (!show) null else error
        }
    }

    val isVisibleAndErrorFlow: Flow<Boolean> by lazy { errorCodeFlow.map { it != null } }
    /**
     * Refers to isVisibleAndEmptyFlow, which is declared below; this works only because both
     * properties are lazy and resolve on first access.
     */
    val isVisibleAndErrorOrEmptyFlow: Flow<Boolean> by lazy { combine(isVisibleAndErrorFlow, isVisibleAndEmptyFlow) { a,b -> a || b } }

    val isVisibleAndEmptyFlow: Flow<Boolean> by lazy { combine(contentFlow.map(::isEmpty), showFlow) { isEmpty, show ->  isEmpty && show } }

    val fieldUIState: Flow<S> by lazy { produceFieldUIStateFlow(showFlow, fieldInteractionFlow, errorCodeFlow) }

    // On every interaction state change, takes the current error code once and shows it only if bottom error labels are enabled
    private val persistentErrorCodeFlow: Flow<String?> by lazy {
        // transformLatest cancels the previous inner collection whenever the interaction state
        // changes, so only the newest state decides the label.
        fieldInteractionFlow.transformLatest { fsm ->
            emitAll(errorCodeFlow.take(1).map {
                if (!fsm.showBottomErrorLabels) null
                else it
            })
        }
    }
    val fieldUIStateWithPersistentErrorLabel: Flow<S> by lazy { produceFieldUIStateFlow(showFlow, fieldInteractionFlow, persistentErrorCodeFlow) }

    /**
     * By default each content value is validated on its own; subclasses can override this to
     * derive errors from the whole content flow.
     */
    protected open fun produceErrorCodeFlow(contentFlow: Flow<T>): Flow<String?> = contentFlow.map(::validate)

    open fun updateContent(content: T) {
        _contentFlow.update { content }
    }

    suspend fun bringFieldIntoViewSuspend() = bringIntoViewRequester.bringIntoView()

    fun forceShowErrors() {
        fieldInteractionFlow.forceFullInteractedUnfocused()
    }

    /**
     * Does nothing until collected. Because focusFlow is a StateFlow, collection first sees the
     * current focus, so an unfocused field is transformed at once and again on every later
     * unfocus.
     */
    fun createAutotransformOnUnfocusFlow(transformOnUnfocus: ((T) -> T)?): Flow<Unit> = focusFlow.map { focus ->
        if (transformOnUnfocus != null && !focus)
            _contentFlow.update(transformOnUnfocus)
    }

    @Composable
    fun collectContentAsStateWithLifecycle(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        context: CoroutineContext = EmptyCoroutineContext,
    ): State<T> = contentFlow.collectAsStateWithLifecycle(
        lifecycleOwner,
        minActiveState,
        context
    )

    /**
     * Returns an error code, or null when the value is valid.
     */
    protected abstract fun validate(value : T) : String?

    protected abstract fun produceFieldUIStateFlow(
        showFlow: StateFlow<Boolean>,
        fieldInteractionFlow: MutableFieldInteractionFlow,
        errorCodeFlow: Flow<String?>
    ) : Flow<S>

    protected abstract fun createEmptyData(): T

    /**
     * Drives both the interaction state and isVisibleAndEmptyFlow.
     */
    protected abstract fun isEmpty(value: T): Boolean

}
