/*
 * Renders a centred row of equal-width social login buttons, one per entry in the given list, each
 * filled with that entry's background colour and image; a tap clears focus and then reports the
 * tapped entry to the caller.
 */
package it.bravetro.app.view.login.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.view.login.state.LoginSocialButton

@Composable
fun LogInSocialButtons(
    socialButtons: List<LoginSocialButton>,
    modifier: Modifier = Modifier,
    onClick: (LoginSocialButton) -> Unit
) {
    // Read during composition so the click lambda can clear focus, such as dismissing the keyboard
    // from a login text field, before the caller reacts.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        socialButtons.forEach {
            // Every button gets the same weight, so they split the row evenly after the 20dp gaps;
            // with two entries, each takes half.
            Button(
                modifier = Modifier
                    .weight(0.5f)
                    .height(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = it.backgroundColor
                ),
                onClick = {
                    focusManager.clearFocus()
                    onClick(it)
                }
            ) {
                Image(painter = painterResource(it.imageResId), contentDescription = null)
            }
        }
    }
}

@Preview
@Composable
fun LoginSocialButtonPreview() {
    // Two entries show the side-by-side, half-width layout.
    val socialButtons = listOf(LoginSocialButton.Facebook, LoginSocialButton.Google)
    LogInSocialButtons(
        socialButtons = socialButtons,
        onClick = {}
    )
}
