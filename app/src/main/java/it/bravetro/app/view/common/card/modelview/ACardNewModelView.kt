/*
 * Base type for card content, holding a title plus a description and a drawable resource that
 * default to empty text and id 0.
 */
package it.bravetro.app.view.common.card.modelview

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
abstract class ACardNewModelView(
    val title: String,
    val description: String = "",
    @DrawableRes val imgResId: Int = 0
)
