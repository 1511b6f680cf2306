package it.bravetro.app.compose.widget

import androidx.compose.runtime.Composable

/**
 * Every preview passes an empty trailing lambda, so the variants render with the same title and
 * differ only in style.
 */
@Composable
private fun FilledButtonPreview() {
    BravetroButton.Filled(
        titleString = "OK SALVA",
    ){}
}

@Composable
private fun StrokeButtonPreview() {
    BravetroButton.Stroke(
        titleString = "OK SALVA"
    ){}
}

@Composable
private fun TextButtonPreview() {
    BravetroButton.Text(
        titleString = "OK SALVA"
    ){}
}

@Composable
private fun TextIconButtonPreview() {
    BravetroButton.TextIcon(
        titleString = "OK SALVA",
    ){}
}

@Composable
private fun IconTextButtonPreview() {
    BravetroButton.IconText(
        titleString = "OK SALVA",
    ){}
}
