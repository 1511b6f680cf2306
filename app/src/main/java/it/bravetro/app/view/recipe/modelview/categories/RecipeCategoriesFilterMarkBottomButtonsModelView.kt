package it.bravetro.app.view.recipe.modelview.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the filter's bottom buttons; the save button turns enabled once a filter changes.
 */
@Parcelize
class RecipeCategoriesFilterMarkBottomButtonsModelView(
    var resetButtonLabel: String,
    var saveButtonLabel: String,
    var saveButtonEnabled: Boolean
) : ARecipeCategoriesFilterModelView(TYPE), Parcelable {

    companion object {
        const val TYPE = "recipe_categories_filter_mark_bottom_buttons"
    }
}
