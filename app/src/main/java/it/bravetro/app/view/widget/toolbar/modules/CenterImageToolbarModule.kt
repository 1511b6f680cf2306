/*
 * Puts an image in the toolbar, optionally clickable and described for accessibility, and
 * re-anchors the module's container so the image sits centered over the whole toolbar.
 * applyContainerChanges drops the links to the side containers and pins all four sides to the
 * parent. removeContainerChanges restores the links between toolbarLeftContainerView and
 * toolbarRightContainerView. Both casts assume the container's layout params are
 * ConstraintLayout.LayoutParams.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewToolbarModuleCenterImageBinding
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

open class CenterImageToolbarModule @JvmOverloads constructor(
    @DrawableRes private val imageResId: Int,
    private val actionId: String? = null,
    @StringRes private val contentDescriptionResId: Int? = null
) : AToolbarModule() {
    private lateinit var imageButton: ImageView

    override fun createView(
        context: Context,
        toolbarListener: CustomToolbar.ToolbarAction
    ): View {
        ViewToolbarModuleCenterImageBinding.inflate(LayoutInflater.from(context)).apply {
            imageButton = toolbarCenterImageView
            imageButton.setImageResource(imageResId)
            contentDescriptionResId?.let {
                imageButton.contentDescription = context.getString(it)
            }

            // Without an actionId no click listener is set, so taps on the image are not reported.
            if (actionId != null) imageButton.setOnClickListener {
                toolbarListener.onActionPressed(actionId)
            }
            return this.root
        }
    }

    override fun updateColor(color: Int) {
        // Cannot update color
    }

    override fun applyContainerChanges(containerView: View) {
        super.applyContainerChanges(containerView)
        // Setting a constraint to -1 clears it. If startToEnd and endToStart were not cleared, the
        // container would stay held between the side containers instead of spanning the parent.
        with(containerView.layoutParams as ConstraintLayout.LayoutParams) {
            startToEnd = -1
            endToStart = -1
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            // Reassigning layoutParams makes the view request a new layout, so the changed
            // constraints take effect.
            containerView.layoutParams = this
        }
    }

    /**
     * Undoes applyContainerChanges by placing the container between the left and right containers
     * again. The vertical constraints stay on the parent in both states.
     */
    override fun removeContainerChanges(containerView: View) {
        super.removeContainerChanges(containerView)
        with(containerView.layoutParams as ConstraintLayout.LayoutParams) {
            startToEnd = R.id.toolbarLeftContainerView
            endToStart = R.id.toolbarRightContainerView
            startToStart = -1
            endToEnd = -1
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            containerView.layoutParams = this
        }
    }
}
