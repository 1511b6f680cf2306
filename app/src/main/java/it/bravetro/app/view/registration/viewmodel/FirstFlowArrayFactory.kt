/*
 * Supplies a null-filled string array sized to the flows that FirstFilledField combines.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow

class FirstFlowArrayFactory(private val flowArray: Array<Flow<String?>>) : Function0<Array<String?>> {

    override fun invoke() = arrayOfNulls<String>(flowArray.size)

}
