/*
 * Builds an icon toolbar button from a view binding and sends the fixed action id to the toolbar
 * listener when the root view is clicked. createView must run before updateColor, because it
 * assigns the imageButton field that updateColor tints.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewToolbarModuleImageButtonBinding
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

open class ImageButtonToolbarModule(
        private val imageResId: Int,
        private val actionId: String,
        private var contentDescriptionResId: Int? = null
): AToolbarModule() {

    /**
     * Set only in createView, so calling updateColor before createView throws an uninitialized
     * property error.
     */
    protected lateinit var imageButton: ImageView
    override fun createView(context: Context, toolbarListener: CustomToolbar.ToolbarAction): View {

        val ui = ViewToolbarModuleImageButtonBinding.inflate(LayoutInflater.from(context), null, false)

        this.imageButton = ui.root.findViewById<ImageView>(R.id.toolbarImageButtonView)
        this.imageButton.setImageResource(this.imageResId)

        ui.root.setOnClickListener {
            toolbarListener.onActionPressed(this.actionId)
        }

        // The drawable's resource entry name picks the accessibility text: any name containing
        // "close", such as ic_close, replaces the given description id with alt_text_close, and
        // the field keeps that value.
        var resourceName = context.resources.getResourceEntryName(this.imageResId)
        if(resourceName.contains("close"))
            contentDescriptionResId = R.string.alt_text_close
        this.contentDescriptionResId?.let {
            imageButton.contentDescription = context.getString(it)
        }

        return ui.root
    }

    override fun updateColor(color: Int) {
        val unwrappedDrawable: Drawable? = this.imageButton.drawable
        unwrappedDrawable?.let {
            // mutate gives this button its own drawable state, so the color filter does not tint
            // other users of the same resource.
            val wrappedDrawable = it.mutate()
            wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            this.imageButton.setImageDrawable(wrappedDrawable)
        }
    }
}
