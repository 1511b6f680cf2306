/*
 * Draws one top-bar action as a Compose control chosen by its runtime type: a text button, an
 * orange outlined pill button, a local icon button or an icon button with a remotely loaded image.
 * A click normally passes the action's id to the optional CustomToolbar.ToolbarAction listener.
 * Icon actions with the back or close ids go to the activity's back-press dispatcher instead.
 * Click lambdas are remembered against the action and the listener, so recomposition reuses them
 * until one of these changes. Any other action type draws nothing.
 */
package it.bravetro.app.compose.widget

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroTopBarAction
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarRemoteIconAction
import it.bravetro.app.compose.state.BravetroTopBarStrokeButtonAction
import it.bravetro.app.compose.state.BravetroTopBarTextAction
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun BravetroTopBarDefaultAction(action: BravetroTopBarAction, toolbarAction: CustomToolbar.ToolbarAction? = null) {
    // The dispatcher may be null when no owner is provided. Back and close clicks then do nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    when (action) {
        is BravetroTopBarTextAction -> {
            val onClick = remember(toolbarAction, action) {
                {
                    toolbarAction?.onActionPressed(action.id)
                    // The explicit Unit gives the lambda the () -> Unit type that onClick expects,
                    // whatever the listener call returns.
                    Unit
                }
            }
            BravetroButton.Text(action.textButton, onClick = onClick)
        }
        is BravetroTopBarStrokeButtonAction -> {
            val colors = ButtonDefaults.outlinedButtonColors(Color.Transparent, BravetroColor.primary_orange)
            // There is no vertical padding, so the label fits inside the fixed 38dp height.
            val padding = PaddingValues(horizontal = 19.dp, vertical = 0.dp)
            val border = BorderStroke(2.dp, BravetroColor.primary_orange)
            val shape = RoundedCornerShape(80.dp)
            // The enabled flag comes from the action's state, and a disabled button does not fire
            // onClick.
            val enabled = action.state.isEnabled
            // requiredHeight keeps 38dp even if the parent's constraints differ. The end padding
            // keeps the pill away from the next element.
            val modifier = Modifier.requiredHeight(38.dp).padding(end = 10.dp)
            val onClick = remember(toolbarAction, action) {
                {
                    toolbarAction?.onActionPressed(action.id)
                    Unit
                }
            }
            OutlinedButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = colors,
                border = border,
                contentPadding = padding
            ) {
                // A long label stays on one line and ends with an ellipsis instead of growing the
                // button.
                Text(
                    text = action.state.label,
                    fontSize = 13.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
        is BravetroTopBarIconAction -> {
            // stringResource is called only for a non-null resource id. Otherwise the icon has no
            // content description.
            val contentDescription = action.contentDescriptionResId?.let { stringResource(it) }
            // The dispatcher is a key as well, so the lambda is rebuilt if the back-press owner
            // changes.
            val onClick = remember(action, onBackPressedDispatcher, toolbarAction) {
                {
                    // Back and close modules navigate back instead of notifying the listener
                    when (action.id) {
                        "back_button_toolbar_module",
                        "close_button_toolbar_module" -> onBackPressedDispatcher?.onBackPressed()
                        else -> toolbarAction?.onActionPressed(action.id)
                    }
                    Unit
                }
            }
            BravetroIconButton(action.iconResId, contentDescription = contentDescription, onClick = onClick)
        }
        is BravetroTopBarRemoteIconAction -> {
            // Remote icons have no back or close handling; every click goes to the listener.
            val onClick = remember(toolbarAction, action) {
                {
                    toolbarAction?.onActionPressed(action.id)
                    Unit
                }
            }
            IconButton(onClick = onClick) {
                // FillWidth scales the loaded image to the width of the icon button.
                BravetroAsyncImage(
                    model = action.url,
                    contentDescription = action.contentDescriptionResId?.let { stringResource(it) },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        else -> {}
    }
}
