package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.MapSnapshot
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

// Header section of the store detail: map snapshot with the store marker and the
// directions button, followed by the opening label, the signboard and the address.
@Composable
private fun Header(
    header: StoreDetailUIState.Header,
    onMapClick: () -> Unit,
    onIndicationClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp),
            contentAlignment = Alignment.Center
        ) {
            // The map is drawn only when a position is present; otherwise the 168dp box stays
            // empty under the overlays. Children are stacked in declaration order, so this layer
            // sits at the bottom.
            header.position
                ?.let {
                    MapSnapshot(
                        it,
                        20,
                        Modifier.fillMaxSize(),
                        onMapClick
                    )
                }
            // A 40dp white-to-transparent gradient over the top edge of the map, drawn after the
            // map so it stays on top of it.
            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.White,
                                Color.Transparent
                            )
                        )
                    )
                    .fillMaxWidth()
                    .height(40.dp)
                    .align(Alignment.TopCenter)
            )
            // The marker is centred by the box's contentAlignment, over the middle of the map, and
            // is omitted when no resource id is given.
            header.markerResId?.let {
                Image(painter = painterResource(id = it), contentDescription = null)
            }
            // A 20dp white strip with only the top corners rounded (10dp) covers the bottom of the
            // map, so the map appears to end in a rounded card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White, RoundedCornerShape(
                            10.dp,
                            10.dp
                        )
                    )
                    .clip(RoundedCornerShape(10.dp, 10.dp))
                    .height(20.dp)
                    .align(Alignment.BottomCenter)
            )
            // Declared last so it draws above the strip. Its 40dp height at the bottom end
            // overlaps both the 20dp strip and the map, inset 18dp from the right edge and at most
            // 180dp wide.
            BravetroButton.Filled(
                text = header.indicationButton,
                modifier = Modifier
                    .height(40.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = (-18).dp)
                    .widthIn(max = 180.dp),
                icon = { Image(painter = painterResource(R.drawable.ic_compass_19px), contentDescription = null) },
                textStyle = BravetroTextStyle.captionFootnoteSemiboldWhite13Pt,
                contentPadding = PaddingValues(start = 10.dp, end = 16.dp, top = 5.dp, bottom = 5.dp),
                enabled = false,
                onClick = onIndicationClick
            )
        }
        // Padding comes before background, so the white fill covers only the area inside the 15dp
        // side and 30dp bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 30.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
        ) {
            // Label, signboard and address are each limited to one line and ellipsized, so long
            // values don't change the header height.
            BravetroText(
                text = header.openedNowLabel,
                style = BravetroTextStyle.bodyTextSemiboldBlack15PtRight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            BravetroShortLineDivider(
                width = 20.dp,
                thickness = 2.dp,
                color = BravetroColor.primary_orange
            )
            BravetroText(
                text = header.signboard,
                modifier = Modifier.padding(vertical = 3.dp),
                style = BravetroTextStyle.titleTitleBoldGrey28Pt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            BravetroText(
                text = header.address,
                style = BravetroTextStyle.bodyTextRegularGrey15PtLeft,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        BravetroHorizontalDivider()
    }
}
