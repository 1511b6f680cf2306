/*
 * Pairs a validity flag with its label, marked immutable for Compose.
 */
package it.bravetro.app.view.common.card.modelview

import androidx.compose.runtime.Immutable

@Immutable
data class CardValidationModelView(
    val isValid: Boolean,
    val label: String,
)
