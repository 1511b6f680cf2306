/*
 * Shows a checkbox in the toolbar whose button drawable is a selector resource. On every toggle it
 * reports one of two action ids, chosen by the new checked state.
 */
package it.bravetro.app.view.widget.toolbar.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

open class CheckToolbarModule @JvmOverloads constructor(
    @DrawableRes private val iconSelectorResId: Int,
    private val actionIdUnchecked: String,
    private val actionIdChecked: String,
    private val isCheckedDefault: Boolean = false
) : AToolbarModule() {
    private lateinit var checkView: CheckBox
    override fun createView(
        context: Context,
        toolbarListener: CustomToolbar.ToolbarAction
    ): View {
        // The cast throws if the inflated layout's root is not a CheckBox.
        checkView = LayoutInflater.from(context).inflate(R.layout.view_toolbar_module_check, null) as CheckBox
        checkView.apply {
            setButtonDrawable(iconSelectorResId)
            // This is set before the listener is attached, so the default state is not reported as
            // a press.
            isChecked = isCheckedDefault
            // For example, going from unchecked to checked sends actionIdChecked. Changing
            // isChecked from code also fires this listener.
            setOnCheckedChangeListener { _, isChecked ->
                toolbarListener.onActionPressed(if (isChecked) actionIdChecked else actionIdUnchecked)
            }
        }
        return checkView
    }

    override fun updateColor(color: Int) {
        // Nothing
    }
}
