/*
 * Builds the home screen's top bar, with the state's logo in the title slot and one button per
 * entry of the state's right-hand action list. Notification actions go to a private helper that
 * can overlay a counter badge, and every other action goes to the shared default action widget.
 * Both kinds receive the same optional toolbar callback.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBarDefaultAction
import it.bravetro.app.view.main.state.BravetroNotificationAction
import it.bravetro.app.view.main.state.HomeTopBarState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun HomeTopBar(
    state: HomeTopBarState,
    action: CustomToolbar.ToolbarAction? = null
) {
    TopAppBar(
        title = {
            Image(
                painter = painterResource(id = state.bravetroLogo),
                contentDescription = "Logo Bravetro",
            )
        },
        actions = {
            for (topBarAction in state.rightActions) {
                // The type check picks the renderer per entry, and actions appear in list order.
                if (topBarAction is BravetroNotificationAction) {
                    NotificationAction(action = topBarAction, onAction = action)
                } else {
                    it.bravetro.app.compose.widget.BravetroTopBarDefaultAction(topBarAction, action)
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White
        )
    )
}

@Composable
private fun NotificationAction(
    action: BravetroNotificationAction,
    onAction: CustomToolbar.ToolbarAction?
) {
    // The outer Box gives the badge bounds to align against, and centering keeps the icon button
    // in the middle.
    Box(contentAlignment = Alignment.Center) {
        // With a null callback the safe call makes the press a no-op, and otherwise the action's
        // id is reported.
        BravetroIconButton(resId = action.iconResId, onClick = {
            onAction?.onActionPressed(action.id)
        })
        // Counter badge in the top-right corner of the icon
        if (action.counter != null) {
            // The badge is drawn only for a non-null counter, as a 15dp white circle.
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .background(Color.White, CircleShape)
                    .align(alignment = Alignment.TopEnd),
                contentAlignment = Alignment.TopStart
            ) {
                // The counter text is shown as given at 13sp and is not shortened to fit the 15dp
                // circle.
                BravetroText(
                    text = action.counter,
                    color = BravetroColor.primary_orange,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
