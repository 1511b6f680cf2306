/*
 * Describes, as immutable values, everything the sustainability home screen can render. The top
 * level is Invalid, Disabled or Enabled, and Enabled holds a header plus a list of pager pages.
 * Each page is either a list of initiatives (section titles and cards) or a credits page in one of
 * several states. When credits are Available, they can carry a daisy counter whose phase subclass
 * decides which texts and which big daisy exist, and whose teams state decides whether the teams
 * button is enabled. Every property is a val, so a changed screen means building a new state or
 * calling copy on a data class.
 */
package it.bravetro.app.view.sustainability.state

import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState

/**
 * Each state declares its own topBarState, and every default is a fresh BravetroTopBarState. Invalid
 * always uses that default.
 */
sealed class SustainabilityHomeUIState(open val topBarState: BravetroTopBarState) {
    data object Invalid : SustainabilityHomeUIState(topBarState = BravetroTopBarState())

    /**
     * Carries only display strings for the turned-off screen, and each one defaults to an empty
     * string, so a Disabled() built with no arguments renders blank text.
     */
    data class Disabled(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val imageUrl: String = "",
        val title: String = "",
        val description: String = ""
    ) : SustainabilityHomeUIState(topBarState)

    /**
     * An empty pagerItems list is the default, so an Enabled state built with no pages carries
     * only the header and top bar.
     */
    data class Enabled(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val header: Header = Header(),
        val pagerItems: List<Page> = emptyList()
    ) : SustainabilityHomeUIState(topBarState) {
        data class Header(
            val imageUrl: String = "",
            val title: String = "",
            val description: String = "",
        )

        /**
         * Each subclass redeclares label as its own constructor property. Reading label through a
         * Page or pager item reference therefore returns that subclass's value, and label takes
         * part in each data class's equality.
         */
        sealed class Page(open override val label: String) : ComposePagerItem(label) {
            data class Initiatives(
                override val label: String = "",
                val initiatives: List<Initiative> = emptyList(),
            ) : Page(label) {
                /**
                 * Title and Card are the only two kinds, so a when over an initiative is
                 * exhaustive once both are handled. Title acts as a section heading, and Card as
                 * an entry under it.
                 */
                sealed class Initiative(
                    open val title: String,
                    open val tooltipState: BravetroTooltipState = BravetroTooltipState()
                ) {
                    /**
                     * Title does not redeclare tooltipState, so every Title carries a freshly
                     * built default tooltip state that cannot be set from outside. Two Titles
                     * compare equal whenever their titles match.
                     */
                    data class Title(
                        override val title: String = "",
                    ) : Initiative(title, tooltipState = BravetroTooltipState())

                    /**
                     * Each subclass passes only title, description, iconUrl and grantsCredits up
                     * to this constructor. It also overrides grantsCreditsLabel and tooltipState,
                     * and because Kotlin properties are virtual, reading those two through a Card
                     * reference still returns the subclass's own values.
                     */
                    sealed class Card(
                        override val title: String,
                        open val description: String,
                        open val iconUrl: String,
                        open val grantsCredits: Boolean = false,
                        open val grantsCreditsLabel: String = "",
                        override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
                    ) : Initiative(title) {
                        /**
                         * The only card kind with an extra field, editionNumber, which is kept as
                         * text rather than a number. When matching on card kinds, this is the one
                         * case that needs its own rendering of that field.
                         */
                        data class Gamification(
                            override val title: String,
                            override val description: String,
                            override val iconUrl: String,
                            override val grantsCredits: Boolean = false,
                            override val grantsCreditsLabel: String = "",
                            override val tooltipState: BravetroTooltipState = BravetroTooltipState(),
                            val editionNumber: String = ""
                        ) : Card(
                            title = title,
                            description = description,
                            iconUrl = iconUrl,
                            grantsCredits = grantsCredits
                        )

                        data class ProductRecognition(
                            override val title: String,
                            override val description: String,
                            override val iconUrl: String,
                            override val grantsCredits: Boolean = false,
                            override val grantsCreditsLabel: String = "",
                            override val tooltipState: BravetroTooltipState = BravetroTooltipState()
                        ) : Card(
                            title = title,
                            description = description,
                            iconUrl = iconUrl,
                            grantsCredits = grantsCredits
                        )

                        data class ProductDisposal(
                            override val title: String,
                            override val description: String,
                            override val iconUrl: String,
                            override val grantsCredits: Boolean = false,
                            override val grantsCreditsLabel: String = "",
                            override val tooltipState: BravetroTooltipState = BravetroTooltipState()
                        ) : Card(
                            title = title,
                            description = description,
                            iconUrl = iconUrl,
                            grantsCredits = grantsCredits
                        )

                        data class Aworld(
                            override val title: String,
                            override val description: String,
                            override val iconUrl: String,
                            override val grantsCredits: Boolean = false,
                            override val grantsCreditsLabel: String = "",
                            override val tooltipState: BravetroTooltipState = BravetroTooltipState()
                        ) : Card(
                            title = title,
                            description = description,
                            iconUrl = iconUrl,
                            grantsCredits = grantsCredits
                        )

                        data class Coripet(
                            override val title: String,
                            override val description: String,
                            override val iconUrl: String,
                            override val grantsCredits: Boolean = false,
                            override val grantsCreditsLabel: String = "",
                            override val tooltipState: BravetroTooltipState = BravetroTooltipState()
                        ) : Card(
                            title = title,
                            description = description,
                            iconUrl = iconUrl,
                            grantsCredits = grantsCredits
                        )

                        data class Thun(
                            override val title: String,
                            override val description: String,
                            override val iconUrl: String,
                            override val grantsCredits: Boolean = false,
                            override val grantsCreditsLabel: String = "",
                            override val tooltipState: BravetroTooltipState = BravetroTooltipState()
                        ) : Card(
                            title = title,
                            description = description,
                            iconUrl = iconUrl,
                            grantsCredits = grantsCredits
                        )
                    }
                }
            }

            /**
             * Covers the full set of credits page states: Unavailable, Guest, Invalid, Error and
             * Available. A when over Credits must therefore handle all five cases.
             */
            sealed class Credits(override val label: String) : Page(label) {
                /**
                 * Like Disabled at the top level, this state holds only an image, a title and a
                 * description. All of them default to empty strings.
                 */
                data class Unavailable(
                    override val label: String = "",
                    val imageUrl: String = "",
                    val title: String = "",
                    val description: String = "",
                ) : Credits(label)

                /**
                 * The button defaults to a ButtonState with an empty label, so a Guest page always
                 * carries a button object even when no label was supplied.
                 */
                data class Guest(
                    override val label: String = "",
                    val imageUrl: String = "",
                    val description: String = "",
                    val button: ButtonState = ButtonState("")
                ) : Credits(label)

                /**
                 * Has a fixed empty label. Because it is a data object, every reference to it is
                 * the same instance and compares equal.
                 */
                data object Invalid : Credits(label = "")

                /**
                 * Reuses the shared placeholder contract, which is why title, description and
                 * imageResId have no defaults and must always be supplied. Only label is optional.
                 */
                data class Error(
                    override val label: String = "",
                    override val title: String,
                    override val description: String,
                    override val imageResId: Int,
                ) : Credits(label), CommonPlaceholderUIState

                /**
                 * Nullable creditsTitle and daisiesCounterCard default to null, so a caller must
                 * check both before drawing a title or a counter. The cards and accordions lists
                 * default to empty.
                 */
                data class Available(
                    override val label: String = "",
                    val creditsTitle: String? = null,
                    val mainDescription: String = "",
                    val cards: List<Card> = emptyList(),
                    val accordions: List<Accordion> = emptyList(),
                    val daisiesCounterCard: DaisyCounterState? = null,
                ) : Credits(label) {
                    /**
                     * clickHereButton and urlInfo are nullable yet default to non-null instances.
                     * To omit either one, a caller has to pass null explicitly; leaving the
                     * argument out still produces an object.
                     */
                    data class Card(
                        val label: String = "",
                        val clickHereButton: ButtonState? = ButtonState(""),
                        val urlInfo: UrlInfo? = UrlInfo(),
                        val orangeMode: Boolean = false
                    )

                    /**
                     * Both text and credits are strings, so any credit amounts arrive already
                     * formatted for display. Children form a single nested level, and each child
                     * has no children of its own.
                     */
                    data class Accordion(
                        val text: String = "",
                        val credits: String = "",
                        val children: List<Child> = emptyList(),
                    ) {
                        data class Child(
                            val text: String,
                            val credits: String
                        )
                    }

                    /**
                     * The four phases are Initial, AfterThreshold1, AfterThreshold2 and
                     * DaysAfterThreshold2. Each phase picks which of the abstract fields below are
                     * null, and which teams state is the default.
                     */
                    sealed class DaisyCounterState {

                        // Only shown with a label; enabled when some team has won and the first ten teams are known.
                        val teamsButtonState: ButtonState? by lazy {
                            // Lazy evaluation reads the subclass's teamsButtonLabel and teamsState
                            // on first access, after construction has finished. Because the
                            // property lives in the class body, copy builds a new instance and
                            // recomputes it, and it is not part of equality. Example:
                            // AfterThreshold1 with label "Teams" and the default FirstTenWon
                            // (empty list) gives a visible but disabled button. The same state
                            // with a non-empty first10Teams gives an enabled one.
                            teamsButtonLabel?.let {
                                // A null-or-empty first10Teams fails the == true check, so
                                // NoOneWon, whose list is always null, never enables the button.
                                ButtonState(
                                    label = it,
                                    isEnabled = teamsState.let { state ->
                                        state is TeamsState.SomeoneWon && state.first10Teams?.isNotEmpty() == true
                                    }
                                )
                            }
                        }

                        /**
                         * titleText, bottomText and bigDaisyState are nullable here, so phases
                         * that show them can narrow them to non-null, and DaysAfterThreshold2 can
                         * fix them to null.
                         */
                        abstract val titleText: String?
                        abstract val description1Text: String
                        abstract val description2Text: String
                        abstract val bottomText: String?
                        abstract val teamsButtonLabel: String?
                        abstract val bigDaisyState: BigDaisyState?
                        abstract val followTeamsInUnityLabel: String?
                        abstract val teamsState: TeamsState

                        /**
                         * daisyCompletionRatio and daisiesCount default to zero and animate to
                         * false, so a default BigDaisyState describes an empty, still daisy.
                         */
                        data class BigDaisyState(
                            val halfTargetLabel: String = "",
                            val daisyCompletionRatio: Float = 0f,
                            val daisiesCount: Long = 0L,
                            val animate: Boolean = false,
                        )

                        /**
                         * Only two kinds exist: SomeoneWon, which splits into FirstTenWon and
                         * AllWon, and NoOneWon. The teams button check depends only on whether a
                         * state is a SomeoneWon.
                         */
                        sealed class TeamsState {

                            abstract val dialogTitle: String
                            abstract val iconUrl: String
                            abstract val first10Teams: List<SVGamificationProfile.RegionTeam>?
                            abstract val second10Teams: List<SVGamificationProfile.RegionTeam>?


                            sealed class SomeoneWon : TeamsState() {
                                // Redeclares the list as abstract while keeping it nullable, so
                                // code that has matched SomeoneWon must still null-check it, even
                                // though both concrete subclasses declare it non-null.
                                abstract override val first10Teams: List<SVGamificationProfile.RegionTeam>?
                            }

                            data class FirstTenWon(
                                override val dialogTitle: String = "",
                                override val iconUrl: String = "",
                                override val first10Teams: List<SVGamificationProfile.RegionTeam> = emptyList(),
                            ) : SomeoneWon() {
                                /**
                                 * Fixed in the class body, so FirstTenWon never carries a second
                                 * group, and this value is left out of equality and copy.
                                 */
                                override val second10Teams: List<SVGamificationProfile.RegionTeam>? = null
                            }

                            /**
                             * Both groups are non-null and default to empty lists. A default
                             * AllWon still leaves the teams button disabled, because its
                             * first10Teams is empty.
                             */
                            data class AllWon(
                                override val dialogTitle: String = "",
                                override val iconUrl: String = "",
                                override val first10Teams: List<SVGamificationProfile.RegionTeam> = emptyList(),
                                override val second10Teams: List<SVGamificationProfile.RegionTeam> = emptyList(),
                            ) : SomeoneWon()

                            /**
                             * Every field is fixed: both titles are empty strings and both team
                             * lists are null, so nothing in it can vary.
                             */
                            data object NoOneWon : TeamsState() {
                                override val dialogTitle: String = ""
                                override val iconUrl: String = ""
                                override val first10Teams: List<SVGamificationProfile.RegionTeam>? = null
                                override val second10Teams: List<SVGamificationProfile.RegionTeam>? = null
                            }
                        }

                        /**
                         * The only phase whose followTeamsInUnityLabel can be set. It narrows
                         * titleText and bottomText to non-null, and it defaults to NoOneWon, so by
                         * default its teams button is disabled.
                         */
                        data class Initial(
                            override val titleText: String = "",
                            override val description1Text: String = "",
                            override val description2Text: String = "",
                            override val bottomText: String = "",
                            override val teamsButtonLabel: String? = null,
                            override val bigDaisyState: BigDaisyState = BigDaisyState(),
                            override val followTeamsInUnityLabel: String? = null,
                            override val teamsState: TeamsState = TeamsState.NoOneWon,
                        ) : DaisyCounterState()

                        /**
                         * Defaults to an empty FirstTenWon, so this phase also shows a disabled
                         * button until first10Teams is filled.
                         */
                        data class AfterThreshold1(
                            override val titleText: String = "",
                            override val description1Text: String = "",
                            override val description2Text: String = "",
                            override val bottomText: String = "",
                            override val teamsButtonLabel: String? = null,
                            override val bigDaisyState: BigDaisyState = BigDaisyState(),
                            override val teamsState: TeamsState = TeamsState.FirstTenWon(),
                        ) : DaisyCounterState() {
                            /**
                             * Set in the class body, so this label cannot be passed in and stays
                             * null for this phase and the two later ones.
                             */
                            override val followTeamsInUnityLabel: String? = null
                        }

                        data class AfterThreshold2(
                            override val titleText: String = "",
                            override val description1Text: String = "",
                            override val description2Text: String = "",
                            override val bottomText: String = "",
                            override val teamsButtonLabel: String? = null,
                            override val bigDaisyState: BigDaisyState = BigDaisyState(),
                            override val teamsState: TeamsState = TeamsState.AllWon(),
                        ) : DaisyCounterState() {
                            override val followTeamsInUnityLabel: String? = null
                        }

                        /**
                         * Only the two descriptions, the button label and the teams state can be
                         * supplied here. The title, bottom text and big daisy are absent in this
                         * phase.
                         */
                        data class DaysAfterThreshold2(
                            override val description1Text: String = "",
                            override val description2Text: String = "",
                            override val teamsButtonLabel: String? = null,
                            override val teamsState: TeamsState = TeamsState.AllWon(),
                        ) : DaisyCounterState() {
                            /**
                             * All four values are fixed to null in the class body, so a renderer
                             * must skip the title, bottom text, big daisy and follow label for
                             * this phase.
                             */
                            override val followTeamsInUnityLabel: String? = null
                            override val bottomText: String? = null
                            override val titleText: String? = null
                            override val bigDaisyState: BigDaisyState? = null
                        }
                    }
                }
            }
        }
    }
}
