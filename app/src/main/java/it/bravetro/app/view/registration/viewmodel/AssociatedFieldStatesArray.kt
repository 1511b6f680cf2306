/*
 * Allocates a new null-filled array of text field states on every call, one slot per flow.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.Flow

class AssociatedFieldStatesArray(private val flowArray: Array<out Flow<*>>): (()->kotlin.Array<BravetroTextFieldStateImpl?>) {
    override fun invoke(): Array<BravetroTextFieldStateImpl?> {
        return arrayOfNulls(flowArray.size)
    }
}
