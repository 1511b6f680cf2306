/*
 * Renders one item by passing it to the supplied item composable inside a box scope, adding no
 * layout of its own.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
private fun BoxScope.MiddleItemsItemContent(
    content: @Composable (Any?) -> Unit,
    item: Any?,
) {

    content.invoke(item)

}
