/*
 * Holds the immutable UI state for a card detail screen: a top bar, a summary of the user's card,
 * and up to two pager pages, one for the card and one for movements. Pages and the tabs inside the
 * movements page are nullable constructor values that are filtered into ordered lists, so a page
 * or tab is shown only when it is set. Nested sealed classes and interfaces give each section a
 * fixed set of variants that a renderer can branch on. Every property has a default, so each level
 * can be built with no arguments and refined through copy.
 */
package it.bravetro.app.view.card.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState

data class CardDetailUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val cardUiState: UserCardDetail = UserCardDetail(),
    val cardPage: Page.Card? = null,
    val movementsPage: Page.Movements? = null,
    val isUserMissingCard: Boolean = false
) {
    /**
     * Computed from the constructor values, with the card page always first, then movements. For
     * example, a card page with a null movementsPage gives a one-item list. As a body property it
     * is left out of equals, hashCode and toString, but copy runs the constructor again, so the
     * list is rebuilt.
     */
    val pagerItems: List<Page> = listOfNotNull(cardPage, movementsPage)

    sealed class Page(override val label: String): ComposePagerItem() {
        // Empty and Filled call Card() with no arguments, so the label passed up the chain is "".
        // Their own label overrides still win, because reading label uses the subclass getter.
        sealed class Card(override val label: String = ""): Page(label) {
            data class Empty(
                override val label: String = "",
                val firstText: String = "",
                val bulletPointList: String = "",
                val secondText: String = "",
            ) : Card()

            /**
             * Each section defaults to null, so a Filled can be built with any subset of sections.
             */
            data class Filled(
                override val label: String = "",
                val maximalSection: MaximalSection? = null,
                val pointsSection: PointsSection? = null,
                val cardPlusRequestSection: CardPlusRequestSection? = null,
                val miPremioSection: MiPremioSection? = null
            ): Card() {
                /**
                 * Amounts and labels are preformatted strings. Only the two background drawables
                 * have non-empty defaults.
                 */
                data class MaximalSection(
                    val maximalTitle: String = "",
                    val maximalNumber: String = "",
                    val residueNumber: String = "",
                    val euroLabel: String = "",
                    val residueLabel: String = "",
                    val backgroundIconResId: Int = R.drawable.decoro_1,
                    val backgroundSecondIconResId: Int = R.drawable.maialino
                )

                data class PointsSection(
                    val current: PointsSectionInfo? = null,
                    val last: PointsSectionInfo? = null
                ) {
                    /**
                     * Unlike MaximalSection, the icon ids here are nullable with no drawable
                     * default. points and the three milestones are raw Ints, while the label
                     * fields carry display text.
                     */
                    data class PointsSectionInfo(
                        val topLabel: String = "",
                        val backgroundIconResId: Int? = null,
                        val backgroundSecondIconResId: Int? = null,
                        val points: Int = 0,
                        val pointsNumberLabel: String = "",
                        val pointsLabel: String = "",
                        val subtitle: String = "",
                        val firstMilestone: Int = 0,
                        val secondMilestone: Int = 0,
                        val thirdMilestone: Int = 0
                    )
                }

                /**
                 * The open properties act as defaults for the variants. Loading overrides nothing,
                 * so it has the carta_blu image and an empty title and subtitle.
                 */
                sealed class CardPlusRequestSection(
                    open val topImageResId: Int = R.drawable.carta_blu,
                    open val title: String = "",
                    open val subtitle: String = ""
                ) {
                    data object Loading : CardPlusRequestSection()

                    data class NotApplied(
                        override val title: String,
                        override val subtitle: String,
                        val ctaLabel: String = ""
                    ) : CardPlusRequestSection()

                    /**
                     * buttonLabel is the only nullable label in this hierarchy. It defaults to
                     * null rather than "".
                     */
                    data class StepError(
                        override val title: String,
                        override val subtitle: String,
                        val errorLabel: String = "",
                        val bannerLabel: String = "",
                        val buttonLabel: String? = null
                    ) : CardPlusRequestSection()

                    /**
                     * Error swaps the top image for the offline icon. It does not override
                     * subtitle, so subtitle stays "", and its text is carried in errorSubtitle and
                     * errorDescription instead.
                     */
                    data class Error(
                        override val topImageResId: Int = R.drawable.icona_offline_small,
                        override val title: String,
                        val errorSubtitle: String = "",
                        val errorDescription: String = "",
                        val ctaLabel: String = ""
                    ) : CardPlusRequestSection()

                    data class Applied(
                        override val title: String,
                        override val subtitle: String,
                        val statusList: List<StatusPhase> = emptyList()
                    ) : CardPlusRequestSection() {

                        /**
                         * Each phase sets its own default icon: Completed gets a check, Current
                         * gets refresh, and Next gets none. Because the parent is built with no
                         * arguments, these overrides decide what the getters return.
                         */
                        sealed class StatusPhase(
                            open val stepDescription: String = "",
                            open val stepTitle: String = "",
                            open val iconResId: Int? = null
                        ) {
                            data class Completed(
                                override val stepDescription: String = "",
                                override val stepTitle: String = "",
                                override val iconResId: Int? = R.drawable.icon_check
                            ) : StatusPhase()

                            data class Current(
                                override val stepDescription: String = "",
                                override val stepTitle: String = "",
                                override val iconResId: Int? = R.drawable.refresh,
                            ) : StatusPhase()

                            data class Next(
                                override val stepDescription: String = "",
                                override val stepTitle: String = "",
                                override val iconResId: Int? = null,
                            ) : StatusPhase()
                        }
                    }
                }

                /**
                 * The image is given as a URL string, not a drawable resource id like the other
                 * sections.
                 */
                data class MiPremioSection(
                    val topImageUrl: String? = null,
                    val title: String = "",
                    val subtitle: String = "",
                    val ctaLabel: String = ""
                )
            }
        }

        data class Movements(
            override val label: String = "",
            val pointsTab: Tab.Points? = null,
            val expensesTab: Tab.Expenses? = null
        ) : Page(label) {
            /**
             * Tab extends ComposePagerItem just as Page does, so the tabs can be paged the same
             * way as the top-level pages.
             */
            sealed class Tab: ComposePagerItem(){
                /**
                 * balanceSection reuses the PointsSection type from CardDematerializedUIState, not
                 * the one nested in this file. section starts as Invalid until content is set.
                 */
                data class Points(
                    override val label: String = "",
                    val topLabel: String = "",
                    val monthSelectorButton: ButtonState = ButtonState(""),
                    val section: Section<Item> = Section.Invalid,
                    val balanceSection: CardDematerializedUIState.Page.Card.PointsSection? = null
                ): Tab(){
                    data class Item(
                        val iconResId: Int,
                        val day: String,
                        val hour: String,
                        val text: String,
                        val points: String,
                        val amount: String
                    )
                }
                /**
                 * The card label and number are strings kept separately from UserCardDetail.
                 */
                data class Expenses(
                    override val label: String = "",
                    val cardLabel: String = "",
                    val cardNumber: String = "",
                    val topLabel: String = "",
                    val monthSelectorButton: ButtonState = ButtonState(""),
                    val section: Section<Item> = Section.Invalid,
                    val expensesSection: ExpensesSection? = null
                ): Tab(){
                    data class Item(
                        val day: String,
                        val hour: String,
                        val expense: String,
                        val shopName: String
                    )
                    data class ExpensesSection(
                        val title: String,
                        val value: String,
                        val euroLabel: String,
                        val subtitle: String,
                        val ctaLabel: String? = null
                    )
                }

                /**
                 * The out variance lets Empty, Error and Invalid, which are declared as
                 * Section<Nothing>, be assigned to Section<Item> in either tab. This is an
                 * interface, not a sealed type, so a when over it needs an else branch.
                 */
                interface Section<out ItemType> {
                    data class Empty(
                        override val imageResId: Int? = R.drawable.icone_carta,
                        override val title: String,
                        override val description: String?
                    ) : Section<Nothing>, Placeholder

                    /**
                     * Narrows imageResId and description to non-null types, which is allowed when
                     * overriding a val. Unlike Empty, an Error always has both an image and a
                     * description.
                     */
                    data class Error(
                        override val imageResId: Int = R.drawable.icona_offline,
                        override val title: String,
                        override val description: String
                    ) : Section<Nothing>, Placeholder

                    /**
                     * loadMoreButton defaults to a ButtonState with an empty label, not to null,
                     * so null must be passed explicitly to leave the button out. Items default to
                     * an empty list, so a Filled with no items is a different state from Empty.
                     */
                    data class Filled<ItemType>(
                        val items: List<ItemType> = emptyList(),
                        val loadMoreButton: ButtonState? = ButtonState("")
                    ) : Section<ItemType>

                    // Section with no content to show
                    data object Invalid : Section<Nothing>

                    /**
                     * Gathers the fields shared by Empty and Error, so code can handle either
                     * placeholder through one type.
                     */
                    interface Placeholder : Section<Nothing> {
                        val description: String?
                        val imageResId: Int?
                        val title: String
                    }
                }
            }

            /**
             * Built once when the Movements object is constructed. The points tab always comes
             * before expenses, and null tabs are dropped.
             */
            val tabs = listOfNotNull(pointsTab, expensesTab)
        }

    }

    /**
     * cardBackground and cardLogo default from isCardPlus when the object is constructed. For
     * example, isCardPlus = true gives sfondo_la_tua_carta_insieme_bravetro and
     * logo_bravetro_card. copy(isCardPlus = true) on an existing instance keeps its current
     * background and logo, because copy passes the existing values through.
     */
    data class UserCardDetail(
        val name: String = "",
        val cardNumber: String = "",
        val cooperativeLabel: String = "",
        val cooperativeValue: String = "",
        val isCardPlus: Boolean = false,
        val cardBackground: Int = if (isCardPlus) R.drawable.sfondo_la_tua_carta_insieme_bravetro
            else R.drawable.sfondo_la_tua_carta_bravetro,
        val cardLogo: Int = if (isCardPlus) R.drawable.logo_bravetro_card else R.drawable.logo_bravetro
    )
}
