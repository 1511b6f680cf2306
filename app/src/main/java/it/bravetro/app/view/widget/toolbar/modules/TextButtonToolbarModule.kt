/*
 * Builds a text toolbar button that sends its action id to the toolbar listener on click.
 * createView must run before updateColor, because it assigns labelView.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import it.bravetro.app.R
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

open class TextButtonToolbarModule(
    private val labelString: String,
    private val actionId: String,
    private val fixedColor: Int = 0
): AToolbarModule() {

    private lateinit var labelView: TextView

    override fun createView(context: Context, toolbarListener: CustomToolbar.ToolbarAction): View {
        var inflater =  LayoutInflater.from(context)
        this.labelView = inflater.inflate(R.layout.view_toolbar_module_text_button, null) as TextView

        // A fixedColor of 0 means the color is not fixed, so the text keeps the layout color until
        // updateColor sets one. Any other value is set once here, and updateColor ignores later
        // colors.
        if (fixedColor != 0)
            this.labelView.setTextColor(fixedColor)

        this.labelView.text = this.labelString
        this.labelView.setOnClickListener {
            toolbarListener.onActionPressed(this.actionId)
        }

        return this.labelView
    }

    override fun updateColor(color: Int) {
        if (fixedColor == 0)
            this.labelView.setTextColor(color)
    }
}
