/*
 * Renders the given composable content unchanged inside a box scope and adds no layout of its own.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
private fun BoxScope.MiddleItemContent(
    content: @Composable () -> Unit,
) {

    content.invoke()

}
