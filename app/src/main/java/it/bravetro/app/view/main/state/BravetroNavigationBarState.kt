/*
 * Immutable bottom navigation bar state holding visibility, bar items and the floating action
 * button's state. Every bar and FAB entry carries an Action, whose graph names the destination it
 * opens. Defaults start hidden with no items.
 */
package it.bravetro.app.view.main.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState

data class BravetroNavigationBarState(
    val isVisible: Boolean = false,
    val items: List<Item> = emptyList(),
    val fabState: FloatingActionButtonState = FloatingActionButtonState(),
) {

    /**
     * bottomLabel is an already resolved string, while contentDescription is an optional string
     * resource id.
     */
    data class Item(
        @DrawableRes val icon: Int,
        val action: Action,
        val isNotifyEnabled: Boolean = false,
        val bottomLabel: String,
        @StringRes val contentDescription: Int? = null,
        val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    )

    /**
     * Inside this class the name Item resolves to the nested FAB Item, so actions hold entries
     * without a notify flag or tooltip.
     */
    data class FloatingActionButtonState(
        val isOpened: Boolean = false,
        val label: String = "",
        val actions: List<Item> = emptyList(),
        val tooltipState: BravetroTooltipState = BravetroTooltipState(),
    ) {
        data class Item(@DrawableRes val icon: Int, val label: String, val action: Action)
    }

    /**
     * Each action carries the BravetroGraph it opens; the sealed hierarchy keeps a when over actions
     * exhaustive.
     */
    sealed class Action(val graph: BravetroGraph) {
        /**
         * Typing DEFAULT_ACTIONS as NavBar keeps Fab and Login actions out of it.
         */
        sealed class NavBar(graph: BravetroGraph) : Action(graph) {
            data object Home : NavBar(BravetroGraph.HomeGraph)
            data object Offers : NavBar(BravetroGraph.MenuOffersGraph)
            data object Rewards : NavBar(BravetroGraph.RewardsGraph)
            data object Profile : NavBar(BravetroGraph.ProfileGraph)
        }

        sealed class Fab(graph: BravetroGraph) : Action(graph) {
            data object Card : Fab(BravetroGraph.CardGraph)
            data object BravetroPay : Fab(BravetroGraph.BravetroPayGraph)
            data object AddCard : Fab(BravetroGraph.AddCardGraph)
        }

        /**
         * Login extends Action directly, so it is neither a bar nor a FAB action.
         */
        data object Login : Action(BravetroGraph.LoginGraph)
    }

    companion object {
        /**
         * Listed as Home, Offers, Profile, Rewards, unlike the declaration order above, where
         * Rewards comes before Profile.
         */
        val DEFAULT_ACTIONS: List<Action.NavBar> = listOf(
            Action.NavBar.Home,
            Action.NavBar.Offers,
            Action.NavBar.Profile,
            Action.NavBar.Rewards,
        )
    }
}
