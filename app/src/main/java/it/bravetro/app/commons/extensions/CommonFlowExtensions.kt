/*
 * Flow and Job helpers: turn flow errors into Result values or drop them, attach success and
 * failure callbacks to Jobs and flows, and keep lists of Jobs for bulk cancel. They also collect a
 * flow from Compose only while a lifecycle is in a given state, and resume a continuation only
 * while it is still active.
 */
package it.bravetro.app.commons.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Upstream errors are logged and dropped, so the flow ends quietly after the first error instead
 * of throwing.
 */
fun <T> Flow<T>.filterOnlySuccess(): Flow<T> =
    toResult().filter {
        val isSuccess = it.isSuccess
        if (!isSuccess) {
            Timber.d("Exception filtered: ${it.exceptionOrNull()?.message ?: ""}")
        }
        isSuccess
    }.map { it -> it.getOrNull()!! }

fun <T> Flow<T>.toResult(): Flow<Result<T>> =
    map { Result.success(it) }.catch { emit(Result.failure(it)) }

fun Job.onSuccess(callback: () -> Job) =
    this.also {
        // Cancellation passes a CancellationException as the cause, so cancelled jobs reach
        // onFailure, not onSuccess.
        it.invokeOnCompletion { error ->
            if (error == null) {
                callback.invoke()
            }
        }
    }

fun Job.onFailure(callback: (Throwable) -> Job) =
    this.also {
        it.invokeOnCompletion { error ->
            if (error != null) {
                callback.invoke(error)
            }
        }
    }

fun <T> Flow<T>.onSuccess(callback: () -> Unit): Flow<T> =
    onCompletion { if (it == null) callback() }

fun <T> Flow<T>.onFailure(callback: () -> Unit) =
    onCompletion { if (it != null) callback() }

/**
 * take(1) cancels the upstream after the first element; an empty flow completes with nothing
 * emitted.
 */
fun <T> Flow<T>.toSingle() = take(1)

fun MutableList<Job>.cancelAndClearAll() {
    forEach { it.cancel() }
    clear()
}

fun Job.addTo(list: MutableList<Job>) {
    list.add(this)
}

@Composable
fun <T> Flow<T>.collectAsEffectWithLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = Dispatchers.Main.immediate,
    block: (suspend CoroutineScope.(T) -> Unit)? = null,
) {
    // The keys rebuild this lambda when any input changes, which restarts the LaunchedEffect
    // below.
    val flowLifecycleAware: suspend CoroutineScope.() -> Unit = remember(owner, state, this, block, context) {
        {
            // Collection starts when the lifecycle reaches state and is cancelled when it drops
            // below it.
            owner.lifecycle.repeatOnLifecycle(state) {
                // Each element gets its own coroutine, so block calls may overlap; with a null
                // block, elements are collected and ignored.
                onEach { if (block != null) launch { block(it) } }
                    .flowOn(context)
                    .launchIn(this)
            }
        }
    }
    LaunchedEffect(this, owner, flowLifecycleAware)
}

fun <T> Continuation<in T>.safeResume(value: T, onExceptionCalled: (() -> Unit)? = null) {
    // A continuation that is no longer active is not resumed; onExceptionCalled runs instead.
    if (this is CancellableContinuation<*>) {
        if (isActive)
            resumeWith(Result.success(value))
        else {
            onExceptionCalled?.invoke()
        }
    } else {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
}

/**
 * The flow is cold: block runs once per collection and emits a single value.
 */
fun <T> flowOf(block: suspend () -> T) = flow { emit(block()) }
