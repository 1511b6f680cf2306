/*
 * Returns the requested filter button state only when there are products, otherwise null.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import it.bravetro.app.view.leaflets.state.LeafletProduct

/**
 * An empty products list gives null, whatever targetState is.
 */
internal fun fabStateFor(
    targetState: LeafletFilterFabState,
    products: List<LeafletProduct>,
): LeafletFilterFabState? = targetState.takeIf { products.isNotEmpty() }
