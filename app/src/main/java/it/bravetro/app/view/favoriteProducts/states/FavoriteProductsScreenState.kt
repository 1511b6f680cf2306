package it.bravetro.app.view.favoriteProducts.states

import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.view.leaflets.state.LeafletProduct

/**
 * Represents the state of favorite products screen.
 * Each subtype represents a distinct UI state with specific data relevant to that state.
 */
sealed class FavoriteProductsScreenState(
    override val label: String
) : ComposePagerItem(label) {

    /**
     * States for the favorites tab fed by the e-commerce source, which has no dropdown. Filled and
     * Empty pass tabLabel up as the pager label, while Error overrides label directly.
     */
    sealed class FromEcommerce(label: String) : FavoriteProductsScreenState(label) {

        /**
         * Represents the state where favorite products have been successfully filled.
         */
        data class Filled(
            val tabLabel: String,
            val headerLabel: String?,
            val numProducts: String,
            val bottomCardLabel: String,
            val productsList: List<FavoriteProductState>
        ) : FromEcommerce(tabLabel)

        /**
         * Represents the state where no favorite products are available.
         */
        data class Empty(
            val tabLabel: String,
            val imageUrl: String,
            val firstLabel: String,
            val secondLabel: String,
            val button: Link
        ) : FromEcommerce(tabLabel)

        /**
         * State when an error occurs while fetching favorite products.
         */
        data class Error(
            override val label: String,
            override val imageResId: Int,
            override val title: String,
            override val description: String,
        ) : FromEcommerce(label), CommonPlaceholderUIState
    }

    /**
     * Every flyer state carries the dropdown, so the dropdown stays available whether the list is
     * filled, empty or failed. Each subtype overrides dropDownState in its constructor so that
     * equals and copy in the data classes include it. The subtype's tabLabel is passed up as the
     * pager label.
     */
    sealed class FromFlyer(label: String, open val dropDownState: FavoriteProductDropDownMenu) :
        FavoriteProductsScreenState(label) {

        /**
         * Represents the state where favorite products have been successfully filled.
         */
        data class Filled(
            val tabLabel: String,
            override val dropDownState: FavoriteProductDropDownMenu,
            val numProducts: String,
            val productsList: List<LeafletProduct.Default>
        ) : FromFlyer(tabLabel, dropDownState)

        /**
         * Represents the state where no favorite products are available.
         */
        data class Empty(
            val tabLabel: String,
            val imageUrl: String,
            val firstLabel: String,
            val secondLabel: String,
            val button: Link,
            override val dropDownState: FavoriteProductDropDownMenu
        ) : FromFlyer(tabLabel, dropDownState)

        /**
         * State when an error occurs while fetching favorite products.
         */
        data class Error(
            val tabLabel: String,
            override val title: String,
            override val description: String,
            override val imageResId: Int,
            override val dropDownState: FavoriteProductDropDownMenu
        ) : FromFlyer(tabLabel, dropDownState), CommonPlaceholderUIState
    }
}
