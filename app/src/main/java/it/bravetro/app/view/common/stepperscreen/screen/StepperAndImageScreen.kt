/*
 * Lays out a step screen: a top bar, an optional image and stepper, the caller's content, and a
 * footer with up to two buttons. StepperAndImageScreen decides where the footer goes. It goes in
 * the Scaffold bottom bar when collapsing or buttonFooterInScaffoldBottomBar is set, and otherwise
 * at the end of a scrolling column, so it is drawn once either way. ButtonFooter reads
 * keyboardAsState, which measures the visible window frame on every global layout pass. With
 * full-width behaviour on, it uses that to drop the footer's padding and rounded shape while the
 * keyboard is open.
 */
package it.bravetro.app.view.common.stepperscreen.screen

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.CollapsingLayout
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroNumberedStepper
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Shows a [BravetroTopBar], then an image (icon or url) (optional) and below it a stepper (optional),
 * followed by the content and the button footer.
 * With enableCollapsingBehaviour the image and stepper are placed in a
 * [it.bravetro.app.compose.widget.CollapsingLayout] widget.
 */
@Composable
fun StepperAndImageScreen(
    state: StepperAndTopImageScreenUIState,
    snackbarHostState: SnackbarHostState? = null,
    topBarAction: CustomToolbar.ToolbarAction? = null,
    onPrimaryClick: () -> Unit = {},
    onDisabledPrimaryClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    customFooterTopView: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,// not used for ButtonState size and width.
    // set false to keep the button in scroll view without float it in the bottom bar
    enableCollapsingBehaviour: Boolean = false,
    enableFullWidthButtonBehaviour: Boolean = false,
    buttonFooterInScaffoldBottomBar: Boolean = false,
    onSnackBarDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Scaffold(
        modifier = modifier,
        contentColor = Color.White,
        containerColor = Color.White,
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = topBarAction
            )
        },
        snackbarHost = {
            if (snackbarHostState != null) {
                // The snackbar host is only added when a host state is passed, and its right
                // action is routed to onSnackBarDismiss.
                BravetroSnackBar(
                    snackbarHostState = snackbarHostState,
                    onRightAction = { onSnackBarDismiss() },
                )
            }
        },
        bottomBar = {
            if (enableCollapsingBehaviour || buttonFooterInScaffoldBottomBar)
                ButtonFooter(
                    primaryButtonState = state.primaryButtonState,
                    secondaryButtonState = state.secondaryButtonState,
                    enableFullWidthButtonBehaviour = enableFullWidthButtonBehaviour,
                    customFooterTopView = customFooterTopView,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                    onPrimaryClick = onPrimaryClick,
                    onDisabledPrimaryClick = onDisabledPrimaryClick
                )
        }
    ) {
        // In the collapsing branch the footer already sits in the bottom bar, so only the image
        // and stepper collapse above the caller's content.
        if (enableCollapsingBehaviour) {
            CollapsingLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                collapsingContent = { TopImageAndStepper(state) },
                content = {
                    content()
                }
            )
        } else {
            // The whole screen scrolls as one column. consumeWindowInsets marks the Scaffold
            // insets as used, so systemBarsPadding only adds system-bar space that padding(it) has
            // not already applied.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BravetroColor.neutral_white)
                    .padding(it)
                    .consumeWindowInsets(it)
                    .systemBarsPadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                TopImageAndStepper(state)
                content()
                Spacer(modifier = Modifier.weight(1f))
                // This branch is only reached with collapsing off, so the footer is inline exactly
                // when the caller did not ask for the bottom bar.
                if (!buttonFooterInScaffoldBottomBar) {
                    ButtonFooter(
                        primaryButtonState = state.primaryButtonState,
                        secondaryButtonState = state.secondaryButtonState,
                        enableFullWidthButtonBehaviour = enableFullWidthButtonBehaviour,
                        customFooterTopView = customFooterTopView,
                        onSecondaryButtonClick = onSecondaryButtonClick,
                        onPrimaryClick = onPrimaryClick,
                        onDisabledPrimaryClick = onDisabledPrimaryClick
                    )
                }
            }
        }
    }
}

@Composable
fun ButtonFooter(
    primaryButtonState: ButtonState? = null,
    secondaryButtonState: ButtonState? = null,
    enableFullWidthButtonBehaviour: Boolean = false,
    customFooterTopView: @Composable () -> Unit = {},
    onSecondaryButtonClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onDisabledPrimaryClick: () -> Unit
) {
    // With no button state at all, nothing is drawn and the keyboard listener below is never
    // registered.
    if (primaryButtonState == null && secondaryButtonState == null) return
    val isKeyboardVisible by keyboardAsState()
    // Padding is dropped only when full-width behaviour is on and the keyboard is visible. Then
    // every spacer goes, horizontal padding becomes zero and the primary button turns rectangular,
    // so it spans edge to edge above the keyboard.
    val addPadding = !(enableFullWidthButtonBehaviour && isKeyboardVisible)
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The custom top view always renders first, even when padding is dropped.
        customFooterTopView()
        if (addPadding) Spacer(Modifier.height(10.dp))
        secondaryButtonState?.let {
            BravetroButton.Stroke(it, modifier = if (addPadding) Modifier.padding(horizontal = 15.dp) else Modifier.padding(
                0.dp
            ), onClick = onSecondaryButtonClick)
        }
        // The 19dp gap is only needed between two buttons, and only in the padded layout.
        if (addPadding && secondaryButtonState != null && primaryButtonState != null) {
            Spacer(Modifier.height(19.dp))
        }
        primaryButtonState?.let {
            // A disabled primary button still gets a click handler. isEnabled only picks which
            // callback runs and whether the container is orange or the inactive colour.
            BravetroButton.Filled(
                modifier = if (addPadding) Modifier.padding(horizontal = 15.dp) else Modifier.padding(
                    0.dp
                ),
                shape = if (enableFullWidthButtonBehaviour && isKeyboardVisible) RectangleShape else RoundedCornerShape(
                    80.dp
                ),
                text = primaryButtonState.label,
                onClick = if (primaryButtonState.isEnabled) onPrimaryClick else onDisabledPrimaryClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (primaryButtonState.isEnabled) BravetroColor.primary_orange else BravetroColor.secondary_inactive_cta
                ),
            )
        }
        if (addPadding) Spacer(Modifier.height(30.dp))
    }
}

@Composable
fun TopImageAndStepper(
    state: StepperAndTopImageScreenUIState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))
        // A URL image wins over a resource id when both are set. With neither, no image is shown,
        // but both 10dp spacers still render.
        when {
            state.topImageUrl != null -> BravetroAsyncImage(
                model = state.topImageUrl,
                null,
                modifier = Modifier.fillMaxWidth(0.37f).aspectRatio(1f),
                contentScale = ContentScale.FillWidth
            )

            state.topImageResId != null -> BravetroIcon(
                modifier = Modifier.height(140.dp),
                resId = state.topImageResId!!
            )
        }
        Spacer(Modifier.height(10.dp))
        // The stepper and its trailing spacer appear only when a stepper state exists.
        state.stepperState?.let { stepperState ->
            BravetroNumberedStepper(
                state = stepperState,
            )
            Spacer(Modifier.height(10.dp))
        }
    }
}

@Composable
private fun keyboardAsState(): State<Boolean> {
    // The value is remembered so it survives recomposition, and it starts as false until the first
    // layout pass reports.
    val keyboardState = remember { mutableStateOf(false) }
    val rootView = LocalView.current

    // Keyed on the view, so if the host view changes, the old listener is disposed and a new one
    // is attached to the new view.
    DisposableEffect(rootView) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            // keypadHeight is the root view height minus the bottom of the visible frame. For a
            // 2400px root with a visible bottom of 1500, it is 900, above the threshold of 360, so
            // the keyboard counts as visible. A visible bottom of 2300 gives 100, below 360, so a
            // navigation bar alone does not count.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value = keypadHeight > screenHeight * 0.15
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removing the listener stops layout passes from writing into state after this composable
        // leaves the composition.
        onDispose {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Returning State lets callers read it through the by delegate and recompose whenever
    // visibility flips.
    return keyboardState
}
