/*
 * Renders a mobile payment landing screen in Jetpack Compose from a BravetroPayLandingUIState
 * passed in from outside. BravetroPayLandingScreen wraps the body in a Scaffold with a top bar and
 * a footer, then picks the body by state subtype. The NoCard body shows a logo, a link-aware
 * description and an add-card card. The Bimodal body shows a header, an info label, a service
 * switch, and either a list of items or an add button. The code keeps no state of its own beyond
 * the scroll state and remembered link listeners, and it forwards every user action through the
 * callback lambdas, so the caller must supply a new state for any change to appear.
 */
package it.bravetro.app.view.mobilepayment.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroSwitchButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Stateless entry point: it only reads from state and hands each callback down to the composable
 * that raises it, so screen content changes only when the caller passes a different state.
 */
@Composable
fun BravetroPayLandingScreen(
    state: BravetroPayLandingUIState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    onDescriptionLinkClicked: (String) -> Unit,
    onAddCardClicked: () -> Unit,
    discoverStoresClicked: () -> Unit,
    switchClicked: (Boolean) -> Unit,
    serviceItemClicked: (BravetroPayLandingUIState.Bimodal.ServiceItem.Type) -> Unit,
    addCreditsCardClicked: () -> Unit,
) {
    // The paddingValues given to the content lambda are applied to the Column below, which keeps
    // the scrolling body clear of the top bar and the footer.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = onTopBarAction
            )
        },
        bottomBar = {
            Footer(
                footer = state.footer,
                discoverStoresClicked = discoverStoresClicked
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
            ,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // Only Bimodal and NoCard have a body. Any other subtype of BravetroPayLandingUIState
            // leaves the scrolling column empty, while the top bar and footer still show.
            when (state) {
                is BravetroPayLandingUIState.Bimodal -> UserBimodalScreenContent(
                    bimodal = state,
                    onDescriptionLinkClicked = onDescriptionLinkClicked,
                    switchClicked = switchClicked,
                    serviceItemClicked = serviceItemClicked,
                    addCreditsCardClicked = addCreditsCardClicked
                )

                is BravetroPayLandingUIState.NoCard -> UserNoCardScreenContent(
                    noCard = state,
                    onAddCardClicked = onAddCardClicked,
                    onDescriptionLinkClicked = onDescriptionLinkClicked
                )

                else -> { }
            }
        }

    }
}

/**
 * Bottom bar with a decorative image beside two stacked labels taken from the footer state; only
 * the second label reacts to taps.
 */
@Composable
private fun Footer(
    footer: BravetroPayLandingUIState.Footer,
    discoverStoresClicked: () -> Unit,
) {
    // contentPadding of 17dp applies on every side of the bar's content row.
    BottomAppBar(
        containerColor = BravetroColor.white_40,
        contentPadding = PaddingValues(17.dp)
    ) {

        // contentDescription is null, so accessibility services skip this image.
        Image(
            painter = painterResource(id = R.drawable.shape),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .size(27.dp)
                .align(Alignment.CenterVertically)
        )

        // fillMaxWidth here takes the width left in the bar's row after the 27dp image, and the
        // 12dp horizontal padding is subtracted from that remainder.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            BravetroText(
                text = footer.isServiceActiveLabel,
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
            )

            // The with block makes BravetroTextStyle the receiver, which is what lets underline()
            // be called on the orange caption style.
            BravetroText(
                text = footer.discoverStoresLabel,
                style = with(BravetroTextStyle) { BravetroTextStyle.captionFootnoteBoldOrange13PtLeft.underline() },
                modifier = Modifier.clickable(onClick = discoverStoresClicked)
            )
        }

    }
}

/**
 * Logo shared by the NoCard body and the Bimodal header. fillMaxWidth(0.6f) makes it 60% of the
 * parent width, so in a 400dp column it is 240dp wide, and FillWidth scales its height from the
 * image's aspect ratio.
 */
@Composable
private fun BravetroPayHeaderLogo() {
    // The unnamed second argument is contentDescription, so the logo is also hidden from
    // accessibility services.
    Image(
        painter = painterResource(id = R.drawable.logo_mp),
        null,
        modifier = Modifier
            .fillMaxWidth(0.6f),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Emits its children straight into the caller's scrolling Column, so they stack vertically and are
 * centered horizontally by that Column.
 */
@Composable
private fun UserNoCardScreenContent(
    noCard: BravetroPayLandingUIState.NoCard,
    onAddCardClicked: () -> Unit,
    onDescriptionLinkClicked: (String) -> Unit
) {
    BravetroPayHeaderLogo();

    // Keyed on onDescriptionLinkClicked, so the listener is rebuilt only when the callback
    // instance changes and not on every recomposition.
    val listener = remember (onDescriptionLinkClicked) {
        LinkInterceptorHelper.OnLinkClickListener { uri ->
            onDescriptionLinkClicked(uri)
            // The listener returns true for every link; what that value means is decided inside
            // LinkInterceptorHelper.
            true
        }
    }

    // Limited to 80% of the column width, which leaves visible side margins around the centered
    // text.
    BravetroText(
        text = noCard.descriptionLabel,
        modifier = Modifier.fillMaxWidth(0.8f),
        color = BravetroColor.grey_scale_primary,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
        onLinkClickListener = listener
    )

    Spacer(modifier = Modifier.height(26.dp))

    // The card spans the full width minus 15dp on each side and is white whatever the surrounding
    // background is.
    Card(
        shape = RoundedCornerShape(5.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White )

    ) {
        // background comes before padding in the modifier chain, so the grey band also fills the
        // padded area around the title. Swapping the two would paint only the area behind the
        // text.
        BravetroText(
            text = noCard.addCardSection.title,
            modifier = Modifier
                .fillMaxWidth()
                .background(BravetroColor.grey_scale_greylight)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft
        )

        // Left to right the row holds a 15dp gap, a 48dp icon, a 15dp gap, the flexible
        // description, a divider, the button and a 5dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.width(15.dp))

            // Both this image and the text button below call onAddCardClicked, so the two controls
            // lead to the same action.
            Image(
                painterResource(id = R.drawable.ic_dotted_add_orange),
                contentDescription = stringResource(id = R.string.alt_text_add_card),
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = onAddCardClicked)
            )

            Spacer(modifier = Modifier.width(15.dp))

            // weight(1f) measures the text after its fixed-size siblings and gives it only the
            // leftover width, so a long description wraps instead of pushing the button off
            // screen.
            BravetroText(
                text = noCard.addCardSection.description,
                style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft,
                modifier = Modifier.weight(1f)
            )

            // The 5dp horizontal padding sits around the 1dp line and spaces it from the text and
            // the button.
            VerticalDivider(
                modifier = Modifier
                    .height(35.dp)
                    .padding(horizontal = 5.dp),
                thickness = 1.dp,
                color = BravetroColor.grey_scale_greyline
            )

            BravetroButton.Text(
                state = noCard.addCardSection.button,
                onClick = onAddCardClicked
            )

            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}

/**
 * Lays out header, info label and switch section with 20dp spacers between them, directly inside
 * the caller's Column.
 */
@Composable
private fun UserBimodalScreenContent(
    bimodal: BravetroPayLandingUIState.Bimodal,
    onDescriptionLinkClicked: (String) -> Unit,
    switchClicked: (Boolean) -> Unit,
    serviceItemClicked: (BravetroPayLandingUIState.Bimodal.ServiceItem.Type) -> Unit,
    addCreditsCardClicked: () -> Unit,
) {

    MobilePaymentBimodalHeader(bimodal.header, onDescriptionLinkClicked)

    Spacer(modifier = Modifier.height(20.dp))

    BimodalInfoLabel(bimodal.infoLabel)

    Spacer(modifier = Modifier.height(20.dp))

    // serviceSwitchEnabled is passed as the switch's checked value each time this recomposes.
    BimodalSwitch(
        label = bimodal.serviceSwitchLabel,
        initialChecked = bimodal.serviceSwitchEnabled,
        content = bimodal.serviceContent,
        switchClicked = switchClicked,
        serviceItemClicked = serviceItemClicked,
        addCreditsCardClicked = addCreditsCardClicked
    )

}

/**
 * Full-width info strip: an icon and a label between two dividers, with 6dp vertical spacing
 * between the three children.
 */
@Composable
private fun BimodalInfoLabel(label: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {

        BravetroHorizontalDivider()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement
                .spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so the info icon is decorative only.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_grey),
                contentDescription = null,
                tint = BravetroColor.grey_scale_primary
            )

            BravetroText(
                text = label,
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                modifier = Modifier.weight(1f)
            )
        }

        BravetroHorizontalDivider()
    }
}

/**
 * Header card whose top corners are square and bottom corners are rounded by 10dp, with a 4dp
 * shadow.
 */
@Composable
private fun MobilePaymentBimodalHeader(
    header: BravetroPayLandingUIState.Bimodal.Header,
    onDescriptionLinkClicked: (String) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 10.dp,
            bottomStart = 10.dp
        ),
        color = Color.White,
        shadowElevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            BravetroPayHeaderLogo()

            // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same way on
            // every device locale.
            BravetroText(
                text = header.labelPayWith.uppercase(),
                color = BravetroColor.grey_scale_primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 12.99.sp
            )

            Spacer(modifier = Modifier.size(2.dp))

            // header.nexiImage is used as a drawable resource id. The height is fixed at 29dp, and
            // with FillHeight and wrapContentWidth the width follows the image's aspect ratio.
            Image(
                painterResource(id = header.nexiImage),
                contentDescription = null,
                modifier = Modifier
                    .height(29.dp)
                    .wrapContentWidth(),
                contentScale = ContentScale.FillHeight
            )

            Spacer(modifier = Modifier.size(30.dp))

            // Same keyed remember as in the NoCard body, so the listener is rebuilt only when the
            // callback changes.
            val listener = remember (onDescriptionLinkClicked) {
                LinkInterceptorHelper.OnLinkClickListener { uri ->
                    onDescriptionLinkClicked(uri)
                    true
                }
            }

            BravetroText(
                text = header.descriptionLabel,
                color = BravetroColor.grey_scale_primary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                onLinkClickListener = listener
            )

            Spacer(modifier = Modifier.size(20.dp))

        }
    }
}

/**
 * Draws a label-and-switch row, then the service content below it.
 */
@Composable
private fun BimodalSwitch(
    label: String,
    initialChecked: Boolean,
    content: BravetroPayLandingUIState.Bimodal.ServiceContent,
    switchClicked: (Boolean) -> Unit,
    serviceItemClicked: (BravetroPayLandingUIState.Bimodal.ServiceItem.Type) -> Unit,
    addCreditsCardClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        BravetroText(
            text = label,
            style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
            modifier = Modifier.weight(1f)
        )

        // Nothing in this code changes the checked value locally; switchClicked receives the new
        // value, and the position shown here changes only when the caller supplies a new
        // serviceSwitchEnabled.
        BravetroSwitchButton(
            checked = initialChecked,
            onCheckedChange = switchClicked
        )
    }

    // What appears below the switch depends only on the subtype of content, not on the switch
    // value passed above.
    BimodalServiceContent(content, addCreditsCardClicked, serviceItemClicked)
}

/**
 * Chooses one of three renderings from the ServiceContent subtype.
 */
@Composable
private fun BimodalServiceContent(
    content: BravetroPayLandingUIState.Bimodal.ServiceContent,
    addCreditsCardClicked: () -> Unit,
    serviceItemClicked: (BravetroPayLandingUIState.Bimodal.ServiceItem.Type) -> Unit,
) {
    when (content) {
        // Disabled is matched by equality rather than with is, and it draws nothing.
        BravetroPayLandingUIState.Bimodal.ServiceContent.Disabled -> Unit
        is BravetroPayLandingUIState.Bimodal.ServiceContent.CreditCards -> {
            // A divider goes before each item, so two items give divider, row, divider, row, with
            // no divider after the last item. An empty list draws nothing.
            for (item in content.items) {
                BravetroHorizontalDivider()
                // The whole row is clickable and the arrow button inside it calls the same
                // callback, so a tap on either reports item.type.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { serviceItemClicked(item.type) }),
                    horizontalArrangement = Arrangement
                        .spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row itself has no horizontal padding, so the 15dp start padding on the
                    // icon is what insets each item from the edge.
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 15.dp)
                    )
                    BravetroText(
                        text = item.label,
                        style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
                        modifier = Modifier.weight(1f)
                    )
                    BravetroIconButton(
                        resId = R.drawable.ic_mini_arrow_right_grey,
                        onClick = { serviceItemClicked(item.type) }
                    )
                }
            }
        }

        is BravetroPayLandingUIState.Bimodal.ServiceContent.NoCreditCards -> {
            // The button's appearance comes from content.addButtonState, and a tap calls
            // addCreditsCardClicked.
            BravetroButton.Filled(
                state = content.addButtonState,
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                onClick = addCreditsCardClicked
            )
        }
    }
}
