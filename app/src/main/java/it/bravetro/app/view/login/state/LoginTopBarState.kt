/*
 * Login variant of BravetroTopBarState whose left action defaults to an orange left-arrow icon
 * tagged BACK_ACTION_ID, plus a centre logo drawable.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Rappresenta la TopBar nella schermata di Login
 */
@Immutable
data class LoginTopBarState(
    override val leftAction: BravetroTopBarIconAction = BravetroTopBarIconAction(BACK_ACTION_ID, R.drawable.ic_arrow_left_orange),
    @DrawableRes val centerImage: Int = R.drawable.heyconad_logo
) : BravetroTopBarState() {

    companion object {
        /**
         * Id given to the default left action, so click handling can tell it apart.
         */
        const val BACK_ACTION_ID = "back_action_id"
    }
}
