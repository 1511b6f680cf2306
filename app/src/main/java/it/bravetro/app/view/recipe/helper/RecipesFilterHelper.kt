package it.bravetro.app.view.recipe.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.view.recipe.categories.RecipeCategoriesDetailFilterDialogFragment
import it.bravetro.app.view.utils.toFragmentActivitySafe

@Composable
fun IRecipesFilterViewModel.manageRecipesFilterEvents() {
    val context = LocalContext.current

    recipesFilterEventsFlow.collectAsEffectWithLifecycle { event ->
        consumeRecipesFilterEvent()
        context.toFragmentActivitySafe()?.run {
            when (event) {
                is RecipesFilterHelper.Event.OpenFilterDialog -> {
                    // The dialog starts from event.bundle, the current filters, and reports back
                    // through the view model's callbacks.
                    RecipeCategoriesDetailFilterDialogFragment.newInstance(
                        currentFilters = event.bundle,
                        activity = this,
                        onSelectionCommitted = onRecipesFilterSelected,
                        onReset = onRecipesFilterReset
                    ).show(supportFragmentManager, "RecipeCategoriesDetailFilterDialogFragment")
                }
            }
        }
    }
}
