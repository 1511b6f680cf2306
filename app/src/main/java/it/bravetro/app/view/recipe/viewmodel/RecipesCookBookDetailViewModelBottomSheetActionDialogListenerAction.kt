/*
 * Turns a bottom-sheet action code into a view-model event. Code 101 opens add-or-rename for the
 * loaded cookbook. Code 102 tracks the action and opens recipe management for cookBookId. Code 103
 * tracks the action and opens a two-choice ordering dialog labelled from the remote text
 * dictionary. Any other code does nothing.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment

internal suspend fun RecipesCookBookDetailViewModel.bottomSheetActionDialogListenerAction(action: ActionListBottomSheetDialog.BottomSheetAction) {
    when (action.code) {
        /*modifica nome*/
        101 -> {
            // The loaded cookbook must not be null here, or !! throws before an event is sent. Its
            // digital flag, id and name travel with the event.
            getCookBookSuspend()!!.let {
                propagateEvent(
                    RecipesCookBookDetailViewModel.Event.NavigateToRecipesCookBookAddOrRename(
                        it.isDigital,
                        it.id.orEmpty(),
                        it.name
                    )
                )
            }
        }
        /*gestisci ricette*/
        102 -> {
            trackingHelper.trackAction_GestisciRicette()
            // The tracking call runs first, so a null cookBookId throws only after the action has
            // been tracked.
            propagateEvent(RecipesCookBookDetailViewModel.Event.NavigateToManageCookBookDestination(cookBookId!!))
        }
        /*ordine ricette*/
        103 -> {
            trackingHelper.trackAction_VoceOrdinaRicette()
            // The dialog reports code 1 for the manual-order choice and code 2 for the date-order
            // choice.
            val dictionary = remoteTextRepository.getLabelDictionarySuspend()
            propagateEvent(
                RecipesCookBookDetailViewModel.Event.OpenMultipleActionDialogFragment(
                    "", listOf(
                        MultipleActionDialogFragment.DialogAction(
                            label = dictionary["mobileapp_label_your_recipes_order_manual_title"],
                            code = 1
                        ),
                        MultipleActionDialogFragment.DialogAction(
                            label = dictionary["mobileapp_label_date_order"],
                            code = 2
                        )
                    )
                )
            )
        }
    }
}
