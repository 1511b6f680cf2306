/*
 * Pairs styled text with a list of image URL strings.
 */
package it.bravetro.app.compose.widget

import androidx.compose.ui.text.AnnotatedString

data class AnnotatedStringModel(
    val annotatedString: AnnotatedString,
    val imageUrls: List<String>
)
