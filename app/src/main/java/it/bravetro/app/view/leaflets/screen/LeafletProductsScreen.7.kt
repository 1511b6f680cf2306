package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.LeafletEmptyPlaceholder
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices
import it.bravetro.app.view.leaflets.state.ProductMechanicalItem

@Composable
fun CarouselPreview() {
    // Fixed sample data: one inner list holding a single product.
    val model = LeafletMechanicsCarousel(
        "1",
        "prova",
        "Vedi tutti",
        true,
        268435455,
        false,
        listOf(
            listOf(
                LeafletProduct.Default(
                    "122345",
                    "122345",
                    "122345",
                    0,
                    "Prova 1 2 4",
                    "https://cdn.example/content/dam/leaflet-images/8000300352771.jpg",
                    listOf(ProductMechanicalItem("", "TAGLIO PREZZO")),
                    "-35%",
                    LeafletProductDetailPrices.DoublePrices(1.0, 2.0),
                    null,
                    false,
                    null,
                    null,
                    packSize = "",
                    packUnit = "",
                    priceToPayInt = 15.0,
                    priceToPayFloat = 20.0,
                    promotionType = "",
                    BravetroTxnID = "",
                    promotionSource = "CARTA_INSIEME",
                    firstMrCategoryId = null,
                    promoPerc = "35",
                    irrioriAudience = "Per tutti"
                )
            )
        )
    )
    // The no-op resolver means taps do nothing in this sample.
    LeafletMechanicsCarousel(
        model,
        0,
        false,
        null,
        actionResolver = {}
    )
}

@Composable
fun PricesListPreview() {
    PricesListCard(
        prices = LeafletProductDetailPrices.DoublePrices(
            first = 1.9, second = 2.9, "2.90$/kg",
            1.9,2.9,"2.90$/kg"
        )
    )
}

@Composable
fun DefaultCardPreviewPreview() {
    val list = listOf(ProductMechanicalItem("","TAGLIO PREZZO"))
    val model = LeafletProduct.Default(
        "122345",
        "122345",
        "122345",
        0,
        "Prova 1 2 4",
        "https://cdn.example/content/dam/leaflet-images/8000300352771.jpg",
        list,
        "-35%",
        LeafletProductDetailPrices.DoublePrices(1.0, 2.0),
        null,
        false,
        null,
        null,
        packSize = "",
        packUnit = "",
        priceToPayInt = 15.0,
        priceToPayFloat = 20.0,
        promotionType = "",
        BravetroTxnID = "",
        promotionSource = "CARTA_INSIEME",
        firstMrCategoryId = null,
        promoPerc = "35",
        irrioriAudience = "Per tutti"
    )
    // The no-op resolver ignores card actions.
    DefaultProduct(
        product = model,
        actionResolver = {}
    )
}

@Composable
private fun EmptyPlaceholder(placeholder: LeafletEmptyPlaceholder) {
    // The placeholder takes 74% of the parent's width, and its children are centered within it.
    Column(
        modifier = Modifier.fillMaxWidth(fraction = 0.74f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title fills the column so that TextAlign.Center centers it. The 20dp top and 10dp
        // bottom padding set the gap above the description.
        BravetroText(
            text = placeholder.title,
            style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 10.dp),
            textAlign = TextAlign.Center
        )
        val description = placeholder.description
        // The description is not stretched, so the column's horizontal alignment centers the
        // block, and TextAlign.Center centers its wrapped lines.
        BravetroText(
            text = description,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Reading State.value during composition subscribes the caller, so it recomposes when the flag
 * changes.
 */
private fun commonLeafletProductCardFlag(enabledState: State<Boolean>): Boolean = enabledState.value

/**
 * Same as above: the read is tracked, so a change to the expanded state triggers recomposition.
 */
private fun leafletMechanicsCarouselFlag(initialExpandedState: State<Boolean>): Boolean = initialExpandedState.value

private fun onMechanicsSeeAll(
    actionResolver: (LeafletProductsAction) -> Unit,
    carousel: LeafletMechanicsCarousel
) {
    // Only the carousel's id and personalization flag are forwarded, so the resolver must tell
    // carousels apart by these two values.
    actionResolver(
        LeafletProductsAction.MechanicsSeeAll(
            carouselId = carousel.id,
            isPersonalized = carousel.isPersonalized
        )
    )
}
