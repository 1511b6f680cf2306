/*
 * Contract for a cookbook helper: it exposes a stream of CookBooksViewModelHelper events and a
 * chooser-dialog listener, and starts heart clicks, snackbar actions and recipe deletion as
 * coroutine Jobs.
 */
package it.bravetro.app.view.recipe.helper

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import kotlinx.coroutines.Job

interface ICookBooksViewModelHelper {

    val cookbooksEventsFlow: EventsFlow<CookBooksViewModelHelper.Event>
    val multiChoiceFragmentListener: CookBookChooserDialogFragment.ICookBookChooserDialogListener

    fun cookbookHeartClickedJob(key: String): Job
    fun onCookbookSnackbarActionJob(snackBarState: CookBooksViewModelHelper.SnackBarState): Job
    fun deleteRecipeJob(recipe: Recipe): Job
}
