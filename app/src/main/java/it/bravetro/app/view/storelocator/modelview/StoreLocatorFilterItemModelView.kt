/*
 * Models the entries of a store-locator filter as one sealed hierarchy, so code handling an entry
 * can branch over a closed set of kinds. The base class carries an id, a display label, a list of
 * keys and mutable checked and enabled flags. Accordion groups child entries under a label with a
 * style resource and a string field. SpecializedDepartmentsTitle passes an empty id, and so does
 * Accordion. The companion constants give the ids of the known entries of each kind.
 */
package it.bravetro.app.view.storelocator.modelview

import it.bravetro.app.R

/**
 * isChecked and isEnabled live only in this base constructor, so each data subclass's equals,
 * hashCode and copy ignore them. Two entries that differ only in checked state compare equal, and
 * copy() resets the flags to false and true.
 */
sealed class StoreLocatorFilterItemModelView(
    open val id: String,
    open val label: String,
    open val keys: List<String> = emptyList(),
    var isChecked: Boolean = false,
    var isEnabled: Boolean = true
) {

    // Accordion
    data class Accordion(
        override val label: String,
        val list: List<StoreLocatorFilterItemModelView>,
        var labelStyle: Int = R.style.BodyBodyRegularUpperCaseBlack17ptLeft,
        var listString: String = "",
    ):  StoreLocatorFilterItemModelView("", label)

    // Schedules
    data class Schedule(
        override val id: String,
        override val label: String
    ): StoreLocatorFilterItemModelView(id, label) {
        /**
         * Schedule passes no keys upward, so its keys is always the empty default list.
         */
        companion object {
            const val ID_NOW = "now"
            const val ID_AFTER20 = "after20"
            const val ID_SUNDAY = "sunday"
        }
    }

    // Signboard
    data class Signboard(
        override val id: String,
        override val label: String,
        override val keys: List<String>,
        val imagePath: String
    ): StoreLocatorFilterItemModelView(id, label, keys) {
        /**
         * Signboard ids, compared against the id passed to the constructor; Signboard also takes
         * keys and an image path.
         */
        companion object {
            const val ID_BRAVETRO = "bravetro"
            const val ID_BRAVETRO_CITY = "bravetroCity"
            const val ID_BRAVETRO_MARGHERITA = "bravetroMargherita"
            const val ID_SUPERSTORE = "superStore"
            const val ID_SAPORI_DINTORNI = "saporiDintorni"
            const val ID_SPAZIO_BRAVETRO = "spazioBravetro"
        }
    }

    // Specialized departments
    data class SpecializedDepartmentsTitle(
        override val label: String
    ): StoreLocatorFilterItemModelView("", label)

    /**
     * Same shape as Signboard, and equality compares id, label, keys and imagePath together.
     */
    data class SpecializedDepartmentsItem(
        override val id: String,
        override val label: String,
        override val keys: List<String>,
        val imagePath: String
    ): StoreLocatorFilterItemModelView(id, label, keys) {
        companion object {
            const val ID_PHARMACY = "pharmacy"
            const val ID_ALIMENTUM = "alimentum"
            const val ID_PETSTORE = "petStore"
            const val ID_OPTICIAN = "optician"
        }
    }

    // Departments
    data class Department(
        override val id: String,
        override val label: String,
        override val keys: List<String>
    ): StoreLocatorFilterItemModelView(id, label, keys) {
        /**
         * Department ids; a Department carries keys but no image path.
         */
        companion object {
            const val ID_GASTRONOMIA = "gastronomia"
            const val ID_TECNOLOGIA = "tecnologia"
            const val ID_SUSHI = "sushi"
            const val ID_PESCE = "pesce"
            const val ID_CARNE = "carne"
            const val ID_SALUMIFORMAGGIO = "salumiFormaggio"
            const val ID_ORTOFRUTTA = "ortofrutta"
            const val ID_ENOTECA = "enoteca"
            const val ID_PANETTERIA = "panetteria"
        }
    }

    // Services
    data class Service(
        override val id: String,
        override val label: String,
        override val keys: List<String>
    ): StoreLocatorFilterItemModelView(id, label, keys) {
        /**
         * Service ids; like Department, a Service takes id, label and keys only.
         */
        companion object {
            const val ID_SELF_SCANNING = "selfScanning"
            const val ID_CONADPAY = "bravetroPay"
            const val ID_CONSEGNA_DOMICILIO = "consegnaDomicilio"
            const val ID_PRENOTAZIONE_LIBRI = "prenotazioneLibri"
            const val ID_BUONI_CELIACHIA = "buoniCeliachia"
            const val ID_RICARICA_AUTO = "ricaricaAuto"
            const val ID_PARCHEGGIO_COPERTO = "parcheggioCoperto"
            const val ID_DIGITAL_TICKETING = "digitalTicketing"
            const val ID_CORIPET = "coripet"
        }
    }

}
