package it.bravetro.app.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A queue of values delivered as a flow: each value emitted is kept until a collector takes it and
 * is then consumed, so it reaches one collector once, and is not replayed when collection restarts.
 */
class ConsumableFlow<T> : Flow<T> {

    private val channel = Channel<T>(Channel.UNLIMITED)
    private val flow = channel.receiveAsFlow()

    fun emitConsumable(value: T) {
        channel.trySend(value)
    }

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
