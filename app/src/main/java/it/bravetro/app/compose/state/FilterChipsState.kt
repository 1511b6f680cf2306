/*
 * State for a row of filter chips. Each chip has an id and a label, and the list is empty by
 * default.
 */
package it.bravetro.app.compose.state

data class FilterChipsState(
    val chips: List<Chip> = emptyList(),
) {
    data class Chip(
        val id: String,
        val label: String,
    )
}
