package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    //region Registration
    @Serializable
    data object ReservedAreaOnboardingGraph : BravetroGraph

    @Serializable
    data object RegistrationGraph : BravetroGraph {

        //region Communication --------------------------------------------------------------------
        @Serializable
        data object CommunicationIntroduction : BravetroDestination {

            @Serializable
            data object CommunicationTargetAgeGate : BravetroDestination

            @Serializable
            data object MarketingDetails : BravetroDestination

            /**
             * isMinor defaults to null, which is distinct from false.
             */
            @Serializable
            data class CommunicationAge(
                val isMinor: Boolean? = null,
            ) : BravetroDestination

            @Serializable
            data object MarketingSegmentation : BravetroDestination

            @Serializable
            data object CommunicationTradition : BravetroDestination

            @Serializable
            data object CommunicationScan : BravetroDestination

            @Serializable
            data object MinorProfiling : BravetroDestination

            @Serializable
            data object Profiling : BravetroDestination

            @Serializable
            data object MarketingWelcome : BravetroDestination
        }

        @Serializable
        data class Preregister(
            val de: String? = null,
        ) : BravetroDestination

        //endregion

        @Serializable
        data object DataSynch : BravetroDestination

        @Serializable
        data object Start : BravetroDestination

        @Serializable
        data object Nation : BravetroDestination

        @Serializable
        data class Store(val isManualRoute: Boolean) : BravetroDestination

        /**
         * extraDataAgree is nullable but has no default, so it must be passed explicitly, even
         * when it is null.
         */
        @Serializable
        data class Registration(val extraDataAgree: Boolean?) : BravetroDestination

        @Serializable
        data object DirectRegistration : BravetroDestination

        @OptIn(InternalBravetroAppApi::class)
        @SensitiveArguments
        @DeepLink("https://my.bravetro.it/conferma-email")
        @DeepLink("https://www.bravetro.it/registrazione/conferma-email.html")
        @Serializable
        data class EmailConfirmed(
            val cce: String? = null,
            val da: String? = null,
            val updateGccMail: Boolean = false,
        ) : BravetroDestination

        @Serializable
        data object EmailConfirmGuide : BravetroDestination

        @Serializable
        data object SetCredential : BravetroDestination

        @Serializable
        data object End : BravetroDestination

        @Serializable
        data object SchoolData : BravetroDestination

        @Serializable
        data object Failure : BravetroDestination

        /**
         * None of these arguments has a default, so de, cpa and urlBack must always be supplied.
         */
        @SensitiveArguments
        @Serializable
        data class VerifyAdult(
            val de: String,
            val cpa: String,
            val urlBack: String,
        ) : BravetroDestination

        @Serializable
        data object RegisterExit : BravetroDestination

        @Serializable
        data object RegisterSpecialExit : BravetroDestination
    }
    //endregion
}
