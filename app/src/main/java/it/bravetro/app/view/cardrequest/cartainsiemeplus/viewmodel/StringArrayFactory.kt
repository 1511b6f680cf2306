/*
 * Builds a nullable string array with one null slot per constructor flow, so three flows give
 * three nulls.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow

private class StringArrayFactory(private vararg val flows: Flow<*>) {

    operator fun invoke(): Array<String?> {
        val strings: Array<String?> = arrayOfNulls(flows.size)
        return strings
    }
}
