/*
 * Loads pages through a caller-supplied request, advancing a stored key only after success; reset
 * returns it to the initial key.
 */
package it.bravetro.app.model.repository.utils

/**
 * Default paginator
 * */
open class Paginator<Key, Item>(
    private val initialKey: Key,
    private val onRequest: suspend (nextKey: Key) -> Result<List<Item>>,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onSuccess: suspend (List<Item>) -> Unit,
    private val onError: suspend (Throwable?) -> Unit
) : IPaginator<Key, Item> {

    private var currentKey: Key = initialKey

    override fun reset() {
        currentKey = initialKey
    }

    override suspend fun loadNextItems() {
        onRequest(currentKey).fold({
            currentKey = getNextKey(it)
            onSuccess(it)
        }, {
            // Failure keeps the key, so the next call retries that page; onSuccess then gets an
            // empty list.
            onError(it)
            onSuccess(listOf())
        })
    }
}
