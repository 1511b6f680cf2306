/*
 * Immutable value pairing a destination route with source and target ids, compared field by field.
 */
package it.bravetro.app.view.inapprating.helper

data class NavigationEvent(
    val toRoute: String,
    val fromId: String,
    val toId: String
)
