package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One difficulty option; isSelected changes in place.
 */
@Parcelize
class RecipeCategoriesFilterDifficultyItemModelView(
    var label: String,
    var tagId: String,
    var isSelected: Boolean
) : Parcelable
