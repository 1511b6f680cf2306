/*
 * Builds one card pager page in code, with no XML layout: newInstance stores the CreditCard as a
 * serializable argument, and onCreateView reads it back to stack the card image above a line of
 * text with alias and number. Without the argument the page is an empty vertical layout.
 */
package com.dravitro.bravetro_plugin.gui.fragments.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dravitro.bravetro_plugin.utils.adapters.CardsAdapter
import com.dravitro.bravetro_plugin.utils.images.ImageUtil
import com.dravitro.wallet.domain.CreditCard

/**
 * One page of the card pager: the card's image with its alias and number below.
 */
class BravetroCardFragment : Fragment() {

    companion object {
        private const val CREDIT_CARD_KEY = "creditCard"

        fun newInstance(creditCard: CreditCard): BravetroCardFragment {
            val fragment = BravetroCardFragment()
            // Arguments survive the system recreating the fragment, which a constructor parameter
            // would not, so CreditCard must be Serializable here.
            fragment.arguments = Bundle().apply { putSerializable(CREDIT_CARD_KEY, creditCard) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL

        @Suppress("DEPRECATION")
        val creditCard = arguments?.getSerializable(CREDIT_CARD_KEY) as CreditCard?
        if (creditCard != null) {
            val cardImage = ImageView(context)
            layout.addView(cardImage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The requested image size is four times the adapter's card height and width; a
            // missing logo URL is passed on as an empty string.
            ImageUtil.showCenterCropImage(
                creditCard.typeLogoUrl ?: "",
                cardImage,
                CardsAdapter.PLACEHOLDER_CREDIT_CARD,
                CardsAdapter.ERROR_RES_ID_CREDIT_CARD,
                context.resources.displayMetrics,
                CardsAdapter.CARD_IMG_HEIGHT * 4,
                CardsAdapter.CARD_IMG_WIDTH * 4
            )

            val cardText = TextView(context)
            cardText.gravity = Gravity.CENTER_HORIZONTAL
            // listOfNotNull drops a missing alias or number, so a card with only a number shows
            // one line with no stray line break.
            cardText.text = listOfNotNull(creditCard.alias, creditCard.pan).joinToString("\n")
            layout.addView(cardText)
        }
        return layout
    }
}
