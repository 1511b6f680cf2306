/*
 * Renders the agreements screen body from an AgreementsUIState: a centred disclaimer, one
 * AgreementItem per agreement, then a footer. AgreementsCentralContent lays these out in order and
 * passes callbacks down. onAction goes to every agreement item. The two nullable refresh callbacks
 * reach the footer's grey card, whose link taps hand the tapped URL to them. Footer sections
 * appear only for the labels that are non-null.
 */
package it.bravetro.app.view.agreements.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AgreementItem
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * onAction is required because every agreement item needs it. The two refresh callbacks may be
 * null, and then taps on links in the grey card forward nothing.
 */
@Composable
fun AgreementsCentralContent(
    state: AgreementsUIState,
    modifier: Modifier = Modifier,
    onRefreshRulesAndPrivacyClick: ((String) -> Unit)? = null,
    onRefreshLinkClicked: ((String) -> Unit)? = null,
    onAction: (AgreementsAction) -> Unit
) {
    // spacedBy(26.dp) puts 26dp between the disclaimer, each agreement item and the footer. With
    // two agreements that gives three gaps, 78dp in all. An empty agreementsList leaves a single
    // 26dp gap between the disclaimer and the footer.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 33.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The wrapper column centres the disclaimer text, which only takes 89% of the width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BravetroText(
                text = state.disclaimerLabel,
                style = BravetroTextStyle.bodyBodySemiboldGrey17PtLeft,
                modifier = Modifier.fillMaxWidth(0.89f),
                textAlign = TextAlign.Center
            )
        }
        // Items are drawn in list order, and each one receives the same onAction handler.
        state.agreementsList.forEach {
            AgreementItem(
                agreement = it,
                onAction = onAction
            )
        }
        Footer(
            bottomLabel = state.bottomLabel,
            secondBottomLabel = state.secondBottomLabel,
            refreshGreyCardFirstLabel = state.refreshGreyCardFirstLabel,
            refreshGreyCardSecondLabel = state.refreshGreyCardSecondLabel,
            onRefreshRulesAndPrivacyClick = onRefreshRulesAndPrivacyClick,
            onRefreshLinkClicked = onRefreshLinkClicked
        )
    }
}

/**
 * The footer column has no spacedBy arrangement, so the gaps between its sections come only from
 * the explicit Spacers and paddings below.
 */
@Composable
private fun Footer(
    bottomLabel: String? = null,
    secondBottomLabel: String? = null,
    refreshGreyCardFirstLabel: String?,
    refreshGreyCardSecondLabel: String?,
    onRefreshRulesAndPrivacyClick: ((String) -> Unit)? = null,
    onRefreshLinkClicked: ((String) -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The whole grey card, second label included, is drawn only when the first label is
        // non-null. A second label alone is never shown.
        refreshGreyCardFirstLabel?.let {
            // Padding is applied before fillMaxWidth, so the card is 20dp narrower than the
            // footer, 10dp on each side. Its bottom padding adds 20dp before any bottom label.
            Card(
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = BravetroColor.grey_scale_greyline),
            ) {
                BravetroText(
                    text = refreshGreyCardFirstLabel,
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                    modifier = Modifier
                        .padding(horizontal = 25.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener { url ->
                        if (onRefreshRulesAndPrivacyClick != null && url != null) {
                            // The URL is forwarded only when both the callback and the url are
                            // non-null. The listener returns true in every case, even when nothing
                            // is forwarded.
                            onRefreshRulesAndPrivacyClick(url)
                        }
                        true
                    }
                )
                // A null second label is drawn as an empty string, so a second text slot with 8dp
                // vertical padding is still laid out inside the card.
                BravetroText(
                    text = refreshGreyCardSecondLabel ?: "",
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                    modifier = Modifier
                        .padding(horizontal = 25.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener { url ->
                        if (onRefreshLinkClicked != null && url != null)
                            onRefreshLinkClicked(url)
                        // The if has no braces, so it covers only the line above. This true is
                        // returned for every click, as in the first label's listener.
                        true
                    }
                )
            }
        }

        bottomLabel?.let {
            BravetroText(
                text = bottomLabel,
                style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter,
                modifier = Modifier.padding(horizontal = 28.dp),
                textAlign = TextAlign.Center
            )
            // This 7dp trails the first label. When secondBottomLabel is also set, it adds to the
            // 13dp spacer below, giving a 20dp gap between the two labels.
            Spacer(modifier = Modifier.height(7.dp))
        }
        secondBottomLabel?.let {
            // When bottomLabel is null, this 13dp still separates the grey box from whatever comes
            // above it.
            Spacer(modifier = Modifier.height(13.dp))
            // The box fills the full width with the light grey background. The text's 28dp
            // horizontal padding therefore sits inside the grey band rather than around it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BravetroColor.grey_scale_light),
                contentAlignment = Alignment.TopStart
            ) {
                BravetroText(
                    text = secondBottomLabel,
                    style = BravetroTextStyle.bodyTextSemiboldGrey15PtCenter,
                    modifier = Modifier.padding(horizontal = 28.dp, vertical = 20.dp),
                    textAlign = TextAlign.Center
                )
            }
            // The trailing 7dp closes the footer below the grey box, inside the outer column's
            // 33dp bottom padding.
            Spacer(modifier = Modifier.height(7.dp))
        }
    }
}
