/*
 * Renders the detail view of one filled coupon. It uses a Scaffold with a top bar built from the
 * state's top bar state, a snackbar host driven by the caller's SnackbarHostState, and a column
 * aligned to the top start that holds the coupon card. All three click callbacks pass unchanged to
 * CouponCardDetailContent, and this screen keeps no state of its own.
 */
package it.bravetro.app.view.couponing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.couponing.state.CouponDetailState

/**
 * Accepts only the Filled state, so callers must handle every other CouponDetailState case before
 * calling this.
 */
@Composable
fun CouponDetailScreen(
    state: CouponDetailState.Filled,
    snackbarHostState: SnackbarHostState,
    onCouponCodeClick: (
        String,
        String,
        String,
        String?,
        String,
        String,
        Boolean
    ) -> Unit,
    onCouponTermsAndConditionsClick: (String) -> Unit,
    onCouponMoreDetailClick: (String) -> Unit,
) {
    // The Scaffold's paddingValues are applied to the column so the card is not drawn under the
    // top bar.
    Scaffold(
        topBar = {
            BravetroTopBar(state.topBarState)
        },
        snackbarHost = {
            BravetroSnackBar(snackbarHostState)
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The detail screen lays the card out in portrait.
                CouponCardDetailContent(
                    item = state.couponItem,
                    isLandscape = false,
                    onCouponCodeClick = onCouponCodeClick,
                    onCouponTermsAndConditionsClick = onCouponTermsAndConditionsClick,
                    onCouponMoreDetailClick = onCouponMoreDetailClick
                )
            }
        }
    )
}
