/*
 * Holds the immutable UI state for a recipes screen split into three pager tabs: an overview, a
 * categories tab and a cookbooks tab. Recipe models become cards through
 * OverviewRecipeCardUIState.from, and the cards are grouped into optional overview sections. The
 * categories and cookbooks tabs expose sealed Content types that default to Invalid and can be
 * replaced with filled, error or empty variants. Both RecipesUIState and CookbooksTab expose
 * ordered pager item lists built from their tab fields.
 */
package it.bravetro.app.view.recipe.state

import androidx.annotation.DrawableRes
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.Recipe

data class RecipesUIState(
        val topBarState: BravetroTopBarState = BravetroTopBarState(),

        val overviewTab: OverviewTab = OverviewTab(),
        val categoriesTab: CategoriesTab = CategoriesTab(),
        val cookbooksTab: CookbooksTab = CookbooksTab(),
) {
    /**
     * The order here sets each tab's pager position: overview, categories, cookbooks. The lazy
     * list is built once per instance. Because copy() creates a new instance, a copied state
     * builds its own list from the updated tabs.
     */
    val pagerItems: List<RecipesPagerItem> by lazy {
        listOf(overviewTab, categoriesTab, cookbooksTab)
    }

    /**
     * Every section defaults to null, so a freshly built tab has no sections. A null section is a
     * separate state from one that is present with an empty list.
     */
    data class OverviewTab(
            override val label: String = "",

            val suggestedRecipesSection: SuggestedRecipesSection? = null,
            val mostClickedCategoriesSection: CategoriesCommonSection? = null,
            val popularRecipesSection: PopularRecipesSection? = null,
            val chefSaporieSection: ChefSaporieSection? = null,
            val goBackWhereYouLeftOfSection: GoBackWhereYouLeftOfSection? = null,
            val latestRecipesUploadedSection: LatestRecipesUploadedSection? = null,
            val adviseMeSection: AdviseMeSection? = null
    ) : RecipesPagerItem() {
        data class OverviewRecipeCardUIState(
                override val name: String,
                override val image: String,
                override val isFav: Boolean,
                override val tag1: String?,
                override val tag2: String?,
                override val isDigital: Boolean,
                override val cookingDifficulty: String,
                override val cookingQuantity: String,
                override val cookingTime: String,
                val key: String,
                val cookbookUrl: String?,
                val nodeName: String?
        ) : RecipeCardUIState {
            /**
             * Declared in the body, so it is left out of the constructor, equals, hashCode and
             * copy. It is always false for overview cards.
             */
            override val showSaporieLogo: Boolean = false

            companion object {
                /**
                 * Null text fields on the recipe become empty strings, and both tags are always
                 * null. The key is copied as is, while cookbookUrl and nodeName keep any null.
                 */
                fun from(recipe: Recipe, isFav: Boolean): OverviewRecipeCardUIState {
                    return OverviewRecipeCardUIState(
                            name = recipe.title.orEmpty(),
                            image = recipe.cookBookImage.orEmpty(),
                            isFav = isFav,
                            tag1 = null,
                            tag2 = null,
                            isDigital = recipe.isDigital,
                            cookingDifficulty = recipe.level.orEmpty(),
                            cookingQuantity = recipe.quantity.orEmpty(),
                            cookingTime = recipe.time.orEmpty(),
                            key = recipe.recipeKey,
                            cookbookUrl = recipe.cookBookUrl,
                            nodeName = recipe.nodeName
                    )
                }

                // Digital recipes are never shown as favourites
                fun from(recipe: Recipe, favouriteKeys: Collection<String>): OverviewRecipeCardUIState {
                    // For example, a recipe with key "a" where "a" is in favouriteKeys gets isFav
                    // true if it is not digital and false if it is digital. The lookup cost
                    // depends on the collection type: it is linear for a List and hashed for a
                    // Set.
                    return from(
                            recipe = recipe,
                            isFav = favouriteKeys.contains(recipe.recipeKey) && !recipe.isDigital
                    )
                }
            }
        }

        /**
         * Each pair is a row of up to two cards. The second slot is nullable, so a row can hold a
         * single card.
         */
        data class SuggestedRecipesSection(
                val title: String = "",
                val seeAllText: String = "",
                val recipes: List<Pair<OverviewRecipeCardUIState, OverviewRecipeCardUIState?>> = emptyList()
        )

        data class PopularRecipesSection(
                val title: String = "",
                val seeAllText: String = "",
                val recipes: List<OverviewRecipeCardUIState> = emptyList()
        )

        data class ChefSaporieSection(
                val title: String = "",
                val seeAllText: String = "",
                val chefs: List<ChefCircleUIState> = emptyList()
        )

        data class GoBackWhereYouLeftOfSection(
                val title: String = "",
                val recipes: List<OverviewRecipeCardUIState> = emptyList()
        )

        /**
         * Same two-card row layout as the suggested section, with a nullable second card.
         */
        data class LatestRecipesUploadedSection(
                val title: String = "",
                val seeAllText: String = "",
                val row: List<Pair<OverviewRecipeCardUIState, OverviewRecipeCardUIState?>> = emptyList()
        )

        data class AdviseMeSection(
                val smallTitle: String = "",
                val bigTitle: String = "",
                val description: String = ""
        )
    }

    /**
     * Used both for the overview's most-clicked categories and for the two sections of a filled
     * categories tab.
     */
    data class CategoriesCommonSection(
            val title: String = "",
            val items: List<Item> = emptyList()
    ) {
        data class Item(val id: String, val url: String, val text: String)
    }

    data class CategoriesTab(
            override val label: String = "",

            val content: Content = Content.Invalid
    ) : RecipesPagerItem() {
        /**
         * Invalid is the default before any data is set. Error carries placeholder image, title
         * and text by implementing CommonPlaceholderUIState.
         */
        sealed interface Content {
            data object Invalid : Content

            data class Filled(
                    val mostVisitedSection: CategoriesCommonSection? = null,
                    val allSection: CategoriesCommonSection? = null
            ) : Content

            data class Error(
                    @DrawableRes override val imageResId: Int,
                    override val title: String,
                    override val description: String
            ) : Content, CommonPlaceholderUIState

        }
    }

    data class CookbooksTab(
            override val label: String = "",
            val favoriteTab: FavoriteTab = FavoriteTab(),
            val yourTab: YourTab = YourTab()
    ) : RecipesPagerItem() {
        /**
         * Unlike the outer lazy list, this getter builds a new list on every access. The favourite
         * tab comes first.
         */
        val pagerItems: List<ComposePagerItem>
            get() = listOf(favoriteTab, yourTab)

        /**
         * The label here is nullable, unlike the non-null label on the top-level tabs.
         */
        data class FavoriteTab(
                override val label: String? = "",
                val content: Content = Content.Invalid
        ) : ComposePagerItem()

        data class YourTab(
                override val label: String? = "",
                val content: Content = Content.Invalid
        ) : ComposePagerItem()

        /**
         * Shared by both cookbook sub-tabs, so each can be Invalid, Empty or Filled independently.
         * Empty supplies placeholder data through CommonPlaceholderUIState.
         */
        sealed interface Content {
            data object Invalid : Content

            data class Empty(
                    @DrawableRes override val imageResId: Int,
                    override val title: String,
                    override val description: String
            ) : Content, CommonPlaceholderUIState

            data class Filled(
                    val items: List<Item> = emptyList()
            ) : Content {
                data class Item(
                        val id: String,
                        val title: String,
                        val collage: ImagesCollage,
                        val plusLabel: String?
                ) {
                    /**
                     * Each of the four image URLs is nullable, so a collage can have any number of
                     * its slots missing.
                     */
                    data class ImagesCollage(
                            val imageUrl1: String?,
                            val imageUrl2: String?,
                            val imageUrl3: String?,
                            val imageUrl4: String?
                    )
                }
            }
        }
    }

    /**
     * Because this class is sealed, its subclasses must sit in this package and module, which lets
     * when-expressions over pager items be exhaustive.
     */
    sealed class RecipesPagerItem : ComposePagerItem()
}
