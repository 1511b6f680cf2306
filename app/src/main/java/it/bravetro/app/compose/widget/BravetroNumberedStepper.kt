/*
 * Draws a horizontal step indicator. Steps before and after the current one are plain dots, and
 * the current step is a larger circle labelled with its number. When gaps are shown, a spacer pads
 * the shorter side by the missing dots' width, so the current circle stays at the row's centre.
 * The whole row exposes the state's single content description. The preview stacks several step
 * and total combinations.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.state.StepperState

/**
 * A Component to display a stepper to show the progress of a process in numbers.
 */
@Composable
fun BravetroNumberedStepper(
    state: StepperState,
    modifier: Modifier = Modifier.height(27.dp),
    currentSize: Dp = 27.dp,
    dotSize: Dp = 9.dp,
    textSize: TextUnit = 14.sp,
    spacing: Dp = 10.dp,
    showGaps: Boolean = true,
) {
    // Dot counts on each side of the current step. For example, step 1 of 3 gives 0 before, 2
    // after and a difference of 2. A negative count makes repeat draw nothing.
    val gapsBefore = state.currentStep - 1
    val gapsAfter = state.totalSteps - state.currentStep
    val gapsDifference = gapsAfter - gapsBefore
    // Merging descendants makes accessibility announce one description for the row instead of each
    // circle and label.
    val semantics = Modifier.semantics(mergeDescendants = true) {
        contentDescription = state.contentDescription
    }
    Row(
        modifier = modifier.then(semantics),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When there are more steps after than before, pad the start to keep the current step centered
        if (showGaps && gapsDifference > 0) {
            // Each missing dot takes dotSize plus spacing. With the defaults and a difference of
            // 2, the padding is (9 + 10) × 2 = 38dp.
            Spacer(modifier = Modifier.size(width = (dotSize + spacing) * gapsDifference, height = dotSize))
        }
        // Display the circles before
        repeat(times = gapsBefore) {
            // The spacer follows each dot, so the last gap sits between the dots and the current
            // circle.
            BravetroStepperCircle(label = null, dotSize = dotSize)
            Spacer(modifier = Modifier.width(spacing))
        }
        // Display the current step
        BravetroStepperCircle(
            label = state.currentStep.toString(),
            circleSize = currentSize,
            fontSize = textSize
        )
        // Display the circles after
        repeat(times = gapsAfter) {
            // Here the spacer comes first, so the gap sits between the current circle and each
            // following dot.
            Spacer(modifier = Modifier.width(spacing))
            BravetroStepperCircle(label = null, dotSize = dotSize)
        }
        // When there are more steps before than after, pad the end to keep the current step centered
        if (showGaps && gapsDifference < 0) {
            // The difference is negated so the width is positive. Step 3 of 4 gives 2 before and 1
            // after, so the end is padded by 19dp.
            Spacer(modifier = Modifier.size(width = (dotSize + spacing) * -gapsDifference, height = dotSize))
        }
    }
}

@Preview
@Composable
private fun StepperPreview() {
    val spacing = 20.dp
    Column(
        modifier = Modifier.size(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BravetroNumberedStepper(StepperState(currentStep = 1, totalSteps = 3))
        Spacer(modifier = Modifier.height(spacing))
        BravetroNumberedStepper(StepperState(currentStep = 2, totalSteps = 3))
        Spacer(modifier = Modifier.height(spacing))
        // With showGaps off, the unpadded group is centred as a whole, so the current circle sits
        // off-centre.
        BravetroNumberedStepper(StepperState(currentStep = 3, totalSteps = 3), showGaps = false)
        Spacer(modifier = Modifier.height(spacing))
        BravetroNumberedStepper(StepperState(currentStep = 3, totalSteps = 4))
    }
}
