/*
 * Common base for top bar actions, each identified by an id string.
 */
package it.bravetro.app.compose.state

sealed interface BravetroTopBarAction {
	val id: String
}
