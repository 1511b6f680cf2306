/*
 * Open, non-data top-bar action carrying a ButtonState for a text button. Instances compare by
 * identity.
 */
package it.bravetro.app.compose.state

open class BravetroTopBarTextAction(
    override val id: String,
    val textButton: ButtonState
) : BravetroTopBarAction
