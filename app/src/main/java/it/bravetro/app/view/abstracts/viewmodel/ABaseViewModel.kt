/*
 * Gives ViewModels shared coroutine helpers: launching work and turning cold flows into StateFlow
 * or SharedFlow, all in viewModelScope. Each helper runs upstream work on the overridable
 * dispatcher, which is Default unless overridden. Each helper also adds coroutineExceptionHandler,
 * so uncaught failures go to the handler instead of the thread.
 */
package it.bravetro.app.view.abstracts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Basic viewModel abstract implementation to define a dispatcher and some basic method to use coroutines.
 */
abstract class ABaseViewModel : ViewModel() {

    /**
     * Logs the full stack trace at debug level and does nothing else; the failed coroutine still
     * ends.
     */
    protected open val coroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.d("Exception filtered: ${exception.stackTraceToString()}")
            }
        }
    }

    /**
     * A dispatcher used to operate processes. It can be used instead of call directly the dispatcher.
     */
    open val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * The caller's context is kept and this handler is always added on top. Passing a dispatcher
     * therefore only changes the thread, and any handler in the context is replaced by this one.
     */
    protected fun ABaseViewModel.launchCoroutine(
        context: CoroutineContext = dispatcher,
        callback: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(
        context = context.plus(coroutineExceptionHandler),
        block = callback
    )

    /**
     * Shares the flow as a StateFlow that starts with the first subscriber and stops 5 s after the
     * last one leaves. The last value is kept until replayExpirationMillis, which by default is
     * never reached.
     */
    protected fun <T> Flow<T>.stateInViewModelScopeWhileSubscribed(
        initialValue: T,
        stopTimeoutMillis: Long = 5_000,
        replayExpirationMillis: Long = Long.MAX_VALUE
    ): StateFlow<T> {
        // flowOn moves only upstream collection onto dispatcher. The sharing coroutine runs in
        // viewModelScope with the handler, so an upstream error is logged and the StateFlow keeps
        // its last value.
        return flowOn(dispatcher).stateIn(
            scope = viewModelScope + coroutineExceptionHandler,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = stopTimeoutMillis,
                replayExpirationMillis = replayExpirationMillis
            ),
            initialValue = initialValue
        )
    }

    /**
     * Collecting begins at once, before any subscriber, and continues until viewModelScope is
     * cancelled.
     */
    protected fun <T> Flow<T>.stateInViewModelScopeEagerly(initialValue: T): StateFlow<T> {
        return flowOn(dispatcher).stateIn(
            scope = viewModelScope + coroutineExceptionHandler,
            started = SharingStarted.Eagerly,
            initialValue = initialValue
        )
    }

    /**
     * Starts on the first subscriber and never stops afterwards, even with no subscribers left.
     */
    protected fun <T> Flow<T>.stateInViewModelScopeLazily(initialValue: T): StateFlow<T> {
        return flowOn(dispatcher).stateIn(
            scope = viewModelScope + coroutineExceptionHandler,
            started = SharingStarted.Lazily,
            initialValue = initialValue
        )
    }

    /**
     * Same as the extension forms above, for callers that pass the flow as the first argument.
     */
    @JvmName("stateInViewModelScopeWhileSubscribedOf")
    protected fun <T> stateInViewModelScopeWhileSubscribed(dataSequence: Flow<T>, initialValue: T): StateFlow<T> =
        dataSequence.stateInViewModelScopeWhileSubscribed(initialValue)

    /**
     * Each wrapper needs its own JvmName because the extension forms also compile to a method
     * taking the flow and initial value. The WhileSubscribed wrapper uses the default 5 s timeout.
     */
    @JvmName("stateInViewModelScopeEagerlyOf")
    protected fun <T> stateInViewModelScopeEagerly(dataSequence: Flow<T>, initialValue: T): StateFlow<T> =
        dataSequence.stateInViewModelScopeEagerly(initialValue)

    @JvmName("stateInViewModelScopeLazilyOf")
    protected fun <T> stateInViewModelScopeLazily(dataSequence: Flow<T>, initialValue: T): StateFlow<T> =
        dataSequence.stateInViewModelScopeLazily(initialValue)

    /**
     * With replay = 0, a subscriber sees only values emitted after it joins.
     */
    protected fun <T> Flow<T>.shareInViewModelScopeWhileSubscribed(): SharedFlow<T> {
        return flowOn(dispatcher).shareIn(
            scope = viewModelScope + coroutineExceptionHandler,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5_000
            ),
            replay = 0
        )
    }

    /**
     * Because sharing starts at once with nothing replayed, values emitted before anyone
     * subscribes are dropped.
     */
    protected fun <T> Flow<T>.shareInViewModelScopeEagerly(): SharedFlow<T> {
        return flowOn(dispatcher).shareIn(
            scope = viewModelScope + coroutineExceptionHandler,
            started = SharingStarted.Eagerly,
            replay = 0
        )
    }

    protected fun <T> Flow<T>.shareInViewModelScopeLazily(): SharedFlow<T> {
        return flowOn(dispatcher).shareIn(
            scope = viewModelScope + coroutineExceptionHandler,
            started = SharingStarted.Lazily,
            replay = 0
        )
    }
}
