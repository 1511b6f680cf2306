/*
 * Groups a top bar, an optional image, agreements state, a disclaimer label and a bottom button;
 * defaults for all fields make the no-arg constructor a blank state.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.agreements.states.AgreementsUIState

@Immutable
data class LoginNoShopAgreementsUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    @DrawableRes val imageResId: Int? = null,
    val agreementsUIState: AgreementsUIState = AgreementsUIState(),
    val disclaimerLabel: String = "",
    val bottomButtonState: ButtonState = ButtonState("")
)
