/*
 * Renders the sustainability home screen from a SustainabilityHomeUIState and reports user actions
 * through callbacks. Apart from scroll positions and remembered link listeners, the only state it
 * keeps is whether the teams dialog is open. The root picks a layout by state: nothing for
 * Invalid, an image with texts for Disabled, and, for Enabled, a fixed header above a pager whose
 * pages are drawn by InitiativesPage or CreditsPage. Most callbacks are handed down to the
 * composable that fires them. The top bar filters by action id, the disabled link adds the state,
 * and PDF buttons fire only when their card has a URL.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.TooltipBravetro
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Credits
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel.Companion.TOP_BAR_ACTION_ID_SHOW_INFO
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * The sustainability home: the header, then the initiatives and credits tabs. The disabled state
 * shows its image and texts; a link in its description is reported through onNotFoundClick.
 */
@Composable
fun SustainabilityHomeScreen(
    uiState: SustainabilityHomeUIState,
    snackbarHostState: SnackbarHostState,
    onInfoClick: () -> Unit,
    onInitiativeClick: (Initiative.Card) -> Unit,
    onCardClick: () -> Unit,
    onSustainabilityPdfInfoClick: (index: Int, urlInfo: UrlInfo) -> Unit,
    onSustainabilityPdfTooltipDismissed: (tooltipId: String) -> Unit,
    onTeamProjectClick: (url: String) -> Unit,
    onNotFoundClick: (state: SustainabilityHomeUIState.Disabled, url: String) -> Unit,
    onSnackbarClicked: (BravetroSnackBarState) -> Unit,
    onSnackbarDismissed: (BravetroSnackBarState) -> Unit,
    onForestiamoWebClick: (url: String) -> Unit,
    onTabClick: (ComposePagerItem) -> Unit,
    openUnityJob: () -> Unit,
) {
    // Scaffold hands innerPadding for the top bar and snackbar host to the content, and the Box
    // applies it so nothing is drawn under the bar.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = uiState.topBarState,
                action = CustomToolbar.ToolbarAction { actionId ->
                    if (actionId == TOP_BAR_ACTION_ID_SHOW_INFO) onInfoClick()
                },
            )
        },
        snackbarHost = {
            BravetroSnackBar(
                snackbarHostState = snackbarHostState,
                onMessageAction = onSnackbarClicked,
                onRightAction = onSnackbarDismissed,
            )
        },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Invalid renders an empty Box with no placeholder, so a screen in that state shows
            // only the top bar and the snackbar host.
            when (uiState) {
                is SustainabilityHomeUIState.Invalid -> Unit
                is SustainabilityHomeUIState.Disabled -> ImageAndTexts(
                    imageUrl = uiState.imageUrl,
                    title = uiState.title,
                    description = uiState.description,
                    onLinkClick = { url -> onNotFoundClick(uiState, url) },
                )
                is SustainabilityHomeUIState.Enabled -> Column(modifier = Modifier.fillMaxSize()) {
                    // The header sits in the Column outside the pager, so it stays in place while
                    // pages change and only each page's own content scrolls.
                    Header(uiState.header)
                    // Each page the pager asks for is matched against the two Page types handled
                    // here, Initiatives and Credits.
                    BravetroPager(
                        pagerItems = uiState.pagerItems,
                        modifier = Modifier.fillMaxSize(),
                        onTabClicked = onTabClick,
                    ) { page ->
                        when (page) {
                            is Page.Initiatives -> InitiativesPage(
                                page,
                                onInitiativeClick,
                                onSustainabilityPdfTooltipDismissed,
                            )
                            is Credits -> CreditsPage(
                                page,
                                onCardClick,
                                onSustainabilityPdfInfoClick,
                                onTeamProjectClick,
                                onForestiamoWebClick,
                                openUnityJob,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The image fills the width and keeps its aspect ratio, so the header's height follows the image.
 * The 10dp bottom padding separates the texts from the pager.
 */
@Composable
private fun Header(header: SustainabilityHomeUIState.Enabled.Header) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
        BravetroAsyncImage(
            model = header.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        BravetroText(
            text = header.title,
            style = BravetroTextStyle.titleTitleBoldBlack20PtLeft,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        )
        BravetroText(
            text = header.description,
            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
    }
}

/**
 * Shared by the Disabled state and by the Unavailable and Guest credit pages. Without onLinkClick,
 * the description gets no link listener at all.
 */
@Composable
private fun ImageAndTexts(
    imageUrl: String,
    title: String,
    description: String,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // verticalScroll comes before padding, so the 20dp padding scrolls together with the content
    // instead of staying fixed around it.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BravetroAsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(150.dp))
        Spacer(modifier = Modifier.height(20.dp))
        // An empty title skips both the title text and its 10dp spacer, so the description sits
        // 20dp below the image. The Guest page relies on this by passing an empty string.
        if (title.isNotEmpty()) {
            BravetroText(text = title, style = BravetroTextStyle.titleTitleBoldBlack20PtLeft, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(10.dp))
        }
        BravetroText(
            text = description,
            style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
            textAlign = TextAlign.Center,
            onLinkClickListener = onLinkClick?.let { callback ->
                remember(callback) {
                    // The listener is remembered per callback instance, so recompositions reuse
                    // it. It returns true, unlike the credits description's listener that returns
                    // false, and a null url is not reported.
                    LinkInterceptorHelper.OnLinkClickListener { url -> url?.let(callback); true }
                }
            },
        )
    }
}

/**
 * Items render in list order: a Title becomes a section heading, and a Card may be preceded by its
 * tooltip.
 */
@Composable
private fun InitiativesPage(
    page: Page.Initiatives,
    onInitiativeClick: (Initiative.Card) -> Unit,
    onTooltipDismissed: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // With spacedBy(10.dp), this 10dp spacer plus one gap gives 20dp above the first item. At
        // the end, one gap plus the 20dp spacer gives 30dp below the last item.
        Spacer(modifier = Modifier.height(10.dp))
        page.initiatives.forEach { initiative ->
            when (initiative) {
                is Initiative.Title -> BravetroText(
                    text = initiative.title,
                    style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
                )
                is Initiative.Card -> {
                    // The tooltip shows above its card only while show is true. Closing it only
                    // reports the id, so it disappears only once a new state arrives with show
                    // false.
                    if (initiative.tooltipState.show) {
                        TooltipBravetro(
                            title = initiative.tooltipState.title,
                            text = initiative.tooltipState.message,
                            onButtonClosePressed = { onTooltipDismissed(initiative.tooltipState.id) },
                        )
                    }
                    // The card passes itself back, so the caller knows which initiative was
                    // tapped.
                    InitiativeCard(initiative) { onInitiativeClick(initiative) }
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun InitiativeCard(card: Initiative.Card, onClick: () -> Unit) {
    // The whole card is the click target, not just its texts or icon.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(BravetroColor.neutral_white),
        elevation = CardDefaults.cardElevation(6.dp),
    ) {
        Row(modifier = Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
            BravetroAsyncImage(model = card.iconUrl, contentDescription = null, modifier = Modifier.size(50.dp))
            Spacer(modifier = Modifier.width(15.dp))
            // weight(1f) gives the texts all the width left after the 50dp icon and 15dp spacer,
            // so long text wraps instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f)) {
                BravetroText(text = card.title, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft)
                BravetroText(text = card.description, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft)
                // The green credits line needs both the flag and a non-empty label. A flag with an
                // empty label shows nothing.
                if (card.grantsCredits && card.grantsCreditsLabel.isNotEmpty()) {
                    BravetroText(text = card.grantsCreditsLabel, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft.copy(color = BravetroColor.default_green))
                }
            }
        }
    }
}

@Composable
private fun CreditsPage(
    page: Credits,
    onCardClick: () -> Unit,
    onPdfInfoClick: (Int, UrlInfo) -> Unit,
    onTeamProjectClick: (String) -> Unit,
    onForestiamoWebClick: (String) -> Unit,
    openUnityJob: () -> Unit,
) {
    // Invalid draws nothing, and Error hands the page itself to CommonPlaceholder as its state.
    when (page) {
        is Credits.Invalid -> Unit
        is Credits.Unavailable -> ImageAndTexts(page.imageUrl, page.title, page.description)
        is Credits.Guest -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // An empty title makes ImageAndTexts skip its title, leaving the image, the
            // description and the button below.
            ImageAndTexts(page.imageUrl, "", page.description)
            BravetroButton.Filled(state = page.button, modifier = Modifier.padding(horizontal = 20.dp), onClick = onCardClick)
        }
        is Credits.Error -> CommonPlaceholder(state = page)
        is Credits.Available -> Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // creditsTitle is optional. When it is null, the description becomes the first item of
            // the column.
            page.creditsTitle?.let { BravetroText(text = it, style = BravetroTextStyle.titleTitleBoldBlack20PtLeft) }
            BravetroText(
                text = page.mainDescription,
                style = BravetroTextStyle.bodyTextRegularGrey15PtLeft,
                onLinkClickListener = remember(onForestiamoWebClick) {
                    // Only tracked here; the link then opens as any other link of the text.
                    LinkInterceptorHelper.OnLinkClickListener { url -> url?.let(onForestiamoWebClick); false }
                },
            )
            // The daisy counter card appears only when present, placed between the description and
            // the info cards.
            page.daisiesCounterCard?.let { DaisyCounter(it, onTeamProjectClick, openUnityJob) }
            // forEachIndexed supplies each card's position, which is sent with its urlInfo so the
            // caller knows which card's PDF was requested.
            page.cards.forEachIndexed { index, card ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(if (card.orangeMode) BravetroColor.primary_orange else BravetroColor.neutral_white),
                    elevation = CardDefaults.cardElevation(6.dp),
                ) {
                    Column(modifier = Modifier.padding(15.dp)) {
                        // In orange mode the card is orange with a white label. Otherwise it is
                        // white with a grey label.
                        BravetroText(
                            text = card.label,
                            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft.copy(color = if (card.orangeMode) BravetroColor.neutral_white else BravetroColor.grey_scale_primary),
                        )
                        card.clickHereButton?.let { button ->
                            Spacer(modifier = Modifier.height(10.dp))
                            // The button shows whenever clickHereButton exists, but tapping it
                            // does nothing if the card has no urlInfo.
                            BravetroButton.Filled(state = button, onClick = { card.urlInfo?.let { onPdfInfoClick(index, it) } })
                        }
                    }
                }
            }
            // Every accordion is drawn with all of its children visible. There is a bold row of
            // text and credits, then each child in a smaller style indented by 15dp, with no
            // collapsed state kept here.
            page.accordions.forEach { accordion ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // weight(1f) lets the text take the leftover width, which pushes the credits
                    // value to the right edge. The child rows below use the same layout.
                    BravetroText(text = accordion.text, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft, modifier = Modifier.weight(1f))
                    BravetroText(text = accordion.credits, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft)
                }
                accordion.children.forEach { child ->
                    Row(modifier = Modifier.fillMaxWidth().padding(start = 15.dp)) {
                        BravetroText(text = child.text, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft, modifier = Modifier.weight(1f))
                        BravetroText(text = child.credits, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft)
                    }
                }
            }
        }
    }
}

/**
 * The daisies counter: texts, the daisy progress, the teams button (opens the list of the teams
 * that won; a team with a page opens it through onTeamProjectClick) and the link to the game.
 */
@Composable
private fun DaisyCounter(
    state: Credits.Available.DaisyCounterState,
    onTeamProjectClick: (String) -> Unit,
    openUnityJob: () -> Unit,
) {
    // showTeams lives only in this composable, so it resets to false if the card leaves
    // composition. The teams button sets it to true, and dismissing or OK sets it back.
    var showTeams by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(BravetroColor.neutral_white),
        elevation = CardDefaults.cardElevation(6.dp),
    ) {
        Column(modifier = Modifier.padding(15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.titleText?.let { BravetroText(text = it, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft) }
            BravetroText(text = state.description1Text, style = BravetroTextStyle.bodyTextRegularGrey15PtLeft)
            // The count, the progress bar and the small-goal label appear only when bigDaisyState
            // is present. The count shows daisiesCount as stored, which for a pinned counter is
            // the big goal rather than the real count.
            state.bigDaisyState?.let { daisy ->
                BravetroText(text = daisy.daisiesCount.toString(), style = BravetroTextStyle.titleTitleBoldBlack20PtLeft)
                // The progress is passed as a lambda and read from the state's ratio. That ratio
                // comes precomputed and is not clamped here.
                LinearProgressIndicator(
                    progress = { daisy.daisyCompletionRatio },
                    modifier = Modifier.fillMaxWidth(),
                    color = BravetroColor.default_green,
                )
                BravetroText(text = daisy.halfTargetLabel, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft)
            }
            BravetroText(text = state.description2Text, style = BravetroTextStyle.bodyTextRegularGrey15PtLeft)
            state.bottomText?.let { BravetroText(text = it, style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft) }
            // The teams button appears only when its state exists. It opens the dialog below
            // instead of calling back.
            state.teamsButtonState?.let { button ->
                BravetroButton.Stroke(state = button, onClick = { showTeams = true })
            }
            // The underlined label reacts to taps by calling openUnityJob directly.
            state.followTeamsInUnityLabel?.let {
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined,
                    modifier = Modifier.clickable(onClick = openUnityJob),
                )
            }
        }
    }
    // The dialog is composed after the card, in the same composable, for as long as showTeams
    // stays true.
    if (showTeams) {
        val teamsState = state.teamsState
        // Both lists are optional, and a null becomes empty, giving first10Teams followed by
        // second10Teams. For example, 10 teams and null give 10 rows, and two nulls give an empty
        // dialog body.
        val teams = teamsState.first10Teams.orEmpty() + teamsState.second10Teams.orEmpty()
        AlertDialog(
            onDismissRequest = { showTeams = false },
            confirmButton = { TextButton(onClick = { showTeams = false }) { BravetroText(text = stringResource(android.R.string.ok)) } },
            title = { BravetroText(text = teamsState.dialogTitle, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft) },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Rows scroll inside the dialog's text area, so a long list does not push out
                    // the OK button.
                    teams.forEach { team -> TeamRow(team, onTeamProjectClick) }
                }
            },
        )
    }
}

/**
 * The label joins position and name with ". ", so position 3 and name "Alpha" give "3. Alpha", and
 * a missing position leaves just the name. Only a team with url10 gets the underlined orange style
 * and a tap that reports that url.
 */
@Composable
private fun TeamRow(team: SVGamificationProfile.RegionTeam, onTeamProjectClick: (String) -> Unit) {
    // url10 is read once into a local, so the style check, the clickable check and the click
    // lambda all see the same non-null value.
    val url = team.url10
    BravetroText(
        text = listOfNotNull(team.position?.toString(), team.name).joinToString(". "),
        style = if (url != null) BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined else BravetroTextStyle.bodyTextRegularGrey15PtLeft,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (url != null) Modifier.clickable { onTeamProjectClick(url) } else Modifier)
            .padding(vertical = 5.dp),
    )
}
