/*
 * Holds a vector drawable's size, viewport and a single path data string.
 */
package it.bravetro.app.compose.shape

data class ParsedVectorDrawable(
    val width: Float,
    val height: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val pathData: String
)
