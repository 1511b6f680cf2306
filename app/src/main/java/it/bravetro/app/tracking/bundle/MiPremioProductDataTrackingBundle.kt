/*
 * Builds a delimited product string for a reward. fromMiPremioReward fills the fields from a
 * title, and toStringForMiPremioProduct joins them with semicolons after turning any semicolon,
 * comma or pipe into an underscore. The formatter adds prodView only when its own flag is true,
 * whatever flag the factory received.
 */
package it.bravetro.app.tracking.bundle

class MiPremioProductDataTrackingBundle {

    var category: String = ""

    var product: String = ""

    var quantity: String = "1"

    var prodView: String = ""

    var evar1: String = ""

    // s.products;Categoria;NomeDelProdotto;Quantità;Prezzo;eventi[nPersonalizzato1,nPersonalziato2,...,n];Evar1|Evar2|Evar3|Evar4|...|evar150

    private fun replaceChars(value: String) =
        value.replace(";", "_").replace(",", "_").replace("|", "_")

    /**
     * Example: title "Gift;A" with both flags true gives "Prodotto;Gift_A;1;1;evar1=Gift_A"; with
     * both false it gives "Prodotto;Gift_A;1;evar1=Gift_A".
     */
    fun toStringForMiPremioProduct(addProdView: Boolean = false): String {
        val prefix = arrayListOf(
            category,
            product,
            quantity
        ).map { replaceChars(it) }
            .toMutableList().apply {
                if (addProdView) {
                    add(replaceChars(prodView))
                }
            }.toList().joinToString(separator = ";", postfix = ";")

        val suffix = listOf(
            evar1
        ).map { replaceChars(it) }
            .joinToString(separator = "|")

        return prefix + suffix
    }

    companion object {
        fun fromMiPremioReward(rewardTitle: String, addProdView: Boolean = false): MiPremioProductDataTrackingBundle =
            MiPremioProductDataTrackingBundle().apply {
                category = "Prodotto"
                product = rewardTitle
                quantity = "1"
                evar1 = "evar1=${rewardTitle}"
                prodView = if (addProdView) "1" else ""
            }
    }

}
