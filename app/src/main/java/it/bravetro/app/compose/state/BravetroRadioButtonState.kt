/*
 * Describes a group of radio buttons as a list of items laid out in one orientation.
 */
package it.bravetro.app.compose.state

data class BravetroRadioButtonState(
    val items: List<Item> = emptyList(),
    val orientation: Orientation = Orientation.HORIZONTAL
) {
    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Each item has its own selected and error flags, so nothing here limits selection to one
     * item.
     */
    data class Item(
        val id: String,
        val label: String,
        val selected: Boolean = false,
        val error: Boolean = false
    )
}
