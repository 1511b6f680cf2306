/*
 * Holds the title and description for an empty leaflets placeholder.
 */
package it.bravetro.app.view.leaflets.state

    data class LeafletEmptyPlaceholder(
        val title: String,
        val description: String,
    )
