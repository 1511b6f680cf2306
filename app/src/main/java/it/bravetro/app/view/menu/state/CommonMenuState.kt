/*
 * Holds a top bar and a list of menu items, generic over a CommonMenuItem subtype.
 */
package it.bravetro.app.view.menu.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class CommonMenuState<Item : CommonMenuItem>(
    val topBarState: BravetroTopBarState? = null,
    val menuItems : List<Item> = emptyList()
){}
