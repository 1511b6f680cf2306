/*
 * Carries the mark section's header title as a parcelable filter section whose type is this
 * class's TYPE.
 */
package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RecipeCategoriesFilterMarkLowFixedHeaderModelView(
    var markHeaderTitle: String
) : ARecipeCategoriesFilterModelView(TYPE), Parcelable {

    companion object {
        const val TYPE = "recipe_categories_filter_mark_lowfixed_header"
    }
}
