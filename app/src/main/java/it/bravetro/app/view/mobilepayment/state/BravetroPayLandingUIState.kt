package it.bravetro.app.view.mobilepayment.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Properties are open so that subclasses replace them with their own values; reading topBarState
 * or footer through this base type returns the subclass value. NoCard does not pass a top bar or
 * footer up, so a subclass that needs non-default ones must override these properties, as Light
 * and BimodalNoCard do.
 */
sealed class BravetroPayLandingUIState(open val topBarState: BravetroTopBarState = BravetroTopBarState(), open val footer: Footer = Footer()) {

    /**
     * Carries no data of its own: the top bar is a default BravetroTopBarState and both footer labels
     * are empty strings.
     */
    data object Invalid : BravetroPayLandingUIState()
    /**
     * Like Invalid, this uses only the base defaults, so any top bar or footer content for this
     * case has to come from outside this state.
     */
    data object Guest : BravetroPayLandingUIState()

    /**
     * [NoCard] data structure represents UI data necessary for handling  BravetroPay Landing screen having no cards information state
     *
     * @param descriptionLabel BRAVETRO description [String]
     * @param addCardSection [AddCardSection] data structure, representing the section for adding card from no loaded credit cards case
     *
     */
    sealed class NoCard(
        open val descriptionLabel: String = "",
        open val addCardSection: AddCardSection = AddCardSection(),
    ) : BravetroPayLandingUIState() {

        /**
         * Shared by every NoCard variant. All defaults are empty, including a button whose text is
         * an empty string, so a section built without arguments renders with no visible text.
         */
        data class AddCardSection(
            val title: String = "",
            val description: String = "",
            val button: ButtonState = ButtonState("")
        )
    }

    /**
     * [Light] data structure represents UI data necessary for handling  BravetroPay Landing screen having no cards information state with limited support
     *
     * @param topBarState [BravetroTopBarState] data structure
     * @param descriptionLabel BRAVETRO description [String]
     * @param addCardSection [AddCardSection] data structure, representing the section for adding card from no loaded credit cards case
     *
     */
    data class Light(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val descriptionLabel: String = "",
        override val addCardSection: AddCardSection = AddCardSection(),
        override val footer: Footer = Footer()
    ) : NoCard(descriptionLabel, addCardSection)

    /**
     * [BimodalNoCard] data structure represents UI data necessary for handling  BravetroPay Landing screen having no cards information state with limited support
     *
     * @param topBarState [BravetroTopBarState] data structure
     * @param descriptionLabel BRAVETRO description [String]
     * @param addCardSection [AddCardSection] data structure, representing the section for adding card from no loaded credit cards case
     *
     */
    data class BimodalNoCard(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val descriptionLabel: String = "",
        override val addCardSection: AddCardSection = AddCardSection(),
        override val footer: Footer = Footer()
    ) : NoCard(descriptionLabel, addCardSection)


    /**
     * [Footer] data structure represents UI data necessary for handling  BravetroPay Landing screen having activation state label and discover stores label
     *
     * @param isServiceActiveLabel [String] informing about Service activation state
     * @param discoverStoresLabel [String]
     *
     */
    data class Footer(
        val isServiceActiveLabel: String = "",
        val discoverStoresLabel: String = ""
    )

    /**
     * [Bimodal] data structure represents UI data necessary for handling  BravetroPay landingScreen in which the user is able to enable/disable service
     *
     * @param topBarState [BravetroTopBarState] data structure
     * @param header [Header] data structure, representing heading section
     * @param infoLabel [String] label for information text
     * @param serviceSwitchLabel [String] label, goal of which is informing about current support state
     * @param serviceSwitchEnabled [Boolean], considering that value is true if support is available to customer
     * @param serviceContent [ServiceContent] representing variants of service content section
     *
     */
    data class Bimodal(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val header: Header = Header(),
        val infoLabel: String = "",
        val serviceSwitchLabel: String = "",
        val serviceSwitchEnabled: Boolean = false,
        val serviceContent: ServiceContent = ServiceContent.Disabled,
        override val footer: Footer = Footer()
    ) : BravetroPayLandingUIState() {

        /**
         * [Header] data structure represents UI data necessary for having BravetroPay-related description
         *
         * @param bravetroPayImage [Int] representing resourse to BravetroPay visual
         * @param labelPayWith [String] - "Payments made with" label
         * @param nexiImage - [Int] representing resourse to Nexi visual
         * @param descriptionLabel - [String] label of description text
         *
         */
        data class Header(
            val bravetroPayImage: Int = R.drawable.logo_bravetro_pay,
            val labelPayWith: String = "",
            val nexiImage: Int = R.drawable.nexi_logo,
            val descriptionLabel: String = ""
        )

        /**
         * [ServiceContent] sealed interface representing variants of service content section
         *
         */
        sealed interface ServiceContent {

            /**
             * [ServiceContent.CreditCards] data structure representing the case when service is active and has atleast one credit card
             *
             * @param items [List] data structure representing supported items for the service
             *
             */
            data class CreditCards(val items: List<ServiceItem> = emptyList()) : ServiceContent

            /**
             * [ServiceContent.NoCreditCards] data structure representing the case when service is active and doesn't have any credit card
             *
             * @param addButtonState [ButtonState] data structure for button to navigate to card adding screen
             *
             */
            data class NoCreditCards(val addButtonState: ButtonState) : ServiceContent

            /**
             * [ServiceContent.Disabled] data structure representing the case when service is not active
             *
             */
            data object Disabled : ServiceContent
        }

        /**
         * [ServiceItem] represents one supported item for the service
         *
         * @param icon [Int] representing the icon
         * @param label [String] label for the item
         * @param type [Type] representing the concrete item type
         *
         */
        data class ServiceItem(
            val icon: Int,
            val label: String,
            val type: Type
        ) {
            /**
             * Which item was chosen is identified by this type, not by its label or icon, so label
             * text can change without affecting the match. An item therefore needs a value here
             * even when two items share the same icon.
             */
            enum class Type {
                YOUR_CARD, PAYMENT_HISTORY
            }
        }
    }
}
