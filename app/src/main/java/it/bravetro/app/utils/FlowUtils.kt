/*
 * Adds flow operators on top of kotlinx.coroutines. The combine overloads here, for 6, 7, 8, 9, 10
 * and 13 flows, pass the flows as a list to the library's array-based combine and cast each array
 * slot back to its type by position before calling the typed transform. zip pairs two flows
 * through the library combine. diff and onFirstEmission wrap the upstream in a new cold flow whose
 * local variables hold their state, so each collection starts fresh.
 */
package it.bravetro.app.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * combine for more flows than kotlinx.coroutines offers with typed values (it stops at five): the
 * transform runs once every flow has emitted, and again on each later emission, with the latest
 * value of every flow.
 */

@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6)) { values: Array<Any?> ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6
    )
}

/**
 * Slot i of the values array holds the latest value of flow i + 1, in the order the list was
 * built. The casts are unchecked because of erasure, so reordering the list without changing the
 * indices would hand values to the wrong parameters without an immediate error.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7)) { values: Array<Any?> ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7
    )
}

/**
 * crossinline is required because transform is called from inside the lambda passed to the library
 * combine, not directly in this function's body.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8)) { values: Array<Any?> ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7,
        values[7] as T8
    )
}

/**
 * As with the overloads above, the transform for nine flows first runs only once all nine have
 * emitted at least once, so a flow that never emits means no result is ever produced.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9)) { values: Array<Any?> ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7,
        values[7] as T8,
        values[8] as T9
    )
}

@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    flow10: Flow<T10>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10)) { values: Array<Any?> ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7,
        values[7] as T8,
        values[8] as T9,
        values[9] as T10
    )
}

/**
 * Thirteen flows give a values array of 13 slots, indices 0 to 12, one per flow in parameter
 * order.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    flow10: Flow<T10>,
    flow11: Flow<T11>,
    flow12: Flow<T12>,
    flow13: Flow<T13>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12, flow13)) { values: Array<Any?> ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7,
        values[7] as T8,
        values[8] as T9,
        values[9] as T10,
        values[10] as T11,
        values[11] as T12,
        values[12] as T13
    )
}

/**
 * Pairs the latest value of each flow, as combine does: emits once both have emitted, then on each
 * new value of either.
 */
fun <A, B> zip(flowA: Flow<A>, flowB: Flow<B>): Flow<Pair<A, B>> =
    kotlinx.coroutines.flow.combine(flowA, flowB, ::Pair)

/**
 * Emits transform(previous, current) for each value after the first, so n values give n - 1
 * results.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<T>.diff(transform: suspend (previous: T, current: T) -> R): Flow<R> = flow {
    // A separate flag is needed because T may be nullable, so a null previous cannot stand for "no
    // value yet".
    var hasPrevious = false
    var previous: T? = null
    // For upstream 1, 3, 6 and a transform of current - previous, the first value only stores 1,
    // then 2 and 3 are emitted.
    collect { current ->
        if (hasPrevious) emit(transform(previous as T, current))
        // Stored after emit, so transform has already seen the old value. These variables live
        // inside this builder, so each collector tracks its own history.
        previous = current
        hasPrevious = true
    }
}

/**
 * Runs action on the first value only, before passing it on; every value is passed on unchanged.
 */
fun <T> Flow<T>.onFirstEmission(action: suspend (T) -> Unit): Flow<T> = flow {
    // Local to the builder, so every new collection runs action again on its own first value.
    var isFirst = true
    collect { value ->
        if (isFirst) {
            isFirst = false
            // Runs before emit and suspends it, so downstream gets the first value only after
            // action returns. An exception thrown here fails the flow.
            action(value)
        }
        emit(value)
    }
}
