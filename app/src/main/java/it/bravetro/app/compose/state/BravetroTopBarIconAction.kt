/*
 * Open top bar icon action; subclasses may override iconResId, and description is optional.
 */
package it.bravetro.app.compose.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class BravetroTopBarIconAction(
	override val id: String,
	@DrawableRes open val iconResId: Int,
	@StringRes val contentDescriptionResId: Int? = null
) : BravetroTopBarAction
