/*
 * Groups an optional store label, from-to label and leaflet id for a product list, each null by
 * default.
 */
package it.bravetro.app.view.leaflets.state

import androidx.compose.runtime.Stable

@Stable
data class LeafletProductListHeader(
    val storeLabel: String? = null,
    val fromToLabel: String? = null,
    val leafletId: String? = null
)
