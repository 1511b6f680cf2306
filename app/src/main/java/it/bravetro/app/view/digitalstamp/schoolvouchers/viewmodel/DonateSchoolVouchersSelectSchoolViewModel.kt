package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

/**
 * Returns a copy of this list with the first element matching [findBy] replaced by [replaceWith],
 * or this list itself when no element matches.
 */
fun <T> List<T>.findAndReplace(findBy: (T) -> Boolean, replaceWith: (T) -> T) : List<T> {
    val index = this.indexOfFirst(findBy)
    // indexOfFirst yields -1 when nothing matches.
    return if (index < 0) {
        this
    } else {
        // Only the first match is replaced; later matching elements stay unchanged.
        this.mapIndexed { i, value -> if (i == index) replaceWith(value) else value }
    }
}
