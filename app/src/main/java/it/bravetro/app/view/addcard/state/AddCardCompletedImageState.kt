/*
 * Models the completed-card image as either a drawable-based card with user name and code, or a
 * remote image URL.
 */
package it.bravetro.app.view.addcard.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R

sealed interface AddCardCompletedImageState {
	data class GeneratedCard(
		val cardUserName: String = "",
		val cardCode: String = "",
		@DrawableRes
		val cardImageResId: Int = R.drawable.sfondo_la_tua_carta_bravetro,
		val showBravetroLogoOnCard: Boolean = true
	) : AddCardCompletedImageState

	data class RemoteImage(
		val imageUrl: String = ""
	) : AddCardCompletedImageState
}
