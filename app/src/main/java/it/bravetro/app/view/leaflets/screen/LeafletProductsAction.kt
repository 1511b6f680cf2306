/*
 * Lists, as one sealed hierarchy, every user action the leaflet products screen can emit, so an
 * exhaustive when must handle each case. Data classes carry the identifiers or input the handling
 * needs, and data objects stand for argument-free events.
 */
package it.bravetro.app.view.leaflets.screen

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.view.leaflets.state.LeafletFilter

sealed interface LeafletProductsAction {
  /**
   * anacanId defaults to null, so callers without that identifier can pass only uuid.
   */
  data class AddToFavorites(val uuid: String, val anacanId: String? = null) : LeafletProductsAction
  data class OpenProduct(val uuid: String, val eanCode: String) : LeafletProductsAction
  data class OpenAggregator(val uuid: String, val eanCode: String) : LeafletProductsAction
  data object SearchClick : LeafletProductsAction
  data object ClearSearchBar : LeafletProductsAction
  data object OpenFilter : LeafletProductsAction
  data object OpenTutorial : LeafletProductsAction
  data class OpenPdfPicker(val pdfUrl: String, val cooperative: Cooperative?) : LeafletProductsAction
  data object GoToLogin : LeafletProductsAction
  data class CategoryClicked(val filter: LeafletFilter) : LeafletProductsAction
  data class SearchKeyboardEnter(val text: String) : LeafletProductsAction
  data class MechanicsSeeAll(val mechanicsId: String, val isPersonalizedProducts: Boolean) : LeafletProductsAction
  data class TooltipDismissed(val tooltipId: String) : LeafletProductsAction
}
