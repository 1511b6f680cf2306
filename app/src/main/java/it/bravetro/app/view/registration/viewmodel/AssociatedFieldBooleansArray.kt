/*
 * Creates a fresh null-filled Boolean array, one slot per flow, on each call.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow

class AssociatedFieldBooleansArray(private val flowArray: Array<Flow<*>>): (()->Array<Boolean?>) {
    override fun invoke(): Array<Boolean?> {
        return arrayOfNulls(flowArray.size)
    }
}
