/*
 * Flattens a product, recipe, favourite or stamp prize into one delimited tracking string. The
 * companion factories fill category, product, quantity and numbered evar fields, each stored as
 * "evarN=value". toStringForProduct then emits evar1 to evar8, and toStringForRecipe emits evar9
 * to evar16, each after the same five semicolon fields. Only fromProduct reads configuration,
 * turning codes into labels through the leaflet, filter and category lists. Unset evars stay empty
 * but still take a pipe slot.
 */
package it.bravetro.app.tracking.bundle

import it.bravetro.app.model.remote.data.Category
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.ProductFilter
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductState

class ProductDataTrackingBundle {

    var category: String = ""

    var product: String = ""

    var quantity: String = "1"

    var evar1: String = ""

    var evar2: String = ""

    var evar3: String = ""

    var evar4: String = ""

    var evar5: String = ""

    var evar6: String = ""

    var evar7: String = ""

    var evar8: String = ""

    var evar9: String = ""

    var evar10: String = ""

    var evar11: String = ""

    var evar12: String = ""

    var evar13: String = ""

    var evar14: String = ""

    var evar15: String = ""

    var evar16: String = ""

    /**
     * The fourth prefix slot is always empty. Example: category "Prodotto", product "Pasta",
     * quantity "2", no event and only evar1 = "evar1=Pasta" gives
     * "Prodotto;Pasta;2;;;evar1=Pasta|||||||". Separators inside any value, the event included,
     * become underscores so they cannot split fields.
     */
    fun toStringForProduct(event: String = ""): String {
        val prefix = arrayListOf(
            category,
            product,
            quantity,
            "",
            event
        ).map { replaceChars(it) }
            .joinToString(separator = ";", postfix = ";")

        val suffix = listOf(
            evar1,
            evar2,
            evar3,
            evar4,
            evar5,
            evar6,
            evar7,
            evar8
        ).map { replaceChars(it) }
            .joinToString(separator = "|")

        return prefix + suffix
    }

    /**
     * Same prefix as toStringForProduct, but the pipe-joined tail holds evar9 to evar16, so only
     * fields filled by fromRecipe appear there.
     */
    fun toStringForRecipe(event: String = ""): String {
        val prefix = arrayListOf(
            category,
            product,
            quantity,
            "",
            event
        ).map { replaceChars(it) }
            .joinToString(separator = ";", postfix = ";")

        val suffix = listOf(
            evar9,
            evar10,
            evar11,
            evar12,
            evar13,
            evar14,
            evar15,
            evar16
        ).map { replaceChars(it) }
            .joinToString(separator = "|")

        return prefix + suffix
    }

    /**
     * Only the three separators are replaced; "=" is kept, so the "evarN=" keys survive.
     */
    private fun replaceChars(value: String) =
        value.replace(";", "_").replace(",", "_").replace("|", "_")

    companion object {
        fun fromProduct(
            product: Product,
            leafletConfig: LeafletConfigResponse,
            filterConfig: List<ProductFilter>,
            categoriesConfig: List<Category>,
            categoriesTranscoding: ConfigCategoryTranscodingResponse
        ): ProductDataTrackingBundle =
            ProductDataTrackingBundle().apply {

                // Falls back from the product's category code to its tree, then to the transcoding
                // lookup; it is used only to find the leaflet category label.
                val categoryCode = product.categoryCode
                    ?: product.productTree
                    ?: categoriesTranscoding.getProductCategoryCode(product)

                category = "Prodotto"

                // Uses the name when it is non-null and non-empty, else the description, else an
                // empty string; this@apply is needed because product here is the parameter.
                product.name
                    .takeIf { name ->
                        name?.let { it.length > 0 } ?: false
                    }.run {
                        this@apply.product = this ?: product.description ?: ""
                    }

                quantity = product.quantity?.toString() ?: "1"

                // Built from the resolved bundle product, so it carries the description when the
                // name is empty.
                evar1 = "evar1=${this@apply.product}"

                evar2 = "evar2=${product.eanCode ?: ""}"

                val productTagIds = product.recommendationTypes

                // Empty when the leaflet list is null or no entry matches the code.
                val categoryName =
                    leafletConfig
                        .lowAndFixedList
                        ?.firstOrNull {
                            it.idCategory == categoryCode
                        }?.label ?: ""

                // Only the first recommendation type is matched against the filter labels; a null
                // list gives an empty tag.
                val productTag =
                    productTagIds?.let { tagIds ->
                        filterConfig
                            .firstOrNull {
                                it.idTypology == tagIds.firstOrNull()
                            }?.label ?: ""
                    } ?: ""

                evar3 = "evar3=${categoryName}"

                evar5 = "evar5=${product.brand ?: ""}"

                evar6 = "evar6=${product.subMark ?: ""}"

                evar7 = "evar7=${product.typology ?: "Generico"}"

                // Looked up by sub-category code; empty when nothing matches.
                val subCategoryName =
                    categoriesConfig
                        .firstOrNull {
                            it.code == product.subCategoryCode
                        }?.name ?: ""

                evar4 = "evar4=${subCategoryName}"

                evar5 = "evar5=${product.brand ?: ""}"

                evar6 = "evar6=${product.subMark ?: ""}"

                evar7 = "evar7=${product.typology ?: "Generico"}"

                evar8 = "evar8=${productTag}"

            }

        // A null recipe or group still yields the evar keys with empty values, and quantity keeps
        // its default "1".
        fun fromRecipe(recipe: Recipe?, group: String?): ProductDataTrackingBundle =
            ProductDataTrackingBundle().apply {
                category = "Ricetta"
                product = recipe?.title ?: ""
                evar9 = "evar9=${recipe?.title ?: ""}"
                evar10 = "evar10=${recipe?.analyticsInfo?.category ?: ""}"
                evar11 = "evar11=${recipe?.analyticsInfo?.subCategory ?: ""}"
                evar12 = "evar12=${recipe?.analyticsInfo?.region ?: ""}"
                evar13 = "evar13=${recipe?.analyticsInfo?.tags ?: ""}"
                evar14 = "evar14=${recipe?.analyticsInfo?.brand ?: ""}"
                evar15 = "evar15=${recipe?.analyticsInfo?.subBrand ?: ""}"
                evar16 = "evar16=${group ?: ""}"
            }

        // Sets only category, product, quantity and evar1, so the other evars format as empty pipe
        // slots.
        fun fromFavoriteProduct(favProduct: FavoriteProductState): ProductDataTrackingBundle =
            ProductDataTrackingBundle().apply {
                category = "Prodotto"
                product = favProduct.productName ?: ""
                quantity = "1"
                evar1 = "evar1=${favProduct.productName ?: ""}"
            }

        // Same shape as fromFavoriteProduct, using the prize name.
        fun fromDigitalStampPrize(prize: DigitalStampCatalogGet.CatalogPrize): ProductDataTrackingBundle =
            ProductDataTrackingBundle().apply {
                category = "Prodotto"
                product = prize.name ?: ""
                quantity = "1"
                evar1 = "evar1=${prize.name ?: ""}"
            }
    }

}
