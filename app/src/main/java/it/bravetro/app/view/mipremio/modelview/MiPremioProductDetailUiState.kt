package it.bravetro.app.view.mipremio.modelview

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Stato aggregato della pagina di dettaglio prodotto del premio.
 *
 * Contiene tutti i dati necessari per il rendering completo della schermata:
 * topbar, banner, galleria immagini, categorie, informazioni descrittive
 * e bottone di azione principale.
 *
 * @property topBarState Stato della barra superiore della schermata.
 * @property bannerState Stato del banner del dettaglio, se presente.
 * @property galleryImages Lista delle immagini mostrate nella galleria.
 * @property productCategories Lista delle categorie del prodotto.
 * @property title Titolo del prodotto.
 * @property description Descrizione principale del prodotto.
 * @property deliveryMethod Modalità di consegna associata al premio.
 * @property technicalSpecificationsLabel Etichetta dell'eventuale sezione dati tecnici.
 * @property technicalSpecifications Testo delle specifiche tecniche, se presente.
 * @property notesLabel Etichetta dell'eventuale sezione note.
 * @property notes Testo delle note, se presente.
 * @property bottomButton Configurazione dell'azione principale da mostrare in basso, se presente.
 * @property productNotFound Indica se il prodotto richiesto non è stato trovato.
 */
data class MiPremioProductDetailUiState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val bannerState: BannerState? = null,
    val galleryImages: List<String> = emptyList(),
    val productCategories: List<String> = emptyList(),
    val title: String = "",
    val description: String = "",
    val deliveryMethod: DeliveryMethod = DeliveryMethod.None,
    val technicalSpecificationsLabel: String = "",
    val technicalSpecifications: String = "",
    val notesLabel: String = "",
    val notes: String = "",
    val bottomButton: RewardClaimType? = null,
    val productNotFound: Boolean = false,
) {
    /**
     * Stato informativo del banner del premio.
     *
     * @property title Titolo del banner.
     * @property description Descrizione sintetica del banner.
     */
    data class BannerState(
        val title: String,
        val description: String,
    )

    /**
     * Tipo di riscatto disponibile per il premio.
     *
     * Viene usato per rappresentare sia un riscatto locale
     * sia un riscatto non locale.
     *
     * @property buttonLabel Testo mostrato sul CTA principale.
     */
    sealed class RewardClaimType(open val buttonLabel: String = "") {

        /**
         * Riscatto locale tramite bundle di premi associati a EAN.
         *
         * @property buttonLabel Testo mostrato sul CTA locale.
         * @property eanBundles Bundle locale associato al riscatto del premio.
         */
        sealed class Local(
            override val buttonLabel: String = "",
            open val eanBundles: LocalAwardBundle = LocalAwardBundle(emptyList()),
        ): RewardClaimType() {

            /**
             * Riscatto locale con soli punti.
             */
            data class OnlyPoints(
                override val buttonLabel: String,
                override val eanBundles: LocalAwardBundle,
            ): Local()

            /**
             * Riscatto locale con punti ed euro.
             */
            data class OnlyPointsAndEuros(
                override val buttonLabel: String,
                override val eanBundles: LocalAwardBundle,
            ): Local()

            /**
             * Riscatto locale con due EAN.
             */
            data class TwoEANs(
                override val buttonLabel: String,
                override val eanBundles: LocalAwardBundle,
            ): Local()
        }

        /**
         * Riscatto non locale.
         *
         * @property buttonLabel Testo mostrato sul CTA.
         */
        data class National(
            override val buttonLabel: String
        ): RewardClaimType()
    }

    /**
     * Metodo di consegna associato al prodotto.
     *
     * @property label Testo descrittivo della modalità di consegna.
     * @property iconResId Icona associata alla modalità di consegna.
     * @property type Identificativo tecnico del metodo di consegna.
     */
    sealed class DeliveryMethod(
        open val label: String = "",
        open val iconResId: Int = 0,
        open val type: DeliveryType = DeliveryType.NONE,
    ) {

        /**
         * Technical tag for the delivery method, kept beside the sealed subclasses. NONE is the
         * base-class default, so DeliveryMethod.None always reports NONE, together with an empty
         * label and an icon id of 0, which Android never assigns to a real resource. Home, Email
         * and Shop default to HOME, EMAIL and SHOP, but type is a constructor parameter, so a
         * caller can pass a different value and the subclass and tag need not match. Code that
         * branches on type rather than on the subclass relies on callers keeping these defaults.
         * Adding a constant here adds a case to every exhaustive when over DeliveryType.
         */
        enum class DeliveryType {
            HOME, EMAIL, SHOP, NONE
        }

        /**
         * Modalità di consegna a casa.
         *
         * @property label Testo descrittivo della modalità di consegna.
         * @property iconResId Icona associata alla consegna a domicilio.
         * @property type Tipo di metodo di consegna.
         */
        data class Home(
            override val label: String,
            override val iconResId: Int = R.drawable.mi_premio_delivery_icon_home,
            override val type: DeliveryType = DeliveryType.HOME
        ): DeliveryMethod()

        /**
         * Modalità di consegna via email.
         *
         * @property label Testo descrittivo della modalità di consegna.
         * @property iconResId Icona associata alla consegna via email.
         * @property type Tipo di metodo di consegna.
         */
        data class Email(
            override val label: String,
            override val iconResId: Int = R.drawable.mi_premio_icon_delivery_email,
            override val type: DeliveryType = DeliveryType.EMAIL
        ): DeliveryMethod()

        /**
         * Modalità di consegna in negozio.
         *
         * @property label Testo descrittivo della modalità di consegna.
         * @property iconResId Icona associata al ritiro in negozio.
         * @property type Tipo di metodo di consegna.
         */
        data class Shop(
            override val label: String,
            override val iconResId: Int = R.drawable.mi_premio_icon_delivery_shop,
            override val type: DeliveryType = DeliveryType.SHOP
        ): DeliveryMethod()

        /**
         * Nessuna modalità di consegna definita.
         */
        data object None: DeliveryMethod()
    }
}
