/*
 * Defines a toolbar module: it builds a view wired to a listener and can recolor it, and its
 * container hooks do nothing unless overridden.
 */
package it.bravetro.app.view.widget.toolbar.modules.interfaces

import android.content.Context
import android.view.View
import it.bravetro.app.view.widget.toolbar.CustomToolbar

abstract class AToolbarModule {

    abstract fun createView(context: Context, toolbarListener: CustomToolbar.ToolbarAction): View

    open fun applyContainerChanges(containerView: View) {}

    open fun removeContainerChanges(containerView: View) {}

    abstract fun updateColor(color: Int)
}
