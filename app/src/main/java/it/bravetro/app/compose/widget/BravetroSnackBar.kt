/*
 * Renders in-app messages queued in a Compose SnackbarHostState as one of two custom layouts.
 * BravetroSnackBar casts each SnackbarData's visuals to BravetroSnackBarState. It routes
 * GamificationSnackbarState to a gradient layout and any other state to a Card built by
 * CustomSnackbar around SnackbarContent. Both layouts put a left action, the message text and a
 * right action in a row at least 65dp tall. Every action goes through SnackbarAction, which wraps
 * the caller's callback with in-app-message tracking before calling it. The callbacks given to
 * BravetroSnackBar are passed down unchanged and always receive the whole state object, not the
 * tapped element.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.commons.extensions.subStringSafe
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.compose.state.GamificationSnackbarState
import it.bravetro.app.compose.state.NearbyStoresSnackbarState
import it.bravetro.app.compose.state.getPersistencyType
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * Callbacks default to no-ops, so a host that only displays messages can omit them. A snackbar
 * shown with the plain showSnackbar(message) overload carries Material's own visuals, so the cast
 * below fails and nothing is drawn.
 */
@Composable
fun BravetroSnackBar(
    snackbarHostState: SnackbarHostState,
    onMessageAction: (BravetroSnackBarState) -> Unit = {},
    onRightAction: (BravetroSnackBarState) -> Unit = {},
    onLeftAction: (BravetroSnackBarState) -> Unit = {},
    modifier: Modifier = Modifier
) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier
    ) { snackbarData ->

        // 1. Tentiamo il cast, ma se fallisce usciamo dalla lambda
        val snackbarState = snackbarData.visuals as? BravetroSnackBarState ?: return@SnackbarHost

        // GamificationSnackbarState must be checked here, because every other BravetroSnackBarState
        // subtype, NearbyStoresSnackbarState included, falls through to the standard layout.
        if (snackbarState is GamificationSnackbarState) {
            // Modalità Gamification
            GamificationSnackbar(
                state = snackbarState,
                onMessageAction = onMessageAction,
                onRightAction = onRightAction
            )
        } else {
            // Modalità Standard
            CustomSnackbar(
                state = snackbarState,
                onMessageAction = onMessageAction,
                onRightAction = onRightAction,
                onLeftAction = onLeftAction
            )
        }
    }
}

/**
 * Standard layout: a full-width Card with 10dp outer padding around SnackbarContent. The state's
 * backgroundColor is used when set, and the Material snackbar colour when it is null.
 */
@Composable
private fun CustomSnackbar(
    state: BravetroSnackBarState,
    onMessageAction: (BravetroSnackBarState) -> Unit = {},
    onRightAction: (BravetroSnackBarState) -> Unit = {},
    onLeftAction: (BravetroSnackBarState) -> Unit = {}
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = state.backgroundColor ?: SnackbarDefaults.color
        ),
    ) {
        SnackbarContent(state, onMessageAction, onRightAction, onLeftAction)
    }
}

@Composable
private fun SnackbarAction(
    state: BravetroSnackBarState,
    action: BravetroSnackbarAction,
    onClick: ((BravetroSnackBarState) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Built once and shared by all three branches, so icon, text and image taps are tracked and
    // dispatched the same way. A null onClick makes the tap do nothing, and no tracking event is
    // sent either.
    val onClickAction: () -> Unit = {
        onClick?.let {
            // Gamification messages are not tracked here. For other states the event gets the
            // persistency type, the message passed through subStringSafe(0, 100), and the action
            // label, with null sent as an empty string.
            if (state !is GamificationSnackbarState) {
                TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                    state.getPersistencyType(),
                    state.message.subStringSafe(0, 100),
                    state.actionLabel ?: ""
                )
            }
            // The callback runs after tracking, so the event is already sent before whatever the
            // callback does, such as dismissing or navigating.
            it(state)
        }
    }
    when (action) {
        is BravetroSnackbarAction.Icon -> {
            BravetroIconButton(
                resId = action.iconResId,
                modifier = modifier,
                onClick = onClickAction
            )
        }

        is BravetroSnackbarAction.Text -> {
            // A null textColor falls back to the brand orange here, while the message text in
            // SnackbarContent falls back to white.
            BravetroButton.Text(
                state = action.buttonState,
                textColorEnabled = state.textColor ?: BravetroColor.primary_orange,
                modifier = modifier,
                onClick = onClickAction
            )
        }

        is BravetroSnackbarAction.RemoteImage -> {
            // The image has no content description and is capped at 72dp tall, so a large remote
            // image cannot stretch the row. Taps go through the same tracked handler via
            // clickable.
            BravetroAsyncImage(
                model = action.imageUrl,
                contentDescription = null,
                modifier = modifier
                    .heightIn(max = 72.dp)
                    .clickable(onClick = onClickAction),
            )
        }
    }
}

/**
 * Uses leftAction, rightAction and textColor without null checks, so this state type must declare
 * all three as non-null. Its backgroundColor is ignored in favour of the gradient.
 */
@Composable
private fun GamificationSnackbar(
    state: GamificationSnackbarState,
    onMessageAction: (BravetroSnackBarState) -> Unit,
    onRightAction: (BravetroSnackBarState) -> Unit
) {
    Box(
        modifier = Modifier.padding(5.dp)
    ) {
        // Paints a fixed two-colour vertical gradient in a 6dp rounded shape. The outer 5dp
        // padding keeps it off the screen edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(listOf(Color(0xFF6491DB), Color(0xFF326195))),
                    RoundedCornerShape(6.dp)
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 65.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left action is fixed at 79dp wide, and its tap calls onMessageAction rather
                // than onLeftAction. Tapping it therefore reaches the host the same way as tapping
                // a link in the message, and onLeftAction is never used in this layout.
                SnackbarAction(state, state.leftAction, onMessageAction, modifier = Modifier.width(79.dp))

                // Any link tapped inside the message forwards the whole state to onMessageAction.
                // Here only links react, because the text itself has no clickable modifier.
                val onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener {
                    onMessageAction(state)
                    false
                }

                BravetroText(
                    text = state.message,
                    modifier = Modifier
                        .weight(1f)
                        .padding(6.dp),
                    color = state.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 20.sp,
                    linkTextColor = state.textColor,
                    onLinkClickListener = onLinkClickListener,
                )

                // Unlike the standard layout, the divider and right action are always drawn.
                VerticalDivider(
                    modifier = Modifier.height(29.dp),
                    thickness = 1.dp,
                    color = state.textColor
                )
                SnackbarAction(state, state.rightAction, onRightAction)
            }
        }
    }
}

/**
 * Internal, so it can be reused without the Card. A null textColor falls back to white for both
 * the text and the divider.
 */
@Composable
internal fun SnackbarContent(
    state: BravetroSnackBarState,
    onMessageAction: (BravetroSnackBarState) -> Unit,
    onRightAction: (BravetroSnackBarState) -> Unit,
    onLeftAction: (BravetroSnackBarState) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 65.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left action is optional; without it the message starts at the row's edge, behind
        // only its own 10dp start padding.
        state.leftAction?.let {
            SnackbarAction(state, it, onLeftAction)
        }

        // Weight 1f gives the message all the width the actions leave, so long text wraps instead
        // of pushing the actions out of the row.
        BravetroText(
            text = state.message,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, top = 10.dp, end = 6.dp, bottom = 10.dp)
                .clickable {
                    // The whole text area is the tap target here, while the gamification layout
                    // reacts only to links.
                    onMessageAction(state)
                },
            color = state.textColor ?: Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 20.sp,
        )

        // The divider is tied to the right action, so a state with no right action shows neither.
        state.rightAction?.let {
            VerticalDivider(
                modifier = Modifier.height(29.dp),
                thickness = 1.dp,
                color = state.textColor ?: Color.White
            )
            SnackbarAction(state, it, onRightAction)
        }
    }
}

@Preview
@Composable
private fun SnackbarPreview(){
    // Sets both actions and explicit colours so the preview shows the full standard layout.
    val snackBarState = BravetroSnackBarState(
        actionLabel = "",
        leftAction = BravetroSnackbarAction.Icon(iconResId = R.drawable.ic_warning_grey),
        rightAction = BravetroSnackbarAction.Text (
            buttonState = ButtonState(label = "prova")
        ),
        id = "snackbar_id_preview",
        type = InAppMessageType.TYPE_M2.toString(),
        message = " \"C'è un negozio Bravetro nelle tue vicinanze! <b>SCOPRI</b>\"",
        textColor = BravetroColor.secondary_etichette,
        backgroundColor = BravetroColor.grey_scale_primary
    )
    // The left and right callbacks keep their no-op defaults.
    CustomSnackbar(state = snackBarState, onMessageAction = {})
}

@Preview
@Composable
private fun NearbyStoresSnackbarPreview(){
    // Only the message is set, so this preview shows the standard card with whatever defaults
    // NearbyStoresSnackbarState supplies.
    val snackBarState = NearbyStoresSnackbarState(
        message = "C'è un negozio Bravetro nelle tue vicinanze! <b>SCOPRI</b>",
    )
    CustomSnackbar(state = snackBarState, onMessageAction = {})
}
