/*
 * Models filter items as a sealed hierarchy, so a when over an item can cover Topic, Points and
 * Category exhaustively. Each subtype overrides id and label. Topic and Category also carry lists
 * of keys, while Points carries an integer from/to range. Each group's companion constants list
 * the ids that group is expected to use.
 */
package it.bravetro.app.view.mipremio.modelview

/**
 * Polymorphic filter item: each filter group has its own subtype.
 */
sealed class MiPremioFilterItemModelView(
    open val id : String,
    open val label: String,
) {
    /**
     *
     * @property id should be one of [Topic.ID_AMBIENTE], [Topic.ID_TERRITORIO], [Topic.ID_PERSONE_E_COMUNITA],
     * [Topic.ID_ESPERIENZE], [Topic.ID_DESIDERI]
     */
    data class Topic(override val id: String, override val label: String, val keys: List<String>) : MiPremioFilterItemModelView(id, label) {
        companion object {
            const val ID_AMBIENTE = "ambiente"
            const val ID_TERRITORIO = "territorio"
            const val ID_PERSONE_E_COMUNITA = "personeEComunita"
            const val ID_ESPERIENZE = "esperienze"
            const val ID_DESIDERI = "desideri"
        }
    }

    /**
     * Being a data class, two Points are equal only when id, label, from and to all match. The id
     * constants name bands but hold no bounds; the range comes only from the constructor values.
     */
    data class Points(
        override val id: String,
        override val label: String,
        val from: Int,
        val to: Int,
    ) : MiPremioFilterItemModelView(id, label) {
        companion object {
            const val ID_UP_TO_500 = "upTo500"
            const val ID_FROM_501_TO_1000 = "from501to1000"
            const val ID_FROM_1001_TO_2000 = "from1001to2000"
            const val ID_FROM_2001_TO_4000 = "from2001to4000"
            const val ID_OVER_4001 = "over4000"
        }
    }

    /**
     * Mirrors Topic's shape: an id expected among the constants below, a label, and a list of
     * keys.
     */
    data class Category(override val id: String, override val label: String, val keys: List<String>) : MiPremioFilterItemModelView(id, label) {
        companion object {
            const val ID_AMICI_ANIMALI = "amiciAnimali"
            const val ID_BAGNO = "bagno"
            const val ID_BIMBI = "bimbi"
            const val ID_CASA_E_DESIGN = "casaEDesign"
            const val ID_CUCINA_E_TAVOLA = "cucinaETavola"
            const val ID_HOBBY_E_TEMPO_LIBERO = "hobbyETempoLibero"
            const val ID_LETTO = "letto"
            const val ID_MODA_E_ACCESSORI = "modaEAccessori"
            const val ID_PICCOLI_ELETTRODOMESTICI = "piccoliElettrodomestici"
            const val ID_VOUCHER = "voucher"
        }
    }
}
