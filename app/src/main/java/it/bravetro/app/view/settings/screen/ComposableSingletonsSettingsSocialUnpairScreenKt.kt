/*
 * Holds two stored composable lambdas, each drawing one drawable icon padded 15 dp on every side,
 * so callers reuse the same lambda instances.
 */
package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R

object ComposableSingletonsSettingsSocialUnpairScreenKt {

    /**
     * Facebook icon; the null content description leaves it without an accessibility label.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_facebook),
            contentDescription = null,
            modifier = Modifier.padding(all = 15.dp)
        )
    }

    /**
     * Same layout as the first lambda, but with the Google icon.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_google),
            contentDescription = null,
            modifier = Modifier.padding(all = 15.dp)
        )
    }
}
