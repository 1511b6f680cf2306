/*
 * Builds a full-width login footer: a grey band with the first button on top, then a white block
 * holding a caption and the second button. Each of the three pieces appears only when its text in
 * footer is non-null. A null footer therefore shows just the white block. Null click callbacks
 * fall back to empty lambdas.
 */
package it.bravetro.app.view.login.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.login.state.LoginFooter

@Composable
fun LoginFooter(
    footer: LoginFooter? = null,
    onFirstClick: (() -> Unit)? = null,
    onSecondClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The grey band is drawn only when the first button has a label; without one, not even its 20
    // dp padding takes space.
    footer?.firstButton?.label?.let {
        Box(
            Modifier
                .fillMaxWidth()
                .background(color = BravetroColor.grey_scale_light)
                .padding(vertical = 20.dp, horizontal = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            BravetroButton.Text(
                text = it,
                onClick = onFirstClick ?: {}
            )
        }
    }

    // This white block is always drawn, so a null footer still leaves a blank area at least 40 dp
    // tall (20 dp top plus 20 dp bottom).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = androidx.compose.ui.graphics.Color.White)
            .padding(vertical = 20.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        footer?.firstLabel?.let {
            BravetroText(
                text = it,
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
        footer?.secondButton?.label?.let {
            BravetroButton.Text(
                text = it,
                onClick = onSecondClick ?: {},
                modifier = Modifier.padding(bottom = 10.dp)
            )
        }
    }
}
