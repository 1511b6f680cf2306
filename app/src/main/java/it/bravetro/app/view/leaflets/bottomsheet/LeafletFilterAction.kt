/*
 * Lists the events a leaflet filter bottom sheet can emit: toggling a filter, dismissing, applying
 * or resetting.
 */
package it.bravetro.app.view.leaflets.bottomsheet

import it.bravetro.app.view.leaflets.state.LeafletFilter

sealed class LeafletFilterAction {
    data class Clicked(val filter: LeafletFilter) : LeafletFilterAction()
    object Dismiss : LeafletFilterAction()
    object Apply : LeafletFilterAction()
    object Reset : LeafletFilterAction()
}
