/*
 * Shows a white centre-aligned top bar with an image as title and an icon button on the left, and
 * routes the system back press to onBack.
 */
package it.bravetro.app.view.login.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.widget.BravetroIconButton

@Composable
fun LoginTopBar(
    leftAction: BravetroTopBarIconAction,
    centerImage: Int,
    onBack: () -> Unit
) {
    // The system back press calls onBack whatever leftAction holds.
    BackHandler(onBack = onBack)

    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = androidx.compose.ui.graphics.Color.White
    )

    CenterAlignedTopAppBar(
        title = {
            Image(painter = painterResource(id = centerImage), contentDescription = null)
        },
        navigationIcon = {
            BravetroIconButton(resId = leftAction.iconResId, onClick = {
                if (leftAction.id == "back_action_id") {
                    // The left icon calls onBack only when the action id equals "back_action_id";
                    // for any other id the tap is ignored.
                    onBack.invoke()
                }
            })
        },
        colors = colors
    )
}
