/*
 * Renders a full-screen permission prompt from a PermissionRequestScreenUIState, with an optional
 * top bar, image, title, description, privacy link and up to two bottom buttons. It builds a
 * permission handler for the state's permission list and registers it with PermissionsEffect,
 * passing onSuccess as its grant callback. The first button gives that handler to the caller, then
 * asks it to check, sending a grant to onSuccess and a permanent denial to onSettings. An empty
 * permission list draws nothing at all.
 */
package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.PermissionEffectState
import it.bravetro.app.compose.effect.PermissionsEffect
import it.bravetro.app.compose.effect.rememberPermissionHandlerState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun PermissionRequestScreen(
    state: PermissionRequestScreenUIState,
    onFirstButtonClick: (PermissionEffectState) -> Unit = {},
    onSecondButtonClick: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onSettings: () -> Unit = {},
    onPrivacyClick: (UrlInfo) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // Returning here skips the handler and the effect below, so an empty list leaves the caller
    // with a blank area rather than a prompt. If the list later becomes non-empty, the handler is
    // first created on that recomposition.
    if(state.permissionsToRequest.isEmpty()) return
    // The handler is remembered from the current list and resume type, and onSuccess is its grant
    // callback.
    val permissionState = rememberPermissionHandlerState(
        permissionsToRequest = state.permissionsToRequest,
        type = OnResumeRequestType.NEVER, //Never checking the permission again on resume
        onGranted = onSuccess
    )
    // The effect takes the handler built just above, so it must come after it.
    PermissionsEffect(permissionState)
    Scaffold(
        topBar = {
            state.topBarState?.let { topState ->
                BravetroTopBar(state = topState, action = CustomToolbar.ToolbarAction { onBackClick() })
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(
                        horizontal = 15.dp,
                        vertical = 20.dp
                    )
                    .fillMaxWidth()
                    .navigationBarsPadding()
            ) {
                // The caller gets the handler before check runs, so it can act on it before the
                // result is routed. A missing label hides the only button that starts the
                // permission request.
                state.firstButtonLabel?.let { label ->
                    BravetroButton.Filled(label, onClick = {
                        onFirstButtonClick(permissionState)
                        permissionState.check(
                            context = context,
                            doOnGranted = onSuccess,
                            doOnPermanentlyDenied = onSettings
                        )
                    })
                }
                // The spacer is drawn even when one or both buttons are absent, so the 20dp gap
                // always stays in the bottom bar.
                Spacer(modifier = Modifier.height(20.dp))
                state.secondButtonLabel?.let { label ->
                    BravetroButton.Stroke(label, onClick = onSecondButtonClick)
                }
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The two padding calls add up rather than replace each other. With a top bar, the top
            // inset is 30dp plus the top bar height taken from paddingValues.
            Column(
                modifier = Modifier
                    .padding(
                        start = 30.dp,
                        top = 30.dp,
                        end = 30.dp,
                    )
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image reuses the title as its content description, so a null title leaves
                // the image without one.
                state.topImageResId?.let { 
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = state.title,
                        modifier = Modifier.padding(vertical = 34.dp)
                    )
                }
                state.title?.let {
                    BravetroText(
                        text = it,
                        textAlign = TextAlign.Center,
                        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                    )
                }
                // The divider is drawn whether or not a title or description is present.
                BravetroShortLineDivider(modifier = Modifier.padding(
                    top = 18.dp,
                    bottom = 26.dp
                ))
                state.description?.let {
                    BravetroText(
                        text = it,
                        modifier = Modifier.padding(horizontal = 15.dp),
                        color = BravetroColor.grey_scale_primary,
                        textAlign = TextAlign.Center,
                        style = BravetroTextStyle.bodyBodyRegular17Pt
                    )
                }
                // The label comes from privacyButton, but the click reads privacyUrl. If the label
                // is set and privacyUrl is null, the button shows and a tap does nothing.
                state.privacyButton?.label?.let {
                    BravetroButton.Text(it, onClick = {
                        state.privacyUrl?.let { onPrivacyClick(it) }
                    })
                }
            }
        }
    }
}
