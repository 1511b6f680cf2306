/*
 * Holds four composable lambdas, each drawing one social-network icon from a drawable resource
 * with a fixed content description. As fields of a single object, they are created once and can be
 * shared across calls instead of being rebuilt each time a caller composes.
 */
package it.bravetro.app.view.contactus.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import it.bravetro.app.R

internal object `ComposableSingletons$ContactUsScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_contact_us_facebook), contentDescription = "Facebook Icon")
    }

    internal var lambda_2: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_contact_us_youtube), contentDescription = "YouTube Icon")
    }

    internal var lambda_3: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_contact_us_twitter), contentDescription = "Twitter Icon")
    }

    internal var lambda_4: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_contact_us_instagram), contentDescription = "Instagram Icon")
    }
}
