/*
 * Keeps an immutable map capped at limit entries and evicts the entry inserted longest ago. Each
 * limitedPut returns a new copy, and lastInsertions holds each key's insertCounter stamp from its
 * latest put.
 */
package it.bravetro.app.utils

internal data class LRILimitedMap<K, V : Any>  /* Least Recently Inserted - Limited */ internal constructor(

    val limit: UInt,
    val map: Map<K, V> = emptyMap(),
    val lastInsertions: Map<K, UInt> = emptyMap(),
    val insertCounter: UInt = 0u
) {

    operator fun get(key: K) = map[key]


    fun limitedPut(key: K, value: V): LRILimitedMap<K, V> {
        val previousValue = map[key]
        val previousCounter = insertCounter
        val insertCounter = insertCounter + 1u

        // The replacing path runs when the key already exists or the map is full. With limit 2,
        // after a gets stamp 0 and b gets stamp 1, putting c evicts a and stores c with stamp 2.
        // An empty map always takes the first entry, even with limit 0.
        return if (
            lastInsertions.isEmpty().not()
            &&
            map.isEmpty().not()
            &&
            (
                    previousValue != null
                            ||
                            map.size.toUInt() >= limit
                    )
        ) {
            // inserisco rimpiazzando uno già presente
            val lastInsertedPair = lastInsertions.minBy { it.value }

            // rimuovo quello più vecchio
            val newMap = if (previousValue == null) {
                map - lastInsertedPair.key
            } else {
                map
            }
            // inserisco quello nuovo
                .let { it + (key to value) }

            // For an existing key only its stamp is refreshed, so putting it again makes it the
            // newest.
            val newLastInsertions =
                ((if (previousValue == null) lastInsertions - lastInsertedPair.key else lastInsertions) + (key to previousCounter))


            this.copy(
                map = newMap,
                lastInsertions = newLastInsertions,
                insertCounter = insertCounter
            )
        } else {
            // inserisco aggiungendo
            val newMap = map + (key to value)
            val newLastInsertions = lastInsertions + (key to previousCounter)

            this.copy(
                map = newMap,
                lastInsertions = newLastInsertions,
                insertCounter = insertCounter
            )
        }
    }
}
