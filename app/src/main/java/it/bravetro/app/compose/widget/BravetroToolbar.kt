/*
 * Embeds the view-based CustomToolbar in Compose through AndroidView. The toolbar view is built
 * once from the context, and the update block pushes the given left, center and right modules and
 * the action listener into it. The update lambda is remembered against those four inputs, so a new
 * lambda is made only when one of them changes.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.toolbar.modules.interfaces.AToolbarModule

/**
 * Wrapper di compatibilità: mantiene il nome BravetroToolbar ma monta la vera CustomToolbar.
 */
@Deprecated("Wrapper CustomToolbar", ReplaceWith("BravetroTopBar"))
@Composable
fun BravetroToolbar(
    leftModule: AToolbarModule? = null,
    centerModule: AToolbarModule? = null,
    rightModule: AToolbarModule? = null,
    action: CustomToolbar.ToolbarAction? = null,
    modifier: Modifier = Modifier,
) {
    // The toolbar fills the available width and has a white background behind the hosted view.
    val mod = modifier.fillMaxWidth().background(Color.White)
    AndroidView(
        factory = { context -> CustomToolbar(context) },
        modifier = mod,
        update = remember<(CustomToolbar) -> Unit>(leftModule, centerModule, rightModule, action) { { toolbar ->
            leftModule?.let { toolbar.setLeftModule(it) }
            // A null module is skipped rather than cleared, so a module set on an earlier update
            // stays on the toolbar.
            centerModule?.let { toolbar.setCenterModule(it) }
            rightModule?.let { toolbar.setRightModule(it) }
            action?.let { toolbar.setActionListener(it) }
        } }
    )
}
