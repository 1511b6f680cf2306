/*
 * Reacts to a top bar action id, and only top_bar_action_menu has an effect; any other id,
 * including null, returns without doing anything. For that id it records a tracking action,
 * fetches the label dictionary, emits an event that opens a bottom sheet of cook-book options, and
 * then records a tracking state.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog

import kotlinx.coroutines.coroutineScope

override suspend fun onTopBarActionJob(actionId: String?) {
    coroutineScope {
        if (actionId == "top_bar_action_menu") {
            trackingHelper.trackAction_GestisciRicettario()
            // The dictionary supplies the sheet title and every action label, so it is fetched
            // first. If the fetch throws, no event is emitted and no state is tracked.
            val dictionary = remoteTextRepository.getLabelDictionarySuspend()
            // Codes 101, 102 and 103 identify the rename, manage and order entries. They differ
            // from codes 1 and 2, which multipleActionDialogClick handles.
            propagateEvent(
                Event.OpenActionListBottomSheetDialog(
                    dictionary["mobileapp_label_cookbook_options"],
                    listOf(
                        ActionListBottomSheetDialog.BottomSheetAction(
                            label = dictionary["mobileapp_label_rename_cookbook"],
                            leftIcon = R.drawable.ic_edit_grey,
                            code = 101
                        ),
                        ActionListBottomSheetDialog.BottomSheetAction(
                            label = dictionary["mobileapp_label_manage_recipes"],
                            leftIcon = R.drawable.ic_settings_grey,
                            code = 102
                        ),
                        ActionListBottomSheetDialog.BottomSheetAction(
                            label = dictionary["mobileapp_label_order_recipes"],
                            leftIcon = R.drawable.ic_order_list_grey,
                            code = 103
                        )
                    )
                )
            )
            // The state is tracked only after propagateEvent has returned.
            trackingHelper.trackState_GestisciSingoloRicettario()
        }
    }
}
