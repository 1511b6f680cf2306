/*
 * Bundles an observer with the source and target destinations it is registered for.
 */
package it.bravetro.app.view.inapprating.helper

data class ObserverRegistrationRequest(
    val observer: NavigationObserver,
    val fromDestination: String,
    val toDestination: String
)
