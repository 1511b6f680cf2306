package it.bravetro.app.view.mobilepayment.state

import androidx.annotation.DrawableRes

sealed class BravetroPayDetail {
    data class Paragraph(
        val tag: Int? = null,
        @DrawableRes val iconResId: Int,
        val title: String,
        val description: String
    ) : BravetroPayDetail()

    data class Section(
        val title: String,
        val paragraphs: List<Paragraph>
    ) : BravetroPayDetail()

    /**
     * Unlike Paragraph and Section, this does not extend BravetroPayDetail. It cannot be used where a
     * BravetroPayDetail is expected.
     */
    data class TopDetail(
        val description: String,
        val subLine: String,
        @DrawableRes val iconResId: Int
    )

}
