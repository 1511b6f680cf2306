/*
 * Declares paging operations: load the next batch, or start over.
 */
package it.bravetro.app.model.repository.utils

interface IPaginator<Key, Item> {
    suspend fun loadNextItems()
    fun reset()
}
