/*
 * Draws a 14dp white down-arrow icon turned by the current value of the Animatable it is given.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

private class MovementCardArrowIcon(
    private val rotation: Animatable<Float, AnimationVector1D>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no content description, the icon is decorative for accessibility. Reading
        // rotation.value during composition recomposes the icon on each animation frame. At 0
        // degrees it points down, and at 180 it points up.
        Icon(
            painter = painterResource(id = R.drawable.ic_mini_arrow_down_white),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .rotate(rotation.value),
            tint = BravetroColor.neutral_white,
        )
    }
}
