/*
 * Renders the gamification dashboard from one UI state and passes every tap to the caller's
 * lambdas, keeping no state of its own beyond scroll positions. An ended state shows a single
 * scrolling thank-you page. A live state shows an optional header image above a pager, and each
 * pager page is dispatched by type to game, rewards or rules content. An invalid state shows only
 * the top bar. The page composables emit straight into the pager page's column, and Title and Card
 * give every section the same heading style and white rounded container.
 */
package it.bravetro.app.view.svgamification.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroCheckBoxButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.HtmlText
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState.Live.Page
import it.bravetro.app.view.svgamification.viewmodel.GamificationDashboardViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Gamification dashboard: the celebration page of an ended campaign, or the live game, rewards and
 * rules tabs. Every action is handed to the caller.
 */
@Composable
fun GamificationDashboardScreen(
    uiState: GamificationDashboardUIState,
    pagerState: PagerState,
    onInfoBottomSheetClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onAddCardClicked: () -> Unit,
    onGoRewardsClicked: () -> Unit,
    onSilverPartnersClicked: () -> Unit,
    onGoldPartnerClicked: (String) -> Unit,
    onDQEndedButtonClicked: (UrlInfo) -> Unit,
    onDQFaqRequested: (String) -> Unit,
    onCouponingEndedButtonClicked: () -> Unit,
    onSustainabilityEndedButtonClicked: () -> Unit,
    onAcceptClicked: () -> Unit,
    onOnboardingSeen: () -> Unit,
    onTeamBannerClicked: () -> Unit,
    onTabSelected: (ComposePagerItem) -> Unit,
    onBlueCardClick: (Boolean) -> Unit,
    onValidationCardClick: (UrlInfo) -> Unit,
    onInviteClick: () -> Unit,
) {
    // The top bar forwards only the info action id and ignores any other id. The scaffold
    // background comes from the state itself, so each state variant sets its own colour.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = uiState.topBarState,
                action = CustomToolbar.ToolbarAction { actionId ->
                    if (actionId == GamificationDashboardViewModel.TOP_BAR_ACTION_INFO) onInfoBottomSheetClicked()
                },
            )
        },
        containerColor = uiState.tabBackgroundColor,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Ended and Live each take their own content. Only the Live branch uses the caller's
            // pagerState.
            when (uiState) {
                is GamificationDashboardUIState.Ended -> EndedContent(
                    state = uiState,
                    onDQEndedButtonClicked = onDQEndedButtonClicked,
                    onDQFaqRequested = onDQFaqRequested,
                    onCouponingEndedButtonClicked = onCouponingEndedButtonClicked,
                    onSustainabilityEndedButtonClicked = onSustainabilityEndedButtonClicked,
                )

                is GamificationDashboardUIState.Live -> {
                    // An empty URL hides the header entirely instead of leaving a blank 160 dp
                    // box.
                    if (uiState.headerImageUrl.isNotEmpty()) {
                        BravetroAsyncImage(
                            model = uiState.headerImageUrl,
                            modifier = Modifier.fillMaxWidth().height(160.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // The caller owns pagerState and therefore the page position. Tab clicks are
                    // only reported through onTabSelected.
                    BravetroPager(
                        pagerItems = uiState.pagerItems,
                        pagerState = pagerState,
                        onTabClicked = onTabSelected,
                    ) { page ->
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(page.containerBackgroundColor)
                                .verticalScroll(rememberScrollState())
                                .padding(15.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Each page gets its own scroll state, background and 12 dp spacing,
                            // and its content composables add their items straight into this
                            // column. The rewards tab reuses the ended-page coupon and
                            // sustainability handlers for its coupon and daisy buttons.
                            when (page) {
                                is Page.GameTab -> GameTabContent(
                                    page = page,
                                    onLoginClicked = onLoginClicked,
                                    onAddCardClicked = onAddCardClicked,
                                    onGoRewardsClicked = onGoRewardsClicked,
                                    onSilverPartnersClicked = onSilverPartnersClicked,
                                    onGoldPartnerClicked = onGoldPartnerClicked,
                                    onAcceptClicked = onAcceptClicked,
                                    onOnboardingSeen = onOnboardingSeen,
                                    onTeamBannerClicked = onTeamBannerClicked,
                                    onBlueCardClick = onBlueCardClick,
                                    onInviteClick = onInviteClick,
                                )

                                is Page.RewardsTab -> RewardsTabContent(
                                    page = page,
                                    onLoginClicked = onLoginClicked,
                                    onAddCardClicked = onAddCardClicked,
                                    onCouponsClicked = onCouponingEndedButtonClicked,
                                    onDaisiesClicked = onSustainabilityEndedButtonClicked,
                                    onValidationCardClick = onValidationCardClick,
                                )

                                is Page.RulesTab -> RulesTabContent(page = page)
                            }
                        }
                    }
                }

                // Invalid adds no content, so the scaffold shows only the top bar over the state's
                // background colour.
                GamificationDashboardUIState.Invalid -> Unit
            }
        }
    }
}

/**
 * Thank-you page of an ended campaign, centred in one scrolling column. Every HTML link on it
 * sends its URL to onDQFaqRequested, and the other link argument is dropped.
 */
@Composable
private fun EndedContent(
    state: GamificationDashboardUIState.Ended,
    onDQEndedButtonClicked: (UrlInfo) -> Unit,
    onDQFaqRequested: (String) -> Unit,
    onCouponingEndedButtonClicked: () -> Unit,
    onSustainabilityEndedButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Title(state.mainTitle)
        BravetroAsyncImage(model = state.rewardPageImageUrl, modifier = Modifier.fillMaxWidth().height(160.dp))
        Title(state.thankYouLabel)
        HtmlText(text = state.thankYouDescriptionLabel, onLinkClicked = { _, url -> onDQFaqRequested(url) })
        Card {
            BravetroText(text = state.earnedLabel, fontWeight = FontWeight.Bold)
            // The winner line appears only when a name is present, coloured with the winner's
            // first colour.
            state.winner.name?.let { BravetroText(text = it, color = state.winner.color1) }
            // Both total rows join number and label with a space, so 12 with the label "coupon"
            // reads "12 coupon". The whole row, icon included, is tappable.
            Row(
                modifier = Modifier.clickable(onClick = onCouponingEndedButtonClicked),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BravetroAsyncImage(model = state.couponsIconUrl, modifier = Modifier.size(32.dp))
                BravetroText(text = "${state.totalCouponsEarned} ${state.couponsLabel}")
            }
            Row(
                modifier = Modifier.clickable(onClick = onSustainabilityEndedButtonClicked),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BravetroAsyncImage(model = state.sustainabilitySimpleIconUrl, modifier = Modifier.size(32.dp))
                BravetroText(text = "${state.totalCreditsEarned} ${state.creditsLabel}")
            }
            BravetroText(text = state.earnedSublineLabel)
        }
        HtmlText(text = state.bottomSectionFirstText, onLinkClicked = { _, url -> onDQFaqRequested(url) })
        HtmlText(text = state.bottomSectionSecondText, onLinkClicked = { _, url -> onDQFaqRequested(url) })
        // The closing button exists only when a final URL is present, and that same UrlInfo is
        // handed to the click handler.
        state.finalUrl?.let { urlInfo ->
            BravetroButton.Filled(
                text = state.bottomSectionButtonText,
                modifier = Modifier.fillMaxWidth(),
            ) {
                onDQEndedButtonClicked(urlInfo)
            }
        }
    }
}

/**
 * The subtype picks the main block. The invite button and partner section then follow for every
 * subtype, guests and light users included.
 */
@Composable
private fun GameTabContent(
    page: Page.GameTab,
    onLoginClicked: () -> Unit,
    onAddCardClicked: () -> Unit,
    onGoRewardsClicked: () -> Unit,
    onSilverPartnersClicked: () -> Unit,
    onGoldPartnerClicked: (String) -> Unit,
    onAcceptClicked: () -> Unit,
    onOnboardingSeen: () -> Unit,
    onTeamBannerClicked: () -> Unit,
    onBlueCardClick: (Boolean) -> Unit,
    onInviteClick: () -> Unit,
) {
    when (page) {
        is Page.GameTab.Guest -> PlaceholderContent(page, onLoginClicked)
        is Page.GameTab.Light -> PlaceholderContent(page, onAddCardClicked)
        is Page.GameTab.BimodalNotOnboarded -> Card {
            Title(page.title)
            HtmlText(text = page.description)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox shows the flag from state and ignores the new value it reports. Any
                // toggle just calls onOnboardingSeen, so the box changes only when a new state
                // with a different flag arrives.
                BravetroCheckBoxButton(checked = page.isFlagChecked, onCheckedChange = { onOnboardingSeen() })
                HtmlText(text = page.flagLabel)
            }
            // Without a button state the accept action is not offered at all.
            page.button?.let { button ->
                BravetroButton.Filled(state = button, modifier = Modifier.fillMaxWidth(), onClick = onAcceptClicked)
            }
        }

        is Page.GameTab.BimodalOnboarded -> {
            // The timer, team banner and no-dice sections are each skipped when null. The plays
            // card, both ranking cards and the play button are always shown for an onboarded user.
            page.campaignTerminatingTimerSection?.let { timer ->
                Card {
                    BravetroText(text = timer.title, fontWeight = FontWeight.Bold)
                    Row {
                        // Both halves take weight 1, so the two value-label pairs split the width
                        // equally.
                        BravetroText(text = "${timer.leftValue} ${timer.leftLabel}", modifier = Modifier.weight(1f))
                        BravetroText(text = "${timer.rightValue} ${timer.rightLabel}", modifier = Modifier.weight(1f))
                    }
                }
            }
            // Clickable sits after clip and background but before padding, so the whole rounded
            // banner, padding included, responds to taps. The text uses the team's second colour
            // over its first, and a null team name leaves only the label.
            page.yourTeamBannerState?.let { banner ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(banner.regionTeam.color1)
                        .clickable(onClick = onTeamBannerClicked)
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BravetroText(
                        text = "${banner.yourTeamLabel} ${banner.regionTeam.name.orEmpty()}",
                        color = banner.regionTeam.color2,
                        modifier = Modifier.weight(1f),
                    )
                    BravetroAsyncImage(model = banner.iconImageUrl, modifier = Modifier.size(24.dp))
                }
            }
            page.noDicesSection?.let { noDices ->
                Card {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BravetroAsyncImage(model = noDices.iconUrl, modifier = Modifier.size(32.dp))
                        BravetroText(text = noDices.label)
                    }
                    // The no-dice button leads to the rewards flow through onGoRewardsClicked.
                    BravetroButton.Stroke(state = noDices.button, modifier = Modifier.fillMaxWidth(), onClick = onGoRewardsClicked)
                }
            }
            with(page.availablePlaysCardUIState) {
                Card {
                    BravetroText(text = title, fontWeight = FontWeight.Bold)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BravetroText(text = amount, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                        BravetroAsyncImage(model = daisyIconUrl, modifier = Modifier.size(32.dp))
                    }
                    BravetroText(text = text)
                }
            }
            with(page.individualRankingCardUIState) {
                Card {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BravetroAsyncImage(model = headerIconUrl, modifier = Modifier.size(24.dp))
                        BravetroText(text = headerLabel, fontWeight = FontWeight.Bold)
                    }
                    BravetroText(text = nameInitials)
                    BravetroText(text = "$position $positionLabel")
                    BravetroText(text = "$points $pointsLabel")
                }
            }
            with(page.teamRankingCardUIState) {
                Card {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BravetroAsyncImage(model = headerIconUrl, modifier = Modifier.size(24.dp))
                        BravetroText(text = headerLabel, fontWeight = FontWeight.Bold)
                    }
                    // The team line appears only when a team is set. A null position or name
                    // becomes empty text, so a missing position leaves just a leading space before
                    // the name.
                    team?.let { BravetroText(text = "${it.position ?: ""} ${it.name.orEmpty()}", color = it.color1) }
                }
            }
            with(page.playButtonUIState) {
                BravetroButton.Filled(text = label, modifier = Modifier.fillMaxWidth()) {
                    // The state's isFilled flag is passed through unchanged, so the caller decides
                    // what each value opens.
                    onBlueCardClick(isFilled)
                }
            }
        }
    }
    // The invite button appears only when a label is set, whatever the game-tab subtype.
    page.inviteFriendButtonLabel?.let { label ->
        BravetroButton.Stroke(text = label, modifier = Modifier.fillMaxWidth(), onClick = onInviteClick)
    }
    PartnerSectionContent(
        section = page.partnerSection,
        onSilverPartnersClicked = onSilverPartnersClicked,
        onGoldPartnerClicked = onGoldPartnerClicked,
    )
}

/**
 * goldPartners is already a list of rows, so the grouping into rows is decided before it reaches
 * this function.
 */
@Composable
private fun PartnerSectionContent(
    section: Page.GameTab.PartnerSection,
    onSilverPartnersClicked: () -> Unit,
    onGoldPartnerClicked: (String) -> Unit,
) {
    // With no rows, the whole section, heading included, is skipped.
    if (section.goldPartners.isEmpty()) return
    Title(section.discoverLabel)
    section.goldPartners.forEach { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each tile takes weight 1, so a row of two splits the width in halves and a row of
            // three in thirds.
            row.forEach { partner ->
                // The silver tile opens the silver list; every other tile opens its gold partner.
                val onClick = {
                    if (partner.id == GamificationDashboardViewModel.SILVER_PARTNER_INTERNAL_ID) onSilverPartnersClicked()
                    else onGoldPartnerClicked(partner.id)
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BravetroAsyncImage(model = partner.iconUrl, modifier = Modifier.fillMaxWidth().height(80.dp))
                    BravetroButton.Text(state = partner.button, onClick = onClick)
                }
            }
            // A row with one partner keeps the tile at half width.
            if (row.size == 1) Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * The three non-onboarded subtypes reuse the placeholder card, and an onboarded user sees one card
 * per entry in page.cards.
 */
@Composable
private fun RewardsTabContent(
    page: Page.RewardsTab,
    onLoginClicked: () -> Unit,
    onAddCardClicked: () -> Unit,
    onCouponsClicked: () -> Unit,
    onDaisiesClicked: () -> Unit,
    onValidationCardClick: (UrlInfo) -> Unit,
) {
    // Guest and light placeholders reuse the login and add-card handlers. The not-onboarded
    // placeholder gets an empty handler, so its button, if present, does nothing when tapped.
    when (page) {
        is Page.RewardsTab.Guest -> PlaceholderContent(page, onLoginClicked)
        is Page.RewardsTab.Light -> PlaceholderContent(page, onAddCardClicked)
        is Page.RewardsTab.BimodalNotOnboarded -> PlaceholderContent(page) {}
        is Page.RewardsTab.BimodalOnboarded -> page.cards.forEach { card ->
            Card {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BravetroAsyncImage(model = card.iconUrl, modifier = Modifier.size(32.dp))
                    BravetroText(text = card.title, fontWeight = FontWeight.Bold)
                }
                HtmlText(text = card.description)
                // The body under the header depends on the card type. A coupon shows its count in
                // 28 sp. Daisies show current and total points, so the title "Current", 40 and
                // "pts" give "Current 40 pts". Per-edition rewards add nothing.
                when (card) {
                    is Page.RewardsTab.BimodalOnboarded.Card.Coupon ->
                        BravetroText(text = card.number.toString(), fontSize = 28.sp, fontWeight = FontWeight.Bold)

                    is Page.RewardsTab.BimodalOnboarded.Card.Daisies -> {
                        BravetroText(text = card.infoPointsLabel)
                        BravetroText(text = "${card.currentDaisiesTitle} ${card.currentDaisiesUserPointsNumber} ${card.pointsLabel}")
                        BravetroText(text = card.currentDaisiesDescription)
                        BravetroText(text = "${card.currentDaisiesPointsNumber} ${card.currentDaisiesPointsLabel}")
                        BravetroText(text = "${card.totalDaisiesTitle} ${card.totalDaisiesUserPointsNumber} ${card.pointsLabel}")
                        BravetroText(text = card.totalDaisiesDescription)
                    }

                    is Page.RewardsTab.BimodalOnboarded.Card.RewardsPerEdition -> Unit
                }
                // The see-all button is optional. Its click is routed by card type, and
                // per-edition rewards pass their own web page URL.
                card.seeAllButton?.let { button ->
                    BravetroButton.Text(state = button) {
                        when (card) {
                            is Page.RewardsTab.BimodalOnboarded.Card.Coupon -> onCouponsClicked()
                            is Page.RewardsTab.BimodalOnboarded.Card.Daisies -> onDaisiesClicked()
                            is Page.RewardsTab.BimodalOnboarded.Card.RewardsPerEdition -> onValidationCardClick(card.webPageUrl)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each section's title is drawn only when non-empty, while its HTML description is always drawn. A
 * footer card always closes the tab.
 */
@Composable
private fun RulesTabContent(page: Page.RulesTab) {
    page.sections.forEach { section ->
        if (section.title.isNotEmpty()) Title(section.title)
        HtmlText(text = section.description)
    }
    Card {
        Title(page.footer.title)
        HtmlText(text = page.footer.description)
    }
}

/**
 * Shared card for guest, light and not-onboarded pages. The button is shown only when the
 * placeholder has one, and the caller chooses its action.
 */
@Composable
private fun PlaceholderContent(placeholder: Page.Placeholder, onButtonClick: () -> Unit) {
    Card {
        Title(placeholder.title)
        HtmlText(text = placeholder.description)
        placeholder.button?.let { button ->
            BravetroButton.Filled(state = button, modifier = Modifier.fillMaxWidth(), onClick = onButtonClick)
        }
    }
}

/**
 * Common section heading: 20 sp bold in the primary grey.
 */
@Composable
private fun Title(text: String) {
    BravetroText(text = text, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = BravetroColor.grey_scale_primary)
}

/**
 * Common white container: clip comes before background to round the corners, with 15 dp inner
 * padding and 8 dp between children stacked as a column.
 */
@Composable
private fun Card(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content()
    }
}
