/*
 * Shows a camera scanner inside a bottom sheet and draws a framing overlay over the camera
 * preview. The sheet composable gets a camera view model through Hilt, initializes it with the
 * scan type, and forwards scan results to the caller only while the sheet state is enabled. It
 * renders its content through manageUiState, which also handles the permission-denied dialog.
 * BravetroScannerContent lays out a top label, an empty box that reserves the cut-out, and a
 * footer. A drawBehind pass paints a dimmed layer with a transparent rounded rectangle and four
 * corner images; the top section's measured height positions the cut-out, and the cut-out's height
 * fraction sets the layout weights, so each state feeds the other on later frames.
 */
package it.bravetro.app.view.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.state.BravetroScannerState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.OrDivider
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each scan result from the view model reaches onScanResultReceived only while state.isEnabled is
 * true at the moment it arrives. onToolbarAction and onBottomButtonClicked are passed through to
 * the sheet content unchanged.
 */
@Composable
fun BravetroScannerBottomSheet(
    type: BravetroCameraViewModel.TYPE,
    state: BravetroScannerSheetState = rememberBravetroScannerSheetState(),
    onScanResultReceived: (String) -> Unit,
    onToolbarAction: ((String) -> Unit)? = null,
    onBottomButtonClicked: () -> Unit = { },
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val flashViewModel = hiltViewModel<BravetroCameraViewModel>()
    // Collected with lifecycle awareness and passed on as a State object, so the content reads the
    // current flash value itself.
    val flashEnabled = flashViewModel.flashFlow.collectAsStateWithLifecycle()

    // The result flow is launched in the effect's own coroutine scope, so collection stops when
    // that scope is cancelled. The filter checks isEnabled on each emission, so results that
    // arrive while the sheet is disabled are dropped, not queued.
    UnitEffect {
        flashViewModel.init(type)

        flashViewModel.cameraResultFlow
            .filter { state.isEnabled }
            .onEach { onScanResultReceived(it) }
            .launchIn(this)
    }

    // Keyed on visibility, so this runs again each time isVisible flips. The check is on
    // isEnabled, so the flash is switched off whenever the sheet is not enabled after such a
    // change.
    LaunchedEffect(state.isVisible) {
        if (!state.isEnabled) flashViewModel.flashOff()
    }

    // Only the permission-denied request code has special handling: OK opens the app's system
    // settings, while navigate and dismiss close the sheet. Both handlers that return a value
    // return true for every code.
    flashViewModel.manageUiState(onOkPressed = { code, _ ->
        if (code == BravetroCameraViewModel.REQ_CODE_PERMISSION_DENIED_BOTTOM_SHEET) ExternalIntentUtils.redirectToAppSystemSettings(context)
        true
    }, onNavigate = { code, _ ->
        if (code == BravetroCameraViewModel.REQ_CODE_PERMISSION_DENIED_BOTTOM_SHEET) onDismiss.invoke()
        true
    }, onDismiss = { code, _ ->
        if (code == BravetroCameraViewModel.REQ_CODE_PERMISSION_DENIED_BOTTOM_SHEET) onDismiss.invoke()
    }) { sheetContentState ->
        BravetroBottomSheet(sheetState = state, onDismiss = onDismiss, showCloseIcon = false, modifier = Modifier.fillMaxSize()) {
            // If sheetContentState is null, the early return leaves the sheet body empty for that
            // composition.
            with(BravetroScannerBottomSheetContent(
                viewModel = flashViewModel,
                onDismiss = onDismiss,
                sheetContentState = sheetContentState ?: return@BravetroBottomSheet,
                onBottomButtonClicked = onBottomButtonClicked,
                flashEnabled = flashEnabled,
                onToolbarAction = onToolbarAction,
                sheetState = state
            )) { Content() }
        }
    }
}

@Composable
fun BravetroScannerContent(
    state: BravetroScannerState,
    onFlashClicked: () -> Unit,
    onBottomButtonClicked: () -> Unit = { }
) {
    val context = LocalContext.current
    // Remembered without keys, so each drawable is loaded and converted once for the life of this
    // composable. A missing drawable gives null, and that corner is then skipped when drawing.
    val topLeftBitmap = remember {
        ContextCompat.getDrawable(context, R.drawable.qr_top_left_corner)?.toBitmap()?.asImageBitmap()
    }
    val topRightBitmap = remember {
        ContextCompat.getDrawable(context, R.drawable.qr_top_right_corner)?.toBitmap()?.asImageBitmap()
    }
    val bottomLeftBitmap = remember {
        ContextCompat.getDrawable(context, R.drawable.qr_bottom_left_corner)?.toBitmap()?.asImageBitmap()
    }
    val bottomRightBitmap = remember {
        ContextCompat.getDrawable(context, R.drawable.qr_bottom_right_corner)?.toBitmap()?.asImageBitmap()
    }
    // topHeight is the top section's height in pixels. bottomHeight is the cut-out's share of the
    // canvas height. Both start at 0, so the first frame draws the cut-out at y = 0 and the two
    // weighted sections split the height evenly.
    var topHeight by remember { mutableStateOf(0f) }
    var bottomHeight by remember { mutableStateOf(0f) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                val canvasWidth = size.width
                val canvasHeight = size.height
                val width: Float
                val height: Float

                // On a 1000x2000 px canvas, BARCODE gives an 810x480 rectangle (81% of the width,
                // 24% of the height), and QR gives a 600x600 square (60% of the width).
                when (state.type) {
                    BravetroScannerState.TYPE.BARCODE -> {
                        width = canvasWidth * 0.81f
                        height= canvasHeight * 0.24f
                    }
                    BravetroScannerState.TYPE.QR -> {
                        width = canvasWidth * 0.6f
                        height = width
                    }
                }

                // Fraction of the canvas height taken by the cut out
                bottomHeight = ((topLeftBitmap?.height.orZero() + height) / canvasHeight).coerceAtLeast(0f)

                // bottomHeight is written during drawing, and composition reads it for the
                // weights, so the change causes a recomposition. With QR on a 1000x2000 canvas and
                // a 74 px corner image, it becomes (74 + 600) / 2000 = 0.337.
                drawCutOut(
                    width,
                    height,
                    canvasWidth,
                    topLeftBitmap,
                    topRightBitmap,
                    bottomLeftBitmap,
                    bottomRightBitmap,
                    topHeight
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With bottomHeight 0.337, the top and footer each get weight (1 - 0.337) / 2 = 0.3315.
        // The reserved box takes the remaining 0.337 of the height.
        TopSection(state.topLabel, Modifier
            .weight((1f - bottomHeight) / 2f)
            .padding(horizontal = 30.dp)
            .onGloballyPositioned { topHeight = it.size.height.toFloat() })
        // Empty box reserving the cut out area
        Box(modifier = Modifier
            .fillMaxHeight(bottomHeight), contentAlignment = Alignment.TopStart) { }
        FooterSection(state.footer, state.showTorchButton, onFlashClicked, onBottomButtonClicked, Modifier
            .weight((1f - bottomHeight) / 2f))
    }
}

@Composable
fun TopSection(text: String?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 48dp gap is always present. The extra 17dp gap and the label box appear only for a
        // non-empty text.
        Spacer(modifier = Modifier.height(48.dp))
        if (!text.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(17.dp))
            Box(Modifier
                .background(
                    color = BravetroColor.grey_scale_primary, shape =
                        RoundedCornerShape(10.dp)
                )
            ) {
                BravetroText(
                    text,
                    modifier = Modifier.padding(
                        horizontal = 15.dp, vertical = 17.dp
                    ),
                    style = BravetroTextStyle.bodyBodyRegularWhite17PtCenter
                )
            }
        }
    }
}

/**
 * The torch button is optional. The weighted spacer pushes the footer block to the bottom of the
 * section, and a null footer leaves that block empty.
 */
@Composable
fun FooterSection(
    footer: BravetroScannerState.Footer?,
    showTorchButton: Boolean,
    onFlashClicked: () -> Unit,
    onBottomButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        // onFlashClicked is only wired to this button, so without showTorchButton nothing in this
        // section can trigger it.
        if (showTorchButton) {
            BravetroIconButton(
                resId = R.drawable.flashlight_button, onClick = onFlashClicked, modifier =
                Modifier
                    .padding(bottom = 15.dp)
                    .size(50.dp)
            )
        }
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shows the divider label in bold above a stroked button. The button's look comes from
            // footer.buttonState, and clicks go to onBottomButtonClicked.
            footer?.also {
                OrDivider(it.orLabel.toBold(), false)
                Spacer(modifier = Modifier.height(15.dp))
                BravetroButton.Stroke(
                    state = it.buttonState,
                    onClick = onBottomButtonClicked
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

// Draw with blend mode to achieve a cut out effect on canvas
private inline fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        // saveLayer with null bounds starts an offscreen layer over the whole canvas. This way the
        // SrcIn clear in drawCutOut acts only on the grey drawn inside the layer, and
        // restoreToCount then composites the result onto the canvas.
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}

// Draw on canvas semi transparent grey background with a cut out rectangle
private fun DrawScope.drawCutOut(
    width: Float,
    height: Float,
    canvasWidth: Float,
    topLeftBitmap: ImageBitmap?,
    topRightBitmap: ImageBitmap?,
    bottomLeftBitmap: ImageBitmap?,
    bottomRightBitmap: ImageBitmap?,
    topHeight: Float
) {
    drawWithLayer {
        // Half the corner image's width, so each corner image is centered on a corner of the
        // rectangle. For example, a 74 px image gives an offset of 37. If there is no top-left
        // image, half of 37dp is used instead.
        val cornerOffset = topLeftBitmap?.let { it.width / 2 }?.toFloat() ?: 37.dp.toPx() / 2

        // Centers the rectangle horizontally. For example, (1000 - 600) / 2 = 200.
        val xOffset = (canvasWidth - width)/2f

        // Fills the layer with translucent grey. The transparent rounded rectangle drawn with
        // SrcIn then clears that area, with a 50 px corner radius, at the height given by
        // topHeight.
        drawRect(BravetroColor.transparent_grey_60)
        drawRoundRect(color = Color.Transparent, topLeft = Offset(xOffset, topHeight),
            cornerRadius = CornerRadius(50f, 50f),
            size = Size(width, height), blendMode = BlendMode.SrcIn
        )

        // The top corner images sit at y = topHeight - cornerOffset. With the numbers above that
        // is x = 163 on the left and x = 763 on the right.
        topLeftBitmap?.also {
            drawImage(
                image = it, topLeft = Offset(
                    x = xOffset - cornerOffset, y = topHeight - cornerOffset
                )
            )
        }

        topRightBitmap?.also {
            drawImage(
                image = it, topLeft = Offset(
                    x = xOffset + width - cornerOffset, y = topHeight - cornerOffset
                )
            )
        }

        // The bottom corner images are shifted down by the rectangle height, to y = topHeight +
        // height - cornerOffset.
        bottomLeftBitmap?.also {
            drawImage(
                image = it, topLeft = Offset(
                    x = xOffset - cornerOffset, y = topHeight + height - cornerOffset
                )
            )
        }

        bottomRightBitmap?.also {
            drawImage(
                image = it, topLeft = Offset(
                    x = xOffset + width - cornerOffset, y = topHeight + height - cornerOffset
                )
            )
        }
    }
}

/**
 * Preview of the sheet with the DIGITAL_STAMP type, the default sheet state and no-op callbacks.
 */
@Preview
@Composable
private fun BravetroScannerBottomSheetPreview() {
    BravetroScannerBottomSheet(BravetroCameraViewModel.TYPE.DIGITAL_STAMP, onScanResultReceived = { }, onDismiss = { })
}
