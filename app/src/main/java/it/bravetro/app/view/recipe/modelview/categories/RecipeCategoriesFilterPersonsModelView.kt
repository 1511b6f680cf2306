/*
 * Holds one servings filter group: an id, a label and its options, each with its own selection
 * flag. It is parcelable.
 */
package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RecipeCategoriesFilterPersonsModelView(
    var id: String,
    var label: String,
    var tagValues: List<RecipeCategoriesFilterPersonsItemModelView>
) : ARecipeCategoriesFilterModelView(TYPE), Parcelable {

    companion object {
        /**
         * Handed to the base constructor, so type always equals this value.
         */
        const val TYPE = "recipe_categories_filter_persons"
    }
}
