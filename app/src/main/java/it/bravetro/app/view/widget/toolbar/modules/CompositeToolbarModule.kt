/*
 * Groups several modules into one inflated container view, adding each child module's view in the
 * order given. Every child gets the same context and listener, and color updates are forwarded to
 * all of them.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import it.bravetro.app.databinding.ViewToolbarModuleCompositeBinding
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

class CompositeToolbarModule(private vararg val modules: AToolbarModule) : AToolbarModule() {
    override fun createView(
        context: Context,
        toolbarListener: CustomToolbar.ToolbarAction
    ): View {
        // With a null parent and attachToParent false, the binding's root is returned unattached.
        // An empty modules list yields an empty container.
        return ViewToolbarModuleCompositeBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            modules.forEach { module ->
                root.addView(module.createView(context, toolbarListener))
            }
        }.root
    }

    override fun updateColor(color: Int) {
        modules.forEach { module ->
            module.updateColor(color)
        }
    }
}
