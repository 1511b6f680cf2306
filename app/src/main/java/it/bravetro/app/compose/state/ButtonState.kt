/*
 * Holds a button's label plus enabled and visible flags, both defaulting true.
 */
package it.bravetro.app.compose.state

open class ButtonState(
    val label: String,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true
) {
    override fun toString(): String {
        return "ButtonState(label='$label', isEnabled=$isEnabled)"
    }
}
