package it.bravetro.app.commons.extensions

import kotlin.math.min

/**
 * Like subList, with the end clamped to the size and a start past the end giving an empty list, so
 * listOf(1).subListSafe(0, 2) is [1].
 */
fun <T> List<T>.subListSafe(fromIndex: Int, toIndex: Int): List<T> {
    if (fromIndex >= size) return emptyList()
    return subList(fromIndex, min(toIndex, size))
}

/**
 * Moves the element at from to index to, shifting the ones in between.
 */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    add(to, removeAt(from))
}
