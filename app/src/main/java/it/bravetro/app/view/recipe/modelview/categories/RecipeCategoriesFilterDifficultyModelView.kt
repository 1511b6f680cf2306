/*
 * Holds one difficulty filter group: an id, a label and its options, each with its own selection
 * flag. It is parcelable.
 */
package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The row shows the first three options.
 */
@Parcelize
class RecipeCategoriesFilterDifficultyModelView(
    var id: String,
    var label: String,
    var tagValues: List<RecipeCategoriesFilterDifficultyItemModelView>
) : ARecipeCategoriesFilterModelView(TYPE), Parcelable {

    companion object {
        /**
         * Passed to the base constructor, so every instance's type equals this string.
         */
        const val TYPE = "recipe_categories_filter_difficulty"
    }
}
