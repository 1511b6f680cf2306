/*
 * Renders the last registration screen: a scrolling column with a header, a resend-email block, an
 * optional disclaimer and a contact/login footer, all read from one RegistrationFinalStepState.
 * User input leaves only through the onAction callback as RegistrationFinalStepActions values, so
 * the caller owns navigation and any new state. The resend button draws its own rounded outline on
 * a Canvas. While the state marks it disabled, an orange stroke grows along that outline for
 * animationDuration milliseconds, and the stroke resets to empty once the button is enabled again.
 * The section functions emit their children straight into the parent Column, so their call order
 * is the on-screen order.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.registration.state.RegistrationFinalStepState

/**
 * Stateless entry point, so every visible change has to come from a new state passed in by the
 * caller.
 */
@Composable
fun RegistrationFinalStepScreen(
    state: RegistrationFinalStepState,
    onAction: (RegistrationFinalStepActions) -> Unit
) {
    // Remembered so the scroll offset survives recomposition when the state changes, for example
    // after the resend button toggles.
    val scroll = rememberScrollState()
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(innerPadding)
                .padding(horizontal = 15.dp)
                .verticalScroll(scroll),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TopSection, SendEmailAgainSection and ContactUsSection have no wrapping layout of
            // their own. Their children become direct items of this Column and are spaced by
            // SpaceBetween.
            TopSection(state.topSection)
            SendEmailAgainSection(state.sendEmailSection, onAction)
            // The disclaimer is the only optional block. A null disclaimerSection leaves it out,
            // and the other items are spaced without it.
            state.disclaimerSection?.let { DisclaimerSection(it) }
            ContactUsSection(state.contactUsSection, onAction)
        }
    }
}

/**
 * Grey full-width panel with a bold title over a regular description. Unlike the other sections it
 * has its own Column, so it counts as a single item of the parent.
 */
@Composable
private fun DisclaimerSection(section: RegistrationFinalStepState.DisclaimerSection) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(BravetroColor.bg_grey_light)
            .padding(top = 30.dp, bottom = 15.dp)
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BravetroText(
            modifier = Modifier.fillMaxWidth(),
            text = section.title,
            textAlign = TextAlign.Start,
            color = BravetroColor.grey_scale_primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        // Fixed gap between title and description, separate from the panel's own padding.
        Spacer(Modifier.size(25.dp))
        BravetroText(
            modifier = Modifier.fillMaxWidth(),
            text = section.description,
            textAlign = TextAlign.Start,
            color = BravetroColor.grey_scale_primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Header with image, centred title, short divider and description. The 50.dp bottom padding on the
 * description is what separates the header from the resend block.
 */
@Composable
fun TopSection(state: RegistrationFinalStepState.TopSection) {
    Spacer(modifier = Modifier.heightIn(max = 89.dp))
    BravetroAsyncImage(
        model = state.imageUrl,
        contentDescription = null,
        modifier = Modifier.size(140.dp)
    )
    BravetroText(
        modifier = Modifier
            .padding(top = 24.4.dp, start = 13.dp, end = 13.dp)
            .fillMaxWidth(),
        style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
        text = state.topLabel,
        textAlign = TextAlign.Center
    )
    BravetroShortLineDivider(modifier = Modifier.padding(vertical = 18.dp))
    BravetroText(
        modifier = Modifier
            .padding(bottom = 50.dp, start = 11.dp, end = 11.dp)
            .fillMaxWidth(),
        text = state.descriptionLabel,
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.bodyBodyRegular17Pt,
        color = BravetroColor.grey_scale_primary
    )
}

/**
 * Explanatory text, then the countdown button, then a confirmation row that only shows content
 * once emailSentLabel is non-empty.
 */
@Composable
fun SendEmailAgainSection(
    state: RegistrationFinalStepState.SendEmailSection,
    onAction: (RegistrationFinalStepActions) -> Unit
) {
    BravetroText(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        style = BravetroTextStyle.bodyBodyRegular17Pt,
        text = state.label,
        color = BravetroColor.grey_scale_primary,
        textAlign = TextAlign.Center
    )
    AnimatedCountdownButton(state, onAction)
    Row(
        modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check icon is tied to the label text, so the caller signals that the mail was sent
        // just by filling in emailSentLabel.
        if (state.emailSentLabel.isNotEmpty()) {
            BravetroIcon(
                resId = R.drawable.check
            )
        }
        BravetroText(
            modifier = Modifier.padding(end = 18.dp),
            style = BravetroTextStyle.captionFootnoteBoldBlack13Left + TextStyle(color = BravetroColor.default_green),
            text = state.emailSentLabel
        )
    }
}

/**
 * Footer with help text and two buttons. Each button sends a fixed action that carries no data.
 */
@Composable
fun ContactUsSection(
    state: RegistrationFinalStepState.ContactUsSection,
    onAction: (RegistrationFinalStepActions) -> Unit
) {
    BravetroText(
        modifier = Modifier
            .padding(start = 37.dp, top = 10.dp, end = 37.dp)
            .fillMaxWidth(),
        style = BravetroTextStyle.bodyTextRegularGrey14PtCenter,
        text = state.label
    )
    BravetroButton.Text(
        state.ctaLabel,
        onClick = { onAction(RegistrationFinalStepActions.ContactUsCTAAction) }
    )
    BravetroButton.Filled(
        state.bottomButtonLabel,
        modifier = Modifier.padding(bottom = 30.dp),
        onClick = { onAction(RegistrationFinalStepActions.GoToLoginAction) }
    )
}

/**
 * Resend button whose outline doubles as a countdown: a 50.dp-high Canvas draws the outline, and
 * the label is centred over it in a Box.
 */
@Composable
fun AnimatedCountdownButton(
    state: RegistrationFinalStepState.SendEmailSection,
    onAction: (RegistrationFinalStepActions) -> Unit
) {
    // Progress is kept as a percentage (0 to 100) of the outline length. It starts at 0, so a
    // countdown can run from the first time the button is shown disabled.
    val animatable = remember { Animatable(0f) }
    // Keyed on the enabled flag, so the effect restarts only when that flag flips, and a running
    // animation is cancelled when it does.
    LaunchedEffect(state.button.isEnabled) {
        if (!state.button.isEnabled) {
            // Linear animation from the current value up to 100. Example: animationDuration 5000
            // gives a 5000 ms tween, so after 2500 ms the value is 50 and half the outline is
            // orange.
            animatable.animateTo(100f, animationSpec = tween(state.animationDuration.toInt(), easing = LinearEasing))
        } else {
            // Resets instantly, so the next time the button is disabled the countdown again runs
            // its full duration from an empty outline.
            animatable.snapTo(0f)
        }
    }
    // Outline shape, built lazily on the first draw because its size is only known inside the
    // DrawScope.
    val path = remember { mutableStateOf(Path()) }
    // Reused buffer for the visible part of the outline. It is cleared on each draw before
    // getSegment writes into it.
    val segmentPath = remember { mutableStateOf(Path()) }
    val pathMeasure = remember { mutableStateOf(PathMeasure()) }
    val border = remember { 2.dp }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.clickable {
                // The whole Box is tappable, but the action is only sent while the button is
                // enabled, so taps during the countdown are dropped.
                if (state.button.isEnabled) {
                    onAction(RegistrationFinalStepActions.SendEmailAgainAction)
                }
            },
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                // Everything is drawn rotated 180 degrees around the centre, so the progress
                // stroke starts from the opposite side to where the unrotated outline begins.
                withTransform({
                    rotate(180f, center)
                }) {
                    // The outline is only built while the path is empty, so later frames reuse it
                    // instead of appending another rounded rectangle.
                    if (path.value.isEmpty) {
                        path.value.moveTo(x = this.size.width, y = 0f)
                        val rect = Rect(offset = Offset.Zero, size = this.size)
                        path.value.addRoundRect(RoundRect(rect, CornerRadius(80.dp.toPx())))
                    }
                    segmentPath.value.reset()
                    // forceClosed treats the contour as closed, so the measured length covers the
                    // whole outline and 100 percent draws all of it.
                    pathMeasure.value.setPath(path.value, forceClosed = true)
                    // Segment length is total length times progress divided by 100. For example, a
                    // 600 px outline at progress 25 gives its first 150 px.
                    pathMeasure.value.getSegment(
                        0f,
                        pathMeasure.value.length * animatable.value / 100,
                        segmentPath.value,
                        startWithMoveTo = true
                    )

                    // Fills only the inside of the rounded outline with white before the strokes,
                    // so the area outside the rounded corners stays untouched.
                    clipPath(path.value, clipOp = ClipOp.Intersect) {
                        drawRect(color = BravetroColor.neutral_white)
                    }
                    // The full outline is orange when enabled and the inactive colour during the
                    // countdown, so the orange progress stroke drawn next stands out against it.
                    drawPath(
                        // Bg
                        path = path.value,
                        color = if (state.button.isEnabled) BravetroColor.primary_orange else BravetroColor.secondary_inactive_cta,
                        style = Stroke(width = border.toPx())
                    )
                    // Drawn last so it sits over the background stroke. At progress 0 the segment
                    // is empty and nothing extra appears.
                    drawPath(
                        // Progress
                        path = segmentPath.value,
                        color = BravetroColor.primary_orange,
                        style = Stroke(width = border.toPx())
                    )
                }
            }
            // Label style switches on the same enabled flag as the outline colour.
            BravetroText(
                text = state.button.label,
                style = if (state.button.isEnabled) BravetroTextStyle.bodyTextSemiboldOrange17PtCenter
                    else BravetroTextStyle.bodyTextSemiboldInactiveOrange17PtCenter,
            )
        }
    }
}

/**
 * Design-time preview with fixed sample texts; all actions are ignored.
 */
@Preview(showBackground = true)
@Composable
fun ScreenPreview() {
    val state = RegistrationFinalStepState(
        topSection = RegistrationFinalStepState.TopSection(
            imageUrl = "https://example.com/image.jpg",
            topLabel = "Welcome to our platform!",
            descriptionLabel = "Complete your registration to access all features."
        ),
        sendEmailSection = RegistrationFinalStepState.SendEmailSection(
            label = "Enter your email:",
            button = ButtonState(label = "Submit"),
            emailSentLabel = "Email sent successfully!",
            animationDuration = 5000
        ),
        contactUsSection = RegistrationFinalStepState.ContactUsSection(
            label = "Contact us for assistance:",
            ctaLabel = "Chat with support",
            bottomButtonLabel = "Go back to previous step"
        )
    )
    RegistrationFinalStepScreen(
        state = state,
        onAction = { }
    )
}
