/*
 * Declares the callback for showing or hiding the navigation bar.
 */
package it.bravetro.app.view.main.interfaces

interface INavBarManager {
    fun updateVisibility(isVisible: Boolean)
}
