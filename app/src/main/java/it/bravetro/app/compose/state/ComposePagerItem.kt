/*
 * Base pager item whose optional label, null by default, subclasses may override.
 */
package it.bravetro.app.compose.state

open class ComposePagerItem(
    open val label: String? = null
)
