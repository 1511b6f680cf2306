/*
 * Immutable UI state for a gamification dashboard, with one of three top-level states: Invalid,
 * Ended with final results, or Live with a list of pager pages. Live pages are a rules tab, a
 * rewards tab and a game tab. The rewards and game tabs each pick one variant per user kind:
 * Guest, Light, BimodalNotOnboarded or BimodalOnboarded. Several variants that only show a title,
 * a description and a button share the Placeholder interface, so one renderer can handle them all.
 * The file holds only data, with no logic beyond what data classes generate.
 */
package it.bravetro.app.view.svgamification.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile

/**
 * Every subclass calls this constructor with no arguments, so the base fields always hold these
 * defaults. Reads still return a subclass's own value, because its override takes over the
 * property getter.
 */
sealed class GamificationDashboardUIState(
    open val topBarState: BravetroTopBarState = BravetroTopBarState(),
    open val tabBackgroundColor: Color = Color.White
) {

    /**
     * Has no fields of its own, so it renders with the base defaults: a default top bar and a
     * white tab background.
     */
    data object Invalid : GamificationDashboardUIState()

    /**
     * Only topBarState and winner have no default. Text fields default to empty strings, finalUrl
     * may be null, and the animation falls back to the R.raw.splash_screen resource when no other
     * resource id is passed.
     */
    data class Ended(
        override val topBarState: BravetroTopBarState,
        override val tabBackgroundColor: Color = Color.White,
        val finalUrl: UrlInfo? = null,
        val totalCouponsEarned: String = "",
        val totalCreditsEarned: String = "",
        val winner: SVGamificationProfile.RegionTeam,
        val mainTitle: String = "",
        val rewardPageImageUrl: String = "",
        val couponsIconUrl: String = "",
        val sustainabilitySimpleIconUrl: String = "",
        val thankYouLabel: String = "",
        val thankYouDescriptionLabel: String = "",
        val earnedLabel: String = "",
        val couponsLabel: String = "",
        val creditsLabel: String = "",
        val earnedSublineLabel: String = "",
        val bottomSectionFirstText: String = "",
        val bottomSectionSecondText: String = "",
        val bottomSectionButtonText: String = "",
        val lottieCompositionResId: Int = R.raw.splash_screen,
        val fireworksUrl: String = ""
    ) : GamificationDashboardUIState()

    /**
     * Defaults to a top bar with a transparent background and a fixed tab background colour.
     * pagerItems has no default, and nothing here stops it from being empty.
     */
    data class Live(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(backgroundColor = Color.Transparent),
        override val tabBackgroundColor: Color = Color(0xFFF8F8F8),
        val headerImageUrl: String = "",
        val pagerItems: List<Page>
    ) : GamificationDashboardUIState() {

        /**
         * No subclass passes containerBackgroundColor, so every page ends up with
         * BravetroColor.grey_scale_greylight.
         */
        sealed class Page(
            override val label: String,
            val containerBackgroundColor: Color = BravetroColor.grey_scale_greylight
        ) : ComposePagerItem(label) {

            /**
             * An empty sections list and a Footer with empty strings are valid defaults, so a
             * rules page can be built from its label alone.
             */
            data class RulesTab(
                override val label: String,
                val sections: List<Section> = emptyList(),
                val footer: Footer = Footer(),
            ) : Page(label) {
                /**
                 * Only description is required, so a section can omit its title, which then stays
                 * an empty string.
                 */
                data class Section(
                    val title: String = "",
                    val description: String,
                )

                data class Footer(
                    val title: String = "",
                    val description: String = "",
                )
            }

            /**
             * Three of its four variants implement Placeholder. BimodalOnboarded instead carries a
             * list of cards.
             */
            sealed class RewardsTab(override val label: String) : Page(label) {

                /**
                 * Narrows Placeholder's nullable button to a non-null ButtonState. When none is
                 * given, it defaults to a ButtonState with an empty label.
                 */
                data class Guest(
                    override val label: String,
                    override val title: String = "",
                    override val description: String = "",
                    override val button: ButtonState = ButtonState(""),
                ) : RewardsTab(label), Placeholder

                /**
                 * Has the same fields and defaults as Guest, but as a separate type, so a when
                 * over RewardsTab can tell the two apart.
                 */
                data class Light(
                    override val label: String,
                    override val title: String = "",
                    override val description: String = "",
                    override val button: ButtonState = ButtonState(""),
                ) : RewardsTab(label), Placeholder

                /**
                 * Unlike Guest and Light, button stays nullable and defaults to null, so this
                 * placeholder may show no button at all.
                 */
                data class BimodalNotOnboarded(
                    override val label: String,
                    override val title: String = "",
                    override val description: String = "",
                    override val button: ButtonState? = null,
                ) : RewardsTab(label), Placeholder

                /**
                 * Cards can be of mixed Card subtypes in any order. The list defaults to empty.
                 */
                data class BimodalOnboarded(
                    override val label: String,
                    val cards: List<Card> = emptyList()
                ) : RewardsTab(label) {

                    /**
                     * Every card has an icon, a title and a description. seeAllButton is optional
                     * by default, but Daisies narrows it to non-null.
                     */
                    sealed class Card(
                        open val iconUrl: String,
                        open val title: String,
                        open val description: String,
                        open val seeAllButton: ButtonState? = null,
                    ) {
                        /**
                         * webPageUrl is required even when seeAllButton is null.
                         */
                        data class RewardsPerEdition(
                            override val iconUrl: String,
                            override val title: String,
                            override val description: String,
                            override val seeAllButton: ButtonState? = null,
                            val webPageUrl: UrlInfo
                        ) : Card(iconUrl, title, description, seeAllButton)

                        /**
                         * All counts arrive as preformatted strings, not numbers, each paired with
                         * its own label string. The current daisy fields and the total daisy
                         * fields are kept apart.
                         */
                        data class Daisies(
                            override val iconUrl: String,
                            override val title: String,
                            override val description: String,
                            override val seeAllButton: ButtonState,
                            val infoPointsLabel: String,
                            val pointsLabel: String,
                            val daisyIconUrl: String,
                            val currentDaisiesTitle: String,
                            val currentDaisiesDescription: String,
                            val currentDaisiesPointsNumber: String,
                            val currentDaisiesPointsLabel: String,
                            val currentDaisiesUserPointsNumber: String,
                            val totalDaisiesTitle: String,
                            val totalDaisiesDescription: String,
                            val totalDaisiesUserPointsNumber: String,
                        ) : Card(iconUrl, title, description, seeAllButton)

                        /**
                         * Unlike Daisies, the count is a raw Int here, so any formatting happens
                         * where the card is drawn.
                         */
                        data class Coupon(
                            override val iconUrl: String,
                            override val title: String,
                            override val description: String,
                            override val seeAllButton: ButtonState? = null,
                            val number: Int
                        ) : Card(iconUrl, title, description, seeAllButton)
                    }
                }
            }

            /**
             * Implemented by RewardsTab Guest, Light and BimodalNotOnboarded, and by GameTab Guest
             * and Light. GameTab.BimodalNotOnboarded has fields with the same names but does not
             * implement it, so an is Placeholder check skips that page.
             */
            interface Placeholder {
                val title: String
                val description: String
                val button: ButtonState?
            }

            /**
             * Each game variant must carry a partnerSection, whatever the user kind.
             */
            sealed class GameTab(
                override val label: String,
                open val partnerSection: PartnerSection
            ) : Page(label) {

                /**
                 * Guest, Light and BimodalNotOnboarded require a non-null label. Only
                 * BimodalOnboarded leaves it nullable, with a default of null.
                 */
                abstract val inviteFriendButtonLabel: String?

                data class Guest(
                    override val label: String,
                    override val partnerSection: PartnerSection,
                    override val title: String = "",
                    override val description: String = "",
                    override val button: ButtonState = ButtonState(""),
                    override val inviteFriendButtonLabel: String,
                ) : GameTab(label, partnerSection), Placeholder

                /**
                 * Same shape as Guest, including the non-null button with an empty-label default.
                 */
                data class Light(
                    override val label: String,
                    override val partnerSection: PartnerSection,
                    override val title: String = "",
                    override val description: String = "",
                    override val button: ButtonState = ButtonState(""),
                    override val inviteFriendButtonLabel: String,
                ) : GameTab(label, partnerSection), Placeholder

                /**
                 * Adds a flag label and its checked state, which starts unchecked. Because it does
                 * not implement Placeholder, its title, description and button are plain fields.
                 */
                data class BimodalNotOnboarded(
                    override val label: String,
                    override val partnerSection: PartnerSection,
                    val title: String = "",
                    val description: String = "",
                    val button: ButtonState? = null,
                    val flagLabel: String = "",
                    val isFlagChecked: Boolean = false,
                    override val inviteFriendButtonLabel: String,
                ) : GameTab(label, partnerSection)

                /**
                 * The no-dice section, the campaign timer section and the team banner are nullable
                 * and can each be left out. The plays card, both ranking cards and the play button
                 * are always present.
                 */
                data class BimodalOnboarded(
                    override val label: String,
                    override val partnerSection: PartnerSection,
                    val noDicesSection: NoDicesSection?,
                    val campaignTerminatingTimerSection: CampaignTerminatingTimerSection?,
                    val yourTeamBannerState: YourTeamBannerUIState?,
                    val availablePlaysCardUIState: AvailablePlaysCardUIState,
                    val individualRankingCardUIState: IndividualRankingCardUIState,
                    val teamRankingCardUIState: TeamRankingCardUIState,
                    val playButtonUIState: PlayButtonUIState,
                    override val inviteFriendButtonLabel: String? = null
                ) : GameTab(label, partnerSection) {

                    /**
                     * amount is a display string, not a number.
                     */
                    data class AvailablePlaysCardUIState(
                        val title: String,
                        val text: String,
                        val amount: String,
                        val daisyIconUrl: String
                    )

                    /**
                     * position and points are Ints, each shown beside its own label string.
                     */
                    data class IndividualRankingCardUIState(
                        val headerLabel: String,
                        val nameInitials: String,
                        val headerIconUrl: String,
                        val position: Int,
                        val positionLabel: String,
                        val points: Int,
                        val pointsLabel: String
                    )

                    /**
                     * All three fields are required, so the section either appears complete or the
                     * parent holds null.
                     */
                    data class NoDicesSection(
                        val iconUrl: String,
                        val label: String,
                        val button: ButtonState
                    )

                    /**
                     * isFilled picks between a filled and an unfilled button style.
                     */
                    data class PlayButtonUIState(
                        val label: String,
                        val isFilled: Boolean
                    )

                    /**
                     * team is nullable, so the card can exist with no team to show. The icon URL
                     * defaults to empty.
                     */
                    data class TeamRankingCardUIState(
                        val headerLabel: String,
                        val headerIconUrl: String = "",
                        val team: SVGamificationProfile.RegionTeam?
                    )

                    /**
                     * Unlike the ranking card, regionTeam is non-null here. A missing team is
                     * expressed by the parent's yourTeamBannerState being null.
                     */
                    data class YourTeamBannerUIState(
                        val regionTeam: SVGamificationProfile.RegionTeam,
                        val yourTeamLabel: String,
                        val iconImageUrl: String
                    )
                }

                /**
                 * goldPartners is a list of lists, so partners come already grouped. For example,
                 * [[a, b], [c]] gives two groups of two and one. It defaults to no groups.
                 */
                data class PartnerSection(
                    val discoverLabel: String = "",
                    val goldPartners: List<List<Partner>> = emptyList(),
                ) {
                    /**
                     * id is a plain String that sits next to each partner's icon and button.
                     */
                    data class Partner(
                        val id: String,
                        val iconUrl: String,
                        val button: ButtonState,
                    )
                }
            }
        }
    }
}
