/*
 * Chooses the in-app message shown over the store locator map. An empty result set takes priority
 * and always yields the red warning message, whatever the snackbar mode. Otherwise HIDDEN shows
 * nothing, and the two prefilter modes show the same message with a different filter name
 * inserted.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.R
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.common.inappmessages.modelview.InAppMessageModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun mapSnackbarJob(
    dictionaryWrapper: DictionaryWrapper,
    hasResults: Boolean,
    snackBar: StoreLocatorViewModel.SnackBar
): InAppMessageModelView? {
    if (!hasResults) {
        return InAppMessageModelView(
            id = "snackbar_id_empty",
            type = "TYPE_M4",
            iconResId = R.drawable.ic_warning_red,
            backgroundColor = R.color.grey_scale_light,
            textColor = R.color.cherry_red,
            labels = dictionaryWrapper.get("mobileapp_label_store_locator_snackbar_no_results")
        )
    }
    // This when is exhaustive over SnackBar, so a new constant needs its own branch before this
    // compiles.
    return when (snackBar) {
        StoreLocatorViewModel.SnackBar.HIDDEN -> null
        StoreLocatorViewModel.SnackBar.PARAPHARMACY -> {
            // String.replace swaps every literal $filter token in the template for the
            // parapharmacy title, and a template without the token is returned unchanged.
            val text = dictionaryWrapper.get("mobileapp_label_store_locator_snackbar_prefiltered")
                .replace("\$filter", dictionaryWrapper.get("mobileapp_label_parapharmacy_title"))
            InAppMessageModelView(
                id = "snackbar_id_prefiltered",
                type = InAppMessageType.TYPE_M3.toString(),
                iconResId = R.drawable.icona_filtri,
                backgroundColor = R.color.in_app_msg_bg_cerulean,
                textColor = R.color.neutral_white,
                labels = text
            )
        }
        StoreLocatorViewModel.SnackBar.OPTICIAN -> {
            val text = dictionaryWrapper.get("mobileapp_label_store_locator_snackbar_prefiltered")
                .replace("\$filter", dictionaryWrapper.get("mobileapp_label_optician_title"))
            InAppMessageModelView(
                id = "snackbar_id_prefiltered",
                type = InAppMessageType.TYPE_M3.toString(),
                iconResId = R.drawable.icona_filtri,
                backgroundColor = R.color.in_app_msg_bg_cerulean,
                textColor = R.color.neutral_white,
                labels = text
            )
        }
    }
}
