/*
 * Builds, on each call, a new array of null strings with one slot per flow in the given array.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function0

class CombineFlowArrayFactory(private val flowArray: Array<Flow<*>>) : Function0<Array<String?>> {
    override operator fun invoke(): Array<String?> {
        val arrayOfNulls = arrayOfNulls<String>(this.flowArray.size)
        return arrayOfNulls
    }
}
