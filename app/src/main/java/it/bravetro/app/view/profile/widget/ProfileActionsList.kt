/*
 * Builds a vertical profile menu from a list of ProfileAction entries and picks a layout for each
 * entry by its subtype. ProfileActionsList puts a thin divider before every entry and passes it to
 * Item. Item draws a thick band for dividers, a text button for logout, an inflated view-binding
 * card for gamification, or a clickable row wrapped in a tooltip for any other action. Every tap
 * reports the tapped entry through the single onAction callback, and tooltip dismissals report an
 * id through onTooltipDismissed. No state is kept here.
 */
package it.bravetro.app.view.profile.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.skydoves.balloon.BalloonAlign
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.NotificationDot
import it.bravetro.app.databinding.ViewItemProfileActionSvGamificationBinding
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.utils.image.ImageLoader
import it.bravetro.app.view.utils.tooltip.TooltipTarget

@Composable
fun ProfileActionsList(
    items: List<ProfileAction>,
    onTooltipDismissed: (id: String) -> Unit,
    onAction: (item: ProfileAction) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A thin divider comes before each entry, Divider entries included. A Divider entry
        // therefore shows as a 1 dp line followed by the 12 dp band. An empty list renders an
        // empty column.
        items.forEach {
            LittleDivider()
            Item(it, onTooltipDismissed, onAction)
        }
    }
}

@Composable
private fun LittleDivider() {
    HorizontalDivider(
        thickness = 1.dp,
        color = BravetroColor.grey_scale_greyline
    )
}

@Composable
private fun BigDivider() {
    HorizontalDivider(Modifier.fillMaxWidth(), thickness = 12.dp, color = BravetroColor.grey_scale_greylight)
}

@Composable
private fun Item(item: ProfileAction, onTooltipDismissed: (id: String) -> Unit, onAction: (item: ProfileAction) -> Unit) {
    // The branches check subtypes. Any subtype other than Divider, Logout or Gamification reaches
    // the last branch, so it is shown as a standard row and its tooltipState drives the tooltip.
    if (item is ProfileAction.Divider)
        BigDivider()
    else if (item is ProfileAction.Logout)
        LogoutButton(item.label) { onAction(item) }
    else if (item is ProfileAction.Gamification)
        GamificationAction(item, onAction)
    else
        TooltipTarget(
            tooltipState = item.tooltipState,
            onDismiss = onTooltipDismissed,
            alignment = BalloonAlign.BOTTOM,
        ) {
            Action(item, onAction)
        }
}

@Composable
private fun Action(action: ProfileAction, onAction: (item: ProfileAction) -> Unit) {
    // The row's click and the trailing arrow button both call onAction with the same entry, so a
    // tap on either has the same effect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onAction(action) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroText(
            text = action.label,
            modifier = Modifier.padding(horizontal = 15.dp),
            style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The weighted spacer takes all the width left over. This pushes the indicator box and the
        // arrow to the right edge, while the label stays on one line and ends with an ellipsis if
        // it is too long.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            Modifier
                .padding(horizontal = 10.dp)
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // The notification dot takes priority over the chip. When hasNotificationDot is true,
            // no chip is drawn even if chipLabel is set. A null or empty chipLabel leaves the box
            // empty.
            if (action.hasNotificationDot) NotificationDot()
            else if (!action.chipLabel.isNullOrEmpty()) {
                IsNewChip(action.chipLabel ?: "")
            }
        }

        //arrow
        BravetroIconButton(
            resId = R.drawable.ic_mini_arrow_right_grey,
        ) { onAction(action) }
    }
}

@Composable
private fun IsNewChip(text: String) {
    Surface(
        shape = RoundedCornerShape(5.dp),
        color = BravetroColor.primary_orange
    ) {
        BravetroText(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
            style = BravetroTextStyle.captionFootnoteSemiboldWhite13PtLeft
        )
    }
}

@Composable
private fun GamificationAction(gamification: ProfileAction.Gamification, onAction: (item: ProfileAction) -> Unit) {
    // Only the factory block is given, so the label, image and click listener are set once, when
    // the view is created, from the gamification passed at that moment.
    AndroidViewBinding(
        factory = { inflater, parent, _ ->
            ViewItemProfileActionSvGamificationBinding.inflate(inflater, parent, false).apply {
                svGamificationProfileCard.gamificationTextView.text = gamification.label
                // An empty imageUrl skips loading, so the image view keeps whatever its layout
                // defines. Otherwise ImageLoader gets 150 as the maximum dimension.
                if(gamification.imageUrl.isNotEmpty()){
                    ImageLoader.loadImage(
                        imageView = svGamificationProfileCard.gamificationImageView,
                        imgUrl= gamification.imageUrl,
                        maxDimen = 150
                    )

                }


                // The listener sits on the root view, so the whole card responds to taps.
                root.setOnClickListener { onAction(gamification) }
            }

        }
    )
}


/**
 * Shows the logout icon, a 5 dp gap and the underlined label inside a text button. The label also
 * serves as the icon's content description.
 */
@Composable
fun LogoutButton(text: String, onClick: () -> Unit) {
    TextButton(
        onClick = onClick
    ) {
        Image(
            painter = painterResource(R.drawable.ic_logout_grey),
            contentDescription = text,
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.width(5.dp))
        BravetroText(
            text = text,
            style = with(BravetroTextStyle) { BravetroTextStyle.bodyBodySemiboldBlack17PtLeft2.underline() },
        )
    }
}
