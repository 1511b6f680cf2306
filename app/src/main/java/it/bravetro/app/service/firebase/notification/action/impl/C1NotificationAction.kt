/*
 * Builds the Intent for C1 notifications. The nativeSection value picks a deep-link Uri: either a
 * fixed internal route, or one built by a view model from contentKey. The Uri then goes through
 * applyParams with the bundle and is wrapped by MainActivity.createIntent. The two desk-ticket
 * sections may instead open DigitalTicketingDesksSectionActivity directly. The companion constants
 * are the nativeSection strings matched here.
 */
package it.bravetro.app.service.firebase.notification.action.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import it.bravetro.app.AppStateHandler
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.service.firebase.notification.action.interfaces.INotificationAction
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle
import it.bravetro.app.view.common.web.viewmodel.WebViewViewModel
import it.bravetro.app.view.couponing.CouponListViewModel
import it.bravetro.app.view.digitalticketing.viewmodel.DigitalTicketingDeskViewModel
import it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionActivity
import it.bravetro.app.view.main.MainActivity
import it.bravetro.app.view.promotica.viewmodel.PromoticaViewModel
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel
import it.bravetro.app.view.yourstores.viewmodel.StoreDetailViewModel

class C1NotificationAction(private val bundle: NotificationInfoBundle) : INotificationAction {

    override fun getIntent(context: Context): Intent {
        val uri = when (bundle.nativeSection) {
            // A null contentKey becomes an empty string, here and in the other branches that read
            // it.
            NATIVE_SECTION_CUTTING_MASTERS -> PromoticaViewModel.getRewardsCuttingMastersUri(bundle.contentKey.orEmpty())
            NATIVE_SECTION_UPGRADE_LIGHT -> "internal://route/access_bridge".toUri()
            NATIVE_SECTION_DIGITAL_PREFERENCES -> "internal://route/digital_preferences".toUri()
            NATIVE_SECTION_REWARDS_YOU_AND_THE_ENVIRONMENT -> PromoticaViewModel.getRewardsYouAndTheEnvironmentUri(bundle.contentKey.orEmpty())
            NATIVE_SECTION_NUOVO_VOLANTINO -> "internal://route/leaflet_promotion".toUri()
            // The contentKey itself is the destination Uri, so a null key yields a Uri parsed from
            // an empty string.
            NATIVE_SECTION_RICETTA -> bundle.contentKey.orEmpty().toUri()
            NATIVE_SECTION_BRAVETRO_DAYS -> "internal://route/bravetro_days".toUri()
            NATIVE_SECTION_DIGITAL_STAMPS_BALANCE -> "internal://redirect/digital_stamp_your_stamps".toUri()
            NATIVE_SECTION_COUPONING_LANDING -> "internal://route/couponing_landing".toUri()
            NATIVE_SECTION_SPESA_ONLINE -> "internal://redirect/online_shopping".toUri()
            NATIVE_SECTION_BRAVETRO_PAY -> "internal://redirect/mobilepayment/landing".toUri()
            NATIVE_SECTION_BRAVETRO_URL -> WebViewViewModel.getAuthUri(bundle.contentKey.orEmpty())
            // This route is shared by three sections: puntiPremi, fineSpesa and cardDetails.
            NATIVE_SECTION_PUNTI_PREMI -> "internal://route/card_detail".toUri()
            NATIVE_SECTION_ATTIVAZIONE_ACCOUNT -> "internal://route/profile".toUri()
            NATIVE_SECTION_COUPONING_DETAIL -> {
                // contentKey is split on "|". For "A|B", couponCode is "A" and offerCode is "B".
                // For "A" alone, offerCode is "". For null, both are "". Any parts after the
                // second are ignored.
                val couponCode = bundle.contentKey?.split("|")?.getOrNull(0).orEmpty()
                val offerCode = bundle.contentKey?.split("|")?.getOrNull(1).orEmpty()
                CouponListViewModel.getCouponDetailUri(couponCode, offerCode)
            }
            NATIVE_SECTION_FINE_SPESA -> "internal://route/card_detail".toUri()
            NATIVE_SECTION_SUSTAINABILITY -> SustainabilityHomeViewModel.sustainabilityUri
            NATIVE_SECTION_SV_GAMIFICATION -> SustainabilityHomeViewModel.gamificationUri
            NATIVE_SECTION_FAVORITE_SHOP -> StoreDetailViewModel.favoriteStoreUri
            NATIVE_SECTION_DT2_DESK_TICKET_EXPIRING,
            NATIVE_SECTION_DT2_DESK_TICKET_CANCELED -> {
                val uri = digitalTicketingUri()
                // This is an early return that bypasses the shared return at the end. If the desks
                // activity was the last one opened, the Uri goes to that activity without
                // applyParams. Otherwise it goes to MainActivity with the bundle parameters
                // applied.
                return if (AppStateHandler.lastActivityOpenedClazz == DigitalTicketingDesksSectionActivity::class.java) {
                    DigitalTicketingDesksSectionActivity.createIntent(context, uri)
                } else {
                    MainActivity.createIntent(context, uri.applyParams(bundle))
                }
            }
            NATIVE_SECTION_CARD_DETAIL -> "internal://route/card_detail".toUri()
            else -> "cndmob".toUri()
        }
        // Every branch except the ticket one ends here, so the bundle parameters are always
        // applied before MainActivity is launched.
        return MainActivity.createIntent(context, uri.applyParams(bundle))
    }

    private fun digitalTicketingUri(): Uri {
        // contentKey is split on "_". For "12_34", desksId is "12" and ticketId is "34". A missing
        // part becomes "", and parts after the second are dropped.
        val desksId = bundle.contentKey?.split("_")?.getOrNull(0)
        val ticketId = bundle.contentKey?.split("_")?.getOrNull(1)
        return DigitalTicketingDeskViewModel.getUri(desksId.orEmpty(), ticketId.orEmpty())
    }

    /**
     * These values are compared exactly, case-sensitively, against bundle.nativeSection in
     * getIntent.
     */
    companion object {
        const val NATIVE_SECTION_FINE_SPESA = "fineSpesa"
        const val NATIVE_SECTION_PUNTI_PREMI = "puntiPremi"
        const val NATIVE_SECTION_BRAVETRO_DAYS = "bravetroDays"
        const val NATIVE_SECTION_BRAVETRO_URL = "bravetroURL"
        const val NATIVE_SECTION_COUPONING_LANDING = "couponing_landing"
        const val NATIVE_SECTION_COUPONING_DETAIL = "couponing_detail"
        const val NATIVE_SECTION_SPESA_ONLINE = "spesaOnline"
        const val NATIVE_SECTION_BRAVETRO_PAY = "bravetroPay"
        const val NATIVE_SECTION_DIGITAL_STAMPS_BALANCE = "digitalStamps_balance"
        const val NATIVE_SECTION_ATTIVAZIONE_ACCOUNT = "attivazioneAccount"
        const val NATIVE_SECTION_NUOVO_VOLANTINO = "nuovoVolantino"
        const val NATIVE_SECTION_DT2_DESK_TICKET_EXPIRING = "ticket_desk_expiring"
        const val NATIVE_SECTION_DT2_DESK_TICKET_CANCELED = "ticket_desk_cancelled"
        const val NATIVE_SECTION_UPGRADE_LIGHT = "upgradeLight"
        const val NATIVE_SECTION_SUSTAINABILITY = "sustainability"
        const val NATIVE_SECTION_SV_GAMIFICATION = "gamification"
        const val NATIVE_SECTION_FAVORITE_SHOP = "favoriteShop"
        const val NATIVE_SECTION_RICETTA = "ricetta"
        const val NATIVE_SECTION_CUTTING_MASTERS = "maestriDelTaglio"
        const val NATIVE_SECTION_DIGITAL_PREFERENCES = "digitalPreferences"
        const val NATIVE_SECTION_REWARDS_YOU_AND_THE_ENVIRONMENT = "premiaTeAmbiente"
        const val NATIVE_SECTION_CARD_DETAIL = "cardDetails"
    }

}
