/*
 * Start-screen state: a nullable top bar and static content, each defaulting to an empty instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class AddCardPlusStartState(
    val topBarState: BravetroTopBarState? = BravetroTopBarState(),
    val staticPart: AddCardPlusStartStaticPart? = AddCardPlusStartStaticPart(),
)
