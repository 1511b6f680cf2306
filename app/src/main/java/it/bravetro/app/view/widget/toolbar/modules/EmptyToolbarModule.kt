/*
 * Fills a toolbar slot with an inflated blank layout. It sets no click handling, and updateColor
 * does nothing.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import it.bravetro.app.R
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

class EmptyToolbarModule : AToolbarModule() {
    override fun createView(
        context: Context,
        toolbarListener: CustomToolbar.ToolbarAction
    ): View {
        // A null parent means the XML root's layout attributes are not turned into layout params
        // here.
        return LayoutInflater.from(context).inflate(R.layout.view_toolbar_module_empty, null)
    }

    override fun updateColor(color: Int) {
        // Nothing
    }
}
