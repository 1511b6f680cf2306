/*
 * Renders an entry screen whose body depends on which variant of MipremioEntryUIState it receives.
 * MipremioEntryScreen builds a Scaffold with a top bar taken from the state. It then hands one of
 * three private section composables a modifier that carries the Scaffold's content padding. Each
 * section fills the height with a SpaceBetween column of image, texts and a full-width grey footer
 * block. Clicks are not handled here: they are forwarded to the caller's lambdas, and the
 * BimodalCad section takes none.
 */
package it.bravetro.app.view.mipremio.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.mipremio.state.MipremioEntryUIState

/**
 * showCatalogClicked is shared by the Guest and Light footers, while onLoginButtonClicked reaches
 * only Guest and onAddCardButtonClicked only Light.
 */
@Composable
fun MipremioEntryScreen(
    state: MipremioEntryUIState,
    showCatalogClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    onAddCardButtonClicked: () -> Unit,
) {
    // The padding is applied only to each section's root column, and consumeWindowInsets marks
    // that inset area as handled so inset-aware descendants do not pad for it again. A state that
    // is none of the three matched subtypes leaves the body empty under the top bar.
    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) },
        content = { paddingValues ->
            val modifier = Modifier.padding(paddingValues)
                .consumeWindowInsets(paddingValues)
            when (state) {
                is MipremioEntryUIState.Guest -> GuestSection(state, showCatalogClicked, onLoginButtonClicked, modifier)
                is MipremioEntryUIState.Light -> LightSection(state, showCatalogClicked, onAddCardButtonClicked, modifier)
                is MipremioEntryUIState.BimodalCad -> BimodalCadSection(state, modifier)
                else -> {}
            }
        }
    )
}

/**
 * Guest layout, top to bottom: anchor spacer, image, description, login button, then a footer with
 * text and a catalog button.
 */
@Composable
private fun GuestSection(
    guest: MipremioEntryUIState.Guest,
    showCatalogClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // With SpaceBetween the first child sits flush at the top, so this 1dp spacer takes that
        // slot and the leftover height is also shared out as a gap above the image.
        Spacer(Modifier.height(1.dp))
        // The image takes 40% of the column width, so a 360dp-wide screen gives 144dp. A null
        // contentDescription leaves it unannounced by accessibility services.
        Image(
            painter = painterResource(guest.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.40f),
        )
        BravetroText(
            text = guest.description,
            modifier = Modifier.fillMaxWidth(0.76f),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
        )
        BravetroButton.Filled(
            state = guest.loginButton,
            modifier = Modifier.padding(horizontal = 15.dp),
            onClick = onLoginButtonClicked
        )
        // fillMaxWidth and background come before padding, so the grey spans the full width and
        // the padding only insets the text and button inside it: 37dp above, 10dp below and 40dp
        // on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BravetroColor.grey_scale_light)
                .padding(top = 37.dp, bottom = 10.dp)
                .padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            BravetroText(
                text = guest.footer.text,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
            )
            BravetroButton.Text(
                state = guest.footer.button,
                onClick = showCatalogClicked,
            )
        }
    }
}

/**
 * Mirrors GuestSection, but adds a divider and a second description and uses the add-card button
 * and onAddCardButtonClicked instead of login.
 */
@Composable
private fun LightSection(
    light: MipremioEntryUIState.Light,
    showCatalogClicked: () -> Unit,
    onAddCardButtonClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Spacer(Modifier.height(1.dp))
        Image(
            painter = painterResource(light.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.40f),
        )
        BravetroText(
            text = light.primaryDescription,
            modifier = Modifier.fillMaxWidth(0.76f),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
        )
        // Fixed 100dp by 5dp bar separating the two descriptions. Its width does not follow the
        // screen width.
        BravetroShortLineDivider(
            width = 100.dp,
            thickness = 5.dp,
            color = BravetroColor.grey_scale_lightmedium
        )
        BravetroText(
            text = light.secondaryDescription,
            modifier = Modifier.padding(horizontal = 15.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
        )
        BravetroButton.Filled(
            state = light.addCardButton,
            modifier = Modifier.padding(horizontal = 15.dp),
            onClick = onAddCardButtonClicked
        )
        // Same footer construction as the guest footer, so the padding again falls inside the grey
        // area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BravetroColor.grey_scale_light)
                .padding(top = 37.dp, bottom = 10.dp)
                .padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            BravetroText(
                text = light.footer.text,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
            )
            BravetroButton.Text(
                state = light.footer.button,
                onClick = showCatalogClicked,
            )
        }
    }
}

/**
 * Has no callbacks, so nothing in this variant is clickable from this file. cad.header.Content()
 * takes the top slot that the 1dp spacer fills in the other sections.
 */
@Composable
private fun BimodalCadSection(
    cad: MipremioEntryUIState.BimodalCad,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        cad.header.Content()
        // Wider than the other images: 60% of the column width, so 360dp gives 216dp.
        Image(
            painter = painterResource(cad.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.60f),
        )
        BravetroText(
            text = cad.primaryDescription,
            modifier = Modifier.fillMaxWidth(0.76f),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
        )
        BravetroText(
            text = cad.secondaryDescription,
            modifier = Modifier.fillMaxWidth(0.76f),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack10Center,
        )
        // padding(36.dp) comes after background, so it insets both footer texts by 36dp on every
        // side within the grey block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BravetroColor.grey_scale_light)
                .padding(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            BravetroText(
                text = cad.footer.primaryText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
            )
            // The footer column uses Arrangement.Top, which adds no space between children, so
            // this spacer is the only gap between the two footer texts.
            Spacer(Modifier.height(12.dp))
            BravetroText(
                text = cad.footer.secondaryText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.captionFootnoteRegularBlack10Center,
            )
        }
    }
}
