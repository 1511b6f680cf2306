/*
 * Static start-screen content: image, texts, bullet list, two links and a bottom button, all
 * nullable and defaulting to null; the image must be a drawable resource.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import androidx.annotation.DrawableRes
import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.state.ButtonState

data class AddCardPlusStartStaticPart(
    @DrawableRes val topImageResId: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val bulletListTitle: String? = null,
    val bulletList: String? = null,
    val bottomText: String? = null,
    val informativeLink: Link? = null,
    val rulesLink: Link? = null,
    val bottomButton: ButtonState? = null
)
