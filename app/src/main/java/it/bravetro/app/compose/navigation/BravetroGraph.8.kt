package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

/**
 * Marking the sealed interface serializable lets every nested graph and destination be encoded as
 * one sealed hierarchy and read back by type.
 */
@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    // This graph defines Digital Stamps screens.
    @Serializable
    data object DigitalStampsGraph : BravetroGraph {

        // This nested vouchers graph groups donation and movement screens.
        @Serializable
        data object SchoolVouchersGraph : BravetroGraph {

            /**
             * Opening this graph shows YourSchoolVouchers with startsOnMovementsTab left at false,
             * so the movements tab is not selected first.
             */
            override val startDestination: BravetroDestination = YourSchoolVouchers()

            /**
             * These data objects carry no arguments, so each one has a single fixed route.
             */
            @Serializable
            data object DonateSelectSchool : BravetroDestination

            @Serializable
            data object DonateSelectAmount : BravetroDestination

            @Serializable
            data object TermsAndConditions : BravetroDestination

            /**
             * This destination carries the donation data.
             *
             * @property stampsAmount amount of donated stamps.
             * @property schoolName donated school name.
             * @property schoolAddress donated school address, if any.
             */
            @Serializable
            data class DonateThankYouPage(
                val stampsAmount: Long,
                val schoolName: String,
                val schoolAddress: String?,
            ) : BravetroDestination

            /**
             * This destination exposes school vouchers through app and web deep links.
             *
             * @property startsOnMovementsTab whether the movements tab starts selected.
             */
            @DeepLink("internal://redirect/school_vouchers")
            @DeepLink("https://my.shop.example/app-internal/your-school-vouchers")
            @Serializable
            data class YourSchoolVouchers(val startsOnMovementsTab: Boolean = false) : BravetroDestination
        }
    }
}
