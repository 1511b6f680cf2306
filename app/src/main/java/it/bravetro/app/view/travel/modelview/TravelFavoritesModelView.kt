/*
 * Display data for one favorite destination card with two promo flags; it extends no base class
 * and has no type string.
 */
package it.bravetro.app.view.travel.modelview

data class TravelFavoritesModelView(
    val id: String = "",
    val nameDestination: String = "",
    val imageUrl: String? = null,
    val titleCard: String = "",
    val numDaysLabel: String? = null,
    val redirectUrl: String = "",
    val cardOwnerPromo: Boolean = false,
    val cardOwnerPlusPromo: Boolean = false
)
