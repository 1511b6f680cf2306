/*
 * A closed, serializable root type for navigation destinations.
 */
package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed, so every subtype must be in this module and package.
 */
@Serializable
sealed interface BravetroDestination : BravetroNavigable
