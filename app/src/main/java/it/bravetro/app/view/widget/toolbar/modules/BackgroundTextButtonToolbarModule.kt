/*
 * Creates a toolbar button that shows a text label on a drawable background, inflated from a view
 * binding. createView must run before updateColor, because it sets the lateinit label view that
 * updateColor recolors. A value of zero in fixedColor or styleIdRes means the option is not set.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.TextViewCompat
import it.bravetro.app.databinding.ViewToolbarModuleTextBackgroundButtonBinding
import it.bravetro.app.view.widget.CustomTextView
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

open class BackgroundTextButtonToolbarModule @JvmOverloads constructor(
    private val labelString: String,
    private val actionId: String,
    private val backgroundDrawableResId: Int,
    private val fixedColor: Int = 0,
    private val styleIdRes: Int = 0,
    private val textHorizontalPaddingDps: Int = 0
) : AToolbarModule() {
    private lateinit var containerView: ViewToolbarModuleTextBackgroundButtonBinding
    private lateinit var labelView: CustomTextView

    override fun createView(
        context: Context,
        toolbarListener: CustomToolbar.ToolbarAction
    ): View {
        containerView = ViewToolbarModuleTextBackgroundButtonBinding.inflate(LayoutInflater.from(context))
        labelView = containerView.toolbarButtonLabel

        // A nonzero fixedColor is applied once here and pins the text color, so updateColor leaves
        // it alone.
        if (fixedColor != 0) labelView.setTextColor(fixedColor)
        // Padding is given in dp and converted to pixels by screen density, truncating the result.
        // For example, 8 dp at density 2.75 gives 22 px on the left and right, with no vertical
        // padding.
        labelView.setPadding(
            (textHorizontalPaddingDps * context.resources.displayMetrics.density).toInt(),
            0,
            (textHorizontalPaddingDps * context.resources.displayMetrics.density).toInt(),
            0
        )
        // This runs after setTextColor, so a text appearance that defines a color overrides
        // fixedColor.
        if(styleIdRes != 0) TextViewCompat.setTextAppearance(labelView, styleIdRes)
        labelView.setBackgroundResource(backgroundDrawableResId)
        labelView.text = labelString
        labelView.setOnClickListener {
            toolbarListener.onActionPressed(actionId)
        }

        return containerView.root
    }

    override fun updateColor(color: Int) {
        if (fixedColor == 0) labelView.setTextColor(color)
    }
}
