/*
 * Immutable snapshot of a store queue: people ahead, number now entering, and open flags.
 */
package it.bravetro.app.view.common.digitalticketing.queue.modelview

data class StoreQueueDataModelView(
    val peopleBefore: Int,
    val numberNowEntering: Int,
    val shopIsOpen: Boolean,
    val queueIsOpen: Boolean
)
