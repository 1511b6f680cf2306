package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One servings option; isSelected changes in place.
 */
@Parcelize
class RecipeCategoriesFilterPersonsItemModelView(
    var label: String,
    var tagId: String,
    var isSelected: Boolean
) : Parcelable
