/*
 * Flattens the filter dialog's bundle into one list of filter model views for display, with one
 * entry per present section and none for absent ones.
 */
package it.bravetro.app.view.recipe.categories

import it.bravetro.app.view.abstracts.viewmodel.ABaseViewModel
import it.bravetro.app.view.recipe.categories.bundle.RecipeCategoriesDetailFilterDialogBundle
import it.bravetro.app.view.recipe.modelview.categories.ARecipeCategoriesFilterModelView

class RecipeCategoriesDetailFilterViewModel() : ABaseViewModel() {

    /**
     * Collects the filter sections present in [bundle], in display order.
     */
    fun getFilterItems(bundle: RecipeCategoriesDetailFilterDialogBundle) = arrayListOf<ARecipeCategoriesFilterModelView>().apply {
        // Sections are added in a fixed order: difficulty, cooking time, persons, mark header,
        // then the marks. A bundle whose fields are all null yields an empty list.
        bundle.difficulty?.let { add(it) }
        bundle.timeCooking?.let { add(it) }
        bundle.persons?.let { add(it) }
        bundle.markHeader?.let { add(it) }
        // Each mark becomes its own entry, so three marks add three items. bottomButtons is never
        // added here.
        bundle.markSelection?.forEach { add(it) }
    }
}
