/*
 * Builds the toolbar title text view with an optional fixed color, font size in dp, side padding
 * in dp and click action. Each option is skipped when left at its default. updateColor recolors
 * only when no fixed color was given, and it needs createView to have set titleView first.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import it.bravetro.app.R
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule
import kotlin.math.roundToInt

class TitleToolbarModule(
    private val titleLabel: String,
    private val actionId: String? = null,
    private val fixedColor: Int = 0,
    private val fixedFontSizeDP: Float = -1f,
    private val fixedSidePadding: Float = -1f
): AToolbarModule() {

    private lateinit var titleView: TextView

    override fun createView(context: Context, toolbarListener: CustomToolbar.ToolbarAction): View {
        var inflater = LayoutInflater.from(context)
        this.titleView = inflater.inflate(R.layout.view_toolbar_module_title, null) as TextView

        this.titleView.text = this.titleLabel

        if (this.fixedColor != 0)
            this.titleView.setTextColor(this.fixedColor)

        // A value of -1 means unset for both size and padding. The size applies only when it is
        // above 0, while the padding also accepts 0 to remove side padding.
        if (this.fixedFontSizeDP > 0)
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.fixedFontSizeDP)

        if (this.fixedSidePadding >= 0)
            // The dp value is converted to pixels using the screen density and rounded. For
            // example, 8dp at density 2.0 gives 16px on the left and right, while top and bottom
            // padding stay as they were.
            this.titleView.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.fixedSidePadding,
                    context.resources.displayMetrics).roundToInt(),
                this.titleView.paddingTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.fixedSidePadding,
                    context.resources.displayMetrics).roundToInt(),
                this.titleView.paddingBottom
            )

        // With a null actionId, no click listener is attached to the title.
        this.actionId?.let { actionId ->
            this.titleView.setOnClickListener {
                toolbarListener.onActionPressed(actionId)
            }
        }

        return this.titleView
    }

    override fun updateColor(color: Int) {
        if (fixedColor == 0)
            this.titleView.setTextColor(color)
    }
}
