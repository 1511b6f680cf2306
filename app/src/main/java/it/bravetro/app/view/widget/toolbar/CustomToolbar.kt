package it.bravetro.app.view.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import it.bravetro.app.databinding.ViewCustomToolbarBinding
import it.bravetro.app.view.extensions.requestAccessibilityFocus
import it.bravetro.app.view.widget.toolbar.modules.BackButtonToolbarModule
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private val binding: ViewCustomToolbarBinding

    private var listener: ToolbarAction? = null

    /**
     * Modules only ever get this fixed listener, so a later setActionListener call still reaches
     * views created earlier.
     */
    private val _internalListener = ToolbarAction { actionId ->
        listener?.onActionPressed(actionId)
    }

    private var moduleLeft: AToolbarModule? = null
    private var moduleCenter: AToolbarModule? = null
    private var moduleRight: AToolbarModule? = null

    init {
        binding = ViewCustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        // Zero insets let the left slot start at the toolbar edge.
        setContentInsetsAbsolute(0, 0)
        // Every toolbar starts with a back button until setLeftModule replaces it.
        setLeftModule(BackButtonToolbarModule())
    }

    fun setLeftModule(module: AToolbarModule) {
        // The outgoing module is passed so its container changes are undone before the new module
        // applies its own.
        applyModule(binding.toolbarLeftContainerView, module, moduleLeft)
        moduleLeft = module
    }

    fun setCenterModule(module: AToolbarModule) {
        // Accessibility focus moves to the new center view every time the center module is set.
        applyModule(binding.toolbarCenterContainerView, module, moduleCenter)
            .requestAccessibilityFocus()

        moduleCenter = module
    }

    fun setRightModule(module: AToolbarModule) {
        applyModule(binding.toolbarRightContainerView, module, moduleRight)
        moduleRight = module
    }

    fun setActionListener(listener: ToolbarAction) {
        this.listener = listener
    }

    fun updateColor(@ColorInt color: Int) {
        // Only slots that have a module are recolored; the left slot always has one after init.
        listOfNotNull(moduleLeft, moduleRight, moduleCenter).forEach {
            it.updateColor(color)
        }
    }

    /**
     * @param containerView the toolbar slot used to display the module, its content will be removed
     * @param module the toolbar module to display on the specified slot
     * @param prevModule the previous module used on the container, needed to rollback container params to the original ones
     *
     * @return the created view added to the [containerView]
     */
    private fun applyModule(
        containerView: ViewGroup,
        module: AToolbarModule,
        prevModule: AToolbarModule?
    ): View {
        // rollback the previous module's changes to the container
        prevModule?.removeContainerChanges(containerView)
        // remove previous module content
        containerView.removeAllViewsInLayout()
        // add module created view onto the container
        val createdView = module.createView(context, _internalListener)
        containerView.addView(createdView)
        // apply the desired changes to the toolbar container
        module.applyContainerChanges(containerView)
        return createdView
    }

    /**
     * Being a fun interface, it can be supplied as a lambda.
     */
    fun interface ToolbarAction {
        fun onActionPressed(actionId: String)
    }
}
