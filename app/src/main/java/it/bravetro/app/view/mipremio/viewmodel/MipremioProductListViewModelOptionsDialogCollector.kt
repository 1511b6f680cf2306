/*
 * Builds a three-option catalog dialog model each time a dictionary arrives and sends it
 * downstream, so the dialog text always follows the latest dictionary received. The title and
 * every label are looked up by fixed keys in that dictionary, while the icons are fixed drawable
 * resources.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.R
import it.bravetro.app.view.common.dialog.modelview.GenericOptionModelView
import it.bravetro.app.view.common.dialog.modelview.GenericOptionsDialogModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state besides the downstream collector, so each emitted dictionary produces an
 * independent, freshly built dialog model.
 */
class MipremioProductListViewModelOptionsDialogCollector constructor(
	private val downstream: FlowCollector<GenericOptionsDialogModelView>
) : FlowCollector<DictionaryWrapper> {
	// Builds the catalog options dialog from the localized dictionary
	override suspend fun emit(value: DictionaryWrapper) {
		// The action integers 0, 1 and 2 tell the options apart once one is chosen; renumbering or
		// reordering them changes which option a given number refers to.
		downstream.emit(
					GenericOptionsDialogModelView(
							title = value.get("mobileapp_label_dialog_catalog_options_title"),
							optionsList = listOf(
								GenericOptionModelView(
										leftIcon = R.drawable.ic_leaflet_pdf_picker,
										label = value.get("mobileapp_label_dialog_catalog_options_browse_catalog"),
										action = 0
									),
								GenericOptionModelView(
										leftIcon = R.drawable.ic_award,
										label = value.get("mobileapp_label_dialog_catalog_options_award_with_pin"),
										action = 1
									),
								GenericOptionModelView(
										leftIcon = R.drawable.ic_question_mark_grey,
										label = value.get("mobileapp_label_dialog_catalog_options_how_to_participate"),
										action = 2
									)
							)
						)
			)
	}
}
