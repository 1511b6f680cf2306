/*
 * Builds the toolbar's back arrow on top of ImageButtonToolbarModule. When tapped, it can trigger
 * back navigation in the closest activity and then reports the action id from the superclass's
 * click callback to the toolbar listener.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import it.bravetro.app.R
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.extensions.setSvgColor
import it.bravetro.app.view.widget.toolbar.CustomToolbar

class BackButtonToolbarModule @JvmOverloads constructor(
    private val autoBack: Boolean = true
) : ImageButtonToolbarModule(R.drawable.ic_arrow_left_orange, ACTION_ID, R.string.alt_text_back) {
    companion object {
        const val ACTION_ID = "back_button_toolbar_module"
    }

    override fun createView(context: Context, toolbarListener: CustomToolbar.ToolbarAction): View {
        return super.createView(context) { actionId ->
            if(autoBack) {
                (context.findClosestActivity() as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            toolbarListener.onActionPressed(actionId)
        }
    }

    override fun updateColor(color: Int) {
        imageButton.setSvgColor(color)
    }
}
