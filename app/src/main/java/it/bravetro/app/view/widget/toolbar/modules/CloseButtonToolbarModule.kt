/*
 * Adds a toolbar close button whose click, when autoBack is set, either takes one back step
 * through the activity's back dispatcher or finishes the closest FragmentActivity, then passes the
 * action id to the toolbar listener.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import it.bravetro.app.R
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * With autoBack false neither back nor finish happens and onlyBack has no effect; imageResId lets
 * callers replace the default close icon.
 */
class CloseButtonToolbarModule @JvmOverloads constructor(
    private val autoBack: Boolean = true,
    private val onlyBack: Boolean = false,
    imageResId: Int = R.drawable.ic_close_orange
) : ImageButtonToolbarModule(imageResId, ACTION_ID) {
    companion object {
        const val ACTION_ID = "close_button_toolbar_module"
    }

    override fun createView(context: Context, toolbarListener: CustomToolbar.ToolbarAction): View {
        return super.createView(context) { actionId ->
            if(autoBack) {
                (context.findClosestActivity() as? FragmentActivity)?.apply {
                    // With onlyBack, one back step goes through the dispatcher. Otherwise the
                    // whole activity is finished. The listener is notified after either step.
                    if(onlyBack) onBackPressedDispatcher.onBackPressed()
                    else finish()
                }
            }
            toolbarListener.onActionPressed(actionId)
        }
    }
}
