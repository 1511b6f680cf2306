/*
 * Immutable screen state pairing a URL with a package name.
 */
package it.bravetro.app.view.asdInitiative.state

data class ASDInitiativeUIState(
    val url: String,
    val packageName: String,
)
