/*
 * Closed set of actions for the leaflet product detail screen; Dismiss is its only case.
 */
package it.bravetro.app.view.leaflets.screen

sealed class LeafletProductDetailAction {
    object Dismiss : LeafletProductDetailAction()
}
