/*
 * Merges optional error and emptiness flags into a single nullable flag.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

private class ErrorOrEmptyCombiner {

    /**
     * A null side defers to the other: (null, true) gives true, and (null, null) gives null.
     */
    operator fun invoke(isError: Boolean?, isEmpty: Boolean?) = when {
        isError == null -> isEmpty
        isEmpty == null -> isError
        else ->
            isError || isEmpty
    }
}
