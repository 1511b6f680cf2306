/*
 * Shows modal bottom sheets in Compose. BravetroBottomSheet is the shell: it wraps
 * ModalBottomSheet and puts a white surface with rounded top corners inside it, with an optional
 * close button. BravetroCommonBottomSheet fills that shell from a BravetroBottomSheetCommonState
 * and passes the state's reqCode and result back through every callback.
 * BravetroCommonBottomSheetContent lays out the same title, divider, description and buttons from
 * plain parameters inside any ColumnScope. rememberBravetroSheetState builds a SheetState that
 * starts hidden and wraps it, together with a coroutine scope, in the BravetroSheetState whose
 * isVisible decides whether the shell composes a sheet.
 */
package it.bravetro.app.view.common.dialog

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.OrDivider
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BravetroBottomSheet(sheetState: BravetroSheetState, onDismiss: () -> Unit, showCloseIcon: Boolean = true, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The sheet is composed only while isVisible is true; when it is false, this function emits
    // nothing.
    if (sheetState.isVisible) {
        // The sheet container is transparent, so the only visible background is the Surface below,
        // and the close button can sit above the surface's rounded top edge.
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState.sheetState, containerColor = Color.Transparent, dragHandle = {
            BottomSheetDefaults.DragHandle()
        }, tonalElevation = 7.dp, properties = ModalBottomSheetDefaults.properties) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().systemBarsPadding(), contentAlignment = Alignment.TopStart) {
                // The 25dp top padding is half the 50dp close button, so the button, aligned to
                // the Box top, overlaps the surface edge by exactly half its height.
                Surface(modifier = Modifier.padding(top = 25.dp), shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp), color = Color.White) {
                    // The caller's modifier goes on this inner Column rather than on the sheet, so
                    // padding passed in, such as the 23dp from BravetroCommonBottomSheet, insets
                    // the content inside the white surface.
                    Column(modifier = modifier) {
                        content()
                    }
                }
                if (showCloseIcon) {
                    // The button calls the same onDismiss that ModalBottomSheet gets for its own
                    // dismiss requests, and the -18dp x offset pulls it in from the right edge.
                    FilledIconButton(onClick = onDismiss, modifier = Modifier.size(50.dp).align(Alignment.TopEnd).offset(x = (-18).dp), colors = IconButtonDefaults.filledIconButtonColors(containerColor = BravetroColor.grey_scale_primary)) {
                        Icon(imageVector = Icons.Rounded.Close, tint = Color.White, modifier = Modifier.size(30.dp), contentDescription = "")
                    }
                }
            }
        }
    }
}

@Composable
fun BravetroCommonBottomSheet(sheetState: BravetroSheetState, state: BravetroBottomSheetCommonState, onPrimaryButtonClicked: ((reqCode: Int, result: Bundle?) -> Unit)? = null, onSecondaryButtonClicked: ((reqCode: Int, result: Bundle?) -> Unit)? = null, onDescriptionLinkClicked: ((reqCode: Int, result: Bundle?, url: String?) -> Unit)? = null, onDismiss: (reqCode: Int, result: Bundle?) -> Unit) {
    // Dismissal is wrapped so the handler receives this state's reqCode and result, and whether
    // the close button shows comes from the state too.
    BravetroBottomSheet(sheetState = sheetState, onDismiss = { onDismiss(state.reqCode, state.result) }, showCloseIcon = state.showCloseButton, modifier = Modifier.padding(23.dp)) {
        // Each block below is emitted only when its state field is non-null, and its trailing
        // spacer goes with it.
        state.title?.let { title ->
            BravetroText(text = title, modifier = Modifier.align(Alignment.CenterHorizontally), textAlign = TextAlign.Center, style = BravetroTextStyle.titleTitleBoldBlack22PtCenter)
            Spacer(modifier = Modifier.height(18.dp))
        }
        if (state.showDivider) {
            // Clipping to CircleShape gives the 5dp line rounded ends, and fillMaxWidth(0.14f)
            // keeps it to 14% of the width, centred.
            HorizontalDivider(thickness = 5.dp, color = BravetroColor.grey_scale_greyline, modifier = Modifier.clip(CircleShape).fillMaxWidth(0.14f).align(Alignment.CenterHorizontally))
            Spacer(modifier = Modifier.height(18.dp))
        }
        // These are copied to locals so that each branch of the when below can smart-cast them to
        // non-null.
        val animRawRes = state.animResId
        val url = state.imageUrl
        val drawableRes = state.imageResId
        // Only one media item is shown, in this order: animation, then URL image, then drawable.
        // If all three are null, no media and no spacer appear. The animation branch adds no 35dp
        // spacer after it.
        when {
            animRawRes != null -> {
                // The composition loads from the raw resource, and progress comes from
                // animateLottieCompositionAsState with its default arguments.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animRawRes))
                val progress by animateLottieCompositionAsState(composition)
                LottieAnimation(composition = composition, progress = { progress }, modifier = Modifier.height(state.imageHeight).align(Alignment.CenterHorizontally))
            }
            url != null -> {
                BravetroAsyncImage(model = url, contentDescription = null, modifier = Modifier.height(state.imageHeight).align(Alignment.CenterHorizontally))
                Spacer(modifier = Modifier.height(35.dp))
            }
            drawableRes != null -> {
                Image(painter = painterResource(id = drawableRes), modifier = Modifier.height(state.imageHeight).align(Alignment.CenterHorizontally), contentDescription = null)
                Spacer(modifier = Modifier.height(35.dp))
            }
        }

        state.description?.let { description ->
            val onLinkClickListener = onDescriptionLinkClicked?.let { callback ->
                remember(callback, state) {
                    // Each click is logged with the reqCode. Only a non-null url is forwarded, and
                    // the listener returns true for every link.
                    LinkInterceptorHelper.OnLinkClickListener { url -> Timber.d("${state.reqCode} $url").also { url?.let { callback(state.reqCode, state.result, url) } }; true }
                }
            }
            BravetroText(text = description, modifier = Modifier.align(Alignment.CenterHorizontally), textAlign = TextAlign.Center, onLinkClickListener = onLinkClickListener, style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter)
            Spacer(modifier = Modifier.height(20.dp))
        }
        state.primaryButtonLabel?.let { label ->
            BravetroButton.Filled(text = label, onClick = remember(onPrimaryButtonClicked, state) { { onPrimaryButtonClicked?.invoke(state.reqCode, state.result) } })
            // The gap shrinks to 12dp when an or-label follows. An empty orLabel gives 20dp here,
            // but the OrDivider below is still drawn, because it checks only for null.
            Spacer(modifier = Modifier.height(if (state.orLabel.isNullOrEmpty()) 20.dp else 12.dp))
        }
        state.orLabel?.let { label ->
            OrDivider(label = label)
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The secondary button is last, so it has no trailing spacer.
        state.secondaryButtonLabel?.let { label ->
            BravetroButton.Stroke(text = label, onClick = remember(onSecondaryButtonClicked, state) { { onSecondaryButtonClicked?.invoke(state.reqCode, state.result) } })
        }
    }
}

/**
 * Sheet content container
 *
 * @param title optional title string
 * @param content optional composable for content
 * @param description optional string for the description string
 * @param primaryButtonLabel optional label for the first button
 * @param secondaryButtonLabel optional label for the second button
 * @param showDivider whether to show the divider
 * @param orLabel optional string for Or label
 * @param primaryOutlined whether the first button is outlined and the second one filled
 * @param onPrimaryButtonClicked optional callback for first button
 * @param onSecondaryButtonClicked optional callback for second button
 * @param onDescriptionLinkClicked optional link click listener
 */
@Composable
fun ColumnScope.BravetroCommonBottomSheetContent(title: String? = null, content: @Composable (ColumnScope.() -> Unit)? = null, description: String? = null, showDivider: Boolean = title != null && (content != null || description != null), primaryButtonLabel: String? = null, orLabel: String? = null, secondaryButtonLabel: String? = null, primaryOutlined: Boolean = false, onDescriptionLinkClicked: ((url: String?) -> Unit)? = null, onPrimaryButtonClicked: (() -> Unit)? = null, onSecondaryButtonClicked: (() -> Unit)? = null) {
    // By default showDivider is true only when there is a title and also content or a description.
    // For example, a title with only buttons gets no divider.
    title?.let { title ->
        BravetroText(text = title, modifier = Modifier.align(Alignment.CenterHorizontally), textAlign = TextAlign.Center, style = BravetroTextStyle.titleTitleBoldBlack22PtCenter)
        Spacer(modifier = Modifier.height(18.dp))
    }
    if (showDivider) {
        HorizontalDivider(thickness = 5.dp, color = BravetroColor.grey_scale_greyline, modifier = Modifier.clip(CircleShape).fillMaxWidth(0.14f).align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(18.dp))
    }
    // The content runs with this ColumnScope as its receiver, so it can use align and the other
    // column modifiers.
    content?.invoke(this)
    description?.let { description ->
        BravetroText(text = description, modifier = Modifier.align(Alignment.CenterHorizontally), textAlign = TextAlign.Center, style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter, onLinkClickListener = onDescriptionLinkClicked?.let { callback -> remember(onDescriptionLinkClicked) { LinkInterceptorHelper.OnLinkClickListener { url -> url?.let(callback); true } } })
        Spacer(modifier = Modifier.height(20.dp))
    }

    // primaryOutlined swaps the styles: the primary button becomes Stroke and the secondary
    // becomes Filled. Otherwise the primary is Filled and the secondary is Stroke.
    primaryButtonLabel?.let { label ->
        if (primaryOutlined) BravetroButton.Stroke(text = label, onClick = remember(onPrimaryButtonClicked) { { onPrimaryButtonClicked?.invoke() } })
        else BravetroButton.Filled(text = label, onClick = remember(onPrimaryButtonClicked) { { onPrimaryButtonClicked?.invoke() } })
        // Same rule as in BravetroCommonBottomSheet: 12dp before a non-empty or-label, 20dp
        // otherwise.
        Spacer(modifier = Modifier.height(if (orLabel.isNullOrEmpty()) 20.dp else 12.dp))
    }
    orLabel?.let { label ->
        OrDivider(label = label)
        Spacer(modifier = Modifier.height(12.dp))
    }
    // The secondary button goes last with no trailing spacer, and a null onSecondaryButtonClicked
    // leaves it clickable but inert.
    secondaryButtonLabel?.let { label ->
        if (primaryOutlined) BravetroButton.Filled(text = label, onClick = remember(onSecondaryButtonClicked) { { onSecondaryButtonClicked?.invoke() } })
        else BravetroButton.Stroke(text = label, onClick = remember(onSecondaryButtonClicked) { { onSecondaryButtonClicked?.invoke() } })
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBravetroSheetState(skipPartiallyExpanded: Boolean = true): BravetroSheetState {
    // The scope is tied to this composition and handed to BravetroSheetState.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // remember has no keys, so the state is built once for this composition. Later changes to
    // skipPartiallyExpanded or density do not rebuild it.
    return remember {
        val hideSheetValue = SheetValue.Hidden
        // The sheet starts Hidden, and skipHiddenState = false keeps Hidden as a valid target.
        // With skipPartiallyExpanded true, confirmValueChange accepts every target except
        // PartiallyExpanded.
        val sheetState = SheetState(skipPartiallyExpanded = true, density = density, initialValue = hideSheetValue, confirmValueChange = { newValue ->
            skipPartiallyExpanded && newValue != SheetValue.PartiallyExpanded
        }, skipHiddenState = false)
        // The flag is also handed to BravetroSheetState, alongside the scope and the SheetState.
        BravetroSheetState(coroutineScope, sheetState, skipPartiallyExpanded)
    }
}
