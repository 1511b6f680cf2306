package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One brand of the filter; isSelected changes in place.
 */
@Parcelize
class RecipeCategoriesFilterMarkModelView(
    var tagId: String,
    var markImageUrl: String,
    var label: String,
    var isSelected: Boolean
) : ARecipeCategoriesFilterModelView(TYPE), Parcelable {

    companion object {
        const val TYPE = "recipe_categories_filter_mark"
    }
}
