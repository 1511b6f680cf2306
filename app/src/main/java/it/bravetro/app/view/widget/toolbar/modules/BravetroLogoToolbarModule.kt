/*
 * Shows a static logo layout in the toolbar. It sets no click handling, ignores the listener and
 * keeps its colors when updateColor is called.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import it.bravetro.app.R
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

open class BravetroLogoToolbarModule : AToolbarModule() {
    override fun createView(
        context: Context,
        toolbarListener: CustomToolbar.ToolbarAction
    ): View {
        // A null parent means the XML root's layout attributes are not turned into layout params
        // here.
        return LayoutInflater.from(context).inflate(R.layout.view_toolbar_module_bravetro_logo, null)
    }

    override fun updateColor(color: Int) {
        // Nothing
    }
}
