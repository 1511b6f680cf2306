/*
 * Top-bar action identified by id whose look and content come from a ButtonState.
 */
package it.bravetro.app.compose.state

data class BravetroTopBarStrokeButtonAction(
    override val id: String,
    val state: ButtonState
) : BravetroTopBarAction
