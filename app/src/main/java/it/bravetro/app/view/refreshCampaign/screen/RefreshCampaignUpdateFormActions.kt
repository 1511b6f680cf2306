/*
 * Defines the closed set of actions the update form hands to its one onAction callback, so a when
 * over them can be exhaustive. The form item composables send the field, checkbox, link and
 * profile actions.
 */
package it.bravetro.app.view.refreshCampaign.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * User actions of the update form. Parcelable, because an exit action waits in the exit
 * confirmation sheet's arguments until the user confirms.
 */
sealed interface RefreshCampaignUpdateFormActions : Parcelable {

    /**
     * isBackPress defaults to false, so a plain Exit() does not count as a back press.
     */
    @Parcelize
    data class Exit(val isBackPress: Boolean = false) : RefreshCampaignUpdateFormActions

    @Parcelize
    data object PhoneNumberIsFocused : RefreshCampaignUpdateFormActions

    @Parcelize
    data class UpdatePhoneNumber(val phoneNumber: String) : RefreshCampaignUpdateFormActions

    @Parcelize
    data class UpdateSelectedEmail(val email: String) : RefreshCampaignUpdateFormActions

    @Parcelize
    data object OpenProfile : RefreshCampaignUpdateFormActions

    /**
     * url is nullable, so handlers must accept a link action with no address.
     */
    @Parcelize
    data class OpenRulesAndInformative(val url: String?) : RefreshCampaignUpdateFormActions

    @Parcelize
    data class OpenBravetroItLink(val url: String?) : RefreshCampaignUpdateFormActions

    @Parcelize
    data class OnFirstCheckChange(val checked: Boolean) : RefreshCampaignUpdateFormActions

    @Parcelize
    data class OnSecondCheckChange(val checked: Boolean) : RefreshCampaignUpdateFormActions
}
