/*
 * Removes every item decoration, always taking index zero until none remain.
 */
package it.bravetro.app.view.widget

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllItemDecoration() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
