/*
 * Base state for menu items; subclasses must supply the label and may override the defaults.
 */
package it.bravetro.app.view.menu.state

abstract class CommonMenuItem {
    abstract val label : String
    open val showArrowIcon : Boolean = true
    open val secondaryLabel: String? = null
}
