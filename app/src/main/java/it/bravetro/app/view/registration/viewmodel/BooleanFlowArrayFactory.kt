/*
 * Supplies a null-filled array sized to the number of boolean flows being combined.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow

class BooleanFlowArrayFactory(private val flowArray: Array<Flow<Boolean?>>) : Function0<Array<Boolean?>> {

    override fun invoke() = arrayOfNulls<Boolean>(flowArray.size)

}
