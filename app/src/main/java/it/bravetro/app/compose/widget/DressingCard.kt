/*
 * Draws a rounded card that fills with an image and animates its shadow and border color when the
 * raised or selected flags change. The thick-border flag sets the border width. A missing URL
 * falls back to a bundled drawable, and the image responds to taps only when a callback is given.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

@Composable
fun DressingCard(
    imageUrl: String?,
    isRaised: Boolean,
    isSelected: Boolean,
    isThickBorder: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // A linear 100 ms tween with no delay, so toggling isRaised slides elevation between 0 and 20
    // dp instead of jumping.
    val elevation by animateDpAsState(
        targetValue = if (isRaised) 20.dp else 0.dp,
        animationSpec = tween(
            100,
            0,
            LinearEasing,
        ),
        label = "DressingCard-elevation",
    )

    // Uses the same timing as elevation, so the shadow and the border color change together.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) BravetroColor.primary_orange else BravetroColor.grey_scale_greyline,
        animationSpec = tween(
            100,
            0,
            LinearEasing,
        ),
        label = "DressingCard-borderColor",
    )
    // Keyed on isThickBorder, so the width is recomputed only when that flag flips: 4 dp if thick,
    // otherwise 2 dp.
    val borderWidth = remember(isThickBorder) { if (isThickBorder) 4.dp else 2.dp }
    val shape = RoundedCornerShape(CornerSize(30.dp))

    // The same 30 dp corner shape goes to the border, the shadow and the Card, so all three
    // outlines match.
    Card(
        modifier = modifier
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape,
            )
            .shadow(
                elevation = elevation,
                shape = shape,
            ),
        shape = shape,
    ) {
        // A null imageUrl loads the local prev_big_sfondo_classico drawable instead; Crop scales
        // the image to cover the card and trims any overflow.
        BravetroAsyncImage(
            model = imageUrl ?: R.drawable.prev_big_sfondo_classico,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (onClick != null) {
                        // Click handling is attached only for a non-null onClick.
                        Modifier
                            .clickable(onClick = onClick)
                    } else {
                        // The plain Modifier adds nothing, so the image ignores taps.
                        Modifier
                    },
                ),
            contentScale = ContentScale.Crop,
        )
    }
}
