/*
 * Carries either a computed value or a marker that the cache is refreshing.
 */
package it.bravetro.app.utils

internal sealed interface MemoizedMapOutput<out T> {

    data class Value<out T>(val value: T) : MemoizedMapOutput<T>
    data object RefreshingCache : MemoizedMapOutput<Nothing>

}
